/*
 * Declares the store-login view, with separate success and failure callbacks for logging in and
 * for fetching the store list. Its presenter logs in by phone and password or loads the stores.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.user.Store;

import java.util.List;

public class LoginStoreContract {

    public interface LoginStoreView {

        void getFailure(String message);

        void getStoreSuccess(List<Store> BeanList);


        void getSuccess(String ApplyForAgentResult);

        void getStoreFailure(String message);
    }


    public interface LoginStorePresenter {

        void login(FragmentActivity lifecycleOwner, String userTel, String userPassword);

        void loadStores(FragmentActivity lifecycleOwner);
    }

}
