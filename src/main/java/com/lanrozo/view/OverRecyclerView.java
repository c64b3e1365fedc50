/*
 * A RecyclerView that uses vertical drags to change its own top margin, between 0 and max, before
 * the list scrolls. Dragging down grows the margin and dragging up shrinks it; moves reach the
 * list only once the margin is at the end for that direction. space holds the current margin. dy
 * is measured from the press point, not from the previous move, so two moves 10 px and 20 px below
 * the press add 30 px in total.
 */
package com.lanrozo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtil;

/**
 * 自定义控件-重写滑动事件-滑动时调整顶部外边距
 */
public class OverRecyclerView extends RecyclerView
{

    /**
     * 60 dp in pixels, the largest top margin.
     */
    private final int max = DensityUtil.dp2px(getContext(), 60);
    private float downY;
    /**
     * Starts at max, so the list begins fully pushed down.
     */
    private int space = max;

    public OverRecyclerView(
            @NonNull
                    Context context)
    {
        super(context);
    }

    public OverRecyclerView(
            @NonNull
                    Context context,
            @Nullable
                    AttributeSet attrs)
    {
        super(context, attrs);
    }

    public OverRecyclerView(
            @NonNull
                    Context context,
            @Nullable
                    AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(
            MotionEvent ev)
    {
        // The cast needs the parent to give ConstraintLayout params.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (ev.getY() - downY);
                if (dy > 0 && space < max)//向下滑
                {
                    space = Math.min((space + dy), max);
                    params.topMargin = space;
                    setLayoutParams(params);
                    // Consuming the move keeps the list from scrolling while the margin changes.
                    return true;
                }
                else if (dy < 0 && space > 0)//向上滑
                {
                    space = Math.max((space + dy), 0);
                    params.topMargin = space;
                    setLayoutParams(params);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Stores the value without clamping or relayout; the margin follows on the next drag.
     */
    public void setSpace(
            int space)
    {
        this.space = space;
    }


}
