package com.lanrozo.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanrozo.R;

/**
 * Row view with a left icon, a title and a subtitle, inflated from layout_my_item; setters return
 * this so calls can be chained.
 */
public class MyOneLineView extends LinearLayout
{

    public ImageView iconView;
    public TextView  titleView;
    public TextView  subtitleView;

    public MyOneLineView(
            Context context)
    {
        this(context, null);
    }

    public MyOneLineView(
            Context context,
            @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyOneLineView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyle)
    {
        // Every constructor funnels here, so the child views are always looked up before any
        // setter can run.
        super(context, attrs, defStyle);
        initView();
    }

    public void initView()
    {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // returned view is this same object.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_my_item, this, true);
        iconView = view.findViewById(R.id.iv_left);
        titleView = view.findViewById(R.id.tv_text);
        subtitleView = view.findViewById(R.id.tv_subtitle);
    }

    public MyOneLineView setIconRes(int iconRes)
    {
        iconView.setImageResource(iconRes);
        return this;
    }

    public MyOneLineView setSubtitle(String subtitle)
    {
        subtitleView.setText(subtitle);
        return this;
    }

    public MyOneLineView setTitle(String title)
    {
        titleView.setText(title);
        return this;
    }

    public MyOneLineView setTitleSize(int size)
    {
        // Size is taken as scaled pixels, so 16 means 16sp and follows the user's font scale
        // setting.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public MyOneLineView setTitleTypeface(Typeface typeface)
    {
        titleView.setTypeface(typeface);
        return this;
    }
}
