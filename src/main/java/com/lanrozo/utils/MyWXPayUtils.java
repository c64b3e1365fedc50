/*
 * Sends a WeChat Pay request made from seven fields supplied by the caller. WXPayBuilder collects
 * appId, partnerId, prepayId, packageValue, nonceStr, timeStamp and sign. build() wraps the
 * builder, and toWXPayNotSign registers the app id with a new IWXAPI and sends a PayReq whose
 * fields are copied one for one. Nothing here computes, checks or alters any field, including the
 * signature.
 */
package com.lanrozo.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat Pay order, signed by the server, to the WeChat app. The result comes back to the
 * app's WeChat pay entry activity, not here.
 */
public class MyWXPayUtils {

    /**
     * Kept by reference rather than copied: setter calls on the same builder after build() still
     * change what toWXPayNotSign sends.
     */
    private final WXPayBuilder builder;

    private MyWXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /** Sends the order as the server signed it. */
    public void toWXPayNotSign(Context context) {
        // The API is created without an app id and then registered with builder.appId, so appId
        // must be set before this call.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(builder.appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        // The sign field is passed through exactly as it was set; no signing happens on the
        // device.
        req.sign = builder.sign;
        api.sendReq(req);
    }

    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * build() does not validate anything, so any field that was never set goes into the PayReq
         * as null.
         */
        public MyWXPayUtils build() {
            return new MyWXPayUtils(this);
        }
    }
}
