/*
 * Display data for a membership option: drawable resource, title, price, two tip lines and an end
 * time.
 */
package com.lanrozo.bean.user;

import androidx.annotation.DrawableRes;

public class MemberData {
    /**
     * Holds a drawable resource id, not an image; the annotation lets lint check values assigned
     * to it.
     */
    @DrawableRes
    private int drawable;
    private String endTime;
    /**
     * Price is a display string, not a number, so no arithmetic is done on it here.
     */
    private String price;
    private String tip1;
    private String tip2;
    private String title;

    /**
     * Takes drawable, tip1, tip2, title, price in that order; four Strings in a row means swapped
     * arguments still compile. endTime is left null until setEndTime.
     */
    public MemberData(int drawable, String tip1, String tip2, String title, String price) {
        this.drawable = drawable;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.title = title;
        this.price = price;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPrice() {
        return price;
    }

    public String getTip1() {
        return tip1;
    }

    public String getTip2() {
        return tip2;
    }

    public String getTitle() {
        return title;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTip1(String tip1) {
        this.tip1 = tip1;
    }

    public void setTip2(String tip2) {
        this.tip2 = tip2;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
