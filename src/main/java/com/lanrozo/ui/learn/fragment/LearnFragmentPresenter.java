/*
 * Loads the learn page for one user. getLeanData sends user_id to the learnIndex endpoint through
 * RetrofitFactory and reports the outcome to the view. The request's disposable is kept in the
 * base presenter's mDisposables.
 */
package com.lanrozo.ui.learn.fragment;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.learn.LeanData;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class LearnFragmentPresenter extends BasePresenterImpl implements LearnFragmentContract.Presenter {

    private final LearnFragmentContract.View view;

    public LearnFragmentPresenter(LearnFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getLeanData(String userId, Activity activity) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("user_id", userId);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.learnIndex, map, LeanData.class, new NetWorkCallBack<LeanData>() {
            @Override
            public void success(LeanData data) {
                // On success the data reaches the view before complete() is called.
                view.getLeanDataSuccess(data);
                view.complete();
            }

            @Override
            public void fail(BaseBean baseBean) {
                // On failure the base callback's own handling runs first, then the view is told
                // through error().
                super.fail(baseBean);
                view.error();
            }
        }));
    }
}
