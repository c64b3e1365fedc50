/*
 * Runs Alipay authorization or payment calls off the main thread and reports the outcome through
 * small callback interfaces. authAsync and payAsync emit the request string once, make the
 * blocking SDK call in a map step on the io scheduler, and switch back to the main thread. The raw
 * result map is wrapped in AliPayResult, and its status string is then turned into one onSuccess
 * or onError call. pay and launch are plain aliases that forward to payAsync.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.lanrozo.bean.pay.AliPayResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AlipayLauncher {

    public static void authAsync(FragmentActivity activity, String authInfo, AuthCallback authCallback) {
        // The map step runs on the io scheduler because subscribeOn sits below it, while both
        // subscribe handlers run on the main thread.
        Observable.just(authInfo)
                .map(s -> authV22(activity, authInfo, s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(s -> handleAuthResult(authCallback, s),
                        throwable -> handleAuthError(authCallback, throwable));

    }

    public static void payAsync(FragmentActivity activity, String orderInfo, PayCallback payCallback) {
        Observable.just(orderInfo)
                .map(s -> payV22(activity, orderInfo, s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(s -> handlePayResult(payCallback, s),
                        throwable -> handlePayError(payCallback, throwable));

    }

    /** Same as payAsync. */
    public static void pay(FragmentActivity activity, String orderInfo, PayCallback payCallback) {
        payAsync(activity, orderInfo, payCallback);
    }

    /** Same as payAsync. */
    public static void launch(FragmentActivity activity, String orderInfo, PayCallback payCallback) {
        payAsync(activity, orderInfo, payCallback);
    }

    /**
     * Called only from authAsync's map step, so the authV2 call happens on an io thread. Its
     * returned map becomes the value that handleAuthResult receives.
     */
    public static Map authV22(FragmentActivity activity, String authInfo, String s) throws Exception {
        AuthTask authTask = new AuthTask(activity);
        Map<String, String> result = authTask.authV2(authInfo, true);
        return result;
    }

    /**
     * The unchecked cast relies on authV2 returning string keys and values.
     */
    public static void handleAuthResult(AuthCallback authCallback, Map s) throws Exception {
        AliPayResult authResult = new AliPayResult((Map<String, String>) s);
        dispatchAuthResult(authResult, authCallback);
    }

    /**
     * Only the throwable's message reaches the callback, so the exception type and stack are lost.
     */
    public static void handleAuthError(AuthCallback authCallback, Throwable throwable) throws Exception {
        authCallback.onError(throwable.getMessage());
    }

    public static Map payV22(FragmentActivity activity, String orderInfo, String s) throws Exception {
        PayTask payTask = new PayTask(activity);
        Map<String, String> result = payTask.payV2(orderInfo, true);
        return result;
    }

    public static void handlePayResult(PayCallback payCallback, Map s) throws Exception {
            AliPayResult payResult = new AliPayResult((Map<String, String>)s);
            dispatchPayResult(payResult, payCallback);
    }

    public static void handlePayError(PayCallback payCallback, Throwable throwable) throws Exception {
        payCallback.onError(throwable.getMessage());
    }

    /**
     * Only status "9000" can lead to onSuccess, and even then the embedded result_code must also
     * equal "200". Every other status, listed or not, ends in onError with a fixed message.
     */
    public static void dispatchAuthResult(final AliPayResult authResult, final AuthCallback authListener) {
        switch (authResult.getResultStatus()) {
            case "9000": {
                Map<String, String> authResultMap = new HashMap<>();
                // The result string is read as ampersand-separated key=value pairs. A later pair
                // with the same key overwrites an earlier one.
                String[] resultSections = authResult.getResult().split("&");
                for (String section : resultSections) {
                    // The limit of 2 keeps any further '=' inside the value, and a section without
                    // '=' maps to an empty value. For example, "result_code=200&user_id=42&x"
                    // gives {result_code=200, user_id=42, x=}, which leads to onSuccess("42").
                    String[] kv = section.split("=", 2);
                    authResultMap.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
                if ("200".equals(authResultMap.get("result_code"))) {
                    authListener.onSuccess(authResultMap.get("user_id"));
                } else {
                    authListener.onError("\u6388\u6743\u5931\u8d25");
                }
                break;
            }
            case "6001": {
                authListener.onError("\u5df2\u53d6\u6d88\u6388\u6743");
                break;
            }
            case "4000": {
                authListener.onError("\u7cfb\u7edf\u5f02\u5e38");
                break;
            }
            case "6002": {
                authListener.onError("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
                break;
            }
            default:
                // Uses the same message as the non-200 branch, so the callback cannot tell an
                // unknown status from a rejected result code.
                authListener.onError("\u6388\u6743\u5931\u8d25");

        }
    }

    /**
     * Status "9000" is the only success. "8000" and "6004" fall through to one shared message, and
     * any status not listed reaches the default message.
     */
    public static void dispatchPayResult(final AliPayResult payResult, final PayCallback payListener) {
        switch (payResult.getResultStatus()) {
            case "9000": {
                payListener.onSuccess();
                break;
            }
            case "8000":
            case "6004": {
                payListener.onError("\u6b63\u5728\u5904\u7406\u4e2d");
                break;
            }
            case "4000": {
                payListener.onError("\u8ba2\u5355\u652f\u4ed8\u5931\u8d25");
                break;
            }
            case "6001": {
                payListener.onError("\u5df2\u53d6\u6d88\u652f\u4ed8");
                break;
            }
            case "6002": {
                payListener.onError("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
                break;
            }
            case "5000": {
                payListener.onError("\u91cd\u590d\u8bf7\u6c42");
                break;
            }
            default:
                payListener.onError("\u652f\u4ed8\u5931\u8d25");
        }
    }

    /**
     * payAsync invokes these methods on the main thread. onError receives either a fixed status
     * message or a throwable's message.
     */
    public interface PayCallback {

        void onSuccess();

        void onError(String error);
    }

    /**
     * onSuccess gets the user_id value parsed by dispatchAuthResult, which is null if the result
     * string had no such key.
     */
    public interface AuthCallback {

        void onSuccess(String userId);

        void onError(String error);
    }
}
