/*
 * Binds commission records to the commission-order item layout: the remark as title, the creation
 * time, and the commission value through PriceFormatter. Only convert is overridden, so
 * BaseQuickAdapter handles the rest.
 */
package com.lanrozo.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.distribute.Commission;

import unnamed.PriceFormatter;

/** The commission records: what each was for, when, and how much. */
public class ProfitDetailAdapter extends BaseQuickAdapter<Commission.CommissionRecord, BaseViewHolder> {

    public ProfitDetailAdapter() {
        // The layout is shared with the withdraw record list, which binds the same three ids.
        super(R.layout.item_commission_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commission.CommissionRecord item) {
        helper.setText(R.id.tv_title, item.getCommissionRemark())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_fee, PriceFormatter.format(item.getCommissionValue()));
    }
}
