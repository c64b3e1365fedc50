/*
 * Renders timeline rows from cell_kd, each with a title from getContext and a date from getTime;
 * the first row gets extra top padding, a red spot and a red title, and every other row gets a
 * linen spot and a dark title.
 */
package com.lanrozo.ui.shop.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.shop.KDBean;

public class KDAdapter extends BaseQuickAdapter<KDBean.DataBean, BaseViewHolder> {

    public KDAdapter() {
        super(R.layout.cell_kd);
    }

    @Override
    protected void convert(BaseViewHolder helper, KDBean.DataBean item) {
        // Appending "" makes a null value show as the text "null" rather than passing null to
        // setText.
        helper.setText(R.id.tv_title, item.getContext() + "").setText(R.id.tv_date, item.getTime() + "");
        // Each branch resets the padding, spot and colour so a recycled view that moves between
        // the first and a later position takes the right look.
        if (helper.getAdapterPosition() == 0) {
            helper.itemView.setPadding(0, 40, 0, 0);//第一个
            helper.setBackgroundRes(R.id.tv_spot, R.drawable.circle_bg_red)
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.app_red));
        } else {
            helper.itemView.setPadding(0, 0, 0, 0);
            helper.setBackgroundRes(R.id.tv_spot, R.drawable.circle_bg_linen)
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color333333));
        }

    }
}
