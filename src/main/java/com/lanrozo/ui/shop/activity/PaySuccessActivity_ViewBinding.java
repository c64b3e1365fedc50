/*
 * Connects PaySuccessActivity's layout to its fields and buttons: bn2 is both a field and the
 * trigger for toOrder, des is bound as a field, and bn only triggers toHome. Clicks go through
 * debouncing listeners so rapid repeat taps are ignored. unbind clears the fields and listeners
 * and throws if called a second time.
 */
package com.lanrozo.ui.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    public PaySuccessActivity target;

    /**
     * Held so unbind can remove the toOrder listener.
     */
    public View viewBn2;

    public View viewBn;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // The one-argument form searches from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        // Looked up once because bn2 is both a bound field and a click target.
        view = Utils.findRequiredView(source, R.id.bn2, "field 'bn2' and method 'toOrder'");
        target.bn2 = Utils.castView(view, R.id.bn2, "field 'bn2'", Button.class);
        viewBn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toOrder();
            }
        });
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
        // bn has no field; it is stored only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.bn, "method 'toHome'");
        viewBn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.bn2 = null;
        target.des = null;

        // Removing the listeners stops the buttons from holding a reference to the activity.
        viewBn2.setOnClickListener(null);
        viewBn2 = null;
        viewBn.setOnClickListener(null);
        viewBn = null;
    }
}
