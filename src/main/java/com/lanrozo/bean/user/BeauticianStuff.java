/*
 * Read-only record of a shop staff member: identity, avatar, position, phone, shop id and status,
 * with no constructor arguments or setters.
 */
package com.lanrozo.bean.user;

public class BeauticianStuff {
    private String createTime;
    /**
     * Boxed Integer, not int, so an absent value stays null instead of becoming 0; unboxing a null
     * one throws NullPointerException.
     */
    private Integer shopId;
    private String staffAvatar;
    private Integer staffGender;
    private Integer staffId;
    private String staffName;
    private String staffPosition;
    private Integer staffStatus;
    private String staffTel;

    public String getCreateTime() {
        return createTime;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getStaffAvatar() {
        return staffAvatar;
    }

    public Integer getStaffGender() {
        return staffGender;
    }

    public Integer getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffPosition() {
        return staffPosition;
    }

    public Integer getStaffStatus() {
        return staffStatus;
    }

    public String getStaffTel() {
        return staffTel;
    }
}
