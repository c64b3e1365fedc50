/*
 * Carries the inputs of a purchase: the consignee and user ids, the product and its quantity and
 * type, a voucher value and the total fee. They are exposed through getters and setters that do no
 * checks.
 */
package com.lanrozo.bean.pay;

public class PayInfo {
    public String consigneeId;
    /**
     * Held as an int, which defaults to 0 when it is never set.
     */
    public int orderVoucher;
    public String productId;
    public int productQuantity;
    public int productType;
    /**
     * Stored as an int with a default of 0. Nothing here ties it to productQuantity or
     * orderVoucher, so callers must keep those values consistent.
     */
    public int totalFee;
    public String userId;

    public String getConsigneeId() {
        return consigneeId;
    }

    public int getOrderVoucher() {
        return orderVoucher;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public int getProductType() {
        return productType;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public String getUserId() {
        return userId;
    }

    public void setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
    }

    public void setOrderVoucher(int orderVoucher) {
        this.orderVoucher = orderVoucher;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
