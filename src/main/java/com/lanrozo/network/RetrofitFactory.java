/*
 * Runs requestJava on one shared Retrofit client. The post goes out on the io scheduler, and the
 * answer is read as a BaseBean on the main thread. It is then dispatched to the NetWorkCallBack,
 * and every path ends in completed(). RetrofitService reuses this instance's service and gson.
 */
package com.lanrozo.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lanrozo.bean.BaseBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import unnamed.ApiClient;

/**
 * The older screens' way to the server (paths in Api): requestJava posts the parameters as JSON and
 * reads the BaseBean envelope; its data, parsed to the class asked for (the whole envelope when
 * BaseBean is asked for), goes to success, a failed envelope to fail.
 */
public class RetrofitFactory {

    /** The two request shapes: a JSON body posted, or parameters in the query. */
    interface Service {
        @POST
        Observable<JsonElement> post(@Url String path, @Body Map<String, Object> params);

        @GET
        Observable<JsonElement> get(@Url String path, @QueryMap Map<String, Object> params);
    }

    private static RetrofitFactory instance;

    final Service service;
    final Gson gson = new Gson();

    /**
     * Both timeouts are 20 seconds; a request that stalls past them ends in the error branch of
     * requestJava.
     */
    private RetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS).connectTimeout(20, TimeUnit.SECONDS).build();
        service = new Retrofit.Builder().baseUrl(ApiClient.baseUrl("https://api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client).build().create(Service.class);
    }

    /**
     * Lazily creates the single instance; synchronized so two threads can't both build it.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    static Map<String, Object> orEmpty(Map<String, Object> params) {
        return params == null ? new HashMap<>() : params;
    }

    @SuppressWarnings("unchecked")
    public <T> Disposable requestJava(String path, Map<String, Object> params, final Class<T> cls, final NetWorkCallBack<T> callBack) {
        return service.post(path, orEmpty(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    BaseBean bean = gson.fromJson(json, BaseBean.class);
                    if (bean.getStatus() == BaseBean.STATUS_OK) {
                        // Example: with cls BaseBean.class the envelope itself passes isInstance
                        // and is returned whole; with UserBean.class its data is parsed again into
                        // a UserBean. The unchecked cast only runs after the isInstance test.
                        callBack.success(cls.isInstance(bean) ? (T) bean : gson.fromJson(bean.getData(), cls));
                    } else {
                        callBack.fail(bean);
                    }
                    callBack.completed();
                }, error -> {
                    // errorMessage must be set before error(), because the default error() builds
                    // its BaseBean(-1, errorMessage) from it. Exceptions thrown while parsing, or
                    // inside success or fail, also land here, since RxJava routes a throwing
                    // onNext consumer to the error consumer.
                    callBack.errorMessage = error.getMessage();
                    callBack.error();
                    callBack.completed();
                });
    }
}
