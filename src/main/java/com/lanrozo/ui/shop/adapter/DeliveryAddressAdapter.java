/*
 * Binds each address entry to layout_order_address, showing the name, the phone, a default-address
 * icon when addressStatus is 2, and one address line built from the JSON in the entry's address
 * field. The edit view is made visible and registered as a child click, so the host's item-child
 * listener receives its taps.
 */
package com.lanrozo.ui.shop.adapter;

import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.shop.Address;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryAddressAdapter extends BaseQuickAdapter<Address.AddressListBean, BaseViewHolder> {

    public DeliveryAddressAdapter(List<Address.AddressListBean> data) {
        super(R.layout.layout_order_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address.AddressListBean item) {
        helper.setVisible(R.id.edit, true)
                .setVisible(R.id.divider, true)
                .addOnClickListener(R.id.edit);
        helper.setText(R.id.name, item.getName())
                .setText(R.id.phone, item.getTel());
        TextView name = helper.getView(R.id.name);
        // Both branches set the drawables because rows are recycled; without the else branch a
        // non-default row could keep the icon from an earlier default row.
        if (item.getAddressStatus() == 2) {
            //默认地址
            Drawable drawable_def = ContextCompat.getDrawable(mContext, R.mipmap.icon_defaut_address);
            // setCompoundDrawables draws with the bounds as given, so the bounds are set to the
            // drawable's minimum size first.
            drawable_def.setBounds(0, 0, drawable_def.getMinimumWidth(), drawable_def.getMinimumHeight());
            name.setCompoundDrawables(drawable_def, null, null, null);
        } else {
            name.setCompoundDrawables(null, null, null, null);
        }
        try {
            // getAddress must hold a JSON object; on a parse error the stack trace is printed and
            // the address view is not set for this row.
            JSONObject address = new JSONObject(item.getAddress());
            // Keys missing from the JSON give "" from optString, so {"province":"A","detail":"B"}
            // shows "AB".
            helper.setText(R.id.address, address.optString("province") + address.optString("city") + address.optString("district") + address.optString("detail"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
