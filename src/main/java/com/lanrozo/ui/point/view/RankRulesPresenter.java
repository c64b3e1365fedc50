/*
 * Fetches the point rules list: getRules sends a request to Api.rules with no parameters, converts
 * the JSON payload into a list of PointRules with Gson, and passes it to the view. Any outcome
 * reported through operate goes to getRulesFail instead. The request's disposable is added to
 * mDisposables from the base presenter.
 */
package com.lanrozo.ui.point.view;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lanrozo.app.Api;
import com.lanrozo.bean.NewBaseBean;
import com.lanrozo.bean.point.PointRules;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitService;

import java.util.List;

public class RankRulesPresenter extends BasePresenterImpl implements RankRulesContract.Presenter {

    private RankRulesContract.View view;
    private Gson gson;

    RankRulesPresenter(RankRulesContract.View view) {
        this.view = view;
        gson = new Gson();
    }

    @Override
    public void getRules() {

        mDisposables.add(RetrofitService.getInstance().getJava(Api.rules, null, new NetWorkCallBack<JsonElement>() {
            @Override
            public void success(JsonElement data) {
                // The anonymous TypeToken subclass keeps the generic type List<PointRules> at
                // runtime, which Gson needs to build typed PointRules elements instead of untyped
                // maps.
                List<PointRules> pointRules = gson.fromJson(data,new TypeToken<List<PointRules>>() {}.getType());
                view.getRulesSuccess(pointRules);
            }

            @Override
            public void operate(NewBaseBean baseBean) {
                view.getRulesFail();
            }
        }));
    }
}
