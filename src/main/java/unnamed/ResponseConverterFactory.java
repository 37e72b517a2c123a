/*
 * Plugs into Retrofit so that every reply body is first parsed into a JSON tree and checked for a
 * failing status. Only then is it turned into the requested type with Gson's adapter for that
 * type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.velvenix.house.model.http.exception.CustomizeException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter of the API replies: a reply whose status is not 1 fails with its msg.
 */
public class ResponseConverterFactory extends Converter.Factory {

    private final Gson gson;

    public ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Looked up once per declared type and shared by every reply of that type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                JsonElement json = gson.fromJson(body.charStream(), JsonElement.class);
                if (json != null && json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    // {"status":0,"msg":"x"} throws with "x", while {"status":1}, an object
                    // without "status" or a reply that is not an object goes on to conversion.
                    if (object.has("status") && object.get("status").getAsInt() != 1) {
                        // Without "msg", the exception message is empty text.
                        throw new CustomizeException(object.has("msg") ? object.get("msg").getAsString() : "", null);
                    }
                }
                return adapter.fromJsonTree(json);
            } finally {
                // Closed on success and on throw alike, so the response is always released.
                body.close();
            }
        };
    }
}
