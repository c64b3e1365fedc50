package com.lanrozo.bean.find;

import java.util.List;

/**
 * Holds a reward count, an integer balance and two separate lists, one of avatar strings and one
 * of amounts; nothing here ties the lengths of the two lists together.
 */
public class RewardBean {
    private int rewardCount;

    public int getRewardCount() {
        return rewardCount;
    }

    public int getBalance() {
        return balance;
    }

    public List<String> getAvatarList() {
        return avatarList;
    }

    /**
     * Elements are boxed Integers, so unboxing a null element throws NullPointerException.
     */
    public List<Integer> getAmountList() {
        return amountList;
    }

    private int balance;
    private List<String> avatarList;
    private List<Integer> amountList;
}
