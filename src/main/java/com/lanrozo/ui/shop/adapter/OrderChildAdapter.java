/*
 * Supplies one OrderChildFragment per title to a pager. The page index is passed to newInstance,
 * and the fragment uses it as its order-status filter, so the title order must follow statuses 0
 * to 4.
 */
package com.lanrozo.ui.shop.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanrozo.ui.shop.fragment.OrderChildFragment;

import java.util.List;

public class OrderChildAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    public OrderChildAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null title list gives no pages instead of throwing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created for each requested position; position 3 yields the tab that
        // loads status 3.
        return OrderChildFragment.newInstance(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
