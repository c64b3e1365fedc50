/*
 * Shows learning records as an album title and a creation time.
 */
package com.lanrozo.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.LearnRecord;

import java.util.Date;

import unnamed.LiveColumnLauncher;

public class LearnRecordAdapter extends BaseQuickAdapter<LearnRecord, BaseViewHolder> {
    public LearnRecordAdapter() {
        super(R.layout.item_learn_record);
    }

    @Override
    public void convert(BaseViewHolder helper, LearnRecord item) {
        helper.setText(R.id.tv_title, item.getAlbumTitle());
        // If parseDate returns null, the raw creation-time string is shown instead of the
        // reformatted date, so unparseable values still appear.
        Date date = LiveColumnLauncher.parseDate(item.getCreateTime());
        if (date != null) {
            helper.setText(R.id.tv_time, LiveColumnLauncher.formatDate(date));
        } else {
            helper.setText(R.id.tv_time, item.getCreateTime());
        }
    }
}
