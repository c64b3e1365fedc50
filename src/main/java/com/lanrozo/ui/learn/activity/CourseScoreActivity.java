/*
 * Shows a test score and picks the next step from it. A score of 60 or more gives a blue
 * background and a button that just closes; a score below 60 gives a red background and a button
 * that reopens the test with the same id. launch stores the score and id as extras, and
 * initEventAndData reads them back.
 */
package com.lanrozo.ui.learn.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.utils.ActivityUtil;

public class CourseScoreActivity extends SimpleActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private int totalScore;
    private int id;

    public static void launch(Context context, int total_score, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("total_score", total_score);
        bundle.putInt("id", id);
        ActivityUtil.startActivity(context, CourseScoreActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_course_score;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("测试结果");
        setToolBar(toolBar, "");
        // getExtras is non-null when the screen is started through launch; a missing key reads as
        // 0, which falls on the retry side.
        totalScore = getIntent().getExtras().getInt("total_score");
        id = getIntent().getExtras().getInt("id");
        tvScore.setText(totalScore + "");
        if (totalScore >= 60) {
            rlRoot.setBackgroundResource(R.mipmap.bg_score_blue);
            tvBtn.setText("返回");
        } else {
            rlRoot.setBackgroundResource(R.mipmap.bg_score_red);
            tvBtn.setText("再来一次");
        }
    }


    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        // Uses the same threshold as initEventAndData. A score of 60 closes the screen; a score of
        // 59 starts CourseTestActivity for id and then closes this screen, so it is not left under
        // the new test.
        if (totalScore >= 60) {
            finish();
        } else {
            CourseTestActivity.launch(this, id);
            finish();

        }
    }
}
