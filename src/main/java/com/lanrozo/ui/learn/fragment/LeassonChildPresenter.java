/*
 * Fetches one page of albums for a module and hands it to the view, choosing which view callback
 * fires from the module id and the page number. getList puts the user, module and paging values
 * into a parameter map, builds a NetWorkCallBack, and adds the request returned by RetrofitFactory
 * to the inherited mDisposables. The view is fixed at construction and receives every result,
 * completion and error.
 */
package com.lanrozo.ui.learn.fragment;

import com.lanrozo.app.Api;
import com.lanrozo.bean.learn.LeanData;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

public class LeassonChildPresenter extends BasePresenterImpl implements LeassonChildContract.Presenter {

    private LeassonChildContract.View view;

    public LeassonChildPresenter(LeassonChildContract.View view) {
        this.view = view;
    }

    @Override
    public void getList(String userId, String moduleId, int pageSize, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        // Keys are the request parameter names; pageSize and pageNum go in as Integer values.
        map.put("user_id", userId);
        map.put("module_id", moduleId);
        map.put("page_size", pageSize);
        map.put("page_num", pageNum);
        NetWorkCallBack<LeanData.MarketModule> callBack = null;

        // Module "7" uses the market callbacks, "1" and "8" use the top-module callbacks, and any
        // other id returns before a request is made, so the view then gets no completed or error
        // call. A null moduleId makes this String switch throw NullPointerException.
        switch (moduleId) {
            case "7":
                callBack = new NetWorkCallBack<LeanData.MarketModule>() {
                    @Override
                    public void completed() {
                        view.completed();
                    }

                    @Override
                    public void success(LeanData.MarketModule result) {
                        // pageNum 0 marks a fresh load that replaces the list; any other page is
                        // appended, for example pageNum 2 calls loadMoreMarketSuccess.
                        if (pageNum == 0)
                            view.getMarketSuccess(result);
                        else
                            view.loadMoreMarketSuccess(result);
                    }

                    @Override
                    public void error() {
                        view.error();
                    }
                };
                break;
            case "1":
            case "8":
                callBack = new NetWorkCallBack<LeanData.MarketModule>() {
                    @Override
                    public void success(LeanData.MarketModule result) {
                        if (pageNum == 0)
                            view.getTopMoudleSuccess(result);
                        else
                            view.loadMoreTopMoudleSuccess(result);
                    }

                    @Override
                    public void completed() {
                        view.completed();
                    }

                    @Override
                    public void error() {
                        view.error();
                    }
                };
                break;
            default:
                return;
        }

        // Every accepted module id goes to the same Api.sold endpoint; only the module_id
        // parameter and the chosen callback differ.
        mDisposables.add(RetrofitFactory.getInstance().requestJava(
                Api.sold, map, LeanData.MarketModule.class, callBack));
    }
}
