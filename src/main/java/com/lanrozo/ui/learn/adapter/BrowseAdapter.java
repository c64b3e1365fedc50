/*
 * Lists Lelink devices found while browsing, one name per row, and marks the device that is
 * currently linked. setLink stores that device, and convert compares each row against it through
 * Util.isContains.
 */
package com.lanrozo.ui.learn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lanrozo.R;
import com.lanrozo.lelink.Util;

public class BrowseAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {

    /**
     * Null until setLink is called; setLink does not refresh rows, so the caller must notify the
     * adapter for the marks to change.
     */
    private LelinkServiceInfo currentItem;

    public BrowseAdapter() {
        super(R.layout.item_link_source);
    }

    @Override
    protected void convert(BaseViewHolder helper, LelinkServiceInfo item) {
        // A match shows both the state icon and the mark; otherwise both are hidden so a recycled
        // row loses an old mark.
        if (Util.isContains(currentItem, item)) {
            helper.setGone(R.id.iv_state, true)
                    .setGone(R.id.tv_mark, true);
        } else {
            helper.setGone(R.id.iv_state, false);
            helper.setGone(R.id.tv_mark, false);
        }
        helper.setText(R.id.tv_title, item.getName());
    }

    public void setLink(LelinkServiceInfo item) {
        currentItem = item;
    }


}
