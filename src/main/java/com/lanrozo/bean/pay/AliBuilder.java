/*
 * A mutable holder for the fields of a payment request: an app id, the rsa and rsa2 strings, a
 * title, an amount, a trade id and a notify URL. Each field is read and written through plain
 * getters and setters.
 */
package com.lanrozo.bean.pay;

public class AliBuilder {
    public String appid;
    public String rsa2;
    public String rsa;
    public String title;
    /**
     * The amount is kept as a String, so no numeric check or formatting happens here.
     */
    public String money;
    public String orderTradeId;
    public String notifyUrl;

    /**
     * Starts rsa and rsa2 as empty strings rather than null. Every other field stays null until
     * its setter runs.
     */
    public AliBuilder() {
        rsa2 = "";
        rsa = "";
    }

    public String getAppid() {
        return appid;
    }

    public String getMoney() {
        return money;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderTradeId() {
        return orderTradeId;
    }

    public String getRsa() {
        return rsa;
    }

    public String getRsa2() {
        return rsa2;
    }

    public String getTitle() {
        return title;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderTradeId(String orderTradeId) {
        this.orderTradeId = orderTradeId;
    }

    public void setRsa(String rsa) {
        this.rsa = rsa;
    }

    public void setRsa2(String rsa2) {
        this.rsa2 = rsa2;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
