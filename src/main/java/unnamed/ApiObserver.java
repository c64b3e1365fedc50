package unnamed;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.ResultCodeKt;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Splits a request's outcome in two: onSuccess with the answer when its envelope code is 1000,
 * otherwise onFailure with a code and a message. The code is 0 for a failure the server reported
 * (ApiException) and -1 for any other (no connection, an HTTP error, an unreadable answer), which
 * the views use to choose between their server and network error views.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Answers that are not BaseEntity always count as success.
        if (t instanceof BaseEntity && ((BaseEntity<?>) t).getCode() != ResultCodeKt.REQUEST_SUCCESS) {
            // Routed through onError so both kinds of failure reach onFailure the same way, with
            // code 0.
            onError(new ApiException(((BaseEntity<?>) t).getCode(), ((BaseEntity<?>) t).getMsg()));
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The message may be null.
        onFailure(e instanceof ApiException ? 0 : -1, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
