package com.lanrozo.ui.shop.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import unnamed.DensityUtil;

/**
 * The names of one level of the region picker, one row each; type says which level is shown
 * (the screens number the levels themselves).
 */
public class CityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * type is only stored here; the adapter draws every level the same way.
     */
    private int type;

    /**
     * Layout id 0 is used because rows are built in code by onCreateDefViewHolder, not inflated.
     */
    public CityAdapter() {
        super(0);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // The height is given in dp and converted, so rows are 44dp tall on every screen density.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(parent.getContext(), 44f)));
        row.setGravity(Gravity.CENTER);
        row.setTextSize(15f);
        return createBaseViewHolder(row);
    }

    /**
     * The row view is the TextView itself, which is why itemView is cast.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.itemView).setText(item);
    }
}
