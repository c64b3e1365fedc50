package com.lanrozo.view;

import android.content.Context;
import android.view.View;

import java.util.List;

/** The items of a MyViewFlipper: one view per item, and who hears item clicks. */
public abstract class MyViewFlipperAdapter<T> {

    public interface OnItemClickListener {
        void onItemClickListener(MyViewFlipperAdapter adapter, View view, int position);
    }

    private final Context context;
    private List<T> data;
    private OnItemClickListener onItemClickListener;

    public MyViewFlipperAdapter(Context context) {
        this.context = context;
    }

    /** A new view showing the item at position. */
    public abstract View getItemView(int position);

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    /** Replaces the items; the flipper shows them after its updateUI(). */
    public void setData(List<T> data) {
        // Stored as given, not copied. It is null until first set, so getData() may return null.
        this.data = data;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
