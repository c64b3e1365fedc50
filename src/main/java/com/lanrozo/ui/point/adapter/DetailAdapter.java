/*
 * Shows point-history rows using item_point_detail, one PointDetail per row.
 */
package com.lanrozo.ui.point.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.point.PointDetail;

/**
 * <pre>
 * desc   : 积分明细
 * </pre>
 */
public class DetailAdapter extends BaseQuickAdapter<PointDetail, BaseViewHolder> {

    public DetailAdapter() {
        super(R.layout.item_point_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointDetail item) {
        // The amount is prefixed with a plus sign, e.g. 5 shows as +5.
        helper.setText(R.id.name, item.getPointsChangeReason())
                .setText(R.id.point, "+" + item.getPointsChangeAmount())
                .setText(R.id.time, item.getPointsRecordCreateTime());
    }
}
