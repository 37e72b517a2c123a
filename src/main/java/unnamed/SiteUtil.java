/*
 * Small static lookups: the site code comes from CityPreferences, while the app name and version
 * are read through the package manager for this app's own package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The current city's site code, and the app's own name and version. */
public final class SiteUtil {

    private SiteUtil() {
    }

    public static String getCurrentSite(Context context) {
        return CityPreferences.getCurrentSite();
    }

    public static String getAppName(Context context) {
        // loadLabel gives the application label declared in the manifest.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string when the package lookup fails.
            return "";
        }
    }
}
