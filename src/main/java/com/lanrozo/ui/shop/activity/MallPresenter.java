/*
 * Requests one page of merchandise of a given type and routes the reply by page number: page 0
 * goes to getDataSuccess and any other page goes to getMoreSuccess. The request's disposable is
 * kept in the inherited mDisposables.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.shop.ShopList;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of merchandise; page 0 replaces what the mall shows, later pages are appended.
 */
public class MallPresenter extends BasePresenterImpl implements MallContract.Presenter {

    private final MallContract.View view;

    MallPresenter(MallContract.View view) {
        this.view = view;
    }

    @Override
    public void getData(int merchandiseType, int pageSize, int pageNum, Activity activity) {
        // The request body has three keys, merchandiseType, pageSize and pageNum, which is why the
        // map is created with capacity 3.
        Map<String, Object> param = new HashMap<>(3);
        param.put("merchandiseType", merchandiseType);
        param.put("pageSize", pageSize);
        param.put("pageNum", pageNum);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.merchandiseList, param, ShopList.class, new NetWorkCallBack<ShopList>() {
            @Override
            public void success(ShopList data) {
                // pageNum is captured from the call, so each reply goes to the branch for the page
                // it asked for. For example, getData(t, 10, 0, a) reports through getDataSuccess,
                // while getData(t, 10, 2, a) reports through getMoreSuccess.
                if (pageNum == 0) {
                    view.getDataSuccess(data);
                } else {
                    view.getMoreSuccess(data);
                }
            }
        }));
    }
}
