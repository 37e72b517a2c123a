/*
 * Runs a Runnable once its runtime permissions are held, asking for them first when needed. A
 * waiting task goes into the static PENDING map under a fresh request code. The activity's
 * permission callback must pass the answer to onRequestPermissionsResult, which runs the task only
 * when every permission was granted. The returned Disposable only stops a run that has not yet
 * happened.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.disposables.Disposable;

/**
 * An action that needs runtime permissions: it runs at once when they are granted, else the
 * user is asked and it runs once they are all granted. Disposing it drops a pending action.
 */
public final class CallPhoneTask implements Disposable {

    /**
     * Keyed by request code. An entry leaves only when an answer with its code arrives; disposing
     * a task leaves its entry here.
     */
    private static final SparseArray<CallPhoneTask> PENDING = new SparseArray<>();
    private static final int FIRST_REQUEST_CODE = 0x3100;
    private static int sNextRequestCode = FIRST_REQUEST_CODE;

    private final Runnable mAction;
    private boolean mDisposed;

    private CallPhoneTask(Runnable action) {
        mAction = action;
    }

    /** Without permissions named, the action needs CALL_PHONE. */
    public static Disposable createWithPermission(Context context, Runnable action,
                                                  String... permissions) {
        String[] needed = permissions.length > 0
                ? permissions : new String[]{Manifest.permission.CALL_PHONE};
        CallPhoneTask task = new CallPhoneTask(action);
        if (isGranted(context, needed)) {
            task.run();
        } else {
            // Codes cycle through 256 values: after 0x31ff is handed out the counter reaches
            // 0x3200, exceeds the limit and resets to 0x3100. A code still waiting from 256
            // requests earlier is overwritten by put.
            int requestCode = sNextRequestCode++;
            if (sNextRequestCode > FIRST_REQUEST_CODE + 0xff) {
                sNextRequestCode = FIRST_REQUEST_CODE;
            }
            PENDING.put(requestCode, task);
            // context must be an Activity on this path, or the cast throws.
            ActivityCompat.requestPermissions((Activity) context, needed, requestCode);
        }
        return task;
    }

    /** Called by the base activity with the user's answer. */
    static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        CallPhoneTask task = PENDING.get(requestCode);
        if (task == null) {
            return;
        }
        // Removed before the checks, so a denied or interrupted request leaves no entry. An empty
        // result array drops the action.
        PENDING.remove(requestCode);
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        task.run();
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void run() {
        if (!mDisposed) {
            mAction.run();
        }
    }

    @Override
    public void dispose() {
        mDisposed = true;
    }

    @Override
    public boolean isDisposed() {
        return mDisposed;
    }
}
