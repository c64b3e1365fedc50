package com.lanrozo.ui.learn.adapter;

import android.view.View;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;

/**
 * Search history row whose cancel button is passed on as a child click.
 */
public class HistoryAdapter extends c_2<String, e_2> {

    public HistoryAdapter() {
        super(R.layout.item_history_search);
    }

    @Override
    protected void convert(final e_2 helper, String item) {
        helper.a(R.id.tv_title, "" + item);
        helper.e(R.id.ib_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This throws if no child click listener is set. The position is read when the
                // click happens, not when the row is bound.
                getOnItemChildClickListener().onItemChildClick(HistoryAdapter.this, helper.e(R.id.ib_cancel), helper.getPosition());
            }
        });
    }
}
