/*
 * Carries only an upload token string, read through one getter.
 */
package com.lanrozo.bean.user;

public class QiniuTokenBean {
    private String upToken;

    public String getUpToken() {
        return upToken;
    }
}
