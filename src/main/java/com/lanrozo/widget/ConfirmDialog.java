/*
 * Shows a confirm dialog with a title, content text and ok and cancel buttons, styled by resource
 * ids that chained setters store before the dialog is built. onCreate inflates the layout, hides
 * the title or content view when its text is empty, applies each resource id that is not -1, and
 * wires the two buttons to the listeners. show() sets the window width to 300dp before each
 * display. The nested builder makes a dialog whose buttons dismiss it first and then call the
 * caller's listener. Setters take effect only if called before onCreate, which runs on the first
 * show.
 */
package com.lanrozo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrozo.R;
import unnamed.DensityUtil;

/**
 * 自定义的Dialog
 */
public class ConfirmDialog extends Dialog {

    private String title;
    private String content;

    /**
     * -1 means not set. Any other value is looked up as a resource id by getColor or getDrawable,
     * so it must be an id, not a packed color.
     */
    private int titleColorRes = -1;
    private int contentColorRes = -1;
    private int cancelTextColorRes = -1;
    private int okTextColorRes = -1;
    private int cancelBackGroundDrawable = -1;
    private int okBackGroundDrawable = -1;

    /**
     * A null confirm listener makes the ok button do nothing. A null cancel listener makes the
     * cancel button just dismiss.
     */
    private View.OnClickListener confirmOnClickListener;
    private View.OnClickListener cancelOnClickListener;

    /**
     * Ok never dismisses by itself, so the confirm listener must dismiss if the dialog should
     * close.
     */
    public ConfirmDialog(Context context, View.OnClickListener confirmOnClickListener) {
        super(context, R.style.dialog);
        this.confirmOnClickListener = confirmOnClickListener;
    }

    public ConfirmDialog(Context context, View.OnClickListener confirmOnClickListener, View.OnClickListener cancelOnClickListener) {
        super(context, R.style.dialog);
        this.confirmOnClickListener = confirmOnClickListener;
        this.cancelOnClickListener = cancelOnClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent drops the root's XML layout params, so the next lines set
        // the width and minimum width by hand.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The 300dp minimum matches the window width that show() sets.
        view.setMinimumWidth(DensityUtil.dp2px(getContext(), 300));
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView contentTv = view.findViewById(R.id.tv_content);
        TextView okTv = view.findViewById(R.id.tv_ok);
        TextView cancelTv = view.findViewById(R.id.tv_cancel);
        setContentView(view);
        // A null or empty title hides the view, and its color is applied only when the text is
        // shown. For example, setTitle("") leaves only the content and buttons.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            if (titleColorRes != -1) {
                titleTv.setTextColor(getContext().getResources().getColor(titleColorRes));
            }
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
            if (contentColorRes != -1) {
                contentTv.setTextColor(getContext().getResources().getColor(contentColorRes));
            }
        } else {
            contentTv.setVisibility(View.GONE);
        }
        // Button text colors are applied whatever the button text is, since the button text comes
        // from the layout.
        if (cancelTextColorRes != -1) {
            cancelTv.setTextColor(getContext().getResources().getColor(cancelTextColorRes));
        }
        if (okTextColorRes != -1) {
            okTv.setTextColor(getContext().getResources().getColor(okTextColorRes));
        }
        // The given drawable replaces whatever background the layout gave the button.
        if (cancelBackGroundDrawable != -1) {
            cancelTv.setBackgroundResource(cancelBackGroundDrawable);
            cancelTv.setBackground(getContext().getResources().getDrawable(cancelBackGroundDrawable));
        }
        if (okBackGroundDrawable != -1) {
            okTv.setBackground(getContext().getResources().getDrawable(okBackGroundDrawable));
        }
        // A caller's cancel listener replaces the default dismiss, so closing the dialog is then
        // up to that listener.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnClickListener != null) {
                    cancelOnClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmOnClickListener != null) {
                    confirmOnClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * 设置标题文字
     *
     * @param title 标题文字
     * @return 构建器
     */
    public ConfirmDialog setTitle(String title) {
        // Chained setters only store values; onCreate reads them once, so later calls do not
        // change a dialog that is already created.
        this.title = title;
        return this;
    }

    /**
     * 设置内容文字
     *
     * @param content 内容文字
     * @return 构建器
     */
    public ConfirmDialog setContentText(String content) {
        this.content = content;
        return this;
    }

    /**
     * 设置标题颜色
     *
     * @param titleColorRes 标题颜色
     * @return 构建器
     */
    public ConfirmDialog setTitleColorRes(int titleColorRes) {
        this.titleColorRes = titleColorRes;
        return this;
    }

    /**
     * 设置内容颜色
     *
     * @param contentColorRes 内容颜色
     * @return 构建器
     */
    public ConfirmDialog setContentColorRes(int contentColorRes) {
        this.contentColorRes = contentColorRes;
        return this;
    }

    /**
     * 设置取消文字颜色
     *
     * @param cancelTextColorRes 取消文字颜色
     * @return 构建器
     */
    public ConfirmDialog setCancelTextColor(int cancelTextColorRes) {
        this.cancelTextColorRes = cancelTextColorRes;
        return this;
    }

    /**
     * 设置确定文字颜色
     *
     * @param okTextColorRes 确定颜色
     * @return 构建器
     */
    public ConfirmDialog setOkTextColor(int okTextColorRes) {
        this.okTextColorRes = okTextColorRes;
        return this;
    }

    /**
     * 取消的背景资源
     * @param cancelBackGroundDrawable drawable资源
     * @return 构建器
     */
    public ConfirmDialog setCancelBackGroundDrawable(int cancelBackGroundDrawable) {
        this.cancelBackGroundDrawable = cancelBackGroundDrawable;
        return this;
    }

    /**
     * 确定的背景资源
     * @param okBackGroundDrawable drawable资源
     * @return 构建器
     */
    public ConfirmDialog setOkBackGroundDrawable(int okBackGroundDrawable) {
        this.okBackGroundDrawable = okBackGroundDrawable;
        return this;
    }

    @Override
    public void show() {
        // The width is converted from 300dp to pixels for this device and written to the window on
        // every show, before super.show() creates and displays the dialog.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dp2px(getContext(), 300);
        dialogWindow.setAttributes(lp);
        super.show();
    }

    /**
     * Builds a two-button confirm dialog in one chain. Either button closes the dialog first and
     * then runs its listener (none for null).
     */
    public static class AlertDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        /**
         * Defaults to true; create() passes it to Dialog.setCancelable, which controls back-key
         * dismissal.
         */
        private boolean cancelable = true;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialogBuilder setPositiveListener(View.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setNegativeListener(View.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public ConfirmDialog create() {
            // The one-element array lets the lambdas reach the dialog they are passed into, since
            // a local variable cannot be used inside its own initializer.
            final ConfirmDialog[] dialog = new ConfirmDialog[1];
            // The dialog is dismissed before the caller's listener runs, so the listener sees it
            // already closing. A null listener just closes it.
            dialog[0] = new ConfirmDialog(context, v -> {
                dialog[0].dismiss();
                if (positiveListener != null) positiveListener.onClick(v);
            }, v -> {
                dialog[0].dismiss();
                if (negativeListener != null) negativeListener.onClick(v);
            });
            // The String overload fills the layout's title TextView, not the window title. It
            // returns ConfirmDialog, which allows the chain.
            dialog[0].setTitle(title).setContentText(message);
            dialog[0].setCancelable(cancelable);
            return dialog[0];
        }

        /**
         * Returns the shown dialog so the caller can keep it and dismiss it later.
         */
        public ConfirmDialog show() {
            ConfirmDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
