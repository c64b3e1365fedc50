/*
 * Connects a paged order fetch, filtered by order status, to a view that gets the list of orders
 * or a failure type and message.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.user.Order;

import java.util.List;

public class OrderContract {
    public interface OrderPresenter {
        void fetchOrders(Fragment fragment, int orderStatus, int pageNo, int pageSize);
    }

    public interface OrderView {
        void getSuccess(List<Order> data);

        void getFailure(int type, String message);
    }
}
