package com.lanrozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit in nested layouts: the buttons that share a parent
 * layout form one group, and checking one unchecks the others of that group.
 */
public class ComplexRadioGroup extends LinearLayout {

    private final CompoundButton.OnCheckedChangeListener exclusive = (button, isChecked) -> {
        // Unchecking a sibling calls this again with false, and returning here stops the
        // recursion.
        if (!isChecked) return;
        ViewGroup parent = (ViewGroup) button.getParent();
        // Only siblings under the same parent are cleared; buttons in other layouts are left
        // alone.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != button && child instanceof RadioButton) ((RadioButton) child).setChecked(false);
        }
    };

    public ComplexRadioGroup(Context context) {
        super(context);
    }

    public ComplexRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only after inflation from XML, so buttons added later are not linked.
        watch(this);
    }

    private void watch(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(exclusive);
            } else if (child instanceof ViewGroup) {
                watch((ViewGroup) child);
            }
        }
    }
}
