/*
 * Shows play history as four tabs over a ViewPager, with one fragment for each kind of content.
 * init builds the title array and hands it to PlayPagerAdapter, and setupWithViewPager then labels
 * the tabs from the adapter's page titles. The page count comes from the titles, so the titles and
 * the getItem switch must stay in the same order.
 */
package com.lanrozo.ui.lesson.activity;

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
import com.lanrozo.ui.interperBook.fragment.TeachHistoryFragment;
import com.lanrozo.ui.lesson.fragment.ConsultCasePlayFragment;
import com.lanrozo.ui.lesson.fragment.CoursePlayFragment;
import com.lanrozo.ui.lesson.fragment.ShortPlayFragment;
import com.lanrozo.widget.TopBar;

public class PlayHistoryActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.tab)
    public TabLayout tab;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Override
    public int layout() {
        return R.layout.activity_play_history;
    }

    @Override
    public void init() {
        topBar.setTitleText(getString(R.string.play_history)).setNavigationOnClickListener(v -> onBackPressed());
        // The order here fixes the tab order: course, consult case, knowledge and consult teach
        // match positions 0 to 3 in getItem.
        String[] titles = {
                getString(R.string.course),
                getString(R.string.consult_case),
                getString(R.string.knowledge),
                getString(R.string.consult_teach)
        };
        PlayPagerAdapter playPagerAdapter = new PlayPagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(playPagerAdapter);
        tab.setupWithViewPager(viewPager);
    }

    /**
     * Static, so it keeps no reference to the activity.
     */
    public static class PlayPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        public PlayPagerAdapter(FragmentManager fm, String[] titles) {
            // With this behavior only the visible page's fragment is resumed, and the other pages
            // stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                // Any position outside 1 to 3 falls back to the course fragment, so getItem never
                // returns null.
                default:
                    return CoursePlayFragment.newInstance();
                case 1:
                    return ConsultCasePlayFragment.newInstance();
                case 2:
                    return ShortPlayFragment.newInstance();
                case 3:
                    return TeachHistoryFragment.newInstance();
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
