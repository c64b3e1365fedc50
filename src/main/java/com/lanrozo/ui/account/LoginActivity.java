/*
 * Login screen that signs a user in with a phone number and an SMS code, or through WeChat or QQ
 * authorization, and hands every server call to LoginPresenter, which answers through the
 * LoginContract.View callbacks. A successful login saves the user id, then UserInfoPresenter
 * fetches the profile; when that arrives the profile is stored, a "login" string is posted on
 * EventBus and the screen closes. A code request that returns status 666 starts a 60-second
 * countdown that keeps the resend button disabled. Both presenters and the EventBus registration
 * are created in initEventAndData and released in onDestroy.
 */
package com.lanrozo.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.Login;
import com.lanrozo.bean.user.QQLogin;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.bean.user.WXLogin;
import com.lanrozo.utils.ActivityUtil;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.utils.TimeDownTool;
import com.lanrozo.widget.ConfirmDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

/**
 * 登陆界面
 */

public class LoginActivity extends SimpleActivity implements LoginContract.View, UserInfoContract.View, TimeDownTool.OnTimeDownListener {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd_visible)
    ImageView ivPwdVisible;
    @BindView(R.id.et_verify)
    EditText et_verify;
    @BindView(R.id.tv_get_verify)
    TextView tv_get_verify;
    /**
     * Tracks whether the password field currently shows plain text; pwdVisible flips it together
     * with the icon.
     */
    private boolean isShowPwd = false;

    String account;
    String password;
    String captcha;
    LoginContract.Presenter presenter;
    UserInfoContract.Presenter userInfoPresenter;
    private Context context;
    /**
     * Holds the most recent WeChat or QQ confirmation dialog so onDestroy can dismiss it if it is
     * still showing.
     */
    private ConfirmDialog confirmDialog;
    private TimeDownTool timer;

    public static void launch(Context context) {
        ActivityUtil.startActivity(context, LoginActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        context = this;
        // Registration is needed for onEventMainThread to receive the "login" event; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        setToolBar(toolbar, "");
        tvTitle.setText(getString(R.string.login));
        presenter = new LoginPresenter(this);
        userInfoPresenter = new UserInfoPresenter(this);
    }

    @OnClick(R.id.tv_get_verify)
    public void getVerify(View view) {
        String phone = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
        } else {
            showWaitingDialog("");
            presenter.getCaptcha(phone, LoginActivity.this);
        }
    }

    @OnClick(R.id.tv_forgot_pwd)
    public void forgotPwd(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        // The forgot-password link opens RegisterActivity with registUI_type 2, while loginFail
        // uses 1 and register passes none; this screen then closes.
        intent.putExtra("registUI_type", 2);
        startActivity(intent);
        onBackPressed();
    }

    @OnClick(R.id.btn_login)
    public void login(View view) {
        account = etMobile.getText().toString().trim();
        captcha = et_verify.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(captcha)) {
            ToastUtils.show("手机号和验证码不能为空");
        } else {
            showWaitingDialog("");
            // The verification code travels in the password slot of userPswdLogin, and the
            // presenter posts it as the captcha field.
            presenter.userPswdLogin(account, captcha, this);
        }
    }

    @OnClick(R.id.iv_pwd_visible)
    public void pwdVisible(View view) {
        if (!isShowPwd) {
            ivPwdVisible.setImageResource(R.mipmap.show_password);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPwd = true;
        } else {
            ivPwdVisible.setImageResource(R.mipmap.login_no_password);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPwd = false;
        }
        // Switching the transformation method can move the caret, so it is put back after the last
        // character; EditText text is Editable and therefore castable to Spannable.
        etPwd.postInvalidate();
        CharSequence text = etPwd.getText();
        if (!TextUtils.isEmpty(text)) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 注册
     */
    @OnClick(R.id.btn_register)
    public void register(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
        onBackPressed();
    }

    /**
     * 微信登录
     */
    @OnClick(R.id.we_chat)
    public void weChat(View view) {
        confirmDialog = new ConfirmDialog(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming dismisses the dialog and starts third-party authorization, whose
                // result comes back through onActivityResult and then reaches wxLogin.
                confirmDialog.dismiss();
                presenter.umLogin(LoginActivity.this, SHARE_MEDIA.WEIXIN);
            }
        });
        confirmDialog.setTitle("\"预知来\"想要打开\"微信\"");
        confirmDialog.show();
    }

    /**
     * QQ登录
     */
    @OnClick(R.id.qq)
    public void qq(View view) {
        confirmDialog = new ConfirmDialog(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                presenter.umLogin(LoginActivity.this, SHARE_MEDIA.QQ);
            }
        });
        confirmDialog.setTitle("\"预知来\"想要打开\"QQ\"");
        confirmDialog.show();
    }


    @Override
    protected void onDestroy() {
        // Releases both presenters, the EventBus registration, any showing dialog, the Umeng share
        // instance and a running countdown, so none of them outlive this activity.
        presenter.clear();
        EventBus.getDefault().unregister(this);
        userInfoPresenter.clear();
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        UMShareAPI.get(this).release();
        if (timer != null) {
            timer.cancel();
        }

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish the WeChat or QQ authorization started in
        // presenter.umLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void getCaptchaSuccess(BaseBean baseBean) {
        hideWaitingDialog();
        // Only status 666 starts the countdown, but the server message is shown either way.
        // TimeDownTool gets 60000 ms in total with 1000 ms steps, so onTick fires about once per
        // second.
        if (baseBean.getStatus() == 666) {
            timer = new TimeDownTool(60000L, 1000L);
            timer.setOnTimeDownListener(this);
            timer.start();
        }
        ToastUtils.show(baseBean.getMsg());
    }

    @Override
    public void getCaptchaFail(BaseBean baseBean) {
        hideWaitingDialog();
        ToastUtils.show(baseBean.getMsg());
    }

    @Override
    public void loginSuccess(UserBean bean) {
        hideWaitingDialog();
        // The id is stored before the profile request, so it stays saved even if getUserInfo
        // fails.
        SpUtils.saveUserId(context, bean.getUser_id());
        userInfoPresenter.getUserInfo(bean.getUser_id());
    }

    @Override
    public void loginFail(BaseBean baseBean, Login login) {
        hideWaitingDialog();
        // Status 664 sends the user to RegisterActivity in mode 1, passing the WeChat unionid or
        // QQ id with the avatar and nickname from the third-party login. Phone logins pass a null
        // login, so neither branch adds extras. Any other status only shows the message.
        if (baseBean.getStatus() == 664) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("registUI_type", 1);
            if (login instanceof WXLogin) {
                intent.putExtra("wx", ((WXLogin) login).unionid);
                intent.putExtra("avatar", ((WXLogin) login).img_url);
                intent.putExtra("nickname", ((WXLogin) login).nickname);
            } else if (login instanceof QQLogin) {
                intent.putExtra("QQ", ((QQLogin) login).qqid);
                intent.putExtra("avatar", ((QQLogin) login).img_url);
                intent.putExtra("nickname", ((QQLogin) login).nickname);
            }
            startActivity(intent);
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        SpUtils.saveLoginInfo(this, userBean);
        // The "login" string tells other subscribers that login has finished; this activity also
        // receives it in onEventMainThread.
        EventBus.getDefault().post("login");
        onBackPressed();
    }

    @Override
    public void getUserInfoFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.getMsg());
    }

    /**
     * Closes the screen when any subscriber posts "login", including this activity's own
     * getUserInfoSuccess.
     */
    public void onEventMainThread(String event) {
        if (event.equals("login")) {
            onBackPressed();
        }
    }

    @Override
    public void onFinish() {
        // The field is null once the bindings are cleared, so a late timer callback then does
        // nothing.
        if (tv_get_verify != null) {
            tv_get_verify.setEnabled(true);
            tv_get_verify.setText("获取验证码");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tv_get_verify != null) {
            tv_get_verify.setEnabled(false);
            // Integer division truncates; for example, 42500 ms left shows "42秒后重发".
            tv_get_verify.setText(millisUntilFinished / 1000L + "秒后重发");
        }
    }
}
