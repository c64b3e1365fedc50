package com.lanrozo.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanrozo.bean.user.Store;
import com.lanrozo.databinding.ActivityDataLoginBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhoneNumbers;
import unnamed.StatusBarKt;
import unnamed.ToastUtils;
import unnamed.UserPrefs;

/**
 * Entry of the store big data: binds the store account (phone and password), then opens the
 * stores. An account already bound goes straight on, to the remembered store's data or else to
 * the store list.
 */
public class DataLoginActivity extends AppCompatActivity implements LoginStoreContract.LoginStoreView {

    private ActivityDataLoginBinding binding;
    private LoginStorePresenterImpl presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDataLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarKt.setStatusBarColorDefault(this, true);
        binding.topBar.setTitleText("58大数据").setNavigationOnClickListener(v -> finish());
        presenter = new LoginStorePresenterImpl(this);
        binding.bnBind.setOnClickListener(v -> {
            String phone = binding.etPhone.getText().toString().trim();
            String password = binding.etPsw.getText().toString().trim();
            // The phone format is checked first, then whether a password was typed; only then is
            // the request sent.
            if (!PhoneNumbers.isPhoneNumber(phone)) {
                ToastUtils.show(this, "请输入正确的手机号");
            } else if (password.isEmpty()) {
                ToastUtils.show(this, "请输入密码");
            } else {
                presenter.login(this, phone, password);
            }
        });
        // Stores are loaded at once, so an account bound before leaves this screen without the
        // form.
        presenter.loadStores(this);
    }

    @Override
    public void getSuccess(String message) {
        ToastUtils.show(this, message);
        // After a successful bind the stores are loaded, which moves on just as for an account
        // bound before.
        presenter.loadStores(this);
    }

    @Override
    public void getFailure(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void getStoreSuccess(List<Store> stores) {
        if (stores == null || stores.isEmpty()) {
            // With no stores the screen stays as it is after the message.
            ToastUtils.show(this, "暂无门店数据");
            return;
        }
        // Copied into an ArrayList, because putParcelableArrayListExtra needs one.
        ArrayList<Store> list = new ArrayList<>(stores);
        int last = UserPrefs.INSTANCE.getLastStore();
        for (Store store : list) {
            // The remembered store is matched by shop id; its data opens directly, with the full
            // list passed along as well.
            if (store.getShopId() == last) {
                startActivity(new Intent(this, StoreDataActivity.class)
                        .putExtra("selected_store", store)
                        .putParcelableArrayListExtra("store_list", list));
                finish();
                return;
            }
        }
        // No store remembered (-1): the list opens the data screen of the store picked.
        UserPrefs.INSTANCE.setLastStore(-1);
        startActivity(new Intent(this, StoreListActivity.class).putParcelableArrayListExtra("store_list", list));
        finish();
    }

    /** Not bound yet (or no connection): the form stays for the user to bind. */
    @Override
    public void getStoreFailure(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
