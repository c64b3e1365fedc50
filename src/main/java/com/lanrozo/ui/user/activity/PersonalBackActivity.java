/*
 * Hosts three pages, the user, order and statistics fragments, in a ViewPager driven by a bottom
 * navigation bar. setViewPager installs the adapter and a page listener that checks the matching
 * menu item. setNavigation maps taps back to pages, so swiping and tapping keep the bar and pager
 * in step. Both directions rely on the menu items being in the same order as pages 0, 1 and 2.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.ui.user.fragment.OrderBackFragment;
import com.lanrozo.ui.user.fragment.StatisticsFragment;
import com.lanrozo.ui.user.fragment.UserBackFragment;
import com.lanrozo.widget.TopBar;

public class PersonalBackActivity extends BaseActivity{
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.navigation)
    public BottomNavigationView navigation;
    @Override
    public int layout() {
        return R.layout.activity_personal_back;
    }

    private void setNavigation(){
        // A null tint list draws the menu icons in their own colors instead of the default tint.
        navigation.setItemIconTintList(null);
        navigation.setOnNavigationItemSelectedListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.navigation_user:
                    viewPager.setCurrentItem(0, true);
                    return true;
                case R.id.navigation_order:
                    viewPager.setCurrentItem(1, true);
                    return true;
                case R.id.navigation_statistics:
                    viewPager.setCurrentItem(2, true);
                    return true;
            }
            // Returning false for an unknown id leaves that item unselected.
            return false;
        });
    }

    private void setViewPager(){
        // With this behavior only the visible fragment is resumed; the other pages stay at most
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                switch (i) {
                    // Any index other than 1 or 2, including 0, yields the user page.
                    default:
                        return UserBackFragment.newInstance();
                    case 1:
                        return OrderBackFragment.newInstance();
                    case 2:
                        return StatisticsFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) { }

            @Override
            public void onPageSelected(int i) { navigation.getMenu().getItem(i).setChecked(true); }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
        // Opens on the user page, which matches the bar's first item.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void init() {
        topBar.setTitleText(getString(R.string.my_back)).setNavigationOnClickListener(view -> finish());
        setViewPager();
        setNavigation();
    }
}
