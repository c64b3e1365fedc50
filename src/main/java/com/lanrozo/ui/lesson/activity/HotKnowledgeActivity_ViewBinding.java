/*
 * Assigns the activity's title text, navigation button and list from a root view and nulls them
 * again on unbind; the one-argument constructor uses the window's decor view as that root.
 */
package com.lanrozo.ui.lesson.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

/**
 * Binds the HotKnowledgeActivity views found in source and clears them again on unbind.
 */
public class HotKnowledgeActivity_ViewBinding implements Unbinder {
    public HotKnowledgeActivity target;

    @UiThread
    public HotKnowledgeActivity_ViewBinding(HotKnowledgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotKnowledgeActivity_ViewBinding(HotKnowledgeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is missing or the view is
        // of another type, so binding fails at once instead of leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ibNavigation = Utils.findRequiredViewAsType(source, R.id.ib_navigation, "field 'ibNavigation'", ImageButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotKnowledgeActivity target = this.target;
        // A second unbind throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ibNavigation = null;
        target.rv = null;
    }
}
