/*
 * Mutable holder for the parameter set of an app payment request: app id, partner id, prepay id,
 * nonce, package, signature, timestamp and an extra field, each kept as a string.
 */
package com.lanrozo.bean.pay;

import com.google.gson.annotations.SerializedName;

public class WxBuilder {
    private String appid;
    private String ext;
    private String noncestr;
    /**
     * Maps the JSON key "package" to this field, since package is a reserved word in Java and
     * cannot be a field name.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Stored as a String, so no numeric conversion or range check is applied to it.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getExt() {
        return ext;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
