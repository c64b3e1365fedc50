/*
 * Builds order lists in two ways. filterOrders downloads all orders and keeps those that pass four
 * public predicates, and fetchUserOrders requests one user's orders by product type and forwards
 * them unchanged. Both failure handlers report ApiException as type 0 and other errors as -1
 * through the same view callback.
 */
package com.lanrozo.ui.user.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.Order;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import unnamed.BasePresenter;
import unnamed.LiveColumnLauncher;
import unnamed.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OrderListPresenterImpl extends BasePresenter<OrderListContract.OrderListView> implements OrderListContract.OrderListPresenter {
    public OrderListPresenterImpl(OrderListContract.OrderListView view) {
        super(view);
    }

    /**
     * An order is kept only if every check passes. The checks run in the order product type, card
     * type, phone, date, and && stops at the first failure. If nothing matches, the view still
     * gets an empty list through getSuccess. Each order needs a non-null user for getUserTel().
     */
    private void filterOrderList(String orderType, String cardType, String phone, String start, String end, BaseEntity<List<Order>> data) throws Exception {
        List<Order> orders = new ArrayList<>();
        for (Order order : data.getResult()) {
            if (matchesOrderType(String.valueOf(order.getProductType()), orderType)
                    && matchesCardType(order.getProductId(), cardType)
                    && matchesPhone(order.getUser().getUserTel(), phone)
                    && inDateRange(order.getOrderCreateTime(), start, end)) {
                orders.add(order);
            }
        }
        getView().getSuccess(orders);
    }

    private void onFilterFailure(Throwable e) throws Exception {
        if (e instanceof ApiException) {
            getView().getFailure(0, e.getMessage());
        } else {
            getView().getFailure(-1, e.getMessage());
        }
    }

    private void onUserOrdersSuccess(BaseEntity<List<Order>> data) throws Exception {
        getView().getSuccess(data.getResult());
    }

    private void onUserOrdersFailure(Throwable e) throws Exception {
        if (e instanceof ApiException) {
            getView().getFailure(0, e.getMessage());
        } else {
            getView().getFailure(-1, e.getMessage());
        }
    }

    // product type 4 is also listed under order type 3
    public final boolean matchesOrderType(String productType, String orderType) {
        // && binds tighter than ||, so this reads as (product 4 and order 3) or exact equality;
        // for example "3" with "3" matches by equality.
        return "4".equals(productType) && "3".equals(orderType) || TextUtils.equals(productType, orderType);

    }

    public final boolean matchesCardType(String productId, String cardType) {
        // A cardType of "-1" disables this filter; otherwise the product id must match exactly.
        // cardType must not be null.
        return cardType.equals("-1") || cardType.equals(productId);
    }

    public final boolean matchesPhone(String phone, String phoneFilter) {
        // An empty or null filter matches every order; otherwise the user's phone must equal the
        // filter exactly.
        return TextUtils.isEmpty(phoneFilter) || TextUtils.equals(phoneFilter, phone);
    }

    public final boolean inDateRange(String orderCreateTime, String start, String end) {
        // The range applies only when both bounds are non-empty; otherwise every order passes. The
        // creation time is parsed as a date-time and the bounds as plain dates for
        // LiveColumnLauncher.isBetween.
        return TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || LiveColumnLauncher.isBetween(LiveColumnLauncher.parseDateTime(orderCreateTime),
                LiveColumnLauncher.parseDate(start), LiveColumnLauncher.parseDate(end));
    }

    @Override
    public void filterOrders(Fragment fragment, String orderType, String cardType, String start, String end, String phone) {
        ApiClient.getInstance().getApi().getAllOrders()
                .compose(loadingTransformer(fragment.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(fragment))
                .subscribe(data -> filterOrderList(orderType, cardType, phone, start, end, data), this::onFilterFailure);
    }

    @Override
    public void fetchUserOrders(FragmentActivity activity, String newUserId, int productType) {
        ApiClient.getInstance().getApi().getUserOrders(newUserId, productType)
                .compose(loadingTransformer(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(activity))
                .subscribe(this::onUserOrdersSuccess, this::onUserOrdersFailure);
    }
}
