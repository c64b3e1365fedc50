/*
 * Mutable sign-in summary for a user: consecutive and total sign-in days, last sign-in time as a
 * string, and a points balance.
 */
package com.lanrozo.bean.user;

public class SignData {
    /**
     * Nothing here keeps consecutiveSignInDays at or below signInDays; each setter stores what it
     * gets.
     */
    private int consecutiveSignInDays;
    private String lastSignInTime;
    private int signInDays;
    private String userId;
    /**
     * Points are an int; no range is checked, so negative values are accepted.
     */
    private int userPoints;

    public int getConsecutiveSignInDays() {
        return consecutiveSignInDays;
    }

    public String getLastSignInTime() {
        return lastSignInTime;
    }

    public int getSignInDays() {
        return signInDays;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserPoints() {
        return userPoints;
    }

    public void setConsecutiveSignInDays(int consecutiveSignInDays) {
        this.consecutiveSignInDays = consecutiveSignInDays;
    }

    public void setLastSignInTime(String lastSignInTime) {
        this.lastSignInTime = lastSignInTime;
    }

    public void setSignInDays(int signInDays) {
        this.signInDays = signInDays;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }
}
