package com.lanrozo.ui.point.adapter;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.point.PointDetail;

/**
 * <pre>
 * desc   : 积分明细
 * </pre>
 */
public class DetailAdapter extends c_2<PointDetail, e_2> {

    public DetailAdapter() {
        super(R.layout.item_point_detail);
    }

    @Override
    protected void convert(e_2 helper, PointDetail item) {
        // Point change is always shown with a leading "+", e.g. amount 5 shows "+5".
        helper.a(R.id.name, item.getPointsChangeReason())
                .a(R.id.point, "+" + item.getPointsChangeAmount())
                .a(R.id.time, item.getPointsRecordCreateTime());
    }
}
