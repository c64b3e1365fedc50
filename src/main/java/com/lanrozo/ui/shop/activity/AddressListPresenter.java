/*
 * Fetches the user's address list from the server and hands it to the list view. The request runs
 * on the io scheduler, delivers on the main thread and is composed with bindToLifecycle for the
 * given activity.
 */
package com.lanrozo.ui.shop.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.book.Address;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddressListPresenter extends BasePresenter<AddressListContract.AddressListView> implements AddressListContract.AddressListPresenter {

    public AddressListPresenter(AddressListContract.AddressListView view) {
        super(view);
    }

    @Override
    public void loadAddresses(FragmentActivity activity) {
        ApiClient.getInstance().getApi().getAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity<List<Address>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Unlike the edit presenter, the list view receives the error code as well
                        // as the message.
                        getView().getFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<Address>> listData) {
                        // Only the list inside the response wrapper is passed on, not the
                        // wrapper's message.
                        getView().getSuccess(listData.getResult());
                    }
                });
    }
}
