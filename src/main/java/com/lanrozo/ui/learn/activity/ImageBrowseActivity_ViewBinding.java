/*
 * Binds ImageBrowseActivity's pager, toolbar, index label and progress bar to its fields by id,
 * searching the decor view when only the activity is given. A missing or mistyped view makes the
 * find calls throw; unbind nulls the fields and throws IllegalStateException if called twice.
 */
package com.lanrozo.ui.learn.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
    private ImageBrowseActivity target;

    @UiThread
    public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_images,
                "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar,
                "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_index,
                "field 'tvTitle'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb,
                "field 'pb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageBrowseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second call fail at the check above.
        this.target = null;

        target.viewPager = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.pb = null;
    }
}
