/*
 * Lists the album's tests from the exam info passed to getInstance, in the shared introduce layout
 * with its text view hidden. A tapped row opens CourseTestActivity with that test's exam type id.
 */
package com.lanrozo.ui.learn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrozo.R;
import com.lanrozo.base.SimpleFragment;
import com.lanrozo.bean.learn.AlbumInfo2;
import com.lanrozo.ui.learn.activity.CourseTestActivity;
import com.lanrozo.ui.learn.adapter.CourseTestAdapter;

import java.util.List;

/** The album's tests with the user's scores, the third tab of the album page; a test tapped starts. */
public class CourseTestFragment extends SimpleFragment {

    public static CourseTestFragment getInstance(java.util.ArrayList<AlbumInfo2.ExamInfoBean> examInfo, AlbumInfo2.BasicInfoBean basicInfo) {
        CourseTestFragment fragment = new CourseTestFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("exam_info", examInfo);
        bundle.putSerializable("basic_info", basicInfo);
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
        // The adapter starts empty and gets its rows from setNewData below.
        CourseTestAdapter adapter = new CourseTestAdapter();
        RecyclerView rv = requireView().findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // The unchecked cast relies on getInstance having stored an ArrayList of ExamInfoBean
        // under "exam_info".
        adapter.setNewData((List<AlbumInfo2.ExamInfoBean>) requireArguments().getSerializable("exam_info"));
        // getItem looks the tapped row up in the adapter's current data, so the id passed on comes
        // from the list as it is shown.
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                CourseTestActivity.launch(mActivity, adapter.getItem(position).getExam_type_id()));
    }
}
