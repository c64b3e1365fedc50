/*
 * Supplies the pages of the course details pager: position 0 is the introduction, 1 the catalog
 * and 2 the tests. The page count and tab titles come from the titles list. All three pages are
 * built from the AlbumInfo2 given to setAlbumInfo2, and the test page also receives the basic
 * info.
 */
package com.lanrozo.ui.learn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanrozo.base.SimpleFragment;
import com.lanrozo.bean.learn.AlbumInfo2;
import com.lanrozo.ui.learn.fragment.CourseCatalogFragment;
import com.lanrozo.ui.learn.fragment.CourseIntroduceFragment;
import com.lanrozo.ui.learn.fragment.CourseTestFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailsFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private AlbumInfo2 albumInfo2;

    public DetailsFragmentAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * Must be called before the pager asks for any page, because getItem reads albumInfo2 for
     * every page it builds.
     */
    public void setAlbumInfo2(AlbumInfo2 albumInfo2) {
        this.albumInfo2 = albumInfo2;
    }

    @Override
    public Fragment getItem(int position) {
        SimpleFragment fragment = null;
        // Only positions 0 to 2 produce a fragment; any other position returns null.
        switch (position) {
            case 0:
                fragment = CourseIntroduceFragment.getInstance(albumInfo2.getBasicInfo());
                break;
            case 1:
                // The catalog and exam lists are cast to ArrayList, so the lists returned by
                // AlbumInfo2 must be ArrayList instances or the cast fails at runtime.
                fragment = CourseCatalogFragment.getInstance((ArrayList) albumInfo2.getCatalogInfo());
                break;
            case 2:
                fragment = CourseTestFragment.getInstance((ArrayList) albumInfo2.getExamInfo(), albumInfo2.getBasicInfo());
                break;

        }
        return fragment;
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
