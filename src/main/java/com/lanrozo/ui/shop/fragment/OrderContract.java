/*
 * Declares the order-list pair: the presenter loads one page for a user id and status, and the
 * view receives a first page, a further page or a failure.
 */
package com.lanrozo.ui.shop.fragment;

import com.lanrozo.bean.shop.Order;

public interface OrderContract {
    public  interface  View{
        void getDataSuccess(Order  order);
        void getDataMore(Order  order);
        void getDataFail();
    }

    public interface Presenter{
        void getData(String userId,int status, int pageNum, int pageSize);
    }
}
