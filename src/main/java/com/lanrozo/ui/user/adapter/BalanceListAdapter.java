package com.lanrozo.ui.user.adapter;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.user.BalanceList;

/**
 * Row adapter for balance amounts; each row shows the amount prefixed with a yuan sign and
 * registers its button as a child view.
 */
public class BalanceListAdapter extends c_2<BalanceList.AmountListBean,e_2> {
    
    public BalanceListAdapter() {
        super(R.layout.cell_balance);
    }

    @Override
    protected void convert(e_2 helper, BalanceList.AmountListBean item) {
        helper.a(R.id.cell_balance_title,"￥"+item.getAmount());
        helper.b(R.id.cell_balance_btn);
    }
}
