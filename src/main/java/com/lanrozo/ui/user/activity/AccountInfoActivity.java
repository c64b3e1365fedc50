/*
 * Binds the payee's real name and account. Commit checks both fields and passes them to
 * BindPresenter; on bindSuccess the screen returns them to the caller with RESULT_OK and finishes.
 * On failure it only shows the message, leaving the form open for another try. The presenter is
 * detached in onDestroy.
 */
package com.lanrozo.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrozo.databinding.ActivityAccountInfoBinding;
import com.lanrozo.ui.user.mvp.BindContract;
import com.lanrozo.ui.user.mvp.BindPresenter;

import unnamed.ToastUtils;

/**
 * The real name and Alipay account commission is cashed out to: once bound, they go back to the
 * caller as "real_name" and "key_ali".
 */
public class AccountInfoActivity extends AppCompatActivity implements BindContract.BindView2 {

    private ActivityAccountInfoBinding binding;
    private BindPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.topBar.setNavigationOnClickListener(v -> finish());
        presenter = new BindPresenter(this);
        binding.commit.setOnClickListener(v -> {
            String name = binding.etName.getText().toString().trim();
            String account = binding.etAlipay.getText().toString().trim();
            // Both fields are trimmed first, so input made only of spaces counts as empty and no
            // request is sent.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
                ToastUtils.show(this, "请填写真实姓名和支付宝账号");
                return;
            }
            // This first binding passes null where the modify screen passes the SMS code as the
            // last argument.
            presenter.bindAlipay(this, null, name, account, null);
        });
    }

    @Override
    public void bindSuccess() {
        // The fields are read again at this point, so if they were edited while the request was
        // pending, the edited text is what gets returned.
        setResult(RESULT_OK, new Intent()
                .putExtra("real_name", binding.etName.getText().toString().trim())
                .putExtra("key_ali", binding.etAlipay.getText().toString().trim()));
        finish();
    }

    @Override
    public void bindFailure(String failure) {
        ToastUtils.show(this, failure);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
