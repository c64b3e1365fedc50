package com.lanrozo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

/**
 * A popup that drops down below its anchor (setAnchor), filled from getImplLayoutId(). On the first
 * show the layout is inflated and initViews() finds its views; onCreate() runs before every show
 * and onDismiss() when it closes. The callback hears both.
 */
public abstract class AttachPopupView extends FrameLayout {

    private PopupWindow window;
    /**
     * Must be set before show, because showAsDropDown places the popup under it.
     */
    private View anchor;
    private AttachPopupCallback callback;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    public abstract int getImplLayoutId();

    /** Finds the views of the layout, once. */
    public void initViews() {
    }

    /** Fills the views, before each show. */
    public void onCreate() {
    }

    /** The popup has closed. */
    public void onDismiss() {
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setCallback(AttachPopupCallback callback) {
        this.callback = callback;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void show() {
        if (window == null) {
            // The layout is inflated once and reused, so later shows keep the views and their
            // state.
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            initViews();
            // The window is focusable, so back presses and outside touches dismiss it through the
            // listener below.
            window = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable is set so outside touches reach the window's dismiss handling.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);
            window.setOnDismissListener(() -> {
                onDismiss();
                if (callback != null) callback.onDismiss();
            });
        }
        // Already open: the views are not refilled and onShow is not called a second time.
        if (isShowing()) return;
        onCreate();
        window.showAsDropDown(anchor);
        if (callback != null) callback.onShow();
    }

    public void dismiss() {
        if (isShowing()) window.dismiss();
    }

    /** Told when the popup shows and when it is dismissed. */
    public interface AttachPopupCallback {
        void onShow();

        void onDismiss();
    }
}
