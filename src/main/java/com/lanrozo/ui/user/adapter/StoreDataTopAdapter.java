/*
 * Shows header cells for store data, using the single layout for item type 0 and the multi layout
 * for type 1. Every cell gets its main text. Child views are filled only when the item has at
 * least two child items, from the first two children, with a third shown when present.
 */
package com.lanrozo.ui.user.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.DataItem;

import java.util.List;

public class StoreDataTopAdapter extends BaseMultiItemQuickAdapter<DataItem, BaseViewHolder> {
    public StoreDataTopAdapter(List<DataItem> data) {
        super(data);
        addItemType(0, R.layout.item_store_data_top);
        addItemType(1, R.layout.item_store_data_top_multi);
    }

    @Override
    public void convert(BaseViewHolder helper, DataItem item) {
        helper.setText(R.id.tv, item.getItem());
        if (item.getChildItems() != null && item.getChildItems().length > 1) {
            helper.setText(R.id.tv_child1, item.getChildItems()[0]);
            helper.setText(R.id.tv_child2, item.getChildItems()[1]);
            // A third child reveals the third slot and its divider, since setGone(true) makes the
            // view visible; exactly two children hide both, and children beyond the third are
            // ignored.
            if (item.getChildItems().length > 2) {
                helper.setGone(R.id.divider2, true);
                helper.setGone(R.id.tv_child3, true);
                helper.setText(R.id.tv_child3, item.getChildItems()[2]);
            } else {
                helper.setGone(R.id.divider2, false);
                helper.setGone(R.id.tv_child3, false);
            }
        }
    }
}
