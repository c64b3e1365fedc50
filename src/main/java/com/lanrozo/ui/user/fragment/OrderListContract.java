/*
 * Declares two order-list loads: a client-side filtered list for a fragment and one user's orders
 * for an activity. Both report to the same success and failure callbacks.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.user.Order;

import java.util.List;

public class OrderListContract {
    public interface OrderListPresenter {
        void filterOrders(Fragment fragment, String orderType, String cardType, String start, String end, String phone);

        void fetchUserOrders(FragmentActivity activity, String newUserId, int productType);
    }

    public interface OrderListView {
        void getSuccess(List<Order> data);

        void getFailure(int type, String message);
    }
}
