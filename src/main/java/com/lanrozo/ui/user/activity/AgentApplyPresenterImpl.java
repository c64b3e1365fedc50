/*
 * Fetches the agent-application result and reports it to the view. The request runs on an IO
 * thread and results come back on the main thread. The ApiObserver then splits the outcome into
 * onFailure or onSuccess.
 */
package com.lanrozo.ui.user.activity;

import androidx.lifecycle.LifecycleOwner;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.ApplyForAgentResult;

import unnamed.ApiObserver;
import unnamed.BasePresenter;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AgentApplyPresenterImpl extends BasePresenter<AgentApplyContract.AgentApplyView> implements AgentApplyContract.AgentApplyPresenter {

    public AgentApplyPresenterImpl(AgentApplyContract.AgentApplyView view) {
        super(view);
    }

    @Override
    public void applyForAgent(LifecycleOwner provider) {

        ApiClient.getInstance().getApi().getAgentApplyResult().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle(provider)).subscribe(new ApiObserver<BaseEntity<ApplyForAgentResult>>() {
            @Override
            public void onFailure(int i, String s) {
                // The int code is dropped, so the view gets only the message text.
                getView().getFailure(s);
            }

            @Override
            public void onSuccess(BaseEntity<ApplyForAgentResult> applyForAgentResultBaseEntity) {
                // Unwraps the BaseEntity envelope, so the view receives only its data payload.
                getView().getSuccess(applyForAgentResultBaseEntity.getData());
            }
        });

    }

}
