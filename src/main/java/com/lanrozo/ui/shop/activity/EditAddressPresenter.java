/*
 * Turns the form values into ordered parameter maps and sends them through RetrofitFactory's
 * requestJava to the add or update endpoint. It then relays the outcome to the
 * EditAddressContract.View given at construction. Each request's subscription is added to the
 * inherited mDisposables.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.shop.Address;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class EditAddressPresenter extends BasePresenterImpl implements EditAddressContract.Presenter {
    private EditAddressContract.View view;
    /**
     * Package-private: it is built by EditAddressActivity, which passes itself as the view.
     */
    EditAddressPresenter(EditAddressContract.View view) {
        this.view = view;
    }

    @Override
    public void add(String userId,
                    String address,
                    String tel,
                    String name,
                    String addressStatus,
                    Activity activity) {
        // The capacity matches the five keys, and LinkedHashMap keeps them in insertion order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>(5);
        params.put("userId", userId);
        params.put("address", address);
        params.put("tel", tel);
        params.put("name", name);
        params.put("addressStatus", addressStatus);
        // The add response is parsed as Address.AddressListBean and passed to addSuccess, so the
        // caller receives the stored address. Any failure goes to addFail without the BaseBean
        // detail.
        mDisposables.add(RetrofitFactory.getInstance()
                .requestJava(Api.addAddress, params, Address.AddressListBean.class, new NetWorkCallBack<Address.AddressListBean>() {
                    @Override
                    public void success(Address.AddressListBean result) {
                        view.addSuccess(result);
                    }

                    @Override
                    public void fail(BaseBean baseBean) {
                        view.addFail();
                    }
                }));
    }

    @Override
    public void update(long addressId, String userId, String address, String tel, String name, String addressStatus, Activity activity) {
        // Same fields as add, with addressId put first. The response is read only as BaseBean, so
        // updateSuccess receives no data.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>(6);
        params.put("addressId", addressId);
        params.put("userId", userId);
        params.put("address", address);
        params.put("tel", tel);
        params.put("name", name);
        params.put("addressStatus", addressStatus);
        mDisposables.add(RetrofitFactory.getInstance()
                .requestJava(Api.updateAddress, params, BaseBean.class, new NetWorkCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean result) {
                        view.updateSuccess();
                    }

                    @Override
                    public void fail(BaseBean baseBean) {
                        view.updateFail();
                    }
                }));
    }
}
