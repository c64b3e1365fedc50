/*
 * Defines how the address list screen and its presenter talk: one call to load addresses, answered
 * by either a list or a status and message.
 */
package com.lanrozo.ui.shop.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.book.Address;

import java.util.List;

public class AddressListContract {
    public interface AddressListView {
        void getSuccess(List<Address> data);
        void getFailure(int status,String msg);
    }

    public interface AddressListPresenter {
        void loadAddresses(FragmentActivity activity);
    }
}
