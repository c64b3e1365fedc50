/*
 * Shrinks each ViewPager page about its center as it moves off center, and shifts it sideways
 * toward the middle.
 */
package com.lanrozo.view;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float SCALE = 0.89f;

    @Override
    public void transformPage(@NonNull View view, float pos) {

        if (pos < -1 && pos > 1) {
            return;
        }

        float sc;
        float trX = 0.0f;
        float h = view.getHeight();
        float w = view.getWidth();
        // sc is never below SCALE; for a 200 x 100 page well off center, sc is 0.89, hMargin 11
        // and vMargin 5.5, so trX is 11 - 2.75 = 8.25 for a page on the left and -8.25 for one on
        // the right.
        sc = Math.max(SCALE, 1 - Math.abs(pos));
        float vMargin = h * (1 - sc) / 2;
        float hMargin = w * (1 - sc) / 2;
        //设置中心
        view.setPivotY(h * 0.5f);
        view.setPivotX(w * 0.5f);

        if (pos < 0) {
            trX = hMargin - vMargin / 2;
        } else {
            trX = -hMargin + vMargin / 2;
        }
        view.setTranslationX(trX);
        view.setScaleX(sc);
        view.setScaleY(sc);
    }
}
