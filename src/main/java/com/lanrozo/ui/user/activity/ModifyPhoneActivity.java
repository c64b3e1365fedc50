/*
 * Changes the signed-in user's phone number in two steps, both started from onClick by view id.
 * Both steps first need a valid number. The send button asks for an SMS code for that number. A
 * successful send starts a 60-second countdown on the button, which stays disabled until the
 * countdown ends or the send fails. The modify button sends the number and a non-empty code to the
 * user-info update. On success, the stored user gets the new number and the screen finishes with
 * RESULT_OK. onDestroy cancels any running countdown.
 */
package com.lanrozo.ui.user.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.UserData;
import com.lanrozo.databinding.ActivityModifyPhoneBinding;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.PhoneNumbers;
import unnamed.RxLifecycleUtils;
import unnamed.ToastUtils;
import unnamed.UserPrefs;

/**
 * 修改手机号: a code is sent to the new number, then the number and the code go to the user-info
 * update; on success the stored user carries the new number.
 */
public class ModifyPhoneActivity extends BaseActivity {

    /**
     * Set in init from the view that layout() inflated, so it is null before init.
     */
    private ActivityModifyPhoneBinding binding;
    /**
     * Null until the first successful send; each later successful send replaces it with a new
     * timer.
     */
    private CountDownTimer timer;

    @Override
    protected int layout() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void init() {
        // The first child of the content frame is the view inflated from layout(), so layout() and
        // ActivityModifyPhoneBinding must refer to the same layout file.
        binding = ActivityModifyPhoneBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.topBar.setTitle("修改手机号")
                .setNavigationOnClickListener(view -> onBackPressed());
    }

    public void onClick(View view) {
        // The number is checked before either action, so an invalid number blocks sending the code
        // as well as the change.
        String tel = binding.etPhone.getText().toString().trim();
        if (!PhoneNumbers.isPhoneNumber(tel)) {
            ToastUtils.show(this, "请输入正确的手机号");
            return;
        }
        // Any other view id passes the check and then does nothing.
        if (view.getId() == R.id.bn_yzm) {
            sendCaptcha(tel);
        } else if (view.getId() == R.id.bn_modify) {
            String captcha = binding.etCaptcha.getText().toString().trim();
            if (captcha.isEmpty()) {
                ToastUtils.show(this, "请输入验证码");
                return;
            }
            modify(tel, captcha);
        }
    }

    private void sendCaptcha(String tel) {
        Map<String, String> params = new ArrayMap<>();
        params.put("tel", tel);
        params.put("type", "BIND");
        // Disabled before the request so repeated taps cannot send again. It is enabled again only
        // by onFailure or when the countdown finishes.
        binding.bnYzm.setEnabled(false);
        ApiClient.getInstance().getApi().sendCaptcha(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new ApiObserver<BaseEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseEntity<Object> data) {
                        countDown();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        binding.bnYzm.setEnabled(true);
                        ToastUtils.show(ModifyPhoneActivity.this, msg);
                    }
                });
    }

    private void countDown() {
        // 60,000 ms in 1,000 ms ticks. Each tick shows whole seconds left, for example 42,500 ms
        // shows as 42.
        timer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.bnYzm.setText(String.format(getString(R.string.send_interval), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Runs after the full 60 seconds, never after cancel, so a destroyed screen does
                // not touch the button.
                binding.bnYzm.setText(getString(R.string.send_again));
                binding.bnYzm.setEnabled(true);
            }
        }.start();
    }

    private void modify(String tel, String captcha) {
        // Only userTel and captcha are sent; the server checks the code against the number it was
        // sent to.
        Map<String, Object> params = new ArrayMap<>();
        params.put("userTel", tel);
        params.put("captcha", captcha);
        // The loading indicator stays up until one of the two callbacks dismisses it.
        showLoading();
        ApiClient.getInstance().getApi().updateUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new ApiObserver<BaseEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseEntity<Object> data) {
                        dismissLoading();
                        // With no stored user, only the server has the new number; the local copy
                        // is left unchanged.
                        UserData userData = UserPrefs.INSTANCE.getUserInfo();
                        if (userData != null) {
                            userData.setUserTel(tel);
                            UserPrefs.INSTANCE.setUserInfo(userData);
                        }
                        ToastUtils.show(ModifyPhoneActivity.this, "修改成功");
                        // RESULT_OK lets the calling screen know the number changed and refresh
                        // what it shows.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissLoading();
                        ToastUtils.show(ModifyPhoneActivity.this, msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The timer is null when no code was sent. Cancelling stops ticks from writing to the
        // button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
