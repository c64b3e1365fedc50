/*
 * Fetches one page of point records and picks the view callback by page number: page 1 replaces
 * the list, and any other page is appended.
 */
package com.lanrozo.ui.point.view;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lanrozo.app.Api;
import com.lanrozo.bean.NewBaseBean;
import com.lanrozo.bean.point.PointDetail;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointDetailPresenter extends BasePresenterImpl implements PointDetailContract.Presenter {

    private PointDetailContract.View view;
    private Gson gson;

    PointDetailPresenter(PointDetailContract.View view) {
        this.view = view;
        // One Gson instance is reused for every response this presenter parses.
        gson = new Gson();
    }

    @Override
    public void getDetails(final int pageNo, int pageSize) {
        // Holds exactly two entries, so a capacity of 2 is enough.
        Map<String, Object> parameterMap = new HashMap<>(2);
        parameterMap.put("pageNo", pageNo);
        parameterMap.put("pageSize", pageSize);

        mDisposables.add(RetrofitService.getInstance().getJava(Api.record, parameterMap, new NetWorkCallBack<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement) {
                // json 解析
                List<PointDetail> details = gson.fromJson(jsonElement, new TypeToken<List<PointDetail>>() {
                }.getType());
                // Uses the pageNo captured when the request was made. A JSON null body parses to a
                // null list, which the view treats as failure.
                if (pageNo == 1) {
                    view.getDetailsSuccess(details);
                } else {
                    view.getMoreDetails(details);
                }
            }

            @Override
            public void operate(NewBaseBean newBaseBean) {
                // Failure on any page goes to the same callback.
                view.getDetailsFail();
            }
        }));
    }
}
