/*
 * Immutable share-option entry that pairs a title with a drawable resource id and the click
 * listener to run when it is chosen.
 */
package com.lanrozo.bean.other;

import android.view.View;

import androidx.annotation.DrawableRes;

public class ShareBean {
    private final String title;
    @DrawableRes
    private final int drawable;
    private final View.OnClickListener onClickListener;

    public ShareBean(String title, int drawable, View.OnClickListener onClickListener) {
        this.title = title;
        this.drawable = drawable;
        this.onClickListener = onClickListener;
    }

    public int getDrawable() {
        return drawable;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getTitle() {
        return title;
    }

}
