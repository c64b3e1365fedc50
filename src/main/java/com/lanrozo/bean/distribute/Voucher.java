/*
 * Carries a current voucher amount and a list of VoucherRecord entries as plain mutable data. Each
 * record holds an integer id and value, a remark, a creation time string and a user id, and the
 * getters and setters only read or assign the public fields, with no checks on the values.
 */
package com.lanrozo.bean.distribute;

import java.util.List;

public class Voucher {
    public int currentVoucher;
    /**
     * Null until set; getVoucherRecord returns this same list reference.
     */
    public List<VoucherRecord> voucherRecord;

    public int getCurrentVoucher() {
        return currentVoucher;
    }

    public List<VoucherRecord> getVoucherRecord() {
        return voucherRecord;
    }

    public void setCurrentVoucher(int currentVoucher) {
        this.currentVoucher = currentVoucher;
    }

    public void setVoucherRecord(List<VoucherRecord> voucherRecord) {
        this.voucherRecord = voucherRecord;
    }

    /**
     * Its id is an int, whereas commission records keep a String id.
     */
    public static class VoucherRecord {
        public String createTime;
        public int id;
        public String userId;
        public String voucherRemark;
        public int voucherValue;


        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getVoucherRemark() {
            return voucherRemark;
        }

        public int getVoucherValue() {
            return voucherValue;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVoucherRemark(String voucherRemark) {
            this.voucherRemark = voucherRemark;
        }

        public void setVoucherValue(int voucherValue) {
            this.voucherValue = voucherValue;
        }
    }
}
