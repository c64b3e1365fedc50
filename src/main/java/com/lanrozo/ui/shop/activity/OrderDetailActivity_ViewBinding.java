/*
 * Connects OrderDetailActivity's view fields to views found by id in a source view and attaches
 * the click handlers: tv_express calls lookExpress, while tv_cancel and tv_confirm both call
 * onClickGo, which tells them apart by id. The three clickable views are kept in fields so unbind
 * can detach their listeners. unbind nulls every field it set, after which a second unbind throws.
 */
package com.lanrozo.ui.shop.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null here marks the binding as already
     * released.
     */
    private OrderDetailActivity target;

    private View tvExpressView;
    private View tvCancelView;
    private View tvConfirmView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Binding against the window's decor view lets ids anywhere in the activity's window be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type, so a layout missing any of these ids fails during binding.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // The view is looked up once and cast separately because it serves both as the tvExpress
        // field and as the click target; the description string names both for the error message.
        view = Utils.findRequiredView(source, R.id.tv_express, "field 'tvExpress' and method 'lookExpress'");
        target.tvExpress = Utils.castView(view, R.id.tv_express, "field 'tvExpress'", TextView.class);
        tvExpressView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been processed, so a double tap does not run lookExpress twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lookExpress(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickGo'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickGo'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // Uses the same handler as tv_cancel; onClickGo reads the view id to choose the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGo(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Clearing target before anything else makes a second call hit this check rather than null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tvState = null;
        target.tvExpress = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.cover = null;
        target.name = null;
        target.content = null;
        target.price = null;
        target.num = null;
        target.totalPrice = null;
        target.tip = null;
        target.description = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Listeners are removed so the views no longer reach this binding, or the activity through
        // target.
        tvExpressView.setOnClickListener(null);
        tvExpressView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
