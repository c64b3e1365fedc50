/*
 * Fills a test-history row for a live quiz with its title, creation time and score plus a points
 * suffix, using the same layout as CourseTestHistoryAdapter.
 */
package com.lanrozo.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.LiveTestHistory;

public class LiveTestHistoryAdapter extends BaseQuickAdapter<LiveTestHistory, BaseViewHolder> {
    public LiveTestHistoryAdapter() {
        super(R.layout.item_test_history);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveTestHistory item) {
        helper.setText(R.id.name, item.getQuizTitle())
                .setText(R.id.time, item.getCreateTime())
                .setText(R.id.score, String.format("%s分", item.getScore()));
    }
}
