package com.lanrozo.ui.user.adapter;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.user.OrderList;

public class OrderListAdapter extends c_2<OrderList.TradeRecordBean,e_2> {
    public OrderListAdapter() {
        super(R.layout.cell_order);
    }

    @Override
    protected void convert(e_2 helper, OrderList.TradeRecordBean item) {
        // Any exception while binding is printed and swallowed, so a bad record leaves a partly
        // filled row instead of crashing the list.
        try {
            helper.a(R.id.tv_title,""+item.getName())
                    .a(R.id.tv_date,""+item.getCreatetime())
                    .a(R.id.tv_cash,""+item.getAmount());
            // Type 1 shows the amount in red; every other type value shows it in black.
            if(item.getType()==1){
                helper.e(R.id.tv_cash, mContext.getResources().getColor(R.color.app_red));
            }else {
                helper.e(R.id.tv_cash, mContext.getResources().getColor(R.color.black));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
