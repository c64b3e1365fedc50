/*
 * Hosts three tabs in a ViewPager linked to a TabLayout, under a toolbar whose built-in title is
 * blanked so the separate title TextView shows the heading. initViewPage hands the tab titles to
 * LessonChildAdapter, which supplies the pages, and setupWithViewPager keeps the tabs and pages in
 * step.
 */
package com.lanrozo.ui.learn.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.base.SimpleFragment;
import com.lanrozo.ui.learn.adapter.LessonChildAdapter;

import java.util.Arrays;

public class LessonFragment extends SimpleFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The number and order of these titles set the tabs; LessonChildFragment handles positions 0
     * to 2 only.
     */
    String[] tabTitles = {"爆品专区", "经营策略", "专家大咖"};

    public static LessonFragment getInstance() {
        return new LessonFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchased;
    }

    @Override
    protected void initEventAndData() {
        toolBar.setTitle("");
        tvTitle.setText(R.string.title_dashboard);
        initViewPage();
    }

    private void initViewPage() {
        /* 设置顶部TabLayout */
        LessonChildAdapter adapter = new LessonChildAdapter(getChildFragmentManager(), Arrays.asList(tabTitles));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
