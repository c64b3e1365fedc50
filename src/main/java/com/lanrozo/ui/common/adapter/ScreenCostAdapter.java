/*
 * Lists Lelink devices by name and, for the device being handled, swaps a per-row loading spinner
 * with a state icon. currentPosition is the shared cursor: showLoadingAt moves it and
 * showIdleState reads it.
 */
package com.lanrozo.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lanrozo.R;
import com.common.view.LoadingView;

public class ScreenCostAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {

    public int currentPosition = -1;

    public ScreenCostAdapter() {
        super(R.layout.item_device);
    }

    @Override
    public void convert(BaseViewHolder helper, LelinkServiceInfo item) {
        helper.setText(R.id.tv_title, item.getName());
    }

    public void showIdleState() {
        // getViewByPosition returns null when the row is not currently laid out, so each lookup is
        // null-checked.
        LoadingView lv = (LoadingView) getViewByPosition(getRecyclerView(), currentPosition, R.id.loading);
        if (lv != null) {
            lv.setVisibility(View.GONE);
        }
        ImageView iv = (ImageView) getViewByPosition(getRecyclerView(), currentPosition, R.id.iv_state);
        if (iv != null) {
            iv.setVisibility(View.VISIBLE);
        }
    }

    public void showLoadingAt(int position) {
        LoadingView lv = (LoadingView) getViewByPosition(getRecyclerView(), position, R.id.loading);
        if (lv != null) {
            lv.setVisibility(View.VISIBLE);
        }
        // This lookup runs before currentPosition is reassigned, so it targets the previously
        // tracked row, not the new one.
        ImageView iv = (ImageView) getViewByPosition(getRecyclerView(), currentPosition, R.id.iv_state);
        if (iv != null) {
            iv.setVisibility(View.GONE);
        }
        currentPosition = position;
    }
}
