/*
 * Assigns the test-score screen's top bar, score and description texts and list from a root view,
 * which is the window's decor view unless one is given, and releases them on unbind.
 */
package com.lanrozo.ui.lesson.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

/**
 * Binds the TestScoreActivity views found in source and clears them again on unbind.
 */
public class TestScoreActivity_ViewBinding implements Unbinder {
    public TestScoreActivity target;

    @UiThread
    public TestScoreActivity_ViewBinding(TestScoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestScoreActivity_ViewBinding(TestScoreActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is absent from source or the view is
        // not of the named class; the quoted field name goes into that message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // again.
        this.target = null;

        target.topBar = null;
        target.score = null;
        target.desc = null;
        target.rv = null;
    }
}
