package com.lanrozo.bean.pay;

/**
 * Server reply for an Alipay order; payParam is the string handed to the Alipay SDK.
 */
public class AlipayInfo {
    private OrderInfo orderInfo;
    private String payParam;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public String getPayParam() {
        return payParam;
    }

    /** Same as getPayParam: the order string for the Alipay SDK. */
    public String getOrderString() {
        return payParam;
    }
}
