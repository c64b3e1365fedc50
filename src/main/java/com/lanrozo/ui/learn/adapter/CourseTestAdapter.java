package com.lanrozo.ui.learn.adapter;

import android.text.TextUtils;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.learn.AlbumInfo2;

/**
 * Test list row; the score gets the "分" suffix only when it is not empty.
 */
public class CourseTestAdapter extends c_2<AlbumInfo2.ExamInfoBean, e_2> {
    public CourseTestAdapter() {
        super(R.layout.item_course_test);
    }

    @Override
    protected void convert(e_2 helper, AlbumInfo2.ExamInfoBean item) {
        helper.a(R.id.tv_title, "" + item.getExam_type_title())
                .a(R.id.tv_score, TextUtils.isEmpty(item.getExam_score()) ? "" : item.getExam_score() + "分");
    }
}
