package com.lanrozo.network;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.NewBaseBean;

import timber.log.Timber;

/**
 * What a request of RetrofitFactory or RetrofitService reports, on the main thread: success with
 * the answer, or fail (RetrofitFactory) / operate (RetrofitService) with the failed envelope, or
 * error() when the request itself failed, then completed() in every case.
 */
public abstract class NetWorkCallBack<T> {

    /** Why the request failed, for error(). */
    String errorMessage;

    /**
     * Runs only for a successful envelope.
     */
    public abstract void success(T data);

    public void fail(BaseBean baseBean) {
        Timber.w("request failed: %s %s", baseBean.getStatus(), baseBean.getMsg());
    }

    public void operate(NewBaseBean newBaseBean) {
        Timber.w("request failed: %s %s", newBaseBean.getCode(), newBaseBean.getMsg());
    }

    /** The request failed (no connection, an unreadable answer); by default a failure with status -1. */
    public void error() {
        // RetrofitService never calls this; its failures go to operate. errorMessage may be null.
        fail(new BaseBean(-1, errorMessage));
    }

    /**
     * Runs last for each request, after whichever outcome callback ran.
     */
    public void completed() {
    }
}
