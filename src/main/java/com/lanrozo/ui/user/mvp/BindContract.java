package com.lanrozo.ui.user.mvp;

/** Binding an Alipay account for cash-outs. */
public interface BindContract {

    /**
     * The outcome of bindAlipay: success, or failure with its message.
     */
    interface BindView2 {
        void bindSuccess();

        void bindFailure(String failure);
    }
}
