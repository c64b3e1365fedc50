/*
 * Binds AddressDetailActivity's view fields by id and wires three click handlers: tv_area to
 * SelectArea, sure to delete, and tv_right to addAndEdit. unbind undoes all of it. Each required
 * lookup fails with a message naming the field or method when the view is missing from the layout.
 */
package com.lanrozo.ui.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public class AddressDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    public AddressDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener again.
     */
    public View viewTvArea;

    public View viewSure;

    public View viewTvRight;

    @UiThread
    public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressDetailActivity_ViewBinding(final AddressDetailActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // tv_area serves both a field and a click method, so it is looked up once and then cast to
        // TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'SelectArea'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        viewTvArea = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not open the
        // picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SelectArea();
            }
        });
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", Switch.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'delete'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        // tv_right has no field; it is found only to attach addAndEdit and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'addAndEdit'");
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAndEdit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressDetailActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.etName = null;
        target.etPhone = null;
        target.tvArea = null;
        target.etDetail = null;
        target.cb = null;
        target.sure = null;

        // Removing the listeners stops these views from holding a reference to the activity.
        viewTvArea.setOnClickListener(null);
        viewTvArea = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
