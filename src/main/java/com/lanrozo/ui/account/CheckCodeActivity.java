/*
 * Screen where the user receives and types an SMS verification code for the phone number passed in
 * by PhoneInputActivity. On start it reads phone, way and wxInfo from the Intent and asks
 * SmsPresenter to send a code. The presenter answers through sendSuccess or sendFailure, and
 * success starts a 60-second countdown on tvTime that blocks resending. Text reported by pswEt
 * goes to LoginPresenter with wxInfo, and the loginSuccess or loginFailure callback closes the
 * loading dialog. On a successful login the token is saved and RESULT_OK is returned so the
 * calling screen can close as well.
 */
package com.lanrozo.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.mvp.account.LoginContract;
import com.lanrozo.mvp.account.LoginPresenter;
import com.lanrozo.mvp.account.SmsContract;
import com.lanrozo.mvp.account.SmsPresenter;
import unnamed.ClickUtils;
import unnamed.RxLifecycleUtils;
import unnamed.ToastUtils;
import unnamed.UserPrefs;
import com.lanrozo.widget.LoadingDialog;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.user.UserInfo;
import com.lanrozo.bean.user.WxInfo;
import com.lanrozo.view.PasswordEdit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * description:输入验证码
 */
public class CheckCodeActivity extends BaseActivity implements SmsContract.SmsView, LoginContract.LoginView {

    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.psw_et)
    public PasswordEdit pswEt;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    /**
     * Holds only the most recent dialog; showLoading replaces it, and dismissLoading tolerates
     * null because send results can arrive when no dialog was ever shown.
     */
    public LoadingDialog loadingDialog;

    public SmsPresenter smsPresenter;
    public LoginPresenter loginPresenter;

    /**
     * Number the code is sent to and logged in with; read once in initView.
     */
    public String phone;
    /**
     * 跳转种类
     */
    public String way;
    /**
     * 微信信息
     */
    public WxInfo wxInfo;

    /**
     * Request code 1001 is what PhoneInputActivity.onActivityResult checks before passing a
     * successful login further back.
     */
    public static void launch(Activity activity, String phone, String way, WxInfo wxInfo) {
        Intent intent = new Intent(activity, CheckCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("way", way);
        intent.putExtra("WxInfo", wxInfo);
        activity.startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.ib_navigation)
    public void back() {
        onBackPressed();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void initView() {
        // Extras are read before sendCode runs, because sendCode passes phone and way to the
        // presenter.
        phone = getIntent().getStringExtra("phone");
        way = getIntent().getStringExtra("way");
        wxInfo = getIntent().getParcelableExtra("WxInfo");
        // loginPresenter is read when the callback runs, not when it is registered, so it is
        // already set by the time the user types; every change pswEt reports triggers one login
        // attempt with its current text.
        pswEt.setTextChangedListener(charSequence -> {
            showLoading();
            loginPresenter.login(this, phone, charSequence.toString(), wxInfo);
        });
        loginPresenter = new LoginPresenter(this);
        smsPresenter = new SmsPresenter(this);
        sendCode();
    }

    @Override
    public void loginFailure(String msg) {
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void loginSuccess(int type, UserInfo userInfo, WxInfo wxInfo) {
        dismissLoading();
        // Only type 1000 counts as a successful login; any other type keeps the user on this
        // screen with a failure toast.
        if (type == 1000) {
            ToastUtils.showToast(this, "登录成功");
            UserPrefs.INSTANCE.setUserToken(userInfo.getToken());
            //将此报告给前一个页面进行结束当前activity
            setResult(RESULT_OK);
            // RESULT_OK is set before onBackPressed finishes the activity; otherwise the caller
            // would receive the default RESULT_CANCELED.
            onBackPressed();
        } else {
            ToastUtils.showToast(this, "登录失败");
        }
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached here, pairing with their creation in initView.
        smsPresenter.detachView();
        loginPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        //隐藏键盘
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focusing pswEt before the forced toggle makes the keyboard type into the code field.
        pswEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //自动打开键盘获取输入
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @OnClick(R.id.tv_time)
    public void send(View view) {
        if (!ClickUtils.isFastClick(view)) return;
        // Resending goes through the same path as the first send, so tvTime is hidden again until
        // the new result arrives.
        sendCode();
    }

    @Override
    public void sendFailure(String e) {
        dismissLoading();
        ToastUtils.showToast(this, e);
        tvNumber.setText(getString(R.string.yzm_send_fail));
        // On failure tvTime becomes an enabled resend button in the main color, so the user can
        // retry without waiting for a countdown.
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(getString(R.string.send_again));
        tvTime.setEnabled(true);
        tvTime.setTextColor(ContextCompat.getColor(this, R.color.main_color));
    }

    @Override
    public void sendSuccess(String s) {
        dismissLoading();
        ToastUtils.showToast(this, s);
        tvTime.setVisibility(View.VISIBLE);
        // The countdown disables tvTime; it turns back into a resend button when the countdown
        // ends.
        startCountdown();
        tvNumber.setText(String.format(getString(R.string.yzm_broadcasted), phone));
    }

    @Override
    public void showLoading() {
        // Dismissing the previous dialog first keeps a single loading dialog on screen when
        // several login attempts overlap.
        dismissLoading();
        loadingDialog = new LoadingDialog.Builder(this)
                .setStyle(1)
                .create();
        loadingDialog.show();
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        tvNumber.setText(getString(R.string.yzm_sending));
        // tvTime is hidden while sending so it cannot be tapped again until sendSuccess or
        // sendFailure shows it.
        tvTime.setVisibility(View.GONE);
        smsPresenter.sendSms(this, phone, way);
    }

    /**
     * 开启验证码倒计时
     */
    private void startCountdown() {
        // intervalRange emits 1 through 60, the first at once and then one per second, so the
        // label shows 60 - aLong: 59 immediately, down to 0 after 59 seconds. The lifecycle
        // binding ties the stream to this activity, and both the error and completion handlers
        // restore the enabled resend label.
        Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(aLong -> {
                            tvTime.setText(String.format(getString(R.string.send_interval), 60 - aLong));
                            tvTime.setTextColor(ContextCompat.getColor(this, R.color.color909090));
                            tvTime.setEnabled(false);
                        }, e -> {
                            tvTime.setText(getString(R.string.send_again));
                            tvTime.setEnabled(true);
                            tvTime.setTextColor(ContextCompat.getColor(CheckCodeActivity.this, R.color.main_color));
                        },
                        () -> {
                            tvTime.setText(getString(R.string.send_again));
                            tvTime.setEnabled(true);
                            tvTime.setTextColor(ContextCompat.getColor(CheckCodeActivity.this, R.color.main_color));
                        });
    }

    @Override
    public int layout() {
        return R.layout.activity_check_code;
    }
}
