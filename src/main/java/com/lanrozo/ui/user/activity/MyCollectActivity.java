/*
 * Shows the user's collections in four tabs, each backed by its own fragment. init builds the
 * title array, hands it to CollectPagerAdapter and links the TabLayout to the ViewPager, so tab
 * labels come from getPageTitle. The length of the title array sets the page count, and the order
 * of the titles must match the position mapping in getItem.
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
import com.lanrozo.ui.interperBook.fragment.TeachCollectFragment;
import com.lanrozo.ui.user.fragment.ConsultCaseCollectFragment;
import com.lanrozo.ui.user.fragment.CourseCollectFragment;
import com.lanrozo.ui.user.fragment.ShortCollectFragment;
import com.lanrozo.widget.TopBar;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.tab)
    public TabLayout tab;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Override
    public int layout() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void init() {
        topBar.setTitleText(getString(R.string.my_collect))
                .setNavigationOnClickListener(v -> onBackPressed());
        // The title order is the tab order; getItem must map each index to the fragment for the
        // same title.
        String[] titles = new String[]{
                getString(R.string.course),
                getString(R.string.consult_case),
                getString(R.string.knowledge),
                getString(R.string.lectureColumn),
        };
        CollectPagerAdapter adapter = new CollectPagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(adapter);
        tab.setupWithViewPager(viewPager);
    }

    public static class CollectPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        public CollectPagerAdapter(@NonNull FragmentManager fm, String[] titles) {
            // With this behavior only the visible page's fragment is resumed, and pages off screen
            // are left started.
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
            Fragment fragment;
            // Positions 1 to 3 map to their own fragments; 0 and any other index fall back to the
            // course collection fragment.
            switch (position) {
                case 1:
                    fragment = ConsultCaseCollectFragment.newInstance();
                    break;
                case 2:
                    fragment = ShortCollectFragment.newInstance();
                    break;
                case 3:
                    fragment = TeachCollectFragment.newInstance();
                    break;

                case 0:
                default:
                    fragment = CourseCollectFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly; the ViewPager asks only for positions below getCount, which
            // is titles.length.
            return titles[position];
        }
    }
}
