/*
 * Fetches the current user's data each time a view is attached, and hands the view either the
 * result or the failure message. The request runs on the IO scheduler and reports on the main
 * thread. It is bound to the view's lifecycle, so the view passed in must also be a
 * LifecycleOwner.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.UserData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the current user's data (membership state) whenever the view is attached. */
public class ApplyMemberPresenter extends BasePresenter<ApplyMemberContract.View> {

    /**
     * Only stores the view; no request is made until attachView is called.
     */
    public ApplyMemberPresenter(ApplyMemberContract.View view) {
        super(view);
    }

    @Override
    public void attachView(ApplyMemberContract.View view) {
        super.attachView(view);
        // This runs after super.attachView, so getView() already returns the new view when the
        // answer arrives. The cast throws ClassCastException if the view is not a LifecycleOwner.
        ApiClient.getInstance()
                .getApi()
                .getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle((LifecycleOwner) view))
                .subscribe(new ApiObserver<BaseEntity<UserData>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserData> data) {
                        // getView() is null after detachView(), so an answer that arrives after
                        // that is dropped.
                        if (getView() != null) getView().getUserDataSuccess(data.getResult());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) getView().getUserDataFailure(msg);
                    }
                });
    }
}
