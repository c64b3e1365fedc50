/*
 * Lets a logged-in user type feedback and send it through FeedbackPresenter; tapping the hint line
 * opens the help centre. initEventAndData() sets the title, the styled hint and the presenter.
 * submit() checks for a login and for non-blank text, disables the submit button and then hands
 * the text to the presenter. Both callbacks re-enable the button and show the server's message,
 * and the success callback also leaves the screen.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.utils.ActivityUtil;
import com.lanrozo.utils.SpUtils;

public class FeedbackActivity extends SimpleActivity implements FeedbackContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private FeedbackContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static entry point used by other screens, such as HelpActivity, to open this one.
     */
    public static void launchC(Context context) {
        ActivityUtil.startActivity(context, FeedbackActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feekback;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolBar, "");
        tvTitle.setText("意见反馈");
        // Html.fromHtml renders the font tag, so only part of the hint appears in the colour
        // #0bacff.
        tvHint.setText(Html.fromHtml("遇到问题可先去<font color='#0bacff'>帮助中心</font>查看"));
        // Clicks and onDestroy use this presenter, so initEventAndData must have run before either
        // happens.
        presenter = new FeedbackPresenter(this);
    }

    @OnClick({R.id.tv_right, R.id.tv_submit, R.id.tv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_hint:
                HelpActivity.launchC(this);
                break;
        }
    }

    private void submit() {
        // TextUtils.isEmpty treats null as empty, so a missing stored user id counts as not logged
        // in.
        if (TextUtils.isEmpty(SpUtils.getUserId(this))) {
            ToastUtils.show("请您先登陆");
        } else if (!TextUtils.isEmpty(etFeedback.getText().toString().trim())) {
            // The button stays disabled until one of the callbacks re-enables it, which blocks
            // repeat submissions while the request is pending.
            tvSubmit.setEnabled(false);
            presenter.sendFeedback(SpUtils.getUserId(this), etFeedback.getText().toString().trim(), this);
        } else {
            ToastUtils.show("请您输入反馈内容");
        }
    }

    @Override
    public void sendFeedbackSuccess(BaseBean baseBean) {
        tvSubmit.setEnabled(true);
        // Calls getMsg() directly, so this callback relies on a non-null bean.
        ToastUtils.show(baseBean.getMsg());
        onBackPressedSupport();
    }

    @Override
    public void sendFeedbackFail(BaseBean baseBean) {
        tvSubmit.setEnabled(true);
        ToastUtils.show(baseBean.getMsg());
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's pending requests before the activity is torn down.
        presenter.clear();
        super.onDestroy();
    }
}
