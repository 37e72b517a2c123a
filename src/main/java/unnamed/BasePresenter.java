/*
 * Keeps the attached view and a CompositeDisposable of its requests. attachView and detachView
 * bracket the view's life, and subclasses register each request through addSubscription.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view while it is attached and the requests started for it; detaching disposes them,
 * so no answer reaches a closed screen.
 */
public class BasePresenter<V> {

    private V mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        // clear disposes every request but leaves the container usable for a later attach.
        mDisposables.clear();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    protected void addSubscription(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
