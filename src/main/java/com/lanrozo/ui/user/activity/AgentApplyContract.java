/*
 * Pairs a view that receives the agent-application result or a failure message with a presenter
 * that starts the request for a lifecycle owner.
 */
package com.lanrozo.ui.user.activity;

import androidx.lifecycle.LifecycleOwner;

import com.lanrozo.bean.user.ApplyForAgentResult;

public class AgentApplyContract {

    public interface AgentApplyView {
        void getSuccess(ApplyForAgentResult applyForAgentResult);

        void getFailure(String message);
    }

    public interface AgentApplyPresenter {
        void applyForAgent(LifecycleOwner provider);
    }

}
