/*
 * Collects the disposables of a screen's subscriptions in one CompositeDisposable, so a single
 * call stops them all.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** The screen's running tasks, stopped together when the screen goes. */
public class PhotoPresenter {

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void addSubscription(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /** Stops every task added so far; the container stays usable. */
    public void unsubscribe() {
        // Tasks added after this call are held again and stopped by the next call.
        mDisposables.clear();
    }
}
