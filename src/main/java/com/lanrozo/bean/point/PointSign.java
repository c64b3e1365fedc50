/*
 * Read-only result holding a user's id and points, consecutive login days, last login time as a
 * String, a share QR code string and a list of share background image strings; nothing here
 * modifies it after loading.
 */
package com.lanrozo.bean.point;

import java.util.List;

public class PointSign {

    private String userId;
    private int userContinueLoginDays;
    private String userLastLoginTime;
    private String shareQrCode;
    private List<String> shareBackgroundImg;
    private int userPoints;

    public String getUserId() {
        return userId;
    }

    public int getUserContinueLoginDays() {
        return userContinueLoginDays;
    }

    public String getUserLastLoginTime() {
        return userLastLoginTime;
    }

    public List<String> getShareBackgroundImg() {
        return shareBackgroundImg;
    }

    public String getShareQrCode() {
        return shareQrCode;
    }

    public int getUserPoints() {
        return userPoints;
    }
}
