/*
 * Both requests run on the io scheduler, deliver on the main thread and are cut off by
 * bindLifecycle when their lifecycle owner is destroyed. Each answer reaches the view only while
 * getView() is non-null, so one that arrives after the view has gone is dropped.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.SignData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the user's sign-in record whenever the view is attached, and signs in for today. */
public class SignPresenter extends BasePresenter<SignContract.View> {

    public SignPresenter(SignContract.View view) {
        super(view);
    }

    @Override
    public void attachView(SignContract.View view) {
        super.attachView(view);
        // The view must also be a LifecycleOwner, such as an activity or fragment, or the cast
        // passed to compose throws.
        ApiClient.getInstance()
                .getApi()
                .getSignData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle((LifecycleOwner) view))
                .subscribe(new ApiObserver<BaseEntity<SignData>>() {
                    @Override
                    public void onSuccess(BaseEntity<SignData> data) {
                        // The record is passed on as getResult() returns it, null included.
                        if (getView() != null) getView().getSuccess(data.getResult());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) getView().getFailure(code, msg);
                    }
                });
    }

    /**
     * The activity's lifecycle ends this request, which need not be the attached view's.
     */
    public void requestSign(FragmentActivity activity) {
        ApiClient.getInstance()
                .getApi()
                .signIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseEntity<Object> data) {
                        // The reply body is not read; any success counts as signed in.
                        if (getView() != null) getView().signSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Code and message are dropped here.
                        if (getView() != null) getView().signFail();
                    }
                });
    }
}
