/*
 * Binds ImageCropActivity's five views into its public fields from a root view, requiring each to
 * exist with the expected type. unbind nulls those fields and throws if the bindings were already
 * cleared.
 */
package com.lanrozo.image.picker;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.view.CutterView;

public class ImageCropActivity_ViewBinding implements Unbinder {
    public ImageCropActivity target;

    @UiThread
    public ImageCropActivity_ViewBinding(ImageCropActivity target) {
        // Binds against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageCropActivity_ViewBinding(ImageCropActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming its field, if the view is missing or of another type.
        target.cutterView = Utils.findRequiredViewAsType(source, R.id.cutter_view, "field 'cutterView'", CutterView.class);
        target.ibNavigation = Utils.findRequiredViewAsType(source, R.id.ib_navigation, "field 'ibNavigation'", ImageButton.class);
        target.ibSure = Utils.findRequiredViewAsType(source, R.id.ib_sure, "field 'ibSure'", ImageButton.class);
        target.ibRotate = Utils.findRequiredViewAsType(source, R.id.ib_rotate, "field 'ibRotate'", ImageButton.class);
        target.ibReset = Utils.findRequiredViewAsType(source, R.id.ib_reset, "field 'ibReset'", ImageButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ImageCropActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cutterView = null;
        target.ibNavigation = null;
        target.ibSure = null;
        target.ibRotate = null;
        target.ibReset = null;
    }
}
