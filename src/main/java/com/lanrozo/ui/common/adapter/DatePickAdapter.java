/*
 * Binds DateEntity items into calendar-style day cells, marking today and one selected row.
 * convert runs for each visible row and reads selectedPosition, so a new selection shows only
 * after the caller refreshes the rows.
 */
package com.lanrozo.ui.common.adapter;

import androidx.core.content.ContextCompat;

import android.graphics.Color;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.other.DateEntity;
import unnamed.LiveColumnLauncher;

public class DatePickAdapter extends BaseQuickAdapter<DateEntity, BaseViewHolder> {

    /**
     * Adapter position of the highlighted cell; -1 matches no row because adapter positions start
     * at 0.
     */
    public int selectedPosition = -1;

    public DatePickAdapter() {
        super(R.layout.item_date_picker);
    }

    @Override
    public void convert(BaseViewHolder helper, DateEntity item) {
        // A day whose text form is "0" renders as an empty cell.
        if ("0".equals(String.valueOf(item.getDay()))) {
            helper.setText(R.id.date, "");
        } else {
            helper.setText(R.id.date, String.valueOf(item.getDay()));
        }
        if (LiveColumnLauncher.isToday(item.getYear(), item.getMonth(), item.getDay())) {
            helper.setGone(R.id.desc, true).setText(R.id.desc, "今天");
        } else {
            helper.setGone(R.id.desc, false);
        }
        // Today keeps the highlight background and white text even when another row is selected,
        // so two cells can be highlighted at once.
        if (LiveColumnLauncher.isToday(item.getYear(), item.getMonth(), item.getDay()) || helper.getAdapterPosition() == selectedPosition) {
            helper.setGone(R.id.bg, true).setTextColor(R.id.date, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setGone(R.id.bg, false).setTextColor(R.id.date, Color.parseColor("#333333"));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
