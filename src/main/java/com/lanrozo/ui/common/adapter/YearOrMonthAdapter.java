/*
 * Shows each YearOrMonth as its value followed by its unit, e.g. 12 with unit "月" becomes "12月"; a
 * null entry shows an empty row.
 */
package com.lanrozo.ui.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.other.YearOrMonth;

public class YearOrMonthAdapter extends BaseQuickAdapter<YearOrMonth, BaseViewHolder> {
    public YearOrMonthAdapter() {
        super(R.layout.item_char_sequence);
    }

    @Override
    public void convert(BaseViewHolder helper, YearOrMonth item) {
        if (item == null) {
            helper.setText(R.id.tv, "");
        } else {
            helper.setText(R.id.tv, item.getYearOrMonth() + item.getUnit());
        }
    }
}
