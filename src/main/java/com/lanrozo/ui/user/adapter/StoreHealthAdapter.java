/*
 * Binds the rows of a comparison table, where each DataItem shows up to two pairs of numbers and
 * whether the first number of each pair is not greater than the second. Items of type 0 and 1 use
 * different layouts, and the child labels are only written when the item has at least two.
 */
package com.lanrozo.ui.user.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.DataItem;

import java.text.DecimalFormat;

public class StoreHealthAdapter extends BaseMultiItemQuickAdapter<DataItem, BaseViewHolder> {

    /**
     * Formats with at most two decimals and no trailing zeros: 2.0 shows as 2 and 1.234 as 1.23.
     */
    private final DecimalFormat nf = new DecimalFormat("#.##");

    public StoreHealthAdapter() {
        super(null);
        addItemType(0, R.layout.item_store_health);
        addItemType(1, R.layout.item_store_health_multi);
    }

    @Override
    public void convert(BaseViewHolder helper, DataItem item) {
        if (item.getChildItems() != null && item.getChildItems().length > 1) {
            helper.setText(R.id.tv_child1, item.getChildItems()[0]);
            helper.setText(R.id.tv_child2, item.getChildItems()[1]);
        }
        Float[] nums = item.getNums();
        if (nums != null && nums.length > 1) {
            // With nums {1.5, 2.0} the row reads 1.5, 2 and 是, since 1.5 <= 2.0; a second pair is
            // filled in only when there are at least four numbers.
            helper.setText(R.id.tv1, String.valueOf(nf.format(nums[0]))).setText(R.id.tv2, String.valueOf(nf.format(nums[1])))
                    .setText(R.id.tv3, nums[0] <= nums[1] ? "是" : "否");
            if (nums.length > 3) {
                helper.setText(R.id.tv4, String.valueOf(nf.format(nums[2]))).setText(R.id.tv5, String.valueOf(nf.format(nums[3])))
                        .setText(R.id.tv6, nums[2] <= nums[3] ? "是" : "否");
            }
        } else {
            // With fewer than two numbers, the first three cells show a dash instead.
            helper.setText(R.id.tv1, "-").setText(R.id.tv2, "-").setText(R.id.tv3, "-");
        }
        helper.setText(R.id.tv_start, item.getItem());
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(Color.WHITE);
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#f1f1f1"));
        }
    }
}
