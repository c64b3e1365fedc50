/*
 * Pairs the alipayUserId account id with a total amount. The amount is an int that defaults to 0,
 * and both are handled through plain getters and setters.
 */
package com.lanrozo.bean.user;

public class WithdrawInfo {
    public String alipayUserId;
    public int totalBonus;//总钱数

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public int getTotalBonus() {
        return totalBonus;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public void setTotalBonus(int totalBonus) {
        this.totalBonus = totalBonus;
    }
}
