/*
 * Account settings screen that opens the phone-change and account-cancellation screens and binds a
 * WeChat account. Binding status is read from the stored user info on init. It is then kept only
 * in the bindStatus label text, which the click handler checks to skip binding again. Binding asks
 * the Umeng share SDK for WeChat platform info and passes the returned uid to the presenter, which
 * reports back through updateSuccess or updateFail.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.UserData;
import com.lanrozo.ui.UnRegisterActivity;
import com.lanrozo.widget.TopBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import unnamed.ToastUtils;
import unnamed.UserPrefs;

public class AccountSetActivity extends BaseActivity implements AccountSetContract.AccountSetView {

    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.bind_status)
    public TextView bindStatus;

    private AccountSetPresenter presenter;
    private String uid;

    @Override
    public void init() {
        topBar.setTitle(getString(R.string.account_set))
                .setNavigationOnClickListener(view -> onBackPressed());

        UserData userData = UserPrefs.INSTANCE.getUserInfo();
        // The account counts as bound only when stored user data exists and its WeChat field is
        // non-empty.
        if (userData != null && !TextUtils.isEmpty(userData.getUserWx())) {
            bindStatus.setText("已绑定");
        } else {
            bindStatus.setText("未绑定");
        }

        presenter = new AccountSetPresenter(this);
    }

    @Override
    public int layout() {
        return R.layout.activity_account_set;
    }

    @OnClick({R.id.modify_phone, R.id.bind_wx, R.id.logoff})
    public void OnClick(View view) {
        if (view.getId() == R.id.modify_phone) {
            startActivity(new Intent(this, ModifyPhoneActivity.class));
        } else if (view.getId() == R.id.bind_wx) {
            // The label text doubles as the bound flag, so this comparison must exactly match the
            // string set in init and updateSuccess.
            if ("已绑定".equals(bindStatus.getText().toString().trim())) return;

            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // The uid from the platform info map is kept in a field and sent as the third
                    // argument. Error and cancel callbacks do nothing, so the label stays
                    // unchanged.
                    uid = map.get("uid");
                    presenter.updateUserInfo(AccountSetActivity.this, null, null, uid);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        } else if (view.getId() == R.id.logoff) {
            startActivity(new Intent(this, UnRegisterActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to the share SDK is what delivers the authorization callback back
        // into the listener above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // When request code 1000 returns RESULT_OK, this screen closes as well.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the view from the presenter and releases the share SDK's hold on this activity
        // before the base teardown runs.
        presenter.detachView();
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void updateFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void updateSuccess() {
        bindStatus.setText("已绑定");
    }
}
