/*
 * Sends a refund request for one order and reports the result to the view passed in at
 * construction. The refund method builds the request from PayParams, subscribes on the IO
 * scheduler, delivers callbacks on the Android main thread, and passes the stream through
 * bindToLifecycle with the given activity.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.pay.PayParams;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RefundPresenter extends BasePresenter<RefundContract.RefundView> implements RefundContract.Presenter {

    public RefundPresenter(RefundContract.RefundView view) {
        super(view);
    }

    @Override
    public void refund(FragmentActivity activity, PayParams payParams) {
        // Only product type, product id and order group id are sent; other PayParams fields are
        // not read here.
        Map<String, Object> params = new ArrayMap<>();
        params.put("productType", payParams.getProductType());
        params.put("productId", payParams.getProductId());
        params.put("orderGroupId", payParams.getOrderGroupId());

        ApiClient.getInstance()
                .getApi()
                .applyRefund(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // The numeric code is dropped, so the view only receives the message text.
                        getView().refundFailure(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity data) {
                        getView().refundSuccess(data.getMsg());
                    }
                });
    }

    public void destroy() {
        detachView();
    }
}
