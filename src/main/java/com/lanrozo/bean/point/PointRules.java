/*
 * Describes one points rule: id, title, description, an upper limit on points, how many times the
 * user has finished it, and the points amount the rule changes.
 */
package com.lanrozo.bean.point;

public class PointRules {
    private int pointsRulesId;  //积分规则ID
    private String pointsRulesTitle;  //积分规则标题
    private String pointsRulesDesc;  //积分规则描述
    private int pointsRulesUpperLimit;  //规则积分上限
    private int userFinishTimes;  //完成次数
    private int pointsRulesChangeAmount;  //积分规则变动数

    public int getPointsRulesId() {
        return pointsRulesId;
    }

    /**
     * Setters taking Integer unbox into int fields, so a null argument throws
     * NullPointerException.
     */
    public void setPointsRulesId(Integer pointsRulesId) {
        this.pointsRulesId = pointsRulesId;
    }

    public String getPointsRulesTitle() {
        return pointsRulesTitle;
    }

    public void setPointsRulesTitle(String pointsRulesTitle) {
        this.pointsRulesTitle = pointsRulesTitle;
    }

    public String getPointsRulesDesc() {
        return pointsRulesDesc;
    }

    public void setPointsRulesDesc(String pointsRulesDesc) {
        this.pointsRulesDesc = pointsRulesDesc;
    }

    public int getPointsRulesUpperLimit() {
        return pointsRulesUpperLimit;
    }

    public void setPointsRulesUpperLimit(Integer pointsRulesUpperLimit) {
        this.pointsRulesUpperLimit = pointsRulesUpperLimit;
    }

    public int getUserFinishTimes() {
        return userFinishTimes;
    }

    public void setUserFinishTimes(Integer userFinishTimes) {
        this.userFinishTimes = userFinishTimes;
    }

    /**
     * Read-only, unlike the other five fields, which all have setters.
     */
    public int getPointsRulesChangeAmount() {
        return pointsRulesChangeAmount;
    }
}
