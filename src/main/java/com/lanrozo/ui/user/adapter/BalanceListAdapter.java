/*
 * Binds each balance amount into a cell_balance row, showing the amount after a currency sign, and
 * registers the row's button so its clicks reach the adapter's child-click listener.
 */
package com.lanrozo.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.BalanceList;

public class BalanceListAdapter extends BaseQuickAdapter<BalanceList.AmountListBean,BaseViewHolder> {
    
    public BalanceListAdapter() {
        super(R.layout.cell_balance);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceList.AmountListBean item) {
        helper.setText(R.id.cell_balance_title,"￥"+item.getAmount());
        // Only the button is registered, so tapping elsewhere in the row does not raise a child
        // click.
        helper.addOnClickListener(R.id.cell_balance_btn);
    }
}
