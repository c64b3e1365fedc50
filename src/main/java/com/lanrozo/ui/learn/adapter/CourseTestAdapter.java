/*
 * Lists the tests of a course, one row each with the test type title and the score. An empty or
 * null score shows nothing, and any other score gets "分" appended, so "85" becomes "85分".
 */
package com.lanrozo.ui.learn.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.learn.AlbumInfo2;

public class CourseTestAdapter extends BaseQuickAdapter<AlbumInfo2.ExamInfoBean, BaseViewHolder> {
    public CourseTestAdapter() {
        super(R.layout.item_course_test);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumInfo2.ExamInfoBean item) {
        helper.setText(R.id.tv_title, "" + item.getExam_type_title())
                .setText(R.id.tv_score, TextUtils.isEmpty(item.getExam_score()) ? "" : item.getExam_score() + "分");
    }
}
