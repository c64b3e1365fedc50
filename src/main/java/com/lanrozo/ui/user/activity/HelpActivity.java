/*
 * Help-centre screen that builds six one-line rows, each of which opens a help page in
 * AdContentActivity, plus a top-right link to the feedback screen. Each row registers this
 * activity as its root-click listener with an index from 1 to 6. onRootClick switches on that
 * index to choose a page title and an Api URL. The toolbar's right text launches FeedbackActivity.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.R;
import com.lanrozo.app.Api;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.ui.learn.activity.AdContentActivity;
import com.lanrozo.utils.ActivityUtil;
import com.lanrozo.view.MyOneLineView;

public class HelpActivity extends SimpleActivity implements MyOneLineView.OnRootClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @Override
    protected int getLayout() {
        return R.layout.activity_help;
    }

    /**
     * Static entry point; FeedbackActivity uses it when its hint line is tapped.
     */
    public static void launchC(Context context) {
        ActivityUtil.startActivity(context, HelpActivity.class);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolBar, "");
        tvTitle.setText("帮助中心");
        // The right-hand toolbar text is restyled here because it is only a link to
        // FeedbackActivity.
        tvRight.setTextColor(getResources().getColor(R.color.app_red));
        tvRight.setText("意见反馈");
        // Every row shares the same text size, divider height and divider setting; only the label
        // and the index passed to setOnRootClickListener differ, and that index must match a case
        // in onRootClick.
        llRoot.addView(new MyOneLineView(this).init("账号问题").setTextContentSize(14)
                .setDividerTopHigiht(14).showDivider(true, false).setOnRootClickListener(this, 1));
        llRoot.addView(new MyOneLineView(this).init("充值问题").setTextContentSize(14)
                .setDividerTopHigiht(14).showDivider(true, false).setOnRootClickListener(this, 2));
        llRoot.addView(new MyOneLineView(this).init("购买问题").setTextContentSize(14)
                .setDividerTopHigiht(14).showDivider(true, false).setOnRootClickListener(this, 3));
        llRoot.addView(new MyOneLineView(this).init("发票问题").setTextContentSize(14)
                .setDividerTopHigiht(14).showDivider(true, false).setOnRootClickListener(this, 4));
        llRoot.addView(new MyOneLineView(this).init("页面问题").setTextContentSize(14)
                .setDividerTopHigiht(14).showDivider(true, false).setOnRootClickListener(this, 5));
        llRoot.addView(new MyOneLineView(this).init("意见反馈").setTextContentSize(14)
                .setDividerTopHigiht(14).showDivider(true, false).setOnRootClickListener(this, 6));
    }

    @Override
    public void onRootClick(View view) {
        // The tag is the row index passed to setOnRootClickListener
        switch ((Integer) view.getTag()) {
            case 1:
                AdContentActivity.launchC(this, "账号问题", "", Api.accountQuestionHtml, false, "", "");
                break;
            case 2:
                AdContentActivity.launchC(this, "充值问题", "", Api.rechargeQuestionHtml, false, "", "");
                break;
            case 3:
                AdContentActivity.launchC(this, "购买问题", "", Api.buyQuestionHtmlHtml, false, "", "");
                break;
            case 4:
                AdContentActivity.launchC(this, "发票问题", "", Api.invoiceQuestionHtml, false, "", "");
                break;
            case 5:
                AdContentActivity.launchC(this, "页面问题", "", Api.pageQuestionHtml, false, "", "");
                break;
            case 6:
                // Row 6 opens a feedback web page, whereas the toolbar link opens the native
                // FeedbackActivity.
                AdContentActivity.launchC(this, "意见反馈", "", Api.feedbackHtml, false, "", "");
                break;
        }
    }

    /**
     * Takes no View argument because only tv_right is routed to this method.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        FeedbackActivity.launchC(this);
    }
}
