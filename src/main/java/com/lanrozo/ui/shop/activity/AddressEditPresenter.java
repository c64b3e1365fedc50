/*
 * Sends address create, update and delete requests to the server and reports each outcome to the
 * address detail view. Every method runs its request on the io scheduler and delivers the
 * callbacks on the Android main thread. Each one also composes bindToLifecycle(activity), so the
 * subscription follows the activity passed in. Failures go to makeFail with the error message, and
 * successes go to makeSuccess with the message from the response body, so the view gets the same
 * pair of callbacks for all three operations.
 */
package com.lanrozo.ui.shop.activity;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.book.Area;

import java.util.Map;

import unnamed.BasePresenter;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddressEditPresenter extends BasePresenter<AddressDetailContract.AddressDetailView> implements AddressDetailContract.AddressDetailPresenter {

    public AddressEditPresenter(AddressDetailContract.AddressDetailView view) {
        super(view);
    }

    @Override
    public void update(FragmentActivity activity, int addressId, String name, String tel, Area addressBody, int addressStatus) {
        // Request fields are keyed by the names the update call sends. addressId selects the
        // record, and addressStatus is passed through unchanged.
        Map<String, Object> params = new ArrayMap<>();
        params.put("addressId", addressId);
        params.put("name", name);
        params.put("tel", tel);
        params.put("addressBody", addressBody);
        params.put("addressStatus", addressStatus);
        // The scheduler order matters: subscribeOn moves the network call off the UI thread, and
        // observeOn makes the view callbacks below run on the main thread, where views may be
        // touched.
        ApiClient.getInstance().getApi().updateAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The numeric error code is dropped; only the message reaches the view.
                        getView().makeFail(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().makeSuccess(baseEntity.getMsg());
                    }
                });
    }

    @Override
    public void add(FragmentActivity activity, String name, String tel, Area addressBody, int addressStatus) {
        // add sends no addressId; its other four keys match those of update.
        Map<String, Object> params = new ArrayMap<>();
        params.put("name", name);
        params.put("tel", tel);
        params.put("addressBody", addressBody);
        params.put("addressStatus", addressStatus);
        ApiClient.getInstance().getApi().addAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        getView().makeFail(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().makeSuccess(baseEntity.getMsg());
                    }
                });
    }

    @Override
    public void delete(FragmentActivity activity, int addressId) {
        // Delete passes only the id as a direct argument instead of a parameter map, then reports
        // through the same makeFail and makeSuccess callbacks.
        ApiClient.getInstance().getApi().deleteAddress(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        getView().makeFail(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        getView().makeSuccess(baseEntity.getMsg());
                    }
                });
    }
}
