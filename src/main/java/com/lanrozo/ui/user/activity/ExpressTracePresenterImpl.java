/*
 * Looks up a parcel trace by building a query body from the tracking number and the last four
 * characters of the phone. The query is sent on an IO thread. On the main thread, the reply's
 * status string is mapped either to the view's success callback or to a fixed failure message.
 */
package com.lanrozo.ui.user.activity;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.other.KD;

import java.util.Map;

import unnamed.BasePresenter;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExpressTracePresenterImpl extends BasePresenter<ExpressTraceContract.ExpressTraceView> implements ExpressTraceContract.ExpressTracePresenter {


    public ExpressTracePresenterImpl(ExpressTraceContract.ExpressTraceView view) {
        super(view);
    }

    /**
     * Status "0" hands the trace result to the view, and 201, 203, 204, 205 and 207 each send
     * their own fixed message. Any other status, including null, matches no branch, so the view
     * gets no callback at all.
     */
    private void handleTrace(KD expressTrack) throws Exception {
        if ("0".equals(expressTrack.getStatus())) {
            getView().getSuccess(expressTrack.getResult());
        } else if ("201".equals(expressTrack.getStatus())) {
            getView().getFailure("快递单号错误 ");
        } else if ("203".equals(expressTrack.getStatus())) {
            getView().getFailure("快递公司不存在 ");
        } else if ("204".equals(expressTrack.getStatus())) {
            getView().getFailure("快递公司识别失败 ");
        } else if ("205".equals(expressTrack.getStatus())) {
            getView().getFailure("没有信息 ");
        } else if ("207".equals(expressTrack.getStatus())) {
            getView().getFailure("IP被限制，IP黑名单 ");
        }
    }

    /**
     * Errors raised by the request itself pass their message straight to the view.
     */
    private void handleTraceFailure(Throwable throwable) throws Exception {
        getView().getFailure(throwable.getMessage());
    }

    @Override
    public void loadExpressTrace(FragmentActivity provider, String postNumber, String orderPhone) {
        // orderPhone must hold at least four characters, or substring throws before any request is
        // sent. Example: postNumber "SF1" and orderPhone "5550123" give the query number
        // "SF1:0123".
        Map<String, Object> body = new ArrayMap<>();
        // the query number is the tracking number plus the last four digits of the phone
        body.put("no", postNumber + ":" + orderPhone.substring(orderPhone.length() - 4));
        body.put("type", "SFEXPRESS");
        ApiClient.getInstance().getApi().queryExpress(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(provider)).subscribe(this::handleTrace, this::handleTraceFailure);
    }
}
