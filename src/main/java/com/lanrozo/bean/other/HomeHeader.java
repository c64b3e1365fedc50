/*
 * Describes a header row in a mixed home list: a title, start and end drawable resource ids, and a
 * primary flag, plus a subtitle and click listener that are filled in later. It reports category 2
 * and item type 0, which sets it apart from the image entry of type 2 in the same category.
 */
package com.lanrozo.bean.other;

import android.view.View;

import com.lanrozo.bean.course.HomeMultipleEntity;

public class HomeHeader implements HomeMultipleEntity {
    public String title;
    public String subtitle;
    public int startDrawable = 0;
    public int endDrawable = 0;
    public View.OnClickListener onClickListener;
    public boolean isPrimary;

    public HomeHeader(String title, int startDrawable, int endDrawable, boolean isPrimary) {
        this.title = title;
        this.subtitle = subtitle;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
        this.isPrimary = isPrimary;
    }

    /**
     * The subtitle and listener stay null until this is called, because the constructor takes
     * neither of them.
     */
    public void setSubtitleAndOnClickListener(String subtitle, View.OnClickListener onClickListener) {
        this.subtitle = subtitle;
        this.onClickListener = onClickListener;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public int getEndDrawable() {
        return endDrawable;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public int getStartDrawable() {
        return startDrawable;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemCategory() {
        return 2;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
