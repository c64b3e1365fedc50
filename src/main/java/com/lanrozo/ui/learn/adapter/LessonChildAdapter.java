/*
 * Supplies the pages of the lesson pager, one LessonChildFragment per title. The page count and
 * tab labels come from the titles list, and each page receives only its own position.
 */
package com.lanrozo.ui.learn.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanrozo.ui.learn.fragment.LessonChildFragment;

import java.util.List;

public class LessonChildAdapter extends FragmentPagerAdapter {
    private List<String> titles;

    public LessonChildAdapter(FragmentManager fm, @NonNull List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made per position; the fragment manager calls this only when it has no
        // stored fragment for that page.
        return LessonChildFragment.getInstance(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


}
