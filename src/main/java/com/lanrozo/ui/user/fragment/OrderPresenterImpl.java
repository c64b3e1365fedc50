/*
 * Fetches one page of orders for a status and passes the page's records, or a typed failure, to
 * the attached view.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.PageData;
import com.lanrozo.bean.user.Order;

import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import unnamed.BasePresenter;
import unnamed.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderPresenterImpl extends BasePresenter<OrderContract.OrderView> implements OrderContract.OrderPresenter {

    public OrderPresenterImpl(OrderContract.OrderView view) {
        super(view);
    }

    private void onOrdersSuccess(BaseEntity<PageData<Order>> data) throws Exception {
        // Unwraps the paged result, so the view receives only the records list and not the paging
        // totals.
        getView().getSuccess(data.getResult().getRecords());
    }

    private void onOrdersFailure(Throwable e) throws Exception {
        // Maps ApiException to 0 and every other error to -1.
        if (e instanceof ApiException) getView().getFailure(0, e.getMessage());
        else getView().getFailure(-1, e.getMessage());
    }

    @Override
    public void fetchOrders(Fragment fragment, int orderStatus, int pageNo, int pageSize) {
        // Status, page number and size go to the API as given. The loading wrapper uses the
        // fragment's activity, the call runs on io and the callbacks run on the main thread.
        // bindLifecycle binds the subscription to the fragment.
        ApiClient.getInstance().getApi()
                .getOrders(orderStatus, pageNo, pageSize)
                .compose(loadingTransformer(fragment.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(fragment))
                .subscribe(this::onOrdersSuccess, this::onOrdersFailure);
    }
}
