/*
 * A pull-to-refresh header for PtrFrameLayout. The frame calls the PtrUIHandler methods as a pull
 * moves through its stages, and this view only switches one centred ProgressBar. The bar is
 * visible from prepare through begin, and hidden on complete and reset.
 */
package com.lanrozo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/** The pull-to-refresh header: a spinner shown while pulling and refreshing. */
public class RefreshHeader1 extends FrameLayout implements PtrUIHandler {

    private final ProgressBar progressBar;

    /**
     * There is only a Context constructor, so the header is made in code, not inflated from XML.
     */
    public RefreshHeader1(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // INVISIBLE keeps the spinner's space in the layout, so the header's size does not change.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
    }
}
