package com.lanrozo.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanrozo.widget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.StatusBarKt;

/**
 * Base of the screens built from getLayout() with ButterKnife fields: onCreate sets the layout,
 * binds the views, sets the status bar (initStatusBar()) and runs initEventAndData(). Back goes
 * through onBackPressedSupport().
 */
public abstract class SimpleActivity extends AppCompatActivity {

    /** This screen, for the calls that need a context or an activity. */
    protected Activity mContext;

    private Unbinder unbinder;
    private LoadingDialog waitingDialog;

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    /** The app's usual status bar: white with dark icons. */
    protected void initStatusBar() {
        StatusBarKt.setStatusBarColorDefault(this, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order is layout, bind, mContext, status bar, then initEventAndData, so fields and
        // mContext are set before the subclass runs.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        initStatusBar();
        initEventAndData();
    }

    /** Shows title in the toolbar, whose navigation button goes back. */
    protected void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        // The toolbar goes through onBackPressedSupport so one override covers both the toolbar
        // button and system back.
        toolbar.setNavigationOnClickListener(v -> onBackPressedSupport());
    }

    @Override
    public void onBackPressed() {
        // System back is routed through onBackPressedSupport, so overriding that changes both back
        // paths.
        onBackPressedSupport();
    }

    /** What back does here; by default the usual back (closes the screen). */
    public void onBackPressedSupport() {
        // This is AppCompatActivity's back, reached from the toolbar and from onBackPressed().
        super.onBackPressed();
    }

    /** Shows a modal loading dialog with message, replacing one already showing. */
    public void showWaitingDialog(String message) {
        // Hiding first keeps at most one waiting dialog open; a new message replaces the old
        // dialog.
        hideWaitingDialog();
        waitingDialog = new LoadingDialog.Builder(this).setMessage(message).setStyle(1).create();
        waitingDialog.show();
    }

    public void hideWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before destroy so it is not left attached to a destroyed window.
        hideWaitingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
