package com.lanrozo.ui.shop.activity;

import android.app.Activity;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.shop.Address;
import com.lanrozo.bean.user.DepositCash;

/**
 * Confirming a mall order: the default address to send it to, then placing it for payment.
 */
public interface OrderConfirmContract {
    interface View {
        void getDefaultAddressSuccess(Address.AddressListBean address);

        void confirm(DepositCash depositCash);

        /**
         * Both requests report failure through this one method, with the server's BaseBean.
         */
        void fail(BaseBean baseBean);
    }

    interface Presenter {
        void getDefaultAddress(String userId, Activity activity);

        /**
         * One call orders a single merchandise id, in the given quantity.
         */
        void orderConfirm(String userId, long merchandiseId, int merchandiseQuantity, String payWay, String invoiceInformation, long address_id, String remark);
    }
}
