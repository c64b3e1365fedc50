/*
 * Shows the status of an agent application and routes the user onward from it. The launch type
 * picks the startup call: type 0 calls onLeave on the agent presenter, and any other type creates
 * a second presenter and calls applyForAgent. The result callbacks then fill the status texts,
 * reveal layout groups or leave for another screen, depending on the reported agentStatus. The
 * confirm button calls onEnter on the agent presenter, which exists in both cases.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.user.ApplyForAgentResult;
import com.lanrozo.ui.main.H5Activity;
import com.lanrozo.widget.TopBar;

import unnamed.ToastUtils;

public class ApplyForAgentReslutActivity extends BaseActivity implements ActivityCallbacks.ApplyCancelCallback, AgentApplyContract.AgentApplyView {
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.group1)
    public Group group1;
    @BindView(R.id.group2)
    public Group group2;
    @BindView(R.id.tv_examine)
    public TextView tvExamine;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_submit_desc)
    public TextView tvSubmitDesc;
    @BindView(R.id.tv_submit_time)
    public TextView tvSubmitTime;
    @BindView(R.id.sure)
    public TextView sure;

    private AgentPresenter applyPresenter;
    /**
     * This presenter is created only for a nonzero type, so it can be null; onDestroy checks for
     * that.
     */
    private AgentApplyPresenterImpl applyStatusPresenter;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, ApplyForAgentReslutActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // A missing extra defaults to 0, which takes the onLeave path.
        int type = getIntent().getIntExtra("type", 0);
        applyPresenter = new AgentPresenter(this);

        if (type == 0) {
            applyPresenter.onLeave(this);
        } else {
            applyStatusPresenter = new AgentApplyPresenterImpl(this);
            applyStatusPresenter.applyForAgent(this);
        }

        topBar.setTitle(getString(R.string.info_status))
                .setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onDestroy() {
        if (applyStatusPresenter != null) {
            applyStatusPresenter.detachView();
        }
        if (applyPresenter != null) {
            applyPresenter.detachView();
        }
        super.onDestroy();
    }

    @OnClick(R.id.sure)
    public void onViewClick() {
        applyPresenter.onEnter(this);
    }

    @Override
    public int layout() {
        return R.layout.activity_apply_for_agent_reslut;
    }

    @Override
    public void getSuccess(ApplyForAgentResult result) {
        // A null result is treated as a failure, which shows the retry texts.
        if (result == null) {
            getFailure(null);
            return;
        }
        int agentStatus = result.getAgentStatus();
        // Statuses other than -2, -1, 0 and 1 leave the screen unchanged.
        switch (agentStatus) {
            case -2:
                // Status -2 opens a fixed H5 page and closes this screen.
                H5Activity.launch(this, "https://api.vendor.example/web_html/userProtocol/agent.html");
                finish();
                break;
            case -1:
                // Status -1 shows both groups, the submit time and the confirm button.
                group1.setVisibility(View.VISIBLE);
                group2.setVisibility(View.VISIBLE);
                tvSubmitTime.setText(result.getCreateTime());
                sure.setVisibility(View.VISIBLE);
                break;
            case 0:
                // Status 0 shows only the second group and colours the examine label with the main
                // colour.
                group2.setVisibility(View.VISIBLE);
                tvExamine.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                tvSubmitTime.setText(result.getCreateTime());
                break;
            case 1:
                // Status 1 replaces this screen with PersonalBackActivity.
                startActivity(new Intent(this, PersonalBackActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void getFailure(String msg) {
        // The message argument is not shown; the error and retry strings are fixed resources.
        tvSubmit.setText(getString(R.string.error_apply_status));
        tvSubmitDesc.setText(getString(R.string.please_test_again));
    }

    @Override
    public void applySuccess() {
        tvSubmit.setText(getString(R.string.info_submit_success));
        tvSubmitDesc.setText(getString(R.string.please_wait_examine));
    }

    @Override
    public void applyFailure() {
        tvSubmit.setText(getString(R.string.info_submit_fail));
        tvSubmitDesc.setText(getString(R.string.please_test_again));
    }

    @Override
    public void cancelSuccess() {
        // Goes to the same destination as status -2: the fixed H5 page, then finish.
        H5Activity.launch(this, "https://api.vendor.example/web_html/userProtocol/agent.html");
        finish();
    }

    @Override
    public void cancelFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
