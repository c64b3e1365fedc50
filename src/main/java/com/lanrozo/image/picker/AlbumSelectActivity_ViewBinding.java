/*
 * Binds AlbumSelectActivity's views from a root view and routes clicks on tv_spinner to select()
 * and on ib_navigation to back() through debouncing listeners. The one-argument constructor uses
 * the window's decor view as the root. unbind reverses every binding, and it may be called only
 * once.
 */
package com.lanrozo.image.picker;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;

public class AlbumSelectActivity_ViewBinding implements Unbinder {
    public AlbumSelectActivity target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    public View spinnerView;

    public View navigationView;

    @UiThread
    public AlbumSelectActivity_ViewBinding(AlbumSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumSelectActivity_ViewBinding(final AlbumSelectActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming this description if the layout lacks tv_spinner; the same
        // view then serves as both field and click target.
        view = Utils.findRequiredView(source, R.id.tv_spinner, "field 'tvSpinner' and method 'select'");
        target.tvSpinner = Utils.castView(view, R.id.tv_spinner, "field 'tvSpinner'", TextView.class);
        spinnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select();
            }
        });
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ib_navigation, "method 'back'");
        navigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AlbumSelectActivity target = this.target;
        // A second unbind throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSpinner = null;
        target.space = null;
        target.rvAlbum = null;

        spinnerView.setOnClickListener(null);
        spinnerView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
    }
}
