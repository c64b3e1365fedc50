/*
 * Shows the user's orders in three tabs, each a MyOrderFragment told apart only by its page index.
 * init builds the titles, passes them to OrderFragmentPagerAdapter and links the TabLayout to the
 * ViewPager so the tabs take their labels from getPageTitle. The back arrow calls finish directly.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.ui.user.fragment.MyOrderFragment;
import com.lanrozo.widget.TopBar;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.tab)
    public TabLayout tab;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Override
    public int layout() {
        return R.layout.activity_my_order;
    }


    @Override
    public void init() {
        topBar.setTitleText(getString(R.string.my_order))
                .setNavigationOnClickListener(v -> finish());
        // The order of titles must match what MyOrderFragment shows for index 0, 1 and 2.
        String[] titles = new String[]{
                getString(R.string.shipped),
                getString(R.string.goods_received),
                getString(R.string.completed),
        };
        OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(adapter);
        tab.setupWithViewPager(viewPager);
    }

    public static class OrderFragmentPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        public OrderFragmentPagerAdapter(@NonNull FragmentManager fm, String[] titles) {
            // Only the visible page's fragment is resumed.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The position is passed through unchanged, so tab 0 gets index 0, tab 1 gets index 1
            // and tab 2 gets index 2.
            return MyOrderFragment.newInstance(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
