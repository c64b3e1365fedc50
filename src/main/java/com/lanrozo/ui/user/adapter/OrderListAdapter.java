/*
 * Binds each trade record into a cell_order row with name, creation time and amount. The amount is
 * colored by the record type.
 */
package com.lanrozo.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.OrderList;

public class OrderListAdapter extends BaseQuickAdapter<OrderList.TradeRecordBean,BaseViewHolder> {
    public OrderListAdapter() {
        super(R.layout.cell_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList.TradeRecordBean item) {
        // Any exception while binding is printed and swallowed, so a bad record leaves its row
        // partly filled instead of crashing the list.
        try {
            helper.setText(R.id.tv_title,""+item.getName())
                    .setText(R.id.tv_date,""+item.getCreatetime())
                    .setText(R.id.tv_cash,""+item.getAmount());
            // Type 1 colors the amount app_red; every other type, including 0, gets black.
            if(item.getType()==1){
                helper.setTextColor(R.id.tv_cash, mContext.getResources().getColor(R.color.app_red));
            }else {
                helper.setTextColor(R.id.tv_cash, mContext.getResources().getColor(R.color.black));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
