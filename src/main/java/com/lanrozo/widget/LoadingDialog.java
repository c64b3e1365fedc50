/*
 * Builds a loading dialog in code. Builder collects a message and a style. create stacks a spinner
 * and, only for a non-empty message, white text in a vertical, centred box, then gives the window
 * a dark translucent background.
 */
package com.lanrozo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.DensityUtil;

/**
 * A modal "please wait" dialog: a spinner with an optional message below it. It cannot be
 * cancelled by the user; the caller dismisses it.
 */
public class LoadingDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create.
     */
    private LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private int style;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** The look asked for; every style is drawn the same way here. */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // 20 dp in pixels pads all four sides of the box, and half of it (10 dp) separates the
            // text from the spinner.
            int padding = DensityUtil.dp2px(context, 20f);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(context));
            // A null or empty message leaves the spinner alone in the box.
            if (!TextUtils.isEmpty(message)) {
                TextView text = new TextView(context);
                text.setText(message);
                text.setTextColor(Color.WHITE);
                text.setPadding(0, padding / 2, 0, 0);
                content.addView(text);
            }
            dialog.setContentView(content);
            if (dialog.getWindow() != null) {
                // 0x99000000 is ARGB black with alpha 0x99, so the content behind stays partly
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x99000000));
            }
            dialog.setCancelable(false);
            // Both flags are set, so neither back nor a touch outside closes it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
