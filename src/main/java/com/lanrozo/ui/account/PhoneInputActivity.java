/*
 * First step of phone login or phone binding: the user types a mobile number, and the code button
 * becomes usable only for an 11-character entry starting with 1. Tapping it opens
 * CheckCodeActivity with the trimmed number and the way and wxInfo extras this screen received.
 * When that screen returns RESULT_OK under request 1001, this one also returns RESULT_OK and
 * closes. The way extra also picks the heading: LOGIN shows the phone-number prompt, anything else
 * the bind-phone prompt, and the agreement line is made tappable to open the service terms in
 * H5Activity.
 */
package com.lanrozo.ui.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import unnamed.ClickUtils;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.user.WxInfo;
import com.lanrozo.ui.main.H5Activity;

/**
 * description:获取验证码
 */
public class PhoneInputActivity extends BaseActivity {

    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.et)
    public EditText et;
    @BindView(R.id.tv_yzm)
    public TextView tvYzm;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;

    /**
     * 跳转种类
     */
    public String way;
    /**
     * 微信信息
     */
    public WxInfo wxInfo;

    /**
     * @param activity 要跳转到该页面的activity
     * @param way      跳转种类
     */
    public static void launch(Activity activity, String way, WxInfo wxInfo) {
        // Request code 1000 identifies this screen's result to the caller.
        Intent intent = new Intent(activity, PhoneInputActivity.class);
        intent.putExtra("way", way);
        intent.putExtra("WxInfo", wxInfo);
        activity.startActivityForResult(intent, 1000);
    }

    @OnTextChanged({R.id.et})
    public void OnTextChanged(CharSequence charSequence) {
        // Only the length and the first character are checked; for example ten characters, or
        // eleven starting with 2, leave tvYzm disabled.
        if (charSequence.length() == 11 && charSequence.charAt(0) == '1') {
            tvYzm.setEnabled(true);
        } else {
            tvYzm.setEnabled(false);
        }
    }

    @OnClick(R.id.ib_navigation)
    public void back() {
        onBackPressed();
    }

    @Override
    public void initView() {
        SpannableString spStr = new SpannableString(getString(R.string.login_agreement));
        // The span covers index 8 to the end of the agreement string, so the first eight
        // characters stay plain and the rest is drawn underlined in the main color.
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(PhoneInputActivity.this, R.color.main_color));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                H5Activity.launch(PhoneInputActivity.this, "http://api.app.example/app_html/userProtocol/service.html");
            }
        }, 8, spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spStr);
        // A transparent highlight hides the press color on the span, and LinkMovementMethod is
        // what lets the ClickableSpan receive taps.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        way = getIntent().getStringExtra("way");
        wxInfo = getIntent().getParcelableExtra("WxInfo");
        // Calling equals on the literal means a missing way extra (null) falls into the bind-phone
        // branch.
        if ("LOGIN".equals(way)) {
            tvTip.setText(getString(R.string.phone_number));
        } else {
            tvTip.setText(getString(R.string.bind_phone));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by CheckCodeActivity.launch; passing RESULT_OK on lets the
        // screen that opened this one see the login finished, with both pages closed.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    @OnClick(R.id.tv_yzm)
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view))
            return;
        // Spaces around the number typed in et are trimmed before it is passed on as the phone.
        CheckCodeActivity.launch(this, et.getText().toString().trim(), way, wxInfo);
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
        // Focusing et before the forced toggle makes the keyboard type into the number field.
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //自动打开键盘获取输入
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public int layout() {
        return R.layout.activity_phone_input;
    }
}
