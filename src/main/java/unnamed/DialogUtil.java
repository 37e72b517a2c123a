/*
 * Builds and shows an AlertDialog in one call, so callers never handle the builder themselves.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

public final class DialogUtil {

    private DialogUtil() {
    }

    /** A two-button dialog; with no negative text or listener it has the positive button only. */
    public static void showConfirmDialog(Context context, String title, String message,
                                         String negativeText,
                                         DialogInterface.OnClickListener negativeListener,
                                         String positiveText,
                                         DialogInterface.OnClickListener positiveListener,
                                         boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setCancelable(cancelable);
        // Both the text and the listener are needed: text alone or a listener alone gives no
        // negative button, so a dialog that should offer a plain cancel button must pass a
        // listener, even one that does nothing.
        if (!TextUtils.isEmpty(negativeText) && negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        // show() both creates and displays the dialog; with cancelable false, back and outside
        // touches do not dismiss it, so one of its buttons must.
        builder.show();
    }
}
