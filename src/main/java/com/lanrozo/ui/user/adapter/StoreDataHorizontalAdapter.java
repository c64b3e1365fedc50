/*
 * Shows numbers as text with at most two decimals and no trailing zeros, so 3.456 becomes 3.46 and
 * 2.0 becomes 2. Negative values show a dash, and items must not be null because the comparison
 * unboxes them.
 */
package com.lanrozo.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;

import java.text.DecimalFormat;
import java.util.List;

public class StoreDataHorizontalAdapter extends BaseQuickAdapter<Float, BaseViewHolder> {
    private final DecimalFormat nf = new DecimalFormat("#.##");

    public StoreDataHorizontalAdapter(List<Float> floatList) {
        super(R.layout.item_store_data_item, floatList);
    }

    @Override
    public void convert(BaseViewHolder helper, Float item) {
        if (item < 0) {
            helper.setText(R.id.tv, "-");
        } else {
            helper.setText(R.id.tv, nf.format(item));
        }
    }
}
