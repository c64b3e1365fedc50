/*
 * Reads the catalog passed in by getInstance and flattens it into one list of section headers and
 * lessons. It shows that list in the shared introduce layout with the text view hidden. Taps on a
 * row's child views are looked up in that same flattened list and handed to the hosting
 * DetailsActivity by lesson form; the adapter then gets the chosen lesson's URL and redraws.
 */
package com.lanrozo.ui.learn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrozo.R;
import com.lanrozo.app.App;
import com.lanrozo.base.SimpleFragment;
import com.lanrozo.bean.learn.AlbumInfo2;
import com.lanrozo.bean.learn.CatalogSection;
import com.lanrozo.ui.learn.activity.DetailsActivity;
import com.lanrozo.ui.learn.adapter.CourseCatalogAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The album's lessons by section, the second tab of the album page. A lesson tapped plays on the
 * album page: video in its player, audio in the audio player, pictures in the picture browser.
 * Lessons not yet out (status 0) do nothing.
 */
public class CourseCatalogFragment extends SimpleFragment {

    public static CourseCatalogFragment getInstance(ArrayList<AlbumInfo2.CatalogInfoBean> catalog) {
        CourseCatalogFragment fragment = new CourseCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("catalog", catalog);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_introduce;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initEventAndData() {
        requireView().findViewById(R.id.tv).setVisibility(View.GONE);
        // The cast relies on getInstance having stored an ArrayList under "catalog"; without it
        // getSerializable returns null and the list stays empty.
        List<AlbumInfo2.CatalogInfoBean> catalog = (List<AlbumInfo2.CatalogInfoBean>) requireArguments().getSerializable("catalog");
        // Each area adds its header row, then its lessons. For example, area A with two lessons
        // and area B with none give [A, lesson, lesson, B], so B shows as a lone header.
        List<CatalogSection> sections = new ArrayList<>();
        if (catalog != null) {
            for (AlbumInfo2.CatalogInfoBean area : catalog) {
                sections.add(new CatalogSection(true, area.getSubarea_title()));
                if (area.getCourseList() != null) {
                    for (AlbumInfo2.CatalogInfoBean.CourseListBean course : area.getCourseList()) {
                        sections.add(new CatalogSection(course));
                    }
                }
            }
        }
        CourseCatalogAdapter adapter = new CourseCatalogAdapter(sections);
        RecyclerView rv = requireView().findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            // position indexes sections, the flattened list the adapter was built from, so header
            // rows count as positions too.
            CatalogSection section = sections.get(position);
            // The header check comes first, so getCourse_status is read only on lesson rows; a
            // host other than DetailsActivity also ends the tap with no effect.
            if (section.isHeader || section.t.getCourse_status() == 0 || !(mActivity instanceof DetailsActivity)) {
                return;
            }
            AlbumInfo2.CatalogInfoBean.CourseListBean course = section.t;
            DetailsActivity activity = (DetailsActivity) mActivity;
            if (course.getCourse_form() == 1) {
                activity.playVideo(course);
            } else if (course.getCourse_form() == 2) {
                // Audio: the page switches to its audio player, and the app's voice player service
                // is started with this lesson's id.
                activity.playVoice();
                App.getInstance().getVoisePlayerServiceManager().start(activity, course.getCourse_id(), 0);
            } else if (course.getCourse_form() == 3) {
                // Pictures: the lesson URL becomes the browser's only page, and the return skips
                // the URL update below, so the adapter keeps its previous course URL.
                activity.playPicture(new ArrayList<>(Collections.singletonList(course.getCourse_url())));
                return;
            }
            // Reached for video, audio and any form other than 1 to 3; the full redraw rebinds
            // every row against the new URL.
            adapter.setCourseUrl(course.getCourse_url());
            adapter.notifyDataSetChanged();
        });
    }
}
