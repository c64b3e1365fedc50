/*
 * Loads the user's commission summary and submits commission cash-outs for the view held by the
 * base presenter. loadCommission passes the response body to getDataSuccess, or calls getDataFail
 * without a message. withdraw converts the typed yuan to whole fen before sending. Both requests
 * run on io, deliver on the main thread, are tied to the activity's lifecycle, and check the view
 * before calling it.
 */
package com.lanrozo.ui.user.mvp;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.distribute.Commission;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;

public class ProfitPresenter extends BasePresenter<ProfitContract.ProfitView> {

    public ProfitPresenter(ProfitContract.ProfitView view) {
        super(view);
    }

    public void loadCommission(FragmentActivity activity) {
        ApiClient.getInstance().getApi().getCommission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity<Commission>>() {
                    @Override
                    public void onSuccess(BaseEntity<Commission> result) {
                        if (getView() != null) {
                            // The body is passed on as it is, even if null.
                            getView().getDataSuccess(result.getResult());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            // The failure code and message are not passed to the view.
                            getView().getDataFail();
                        }
                    }
                });
    }

    /** Cashes out amount yuan (as typed) of the commission. */
    public void withdraw(FragmentActivity activity, String amount) {
        int fen;
        try {
            // Converts yuan to fen and rounds away float error. For example, "12.34" gives about
            // 1234.0 and rounds to 1234; "5" gives 500.
            fen = Math.round(Float.parseFloat(amount) * 100);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "abc", sends the exception message to the view
            // and no request is made.
            getView().withdrawFail(e.getMessage());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The amount is sent as an Integer count of fen.
        params.put("amount", fen);
        ApiClient.getInstance().getApi().withdrawCommission(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseEntity<Object> result) {
                        if (getView() != null) {
                            getView().withdrawSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            // The server's failure message goes to the view as is.
                            getView().withdrawFail(msg);
                        }
                    }
                });
    }
}
