/*
 * Shows a user's test history as two tabbed pages. launch puts the user id in the intent. init
 * sets the top bar and builds a pager whose pages come from TestHistoryFragment.getInstance with
 * the page position and that id. It then ties the tab strip to the pager.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.ui.user.fragment.TestHistoryFragment;
import com.lanrozo.widget.TopBar;

import androidx.annotation.NonNull;

public class TestHistoryActivity extends BaseActivity {

    /**
     * The bound fields are public so the binding class can assign them directly.
     */
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.tab)
    public TabLayout tab;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    public static void launch(Context context, String userId) {
        Intent i = new Intent(context, TestHistoryActivity.class);
        i.putExtra("userId", userId);
        context.startActivity(i);
    }

    @Override
    public void init() {
        topBar.setTitleText(getString(R.string.history_result))
                .setNavigationOnClickListener(v -> finish());
        final String[] titles = {
                getString(R.string.live_test),
                getString(R.string.lesson_test)
        };
        final String userId = getIntent().getStringExtra("userId");
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the
        // other pages stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return TestHistoryFragment.getInstance(position, userId);
            }

            @Override
            public int getCount() {
                // The page count follows titles, so adding a page needs a new title and a
                // getInstance that handles the new position.
                return titles.length;
            }

            @Override
            public @NonNull
            CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs take their labels from getPageTitle.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public int layout() {
        return R.layout.activity_test_history;
    }
}
