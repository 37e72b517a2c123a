/*
 * Static accessors over one private SharedPreferences file. It holds the chosen city and site with
 * its coordinates, whether a located city may be offered, the login flag with the user's id, name,
 * avatar and mobile, and the latest known version. Every call reaches the file through
 * HouseApplication's context, so that context must exist first. Writes use apply, which updates
 * memory at once and saves to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored city, site and login of the app. */
public final class CityPreferences {

    private static final String NAME = "city_preferences";
    private static final String KEY_CITY = "city_name";
    private static final String KEY_SITE = "site";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_PROMPT = "prompt_enabled";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_AVATAR = "user_avatar";
    private static final String KEY_USER_MOBILE = "user_mobile";
    private static final String KEY_LATEST_VERSION = "latest_version";

    private CityPreferences() {
    }

    private static SharedPreferences prefs() {
        return HouseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives "", never null, so callers test for emptiness rather than for null.
     */
    private static String get(String key) {
        return prefs().getString(key, "");
    }

    public static String getCurrentCity() {
        return get(KEY_CITY);
    }

    public static void setCurrentCity(String cityName) {
        prefs().edit().putString(KEY_CITY, cityName).apply();
    }

    /**
     * The site and both coordinates are written in one edit, so they change together.
     */
    public static void setCurrentSite(String site, String latitude, String longitude) {
        prefs().edit()
                .putString(KEY_SITE, site)
                .putString(KEY_LATITUDE, latitude)
                .putString(KEY_LONGITUDE, longitude)
                .apply();
    }

    static String getCurrentSite() {
        return get(KEY_SITE);
    }

    public static String getLatitude() {
        return get(KEY_LATITUDE);
    }

    public static String getLongitude() {
        return get(KEY_LONGITUDE);
    }

    /** Whether a located city may be offered; off once the user declines or picks a city. */
    public static boolean isPromptEnabled() {
        // Defaults to true, so a fresh install gets the offer until something turns it off.
        return prefs().getBoolean(KEY_PROMPT, true);
    }

    public static void setPromptEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PROMPT, enabled).apply();
    }

    public static boolean isLoggedIn() {
        // Defaults to false on a fresh install.
        return prefs().getBoolean(KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        prefs().edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public static void saveLoginInfo(boolean loggedIn, String userId, String nickname,
                                     String avatar, String mobile) {
        // One edit writes the flag and all four user fields together. A null string removes that
        // key, so its getter then returns "".
        prefs().edit()
                .putBoolean(KEY_LOGGED_IN, loggedIn)
                .putString(KEY_USER_ID, userId)
                .putString(KEY_USER_NAME, nickname)
                .putString(KEY_USER_AVATAR, avatar)
                .putString(KEY_USER_MOBILE, mobile)
                .apply();
    }

    public static void clearUserInfo() {
        // Removes only the four user fields. The login flag keeps its value until setLoggedIn or
        // saveLoginInfo changes it.
        prefs().edit()
                .remove(KEY_USER_ID)
                .remove(KEY_USER_NAME)
                .remove(KEY_USER_AVATAR)
                .remove(KEY_USER_MOBILE)
                .apply();
    }

    public static String getUserId() {
        return get(KEY_USER_ID);
    }

    public static String getUserName() {
        return get(KEY_USER_NAME);
    }

    public static String getUserAvatar() {
        return get(KEY_USER_AVATAR);
    }

    public static String getUserMobile() {
        return get(KEY_USER_MOBILE);
    }

    public static String getLatestVersion() {
        return get(KEY_LATEST_VERSION);
    }

    public static void setLatestVersion(String version) {
        prefs().edit().putString(KEY_LATEST_VERSION, version).apply();
    }
}
