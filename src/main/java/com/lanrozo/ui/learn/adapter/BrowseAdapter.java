package com.lanrozo.ui.learn.adapter;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lanrozo.R;
import com.lanrozo.lelink.Util;

/**
 * List of cast receivers; the row matching the current link gets a state icon and a mark.
 */
public class BrowseAdapter extends c_2<LelinkServiceInfo, e_2> {

    private LelinkServiceInfo currentItem;

    public BrowseAdapter() {
        super(R.layout.item_link_source);
    }

    @Override
    protected void convert(e_2 helper, LelinkServiceInfo item) {
        if (Util.isContains(currentItem, item)) {
            helper.a(R.id.iv_state, true)
                    .a(R.id.tv_mark, true);
        } else {
            helper.a(R.id.iv_state, false);
            helper.a(R.id.tv_mark, false);
        }
        helper.a(R.id.tv_title, item.getName());
    }

    /**
     * Only stores the item. The caller must refresh the list for rows to change.
     */
    public void setLink(LelinkServiceInfo item) {
        currentItem = item;
    }


}
