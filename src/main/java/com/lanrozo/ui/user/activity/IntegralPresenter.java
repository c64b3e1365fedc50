/*
 * Builds the point-list request parameters, sends them through RetrofitFactory, and hands the
 * parsed IntegralBean back to the view, choosing the callback by page number. Each request's
 * handle is added to mDisposables.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.user.IntegralBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class IntegralPresenter extends BasePresenterImpl implements IntegralContract.Presenter{

    IntegralContract.View view;

    public IntegralPresenter(IntegralContract.View view) {
        this.view = view;
    }


    @Override
    public void getPointList(String user_id, boolean isPositive, int page_num, int page_size, Activity activity) {
        // LinkedHashMap keeps the parameters in the order they are put.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("user_id", user_id);
        map.put("isPositive", isPositive);
        map.put("page_size", page_size);
        map.put("page_num", page_num);
        mDisposables.add(RetrofitFactory.getInstance()
                .requestJava(Api.pointsList, map, IntegralBean.class, new NetWorkCallBack<IntegralBean>() {
                    @Override
                    public void success(IntegralBean integralBean) {
                        // The branch uses the page number captured at request time. A response for
                        // page 0 replaces the list and the total; any other page, such as 2, is
                        // appended.
                        if (page_num == 0) {
                            view.getPointListSuccess(integralBean);
                        } else {
                            view.loadMoreSuccess(integralBean);
                        }
                    }
                }));
    }

}
