/*
 * Runs two agent requests for an activity and routes their outcomes to four callbacks on the
 * ApplyCancelCallback view. onEnter sends the cancel request and onLeave sends the apply request.
 * Each request is bound to loading and lifecycle handling, runs on an IO thread and delivers on
 * the main thread.
 */
package com.lanrozo.ui.user.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;

import unnamed.BasePresenter;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AgentPresenter extends BasePresenter<ActivityCallbacks.ApplyCancelCallback>  implements ActivityCallbacks.LifecycleCallback {


    public AgentPresenter(ActivityCallbacks.ApplyCancelCallback view) {
        super(view);
    }

    @Override
    public void onEnter(FragmentActivity requireActivity) {
        ApiClient.getInstance().getApi().cancelAgent().compose(bindLoading(requireActivity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle(requireActivity)).subscribe(this::cancelSuccess2, this::cancelFailure2);

    }

    @Override
    public void onLeave(FragmentActivity requireActivity) {
        ApiClient.getInstance().getApi().applyAgent().compose(bindLoading(requireActivity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle(requireActivity)).subscribe(this::applySuccess2, this::applyFailure2);
    }


    /**
     * The response body is ignored; only the fact that the request succeeded is passed on.
     */
    private void applySuccess2(BaseEntity baseData) throws Exception {
         getView().applySuccess();
    }


    /**
     * The cancel failure forwards the throwable's message, which Throwable allows to be null.
     */
    private void cancelFailure2(Throwable throwable) throws Exception {
        getView().cancelFailure(throwable.getMessage());
    }

    private void cancelSuccess2(BaseEntity quitCreateGroupResultBaseEntity) throws Exception {
          getView().cancelSuccess();
    }

    /**
     * The throwable is dropped here, so the view learns that applying failed but gets no message.
     */
    private void applyFailure2(Throwable throwable) throws Exception {
           getView().applyFailure();
    }


}
