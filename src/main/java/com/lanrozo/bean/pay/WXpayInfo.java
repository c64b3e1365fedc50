/*
 * Pairs an OrderInfo with the payment parameters held in a WxBuilder; both are read-only here.
 */
package com.lanrozo.bean.pay;

public class WXpayInfo {
    private OrderInfo orderInfo;
    private WxBuilder payParam;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public WxBuilder getPayParam() {
        return payParam;
    }
}
