/*
 * Lists past search words with a cancel button on each row. A tap on the cancel button is passed
 * to the adapter's item-child click listener, so the screen can remove that entry.
 */
package com.lanrozo.ui.learn.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryAdapter() {
        super(R.layout.item_history_search);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, "" + item);
        helper.getView(R.id.ib_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the button is tapped, so one must be set on the
                // adapter before then. The position comes from the holder at tap time.
                getOnItemChildClickListener().onItemChildClick(HistoryAdapter.this, helper.getView(R.id.ib_cancel), helper.getPosition());
            }
        });
    }
}
