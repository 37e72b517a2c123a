/*
 * Static helpers that build intents for app screens, phone calls, the install-permission settings
 * and the package installer. Activities are started from any context, with FLAG_ACTIVITY_NEW_TASK
 * added for a context that is not an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

/** Starts the app's screens and the system ones it needs. */
public final class Navigator {

    private Navigator() {
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    public static void dialPhone(Context context, String tel) {
        // ACTION_CALL dials at once, without the dialler's confirmation; it needs the CALL_PHONE
        // permission, or starting fails with a SecurityException.
        start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
    }

    /** Lets the user allow this app to install packages; the answer comes to onActivityResult. */
    public static void openInstallPermissionSettings(Activity activity, int requestCode) {
        // The "package:" URI opens this app's own entry in the settings list directly.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void installApk(Context context, String path) {
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared for the app. The path must lie under a directory that provider shares, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The installer reads the APK through the content URI, and that read requires this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    static void start(Context context, Intent intent) {
        // An Activity can start activities in its own task. A context such as the application
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
