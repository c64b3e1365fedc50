/*
 * Sends the order through ApiClient's getApi() on an io thread and gives the answer to the
 * attached view on the main thread, with the answer type chosen by payment method. Each request is
 * tied to the activity through bindToLifecycle, and createOrder and destroy only pass on to pay
 * and detachView.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.pay.AlipayInfo;
import com.lanrozo.bean.pay.PayParams;
import com.lanrozo.bean.pay.WXpayInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Places an order (POST yuzhilaiMall/order/place) with the chosen payment method; the server
 * prices it and answers with the request for Alipay ("alipay_APP") or WeChat Pay ("wxPay_APP").
 */
public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    public OrderPresenter(OrderContract.View view) {
        super(view);
    }

    @Override
    public void pay(FragmentActivity activity, String paymentMethod, PayParams params) {
        // Writes the method into params before either branch sends it, so the request body carries
        // it; the caller's params object is changed too.
        params.setPaymentMethod(paymentMethod);
        // Only the exact string "wxPay_APP" takes the WeChat branch; any other value, null or
        // "alipay_APP" included, is placed as an Alipay order.
        if ("wxPay_APP".equals(paymentMethod)) {
            ApiClient.getInstance()
                    .getApi()
                    .placeWxPayOrder(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle(activity))
                    .subscribe(new ApiObserver<BaseEntity<WXpayInfo>>() {
                        @Override
                        public void onSuccess(BaseEntity<WXpayInfo> data) {
                            getView().orderSuccess(data.getResult());
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // The failure code is dropped here; the view gets only the message.
                            getView().orderFail(msg);
                        }
                    });
        } else {
            ApiClient.getInstance()
                    .getApi()
                    .placeAlipayOrder(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle(activity))
                    .subscribe(new ApiObserver<BaseEntity<AlipayInfo>>() {
                        @Override
                        public void onSuccess(BaseEntity<AlipayInfo> data) {
                            getView().orderSuccess(data.getResult());
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            getView().orderFail(msg);
                        }
                    });
        }
    }

    /** Same as pay. */
    public void createOrder(FragmentActivity activity, String paymentMethod, PayParams params) {
        pay(activity, paymentMethod, params);
    }

    /** Same as detachView. */
    public void destroy() {
        detachView();
    }
}
