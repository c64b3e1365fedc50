package com.lanrozo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.PayResultReceiver;
import unnamed.WxPayLauncher;

/**
 * WeChat opens this screen with the result of a payment started by WxPayLauncher. Only WeChat's
 * own success (errCode 0) is broadcast as "action_wx_pay_success", with the order info in
 * "extData"; what was bought is still the server's to say.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxPayLauncher.appId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The cast comes only after the type check confirms a pay response. Cancelled or failed
        // payments broadcast nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Bundle extras = new Bundle();
            extras.putString("extData", ((PayResp) resp).extData);
            PayResultReceiver.report(this, "action_wx_pay_success", extras);
        }
        // The screen closes on every response, whatever the result.
        finish();
    }
}
