/*
 * Requests tab data from the Api.sold endpoint with an empty parameter map and passes the parsed
 * LessonTabBean to the view on success. Only success is overridden, so completion and errors are
 * not forwarded to the view. The request is added to the inherited mDisposables.
 */
package com.lanrozo.ui.learn.fragment;

import com.lanrozo.app.Api;
import com.lanrozo.bean.learn.LessonTabBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class LessonFragmentPresenter extends BasePresenterImpl implements LessonFragmentContract.Presenter {

    LessonFragmentContract.View view;

    public LessonFragmentPresenter(LessonFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getTab() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        mDisposables.add(RetrofitFactory.getInstance().requestJava(
                Api.sold, map, LessonTabBean.class, new NetWorkCallBack<LessonTabBean>() {
                    @Override
                    public void success(LessonTabBean result) {
                        view.getTabSuccess(result);
                    }
                }));
    }
}
