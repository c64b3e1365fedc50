/*
 * Runs the three server requests of the bonus withdrawal screen: loading the withdrawal info,
 * fetching an Alipay authorization request for binding an account, and cashing out an amount. Each
 * request is made on the io scheduler and its callbacks are delivered on the Android main thread,
 * so the view can touch its widgets directly. Each chain is composed with the transformer
 * bindLifecycle returns for the given activity. Results reach the view only while getView() is
 * non-null. Every failure of all three requests goes to the same getFailure, with only the message
 * text.
 */
package com.lanrozo.ui.user.mvp;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.WithdrawInfo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.WithdrawView> {

    public WithdrawPresenter(WithdrawContract.WithdrawView view) {
        super(view);
    }

    /**
     * On success the view gets the entity's payload (result.getResult()), not the whole entity.
     */
    public void getWithdrawInfo(FragmentActivity activity) {
        ApiClient.getInstance().getApi().getWithdrawInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity<WithdrawInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<WithdrawInfo> result) {
                        // When getView() returns null the result is dropped, and no later call
                        // delivers it again.
                        if (getView() != null) {
                            getView().getSuccess(result.getResult());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            // The error code is discarded; since every request reports through
                            // getFailure, the view cannot tell which request failed.
                            getView().getFailure(msg);
                        }
                    }
                });
    }

    /** Asks the server for a signed Alipay authorization request. */
    public void getAliAuth(FragmentActivity activity) {
        ApiClient.getInstance().getApi().getAliAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> result) {
                        if (getView() != null) {
                            // The payload string is handed on unchanged; this presenter neither
                            // reads nor checks it.
                            getView().aliAuth(result.getResult());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            getView().getFailure(msg);
                        }
                    }
                });
    }

    /** Cashes out fen of the bonus. */
    public void withdraw(FragmentActivity activity, int fen) {
        Map<String, Object> params = new HashMap<>();
        // The amount goes to the server as an integer under the key "amount", with no check here;
        // for example, withdraw(activity, 1050) sends {"amount": 1050}.
        params.put("amount", fen);
        ApiClient.getInstance().getApi().withdrawBonus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseEntity<Object> result) {
                        if (getView() != null) {
                            // Success reports the server's message rather than the payload, whose
                            // type is Object and is not read.
                            getView().withdrawSuccess(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            getView().getFailure(msg);
                        }
                    }
                });
    }
}
