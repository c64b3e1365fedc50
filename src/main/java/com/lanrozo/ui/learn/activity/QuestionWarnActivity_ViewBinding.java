/*
 * Fills QuestionWarnActivity's view fields (title, toolbar, text field, four checkboxes and
 * tv_right) from a root view, which by default is the window's decor view. It attaches a
 * debouncing click listener to tv_right that calls onViewClicked. Every lookup is required, so a
 * missing id fails during binding. unbind nulls every field and detaches the listener, and throws
 * if called twice.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class QuestionWarnActivity_ViewBinding implements Unbinder {
    private QuestionWarnActivity target;

    /**
     * Holds the tv_right view so unbind can remove its click listener later.
     */
    private View view2131689753;

    @UiThread
    public QuestionWarnActivity_ViewBinding(QuestionWarnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionWarnActivity_ViewBinding(final QuestionWarnActivity target, View source) {
        this.target = target;

        View view;
        // These fields need no listener, so each one is looked up and cast in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
        target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
        target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
        target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
        target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
        // tv_right is both a field and a click target, so it is found once, cast for the field,
        // then kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131689753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not forwarded, because onViewClicked here takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionWarnActivity target = this.target;
        // Clearing target first makes any later unbind call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolBar = null;
        target.etResult = null;
        target.checkbox1 = null;
        target.checkbox2 = null;
        target.checkbox3 = null;
        target.checkbox4 = null;
        target.tvRight = null;

        // Detaching the listener releases its reference to the activity before the stored view is
        // dropped.
        view2131689753.setOnClickListener(null);
        view2131689753 = null;
    }
}
