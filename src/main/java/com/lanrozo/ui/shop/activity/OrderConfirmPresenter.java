/*
 * Builds request parameter maps for the order-confirmation screen and sends them through
 * RetrofitFactory, handing parsed results back to the view it was constructed with. Each request's
 * disposable is added to the inherited mDisposables, so the presenter keeps hold of it after the
 * call returns.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.shop.Address;
import com.lanrozo.bean.user.DepositCash;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class OrderConfirmPresenter extends BasePresenterImpl implements OrderConfirmContract.Presenter {

    private OrderConfirmContract.View view;

    OrderConfirmPresenter(OrderConfirmContract.View view) {
        this.view = view;
    }

    @Override
    public void getDefaultAddress(String userId,Activity activity) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(1);
        map.put("userId", userId);
        // Only success is overridden, so from this request the view hears only of a found default
        // address, never of a failure.
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.defaultAddress, map, Address.AddressListBean.class, new NetWorkCallBack<Address.AddressListBean>() {
            @Override
            public void success(Address.AddressListBean match) {
                view.getDefaultAddressSuccess(match);
            }

        }));


    }

    @Override
    public void orderConfirm(String userId,long merchandiseId, int merchandiseQuantity, String payWay,String invoiceInformation, long address_id,String remark) {
        // Capacity 9 matches the most keys this map can get: seven always-set keys plus remark and
        // invoiceInformation when present.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(9);
        map.put("userId", userId);
        map.put("merchandiseId", merchandiseId);
        map.put("merchandiseQuantity", merchandiseQuantity);
        map.put("clientOs", "Android");
        // Only the exact string "1" selects alipay; any other value, null included, sends wxPay.
        if ("1".equals(payWay)) {
            map.put("payWay", "alipay");
        } else {
            map.put("payWay", "wxPay");
        }
        map.put("address_id", address_id);
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        // An empty or null invoiceInformation sends invoiceStatus 0 with no invoice field;
        // otherwise it sends status 1 plus the text.
        if (TextUtils.isEmpty(invoiceInformation)) {
            map.put("invoiceStatus", 0);
        } else {
            map.put("invoiceStatus", 1);
            map.put("invoiceInformation", invoiceInformation);
        }


        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.orderConfirm, map, DepositCash.class, new NetWorkCallBack<DepositCash>() {
            @Override
            public void success(DepositCash match) {
                view.confirm(match);
            }

            @Override
            public void fail(BaseBean match) {
                view.fail(match);
            }
        }));

    }
}
