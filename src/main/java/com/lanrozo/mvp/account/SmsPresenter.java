/*
 * Sends the request for an SMS code and hands the answer to the SmsView. The request runs on the
 * io scheduler and reports on the main thread, tied to the activity's lifecycle through
 * bindLifecycle. ApiObserver splits the outcome: onSuccess passes the envelope's message to
 * sendSuccess, and onFailure passes only the failure message to sendFailure.
 */
package com.lanrozo.mvp.account;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;
import com.lanrozo.bean.BaseEntity;

/** Asks the server to send a code to phone; way is the code's purpose (the captcha "type"). */
public class SmsPresenter extends BasePresenter<SmsContract.SmsView> {

    public SmsPresenter(SmsContract.SmsView view) {
        super(view);
    }

    /**
     * activity must be a LifecycleOwner, or the cast below throws ClassCastException; phone and
     * way are sent as the "tel" and "type" fields.
     */
    public void sendSms(Activity activity, String phone, String way) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", phone);
        params.put("type", way);
        ApiClient.getInstance().getApi().sendCaptcha(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle((LifecycleOwner) activity))
                .subscribe(new ApiObserver<BaseEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseEntity<Object> result) {
                        if (getView() != null) {
                            getView().sendSuccess(result.getMsg());
                        }
                    }

                    // The failure code from ApiObserver is dropped here; only msg reaches the
                    // view.
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            getView().sendFailure(msg);
                        }
                    }
                });
    }
}
