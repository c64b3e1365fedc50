/*
 * Holds a user's profile as plain public fields: identity, contact and payment accounts, balance
 * and points, user and VIP type with the VIP expiry, a session token and the app version. It is
 * Serializable, so an instance can be passed or stored as a byte stream; every field is a String,
 * int or boolean, and all of these serialize. The getters and setters only read and write fields,
 * with no validation.
 */
package com.lanrozo.bean.user;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes that value and can stop instances written earlier from being read back.
 */
public class UserInfo implements Serializable {

    public boolean isNewUser;//是否全新用户
    public String appVersion;//APP版本号
    public String token;
    public String userAlipayAccount;//支付宝账号
    public String userAvatar;//用户头像
    /**
     * Balance, points, userType and vipType are ints that default to 0 when they are never set.
     */
    public int userBalance;//用户余额
    /**
     * Times are kept as raw Strings; nothing in this class parses or compares them.
     */
    public String userCreateTime;//用户创建时间
    public String userId;//用户id
    public String userNickname;//用户昵称
    public int userPoints;//用户积分
    public String userRealName;//用户真实姓名
    public String userTel;//用户电话
    public int userType;//用户类型
    public String userWx;// 微信号
    public String vipEndTime;// vip过期时间
    public int vipType;//vip类型

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserWx(String userWx) {
        this.userWx = userWx;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public String getToken() {
        return token;
    }

    public String getUserAlipayAccount() {
        return userAlipayAccount;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserBalance() {
        return userBalance;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getUserPoints() {
        return userPoints;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getUserTel() {
        return userTel;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserWx() {
        return userWx;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public int getVipType() {
        return vipType;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Writes the isNewUser field. Its matching getter is isNewUser() rather than a get-prefixed
     * name.
     */
    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserAlipayAccount(String userAlipayAccount) {
        this.userAlipayAccount = userAlipayAccount;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserBalance(int userBalance) {
        this.userBalance = userBalance;
    }

    public void setUserCreateTime(String userCreateTime) {
        this.userCreateTime = userCreateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
