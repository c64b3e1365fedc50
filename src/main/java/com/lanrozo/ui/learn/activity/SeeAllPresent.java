/*
 * Fetches one page of a module's albums from Api.find_all and routes the parsed
 * LeanData.MarketModule back to the view. getList builds the request parameters, picks a callback
 * by module id, and adds the request to mDisposables, which it inherits from BasePresenterImpl.
 */
package com.lanrozo.ui.learn.activity;

import android.text.TextUtils;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.learn.LeanData;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

public class SeeAllPresent extends BasePresenterImpl implements SeeAllContract.Presenter {

    SeeAllContract.View view;

    public SeeAllPresent(SeeAllContract.View view) {
        this.view = view;
    }

    @Override
    public void getList(String userId, String moduleId, int page_size, int page_num) {
        Map<String, Object> map = new HashMap<>();
        // user_id is sent only when it is non-empty; otherwise the key is left out of the request.
        if (!TextUtils.isEmpty(userId))
            map.put("user_id", userId);
        map.put("module_id", moduleId);
        map.put("page_size", page_size);
        map.put("page_num", page_num);

        NetWorkCallBack<LeanData.MarketModule> callBack;
        // Module "7" and modules "1", "8", "9", "10" and "11" get callbacks that differ only in
        // which view methods they call.
        switch (moduleId) {
            case "7":

                // The callback captures page_num, so each reply is routed by the page it asked
                // for: 0 replaces the list and any higher page appends.
                callBack = new NetWorkCallBack<LeanData.MarketModule>() {
                    @Override
                    public void completed() {
                        view.completed();
                    }

                    @Override
                    public void success(LeanData.MarketModule data) {

                        if (page_num == 0)
                            view.getMarketSuccess(data);
                        else
                            view.loadMoreMarketSuccess(data);
                    }

                    @Override
                    public void fail(BaseBean baseBean) {
                        // The base handling runs first, then the view rolls back its paging and
                        // stops its spinner.
                        super.fail(baseBean);
                        view.fail();
                    }
                };
                break;
            case "1":
            case "8":
            case "9":
            case "10":
            case "11":
                callBack = new NetWorkCallBack<LeanData.MarketModule>() {
                    @Override
                    public void success(LeanData.MarketModule data) {
                        if (page_num == 0)
                            view.getTopMoudleSuccess(data);
                        else
                            view.loadMoreTopMoudleSuccess(data);
                    }

                    @Override
                    public void completed() {
                        view.completed();
                    }

                    @Override
                    public void fail(BaseBean baseBean) {
                        super.fail(baseBean);
                        view.fail();
                    }
                };
                break;
            default:
                // Any other module id sends no request and never calls the view.
                return;
        }
        // The request is added to mDisposables, which collects every request this presenter
        // starts.
        mDisposables.add(RetrofitFactory.getInstance().
                requestJava(Api.find_all,
                        map, LeanData.MarketModule.class, callBack));
    }
}
