/*
 * Builds the Retrofit ApiService lazily on first use and keeps it in a static field. It uses Gson
 * conversion through ResponseConverterFactory and returns RxJava2 Observables. All access is
 * synchronized on the class, so the cached service and its base URL are read and replaced
 * together.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's one Retrofit client of the house API. The base URL is a setting on this machine.
 */
public final class ApiClient {

    /**
     * Where the house API answers: the stand-in server on this machine.
     */
    public static final String BASE_URL = "http://127.0.0.1:18089/";

    private static String sBaseUrl = BASE_URL;
    private static ApiService sApiService;

    private ApiClient() {
    }

    public static synchronized ApiService getApiService() {
        // Built once and reused by every later call until setBaseUrl clears it.
        if (sApiService == null) {
            sApiService = new Retrofit.Builder()
                    .baseUrl(sBaseUrl)
                    .client(new OkHttpClient.Builder().build())
                    .addConverterFactory(new ResponseConverterFactory(GsonFactory.getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }

    public static synchronized String getBaseUrl() {
        return sBaseUrl;
    }

    /**
     * Points the client at another address of the server (used when the server had to take another port).
     */
    public static synchronized void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
        // Clearing the cached service makes the next getApiService build a new one on the new base
        // URL; a service already handed out keeps the old one.
        sApiService = null;
    }
}
