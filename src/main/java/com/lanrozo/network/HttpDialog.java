package com.lanrozo.network;

import android.app.Activity;
import android.app.ProgressDialog;

/** A modal "please wait" dialog with a message, shown while an upload runs. */
public class HttpDialog {

    private final ProgressDialog dialog;

    public HttpDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        // Not cancelable, so back cannot close it; only dismissDialog does.
        dialog.setCancelable(false);
    }

    public void showDialog(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismissDialog() {
        // Repeat calls do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
