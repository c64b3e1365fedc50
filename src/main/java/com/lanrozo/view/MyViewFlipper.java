/*
 * Fills a ViewFlipper with one child per item of a MyViewFlipperAdapter and passes clicks on each
 * child to the adapter's item click listener, along with the child's index. setAdapter must come
 * before updateUI, because it creates the list that updateUI clears and refills.
 */
package com.lanrozo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MyViewFlipper extends ViewFlipper {

    private List<View> views;

    private MyViewFlipperAdapter adapter;

    public MyViewFlipper(Context context) {
        super(context);
    }

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyViewFlipperAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MyViewFlipperAdapter adapter) {
        this.adapter = adapter;
        views = new ArrayList<>();
    }

    public void updateUI() {
        // With no adapter or no data, this returns before removing anything, so the views already
        // shown stay.
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        // Each call replaces the views of the previous one, so new data shows each item once.
        removeAllViews();
        views.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            View itemView = adapter.getItemView(i);
            // An effectively final copy of i for the listener to capture; with three items the
            // listeners report 0, 1 and 2.
            int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapter.getOnItemClickListener() != null) {
                        adapter.getOnItemClickListener().onItemClickListener(adapter, view, position);
                    }
                }
            });

            addView(itemView);
            views.add(itemView);
        }
    }
}
