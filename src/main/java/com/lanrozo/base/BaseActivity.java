package com.lanrozo.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanrozo.widget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.StatusBarKt;

/**
 * Base of the screens built from one layout with ButterKnife fields: onCreate sets layout(),
 * binds the views, sets the status bar, then runs init(), initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The loading dialog of showLoading(), null when none was shown. */
    public LoadingDialog loadingDialog;

    private Unbinder unbinder;

    protected abstract int layout();

    protected void init() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /** The status bar of this screen; by default initStatusBar(). */
    protected void setStatusBar() {
        initStatusBar();
    }

    /** The app's usual status bar: white with dark icons. */
    protected void initStatusBar() {
        StatusBarKt.setStatusBarColorDefault(this, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding because ButterKnife finds the fields' views in this
        // content.
        setContentView(layout());
        unbinder = ButterKnife.bind(this);
        // The status bar is set after binding, then init, initView and initData run in that order,
        // so every bound field is set by then.
        setStatusBar();
        init();
        initView();
        initData();
    }

    /** Shows a modal loading dialog, replacing one already showing. */
    public void showLoading() {
        // Dismissing first keeps at most one dialog open; a second call replaces the first rather
        // than stacking on it.
        dismissLoading();
        loadingDialog = new LoadingDialog.Builder(this).setStyle(1).create();
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before destroy so it is not left attached to a destroyed window.
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
