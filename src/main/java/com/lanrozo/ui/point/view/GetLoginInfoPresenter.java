/*
 * Requests the user's login information and passes it to the view as a PointSign, or tells the
 * view it failed.
 */
package com.lanrozo.ui.point.view;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lanrozo.bean.NewBaseBean;
import com.lanrozo.bean.point.PointSign;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitService;

public class GetLoginInfoPresenter extends BasePresenterImpl implements GetLoginInfoContract.Presenter {

    private GetLoginInfoContract.View view;

    public GetLoginInfoPresenter(GetLoginInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void getLoginInfo() {
        // Sent with no parameters; the request is kept in the inherited mDisposables.
        mDisposables.add(RetrofitService.getInstance()
                .getJava("/user/points/getLoginInfo", null, new NetWorkCallBack<JsonElement>() {
                    @Override
                    public void success(JsonElement jsonElement) {
                        // json 解析
                        Gson gson = new Gson();
                        // The raw JsonElement is mapped to PointSign here by a new Gson, so the
                        // response's field names must match PointSign's fields.
                        PointSign pointSign = gson.fromJson(jsonElement, PointSign.class);
                        view.getDataSuccess(pointSign);
                    }

                    @Override
                    public void operate(NewBaseBean newBaseBean) {
                        // The NewBaseBean detail is dropped; the view only learns that the call
                        // failed.
                        view.getDataFail();
                    }
                }));
    }
}
