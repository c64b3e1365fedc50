/*
 * Mutable record of a single points change: its record id, the amount, a reason and a creation
 * time, each with a getter and setter. The time is kept as a String and is not parsed here, and
 * the int fields are zero if never set.
 */
package com.lanrozo.bean.point;

public class PointDetail {

    private int pointsRecordId;  //积分变动记录id
    private int pointsChangeAmount;  //积分变动数额
    private String pointsChangeReason;  //积分变动原因
    private String pointsRecordCreateTime; //积分变动时间

    public int getPointsRecordId() {
        return pointsRecordId;
    }

    public void setPointsRecordId(int pointsRecordId) {
        this.pointsRecordId = pointsRecordId;
    }

    public int getPointsChangeAmount() {
        return pointsChangeAmount;
    }

    public void setPointsChangeAmount(int pointsChangeAmount) {
        this.pointsChangeAmount = pointsChangeAmount;
    }

    public String getPointsChangeReason() {
        return pointsChangeReason;
    }

    public void setPointsChangeReason(String pointsChangeReason) {
        this.pointsChangeReason = pointsChangeReason;
    }

    public String getPointsRecordCreateTime() {
        return pointsRecordCreateTime;
    }

    public void setPointsRecordCreateTime(String pointsRecordCreateTime) {
        this.pointsRecordCreateTime = pointsRecordCreateTime;
    }
}
