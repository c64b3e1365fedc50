/*
 * Shows hot search words, one per row, in the item_hot_search layout.
 */
package com.lanrozo.ui.learn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;

public class HomeHotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeHotSearchAdapter() {
        super(R.layout.item_hot_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Concatenating with "" shows a null word as the text "null" rather than failing.
        helper.setText(R.id.tv_hot_word, "" + item);
    }

}
