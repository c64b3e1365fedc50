/*
 * Immutable toolbar action holding its text, drawable and click listener, all set once by the
 * constructor.
 */
package com.lanrozo.bean.other;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ToolBarEvent {

    private final String text;

    private final Drawable drawable;
    private final View.OnClickListener listener;

    /**
     * No argument is checked, so any of the three may be null and getters return exactly what was
     * passed.
     */
    public ToolBarEvent(String text, Drawable drawable, View.OnClickListener listener) {
        this.text = text;
        this.drawable = drawable;
        this.listener = listener;
    }

    /**
     * 获取背景图片
     *
     * @return drawable
     */
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * 获取点击事件
     *
     * @return view.onclickListener
     */
    public View.OnClickListener getListener() {
        return listener;
    }

    /**
     * 获取标题
     *
     * @return title
     */
    public String getText() {
        return text;
    }
}
