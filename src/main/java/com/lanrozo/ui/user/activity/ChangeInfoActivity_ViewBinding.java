/*
 * Binds ChangeInfoActivity's view fields to the views in its layout, and sends clicks on two of
 * those views to the activity's save and rl_info methods. The constructor finds each id under the
 * given root view and assigns the typed view to the matching activity field. It also keeps the two
 * clickable views in its own fields so that unbind() can later detach their listeners. unbind()
 * nulls every field the constructor set and may run only once; a second call throws
 * IllegalStateException.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null here marks the bindings as already
     * released.
     */
    private ChangeInfoActivity target;

    /**
     * Held only so unbind() can remove the click listener from this exact view; rlInfoView serves
     * the same purpose for rl_info.
     */
    private View tvRightView;
    private View rlInfoView;

    @UiThread
    public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception quoting the field text when the id is missing
        // or the view has another type, so layout ids and field types must stay in step.
        target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'save'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on
        // tv_right calls save only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_info, "field 'rl_info' and method 'rl_info'");
        target.rl_info = Utils.castView(view, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
        rlInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_info(v);
            }
        });
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeInfoActivity target = this.target;
        // Copying target into a local lets the method detect a repeated unbind and still clear the
        // activity's fields after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tool_bar = null;
        target.tv_title = null;
        target.tv_right = null;
        target.rl_info = null;
        target.iv_avatar = null;
        target.et_name = null;
        target.tv_mobile = null;
        target.tv_type = null;
        target.rl_type = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        rlInfoView.setOnClickListener(null);
        rlInfoView = null;
    }
}
