/*
 * Shows a fixed help page of questions and answers chosen by the questionType extra: 0 for account
 * questions, 1 for payment questions and 2 for other questions. The views are bound in onCreate.
 * initEventAndData then reads the extra and fills the title and the two question/answer pairs.
 */
package com.lanrozo.ui.user.activity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;

public class AccountQuesActivity extends SimpleActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_questions_one)
    TextView tvQuestionsOne;
    @BindView(R.id.tv_result_one)
    TextView tvResultOne;
    @BindView(R.id.tv_questions_two)
    TextView tvQuestionsTwo;
    @BindView(R.id.tv_result_two)
    TextView tvResultTwo;
    private int questionType;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_ques;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate; the lookups need the layout to be in
        // place by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolBar, "");
        // A missing extra defaults to 0, so the account questions are shown.
        questionType = getIntent().getIntExtra("questionType", 0);
        initView();
    }

    private void initView() {
        // A value outside 0 to 2 matches no case and leaves the layout's own text.
        switch (questionType) {
            case 0: //账号问题
                tvTitle.setText("账号问题");
                tvQuestionsOne.setText("1.我的账号第三方登录登不上了怎么办?");
                tvResultOne.setText("答：可以换一个账号试试看，也可以播打000-00000000");
                tvQuestionsTwo.setText("2.我用qq登录，绑定手机号了，然后再用微信登录，就不能绑定这个手机号了?");
                tvResultTwo.setText("答：对，一个账号只能绑定一个账号，如需绑定其他账号请更换手机号。");
                break;
            case 1: //付费问题
                tvTitle.setText("付费问题");
                tvQuestionsOne.setText("1.我的账号怎么充值不了?");
                tvResultOne.setText("答：点击充值，既会跳转到对应的充值系统进行充值。");
                tvQuestionsTwo.setText("2.我的账号里面不能进行充值?");
                tvResultTwo.setText("答：点击充值,即会跳转到对应的充值系统进行充值。如果不能进行充值，请拨打000-00000000");
                break;
            case 2: //其他问题
                tvTitle.setText("其他问题");
                tvQuestionsOne.setText("1.我有其他问题想要反馈?");
                tvResultOne.setText("答：如果您对我们的APP有任何问题或者建议，欢迎您发送邮件至feedback@mail.example与我们联系，谢谢。");
                // This topic has a single question, so the second pair is hidden rather than left
                // showing its layout text.
                tvQuestionsTwo.setVisibility(View.GONE);
                tvResultTwo.setVisibility(View.GONE);
                break;
        }
    }
}
