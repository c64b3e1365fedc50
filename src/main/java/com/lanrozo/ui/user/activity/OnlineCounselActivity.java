/*
 * Offers a contact for online consultation. Tapping the add button copies a fixed contact id to
 * the clipboard and shows a dialog whose confirm button opens WeChat. init must run before any
 * tap, because it creates and registers the WeChat API object that the confirm listener uses.
 */
package com.lanrozo.ui.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.widget.TopBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.lanrozo.widget.ConfirmDialog;

public class OnlineCounselActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    public TopBar topBar;
    private IWXAPI api;


    @OnClick(R.id.bn_add)
    public void add() {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", "sample_contact_id");
        // 将ClipData内容放到系统剪贴板里。
        if (cm != null) {
            // The clip is set only when the clipboard service is available; the dialog is shown
            // either way.
            cm.setPrimaryClip(mClipData);
        }
        new ConfirmDialog.AlertDialogBuilder(this)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.copy_clipboard_add_wx))
                .setPositiveListener(v -> api.openWXApp())
                .setNegativeListener(null)
                .show();
    }


    @Override
    public int layout() {
        return R.layout.activity_online_counsel;
    }

    @Override
    public void init() {
        topBar.setTitleText(getString(R.string.online_counsel))
                .setNavigationOnClickListener(v -> onBackPressed());
        // The false argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }


}
