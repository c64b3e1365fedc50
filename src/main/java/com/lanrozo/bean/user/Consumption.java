/*
 * Read-only monthly spending split into book, live, VIP and other amounts plus a total, each an
 * int.
 */
package com.lanrozo.bean.user;

public class Consumption {
    private int monthlyBookAmount;
    private int monthlyLiveAmount;
    private int monthlyOtherAmount;
    /**
     * Stored as given; nothing here checks that it equals the sum of the other four.
     */
    private int monthlyTotalAmount;
    private int monthlyVipAmount;

    public int getMonthlyBookAmount() {
        return monthlyBookAmount;
    }

    public int getMonthlyLiveAmount() {
        return monthlyLiveAmount;
    }

    public int getMonthlyOtherAmount() {
        return monthlyOtherAmount;
    }

    public int getMonthlyTotalAmount() {
        return monthlyTotalAmount;
    }

    public int getMonthlyVipAmount() {
        return monthlyVipAmount;
    }
}
