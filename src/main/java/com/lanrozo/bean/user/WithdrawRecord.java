/*
 * One bonus record as named by its fields: amount, remark, type, outTradeNo, the owning user,
 * creation and update times, and a numeric id. Getters and setters copy the fields in and out
 * without checks.
 */
package com.lanrozo.bean.user;

public class WithdrawRecord {

    public int bonusAmount;//总钱数
    public String bonusRemark;
    /**
     * bonusType is a raw int; this class does not define which values it may take.
     */
    public int bonusType;
    /**
     * createTime and updateTime are Strings and are left unparsed.
     */
    public String createTime;
    /**
     * id defaults to 0 until it is set.
     */
    public int id;
    public String outTradeNo;
    public String updateTime;
    public String userId;

    public int getBonusAmount() {
        return bonusAmount;
    }

    public String getBonusRemark() {
        return bonusRemark;
    }

    public int getBonusType() {
        return bonusType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setBonusAmount(int bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setBonusRemark(String bonusRemark) {
        this.bonusRemark = bonusRemark;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
