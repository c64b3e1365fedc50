/*
 * Carries an upload token and two image path prefixes. The class exposes only getters, so all
 * three values come in when the object is built.
 */
package com.lanrozo.bean.user;

public class QINiuBean {
    private String certificateImgPrefix;//证件图片路径前缀
    private String shopImgPrefix;//店铺头像图片路径前缀
    private String upToken;

    public String getCertificateImgPrefix() {
        return certificateImgPrefix;
    }

    public String getUpToken() {
        return upToken;
    }

    public String getShopImgPrefix() {
        return shopImgPrefix;
    }
}
