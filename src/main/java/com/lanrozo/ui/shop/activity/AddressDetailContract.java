/*
 * Defines what the address editor screen and its presenter exchange: the presenter adds, updates
 * or deletes an address and reports the outcome to the view as a success message or a failure
 * message.
 */
package com.lanrozo.ui.shop.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.book.Area;

public class AddressDetailContract {

    public interface AddressDetailView {
        void makeSuccess(String data);

        void makeFail(String msg);
    }

    public interface AddressDetailPresenter {

        /**
         * The activity passes addressStatus as 2 for the default address and 1 otherwise.
         */
        void add(FragmentActivity activity, String name,
                 String tel, Area address, int addressStatus);

        void update(FragmentActivity activity, int addressId, String name,
                 String tel, Area address, int addressStatus);
        void delete(FragmentActivity activity, int addressId);
    }
}
