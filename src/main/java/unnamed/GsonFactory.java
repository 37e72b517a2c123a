/*
 * One shared Gson instance, created when the class loads and returned on every call.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * The app's Gson: bean fields map to the keys their SerializedName annotations give.
 */
public class GsonFactory {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
