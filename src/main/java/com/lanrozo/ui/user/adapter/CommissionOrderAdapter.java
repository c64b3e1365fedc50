/*
 * Shows commission orders as rows with a title, creation time and fee, and the fee always carries
 * a leading minus sign. The title depends on product type: type 1 maps product ids "1" and "2" to
 * fixed names and any other id to a default. Types 3 and 4 use the attached live column's title,
 * and every other type gets a fixed fallback.
 */
package com.lanrozo.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.LiveColumnData;
import com.lanrozo.bean.user.Order;

import unnamed.PriceFormatter;

public class CommissionOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    public CommissionOrderAdapter() {
        super(R.layout.item_commission_order);
    }

    @Override
    public void convert(BaseViewHolder helper, Order item) {
        if (item.getProductType() == 1) {
            // The id is a string compared with equals on the literal, so a null id falls through
            // to the default title instead of throwing.
            if ("1".equals(item.getProductId())) {
                helper.setText(R.id.tv_title, "技能年卡");
            } else if ("2".equals(item.getProductId())) {
                helper.setText(R.id.tv_title, "大年卡");
            } else {
                helper.setText(R.id.tv_title, "普通用户");
            }
        } else if (item.getProductType() == 3 || item.getProductType() == 4) {
            LiveColumnData liveColumnData = item.getLiveColumn();
            if (liveColumnData != null) {
                helper.setText(R.id.tv_title, liveColumnData.getColumnTitle());
            }
        } else {
            helper.setText(R.id.tv_title, "其他");
        }
        helper.setText(R.id.tv_time, item.getOrderCreateTime())
                .setText(R.id.tv_fee, String.format("-%s", PriceFormatter.format(item.getTotalFee())));
    }
}
