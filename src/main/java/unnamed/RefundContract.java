package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.pay.PayParams;

/**
 * Asking for a refund of a purchase: the presenter sends the request, the view gets the server's
 * message on success or the failure message.
 */
public interface RefundContract {

    /**
     * Each callback gets one message: the server's on success, the failure's otherwise.
     */
    interface RefundView {
        void refundSuccess(String message);

        void refundFailure(String message);
    }

    /** The same view under the name the web screen uses. */
    interface View extends RefundView {
    }

    interface Presenter {
        void refund(FragmentActivity activity, PayParams payParams);
    }
}
