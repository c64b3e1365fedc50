package unnamed;

import android.content.Context;

import com.lanrozo.bean.pay.WxBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a signed WeChat Pay request, as the server sent it, to WeChat. The outcome comes back to
 * com.lanrozo.wxapi.WXPayEntryActivity, which broadcasts "action_wx_pay_success" on success.
 */
public class WxPayLauncher {

    /** The app id of the last request; the result screen must use the same one. */
    public static String appId;

    /** A null builder (no WeChat order in the reply) sends nothing. */
    public static void launch(Context context, WxBuilder builder) {
        if (builder == null) return;
        // Stored before sending, so the result screen can create its API with the same app id.
        appId = builder.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        // The app id is registered before sendReq, and the request goes out under it.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = builder.getAppid();
        req.partnerId = builder.getPartnerid();
        req.prepayId = builder.getPrepayid();
        req.packageValue = builder.getPackageX();
        req.nonceStr = builder.getNoncestr();
        req.timeStamp = builder.getTimestamp();
        // The sign covers the other fields as the server sent them, so none may be altered here.
        req.sign = builder.getSign();
        // The order info (JSON) comes back unchanged in the result's extData.
        req.extData = builder.getExt();
        api.sendReq(req);
    }

    /** Same as launch. */
    public static void pay(Context context, WxBuilder builder) {
        // Another name for launch.
        launch(context, builder);
    }
}
