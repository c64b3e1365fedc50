package com.lanrozo.bean.user;

import com.google.gson.annotations.SerializedName;

/**
 * A payment order from the server: the WeChat Pay request fields (appid ... sign), or for Alipay
 * the signed order string.
 */
public class DepositCash {

    private String appid;
    private String noncestr;
    private String timestamp;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field is packageX and Gson fills it from the JSON key
     * "package".
     */
    @SerializedName("package")
    private String packageX;
    private String sign;
    /**
     * Only the Alipay order uses this string.
     */
    private String orderStr;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderStr() {
        return orderStr;
    }
}
