/*
 * Binds each Address to an address row, filling in the name, phone and full address and toggling
 * the default marker and the edit controls.
 */
package com.lanrozo.ui.shop.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.book.Address;

public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    private boolean showEdit;

    public AddressAdapter() {
        super(R.layout.item_address);
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Address item) {
        // In this adapter library setGone takes a visible flag, so the default marker shows only
        // when addressStatus is 2.
        helper.setGone(R.id.iv_default, item.getAddressStatus() == 2);

        helper.setText(R.id.name, item.getName())
                .setText(R.id.phone, item.getTel())
                .addOnClickListener(R.id.edit)
                .setText(R.id.address, item.getAddressBody() == null ? "" : item.getAddressBody().getFullAddress());

        // The edit group's visibility follows showEdit as read at bind time, so changing the flag
        // needs a rebind of the rows to take effect.
        helper.setGone(R.id.group, showEdit);
    }
}
