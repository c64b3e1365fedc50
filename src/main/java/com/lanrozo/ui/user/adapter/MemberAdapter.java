/*
 * Shows membership cards with a title, two bulleted tips and a background image. Each card then
 * shows either a price and button or an expiry line. The choice depends on the card's end time, on
 * one display flag and on whether the row is first.
 */
package com.lanrozo.ui.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.MemberData;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<MemberData, BaseViewHolder> {
    /**
     * Read only inside convert, so a change through setShowDescription affects only rows bound
     * after it.
     */
    private boolean isShowDescription = false;


    public MemberAdapter(@Nullable List<MemberData> data) {
        super(R.layout.item_member, data);
    }

    public void setShowDescription(boolean showDescription) {
        isShowDescription = showDescription;
    }

    @Override
    public void convert(BaseViewHolder helper, MemberData item) {
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.tip1, "•  " + item.getTip1())
                .setText(R.id.tip2, "•  " + item.getTip2());
        ((ImageView) helper.getView(R.id.bg)).setImageResource(item.getDrawable());
        // setGone's flag means visible: true shows the view, false removes it from layout. A null
        // or empty end time shows the price and button and hides the expiry line.
        if (TextUtils.isEmpty(item.getEndTime())) {
            helper.setGone(R.id.price, true)
                    .setGone(R.id.bn, true)
                    .setGone(R.id.time, false)
                    .setText(R.id.price, "￥ " + item.getPrice());
        } else if (isShowDescription && helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.price, true)
                    .setGone(R.id.bn, true)
                    .setGone(R.id.time, false)
                    .setText(R.id.price, "￥ " + item.getPrice())
                    .setGone(R.id.tv_description, true)
                    .setText(R.id.tv_description, "免费体验至" + item.getEndTime());
        } else {
            // Otherwise the price, button and description are removed, and the expiry line fills
            // the card_to_end format string with the end time.
            helper.setGone(R.id.price, false)
                    .setGone(R.id.bn, false)
                    .setGone(R.id.time, true)
                    .setGone(R.id.tv_description, false)
                    .setText(R.id.time, String.format(mContext.getString(R.string.card_to_end), item.getEndTime()));
        }
    }
}
