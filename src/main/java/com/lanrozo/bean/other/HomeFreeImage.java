/*
 * Holds one image entry for a mixed home list: an image string and a click listener that the view
 * binds to it. It reports category 2 and item type 2 to that list.
 */
package com.lanrozo.bean.other;

import android.view.View;

import com.lanrozo.bean.course.HomeMultipleEntity;

public class HomeFreeImage implements HomeMultipleEntity {
    public String image;
    public View.OnClickListener onClickListener;

    public HomeFreeImage(String image, View.OnClickListener onClickListener) {
        this.image = image;
        this.onClickListener = onClickListener;
    }

    public String getImage() {
        return image;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public int getItemCategory() {
        return 2;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
