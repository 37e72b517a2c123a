package unnamed;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's Gson: fields marked with {@link JsonName} map to the key it names.
 */
public class GsonFactory {

    private static final FieldNamingStrategy JSON_NAME_STRATEGY = field -> {
        JsonName name = field.getAnnotation(JsonName.class);
        return name != null && name.value().length > 0 ? name.value()[0] : field.getName();
    };

    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(JSON_NAME_STRATEGY).create();

    public static Gson getGson() {
        return GSON;
    }
}
