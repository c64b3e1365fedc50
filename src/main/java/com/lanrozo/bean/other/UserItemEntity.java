/*
 * Mutable row model with a title, optional subtitle, drawable resource id, divider flag and click
 * listener. Everything except the subtitle is given to the constructor, and setters allow any
 * field to be changed later.
 */
package com.lanrozo.bean.other;

import android.view.View;

import androidx.annotation.DrawableRes;

/**
 * 个人中心和筛选框公用item
 */
public class UserItemEntity {
    //标题
    private String title;
    //副标题
    private String subtitle;
    //图标
    @DrawableRes
    private int  drawable;
    //是否展示分割线
    private boolean isDivider;
    //点击事件
    private View.OnClickListener onClickListener;

    /**
     * The subtitle is not a constructor argument, so it stays null until setSubtitle is called.
     */
    public UserItemEntity(String title, int  drawable, boolean isDivider, View.OnClickListener onClickListener) {
        this.title = title;
        this.drawable = drawable;
        this.isDivider = isDivider;
        this.onClickListener = onClickListener;
    }


    public int getDrawable() {
        return drawable;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDivider() {
        return isDivider;
    }

    /**
     * The boolean field is named isDivider while its setter is setDivider, so the field is
     * assigned without a this. prefix.
     */
    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
