/*
 * Changes the payee name and account after an SMS check. tvYzm asks SmsPresenter to send a code to
 * the typed phone number; commit sends the name, account and code through BindPresenter;
 * bindSuccess returns the new values to the caller and finishes. The two presenters report to this
 * activity through separate view interfaces, and onDestroy detaches both.
 */
package com.lanrozo.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrozo.databinding.ActivityAccountInfoModifyBinding;
import com.lanrozo.mvp.account.SmsContract;
import com.lanrozo.mvp.account.SmsPresenter;
import com.lanrozo.ui.user.mvp.BindContract;
import com.lanrozo.ui.user.mvp.BindPresenter;

import unnamed.ToastUtils;

/**
 * Changes the real name and Alipay account commission is cashed out to, confirmed by an SMS code
 * sent to the phone; the new ones go back to the caller as "real_name" and "key_ali".
 */
public class AccountInfoModifyActivity extends AppCompatActivity implements BindContract.BindView2, SmsContract.SmsView {

    private ActivityAccountInfoModifyBinding binding;
    private BindPresenter presenter;
    private SmsPresenter smsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountInfoModifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.topBar.setNavigationOnClickListener(v -> finish());
        presenter = new BindPresenter(this);
        smsPresenter = new SmsPresenter(this);
        binding.tvYzm.setOnClickListener(v -> {
            String phone = binding.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(this, "请输入手机号");
                return;
            }
            // "alipay" is the purpose string sent with the code request. The outcome arrives in
            // sendSuccess or sendFailure, and both only show the message.
            smsPresenter.sendSms(this, phone, "alipay");
        });
        binding.commit.setOnClickListener(v -> {
            String name = binding.etName.getText().toString().trim();
            String account = binding.etAlipay.getText().toString().trim();
            String code = binding.etCode.getText().toString().trim();
            // All three trimmed fields are required. The phone number is not checked again here;
            // only the typed code is sent.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account) || TextUtils.isEmpty(code)) {
                ToastUtils.show(this, "请填写完整信息");
                return;
            }
            // This is the same call as in the first binding, except that the SMS code is passed as
            // the last argument.
            presenter.bindAlipay(this, null, name, account, code);
        });
    }

    @Override
    public void sendSuccess(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void sendFailure(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void bindSuccess() {
        // The result extras use the same keys as AccountInfoActivity, so a caller can read the
        // result of either screen the same way.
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
        smsPresenter.detach();
        super.onDestroy();
    }
}
