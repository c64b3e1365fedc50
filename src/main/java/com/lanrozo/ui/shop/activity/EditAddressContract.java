/*
 * Pairs the address presenter's add and update requests with the view callbacks each one ends in.
 * Add reports the created bean or a failure, while update reports only success or failure.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;

import com.lanrozo.bean.shop.Address;

public interface EditAddressContract {
    interface Presenter{
        void add(String userId,// 用户id
                 String address, // json
                 String tel, //电话
                 String name, // 姓名
                 String addressStatus,
                 Activity activity);
        /**
         * Takes the address's addressId in addition to the fields that add takes.
         */
        void update(long addressId,
                    String userId,
                    String address,
                    String tel,
                    String name,
                    String addressStatus,
                    Activity activity);
    }

    interface View{
        void addSuccess(Address.AddressListBean bean);
        void addFail();
        void updateSuccess();
        void updateFail();
    }
}
