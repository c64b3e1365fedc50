package com.lanrozo.network;

import com.google.gson.JsonElement;
import com.lanrozo.bean.NewBaseBean;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import static com.lanrozo.bean.ResultCodeKt.REQUEST_SUCCESS;

/**
 * The raw-JSON way to the newer paths (the points pages): the answer is the NewBaseBean envelope;
 * its result goes to success as JSON for the caller to parse, a failed envelope to operate.
 * Same client as RetrofitFactory.
 */
public class RetrofitService {

    /**
     * Built on first use by getInstance.
     */
    private static RetrofitService instance;

    public static synchronized RetrofitService getInstance() {
        if (instance == null) {
            instance = new RetrofitService();
        }
        return instance;
    }

    /**
     * Parameters go in the query string; the result is handed to success unparsed.
     */
    public Disposable getJava(String path, Map<String, Object> params, final NetWorkCallBack<JsonElement> callBack) {
        RetrofitFactory factory = RetrofitFactory.getInstance();
        return factory.service.get(path, RetrofitFactory.orEmpty(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // A parse failure here, or an exception in a callback, lands in the error
                    // branch.
                    NewBaseBean bean = factory.gson.fromJson(json, NewBaseBean.class);
                    if (bean.getCode() == REQUEST_SUCCESS) {
                        callBack.success(bean.getResult());
                    } else {
                        callBack.operate(bean);
                    }
                    callBack.completed();
                }, error -> {
                    // A failed request becomes operate with code -1, not error(), so error()
                    // overrides never run here.
                    callBack.operate(new NewBaseBean(-1, error.getMessage()));
                    callBack.completed();
                });
    }

    /** Posts to path with no parameters; the answer is not read. */
    public Disposable postJava(String path) {
        // No main-thread hop and no callback: the answer is dropped and errors are only printed.
        return RetrofitFactory.getInstance().service.post(path, RetrofitFactory.orEmpty(null))
                .subscribeOn(Schedulers.io())
                .subscribe(json -> {
                }, Throwable::printStackTrace);
    }
}
