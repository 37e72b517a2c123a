/*
 * Keeps the two RxJava schedulers in one place: io() is RxJava's pool for blocking work, and
 * mainThread() posts to Android's main looper, where views may be touched.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Where work runs: io() for requests and loading, mainThread() for the views. */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
