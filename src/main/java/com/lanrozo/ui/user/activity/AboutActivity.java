package com.lanrozo.ui.user.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.ui.main.H5Activity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The older "about" screen (AboutUsActivity replaces it): the app version and the user agreement.
 */
public class AboutActivity extends SimpleActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_version2)
    TextView tvVersion2;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolBar, "");
        tvTitle.setText("关于我们");
        tvVersion2.setText("4.17.4");
    }

    @OnClick(R.id.tv_agreement)
    public void onViewClicked() {
        H5Activity.launch(this, "https://api.company.example/static_html/userProtocol/service1.html");
    }
}
