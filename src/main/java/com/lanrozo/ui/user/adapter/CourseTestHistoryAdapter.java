/*
 * Fills a test-history row with the exercise record's album title, the creation time and the score
 * plus a points suffix. It uses the same layout as LiveTestHistoryAdapter, and each item must
 * carry an exercise record.
 */
package com.lanrozo.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.course.CourseTestHistory;

public class CourseTestHistoryAdapter extends BaseQuickAdapter<CourseTestHistory, BaseViewHolder> {
    public CourseTestHistoryAdapter() {
        super(R.layout.item_test_history);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseTestHistory item) {
        helper.setText(R.id.name, item.getExerciseRecord().getAlbumTitle())
                .setText(R.id.time, item.getCreateTime())
                .setText(R.id.score, String.format("%s分", item.getExerciseScore()));
    }
}
