/*
 * Read-only order details: group id, order type, trade number, payment method and product type,
 * all strings; the class has no setters or constructor arguments.
 */
package com.lanrozo.bean.pay;

public class OrderInfo {
    private String orderGroupId;
    private String orderType;
    private String outTradeNo;
    private String paymentMethod;
    private String productType;

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getProductType() {
        return productType;
    }
}
