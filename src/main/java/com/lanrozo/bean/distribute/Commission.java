/*
 * Carries commission totals and a history of commission entries as plain mutable data. The outer
 * object holds three integer amounts next to a list of CommissionRecord items, each pairing an
 * integer value with a remark, a creation time string and user and record id strings. Nothing here
 * computes, validates or links the totals to the records, and every getter and setter only reads
 * or assigns its public field.
 */
package com.lanrozo.bean.distribute;

import java.util.List;

public class Commission {
    /**
     * Null until set; getCommissionRecord hands back this same list reference, so changes made
     * through it show up here.
     */
    public List<CommissionRecord> commissionRecord;
    public int currentCommission;
    public int currentMonthWithdrawCommission;
    public int totalWithdrawCommission;

    public List<CommissionRecord> getCommissionRecord() {
        return commissionRecord;
    }

    public int getCurrentCommission() {
        return currentCommission;
    }

    public int getCurrentMonthWithdrawCommission() {
        return currentMonthWithdrawCommission;
    }

    public int getTotalWithdrawCommission() {
        return totalWithdrawCommission;
    }

    public void setCommissionRecord(List<CommissionRecord> commissionRecord) {
        this.commissionRecord = commissionRecord;
    }

    public void setCurrentCommission(int currentCommission) {
        this.currentCommission = currentCommission;
    }

    public void setCurrentMonthWithdrawCommission(int currentMonthWithdrawCommission) {
        this.currentMonthWithdrawCommission = currentMonthWithdrawCommission;
    }

    public void setTotalWithdrawCommission(int totalWithdrawCommission) {
        this.totalWithdrawCommission = totalWithdrawCommission;
    }

    /**
     * Static nested class, so a record can be built without an outer Commission instance.
     */
    public static class CommissionRecord {
        public String commissionRemark;
        public int commissionValue;
        public String createTime;
        public String id;
        public String userId;

        public String getCommissionRemark() {
            return commissionRemark;
        }

        public int getCommissionValue() {
            return commissionValue;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setCommissionRemark(String commissionRemark) {
            this.commissionRemark = commissionRemark;
        }

        public void setCommissionValue(int commissionValue) {
            this.commissionValue = commissionValue;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
