package com.lanrozo.ui.user.activity;

import androidx.lifecycle.LifecycleOwner;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.ApplyForAgentResult;

import unnamed.ApiObserver;
import unnamed.BasePresenter;
import unnamed.RetrofitUtils;
import unnamed.l93;
import unnamed.v6;

/**
 * Fetches the agent application status with no loading indicator.
 */
public class AgentApplyPresenterImpl extends BasePresenter<AgentApplyContract.AgentApplyView> implements AgentApplyContract.AgentApplyPresenter {

    public AgentApplyPresenterImpl(AgentApplyContract.AgentApplyView view) {
        super(view);
    }

    @Override
    public void applyForAgent(LifecycleOwner provider) {

        // ApiObserver splits the outcome into onFailure with a code and message, or onSuccess with
        // the entity.
        RetrofitUtils.getInstance().getApi().getAgentApplyResult().M5(l93.d()).j4(v6.c()).r(bindLifecycle(provider)).h(new ApiObserver<BaseEntity<ApplyForAgentResult>>() {
            @Override
            public void onFailure(int i, String s) {
                getView().getFailure(s);
            }

            @Override
            public void onSuccess(BaseEntity<ApplyForAgentResult> applyForAgentResultBaseEntity) {
                // The entity's data, which may be absent, is passed on unchecked.
                getView().getSuccess(applyForAgentResultBaseEntity.getData());
            }
        });

    }

}
