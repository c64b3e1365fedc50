package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.pay.AlipayInfo;
import com.lanrozo.bean.pay.PayParams;
import com.lanrozo.bean.pay.WXpayInfo;

/**
 * Placing a paid order: the presenter sends it, the view gets the server's Alipay or WeChat Pay
 * request to hand to that app, or the failure message.
 */
public interface OrderContract {

    interface View {
        /**
         * Overloaded by answer type: OrderPresenter calls the WXpayInfo one for "wxPay_APP" and
         * the AlipayInfo one for any other method.
         */
        void orderSuccess(AlipayInfo info);

        void orderSuccess(WXpayInfo info);

        void orderFail(String msg);
    }

    /** The same view under the name some screens use. */
    interface OrderView extends View {
    }

    interface Presenter {
        void pay(FragmentActivity activity, String paymentMethod, PayParams params);
    }
}
