/*
 * Read-only monthly bonus summary: separate live and VIP order lists with their performance
 * figures, an overall monthly performance and the total bonus.
 */
package com.lanrozo.bean.user;

import java.util.List;

public class Bonus {
    private List<Order> monthlyLiveOrderList;
    private int monthlyLivePerformance;
    private int monthlyPerformance;
    private List<Order> monthlyVipOrderList;
    private int monthlyVipPerformance;
    /**
     * Amounts are ints; the class does not compute totalBonus or monthlyPerformance from the other
     * fields.
     */
    private int totalBonus;

    public List<Order> getMonthlyLiveOrderList() {
        return monthlyLiveOrderList;
    }

    public int getMonthlyLivePerformance() {
        return monthlyLivePerformance;
    }

    public int getMonthlyPerformance() {
        return monthlyPerformance;
    }

    public List<Order> getMonthlyVipOrderList() {
        return monthlyVipOrderList;
    }

    public int getMonthlyVipPerformance() {
        return monthlyVipPerformance;
    }

    public int getTotalBonus() {
        return totalBonus;
    }
}
