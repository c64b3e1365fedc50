/*
 * Fetches the notice for a user from the active endpoint and passes the parsed NoticeBean to the
 * view.
 */
package com.lanrozo.ui.main;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.NoticeBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 * desc   : 拉活弹窗
 * </pre>
 */
public class MainPresenter extends BasePresenterImpl implements MainContract.Presenter {

    MainContract.View view;

    public MainPresenter(MainContract.View view) {
        this.view = view;
    }

    @Override
    public void noticeDialog(String userId) {
        Map<String, Object> parameterMap = new LinkedHashMap<>();
        parameterMap.put("user_id", userId);
        // The request is added to the inherited mDisposables, so it is tracked with the
        // presenter's other subscriptions. The response is typed as NoticeBean before success
        // runs.
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.active, parameterMap, NoticeBean.class,
                new NetWorkCallBack<NoticeBean>() {
                    @Override
                    public void success(NoticeBean noticeBean) {
                        view.noticeDialogSuccess(noticeBean);
                    }

                    @Override
                    public void fail(BaseBean baseBean) {
                        // Failure gets only the base callback's handling; the view is not told, so
                        // no notice reaches it.
                        super.fail(baseBean);
                    }
                }));
    }
}
