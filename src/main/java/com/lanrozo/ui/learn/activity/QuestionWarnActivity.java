/*
 * Shows a form with four checkboxes and a text field under a fixed title, and turns the toolbar's
 * right-hand text into a red submit action. Tapping it shows a toast and finishes the screen.
 */
package com.lanrozo.ui.learn.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.utils.ActivityUtil;

public class QuestionWarnActivity extends SimpleActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_result)
    EditText etResult;

    /**
     * Passes an empty bundle, because the screen reads no extras.
     */
    public static void launch(Context context) {
        ActivityUtil.startActivity(context, QuestionWarnActivity.class, new Bundle());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_question_warn;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("试题报错");
        setToolBar(toolBar, "");
        // tvRight is styled in the app's red to mark it as the action in the toolbar.
        tvRight.setTextColor(getResources().getColor(R.color.app_red));
        tvRight.setText("提交");
    }

    /**
     * tv_right is the only click target on this screen.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        ToastUtils.show("提交成功");
        finish();
    }
}
