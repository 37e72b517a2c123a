/*
 * Each apply call builds a new stateless transformer that is used through compose on an API
 * Observable.
 */
package unnamed;

import com.velvenix.house.model.http.exception.CustomizeException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * What every API call goes through: the request off the main thread, the answer on it, and any
 * failure as a CustomizeException whose message can be shown.
 */
public final class ApiTransformer {

    private ApiTransformer() {
    }

    public static <T> ObservableTransformer<T, T> apply() {
        Function<Throwable, ObservableSource<T>> toCustomize = throwable -> Observable.error(
                throwable instanceof CustomizeException ? throwable : new CustomizeException("网络连接失败,请稍后重试", throwable));
        // onErrorResumeNext comes before observeOn, so the wrapped error is also delivered on the
        // main thread. An error that is already a CustomizeException keeps its own message; any
        // other gets the fixed network message, with the cause kept inside.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .onErrorResumeNext(toCustomize)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
