/*
 * Declares the two view callbacks that receive a ShopList, one for a first page and one for a
 * further page, and the presenter's paged fetch.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;

import com.lanrozo.bean.shop.ShopList;

public interface MallContract {
    interface View {
        void getDataSuccess(ShopList merchandiseListBeans);

        void getMoreSuccess(ShopList merchandiseListBeans);
    }

    interface Presenter {
        void getData( int merchandiseType, int pageSize, int pageNum, Activity activity);

    }
}
