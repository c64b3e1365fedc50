/*
 * Binds FeedbackActivity's title, toolbar, input, hint and submit views, and sends clicks on the
 * hint, submit and tv_right views to the activity's single onViewClicked(View). The constructor
 * keeps each clickable view in its own field so unbind() can detach the listeners, and unbind()
 * nulls every field it set. A second unbind() throws IllegalStateException.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View tvHintView;
    private View tvSubmitView;
    private View tvRightView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
        // The same view is both stored in the tvHint field and given a listener; onViewClicked
        // tells the views apart by their id.
        view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
        target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
        tvHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_right gets only a listener and no activity field, but the id must still exist in the
        // layout or findRequiredView throws.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A repeated unbind throws here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolBar = null;
        target.etFeedback = null;
        target.tvHint = null;
        target.tvSubmit = null;

        // Detaching each listener stops the views from holding references to the activity through
        // the anonymous listeners.
        tvHintView.setOnClickListener(null);
        tvHintView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
