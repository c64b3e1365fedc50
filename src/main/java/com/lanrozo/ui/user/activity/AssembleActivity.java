/*
 * Hosts three tabbed pages of AssembleFragment under a top bar, with the tab titles taken from
 * string resources.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.ui.user.fragment.AssembleFragment;
import com.lanrozo.widget.TopBar;

import androidx.annotation.Nullable;

public class AssembleActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.tab)
    public TabLayout tab;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public void init() {
        topBar.setTitle(getString(R.string.my_assemble))
                .setNavigationOnClickListener(view -> finish());

        // The title array fixes the page count: getCount returns its length, so three titles mean
        // pages 0, 1 and 2.
        String[] titles = new String[]{getString(R.string.assembling), getString(R.string.assemble_sucess), getString(R.string.assemble_failure)};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state and the others stay started.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each position gets its own fragment from AssembleFragment.getInstance, which
                // receives the index 0–2.
                return AssembleFragment.getInstance(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set first.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public int layout() {
        return R.layout.activity_assemble;
    }
}
