/*
 * Binds product entries to item_mall in a two-column style: even positions get 15dp left and 5dp
 * right padding, odd positions the reverse. The price view gets one spanned string, with the
 * current price in red followed by the original price in grey with a strikethrough. The builder
 * field is reused for every binding, so it is cleared before each one.
 */
package com.lanrozo.ui.shop.adapter;

import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.shop.MerchandiseListBean;
import unnamed.PriceFormatter;
import unnamed.DensityUtil;
import unnamed.ImageLoader;

public class MallAdapter extends BaseQuickAdapter<MerchandiseListBean, BaseViewHolder> {

    /**
     * Shared by all convert calls; it must be cleared before each use or the new prices would be
     * appended to the last row's text.
     */
    private SpannableStringBuilder builder = new SpannableStringBuilder();

    public MallAdapter() {
        super(R.layout.item_mall);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchandiseListBean item) {
        // getAdapterPosition can be -1 when the holder has no position; -1 % 2 is -1 in Java, so
        // that case falls through to the zero-padding branch.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.getView(R.id.container).setPadding(DensityUtil.dp2px(mContext, 15), 0, DensityUtil.dp2px(mContext, 5), 0);
        } else if (helper.getAdapterPosition() % 2 == 1) {
            helper.getView(R.id.container).setPadding(DensityUtil.dp2px(mContext, 5), 0, DensityUtil.dp2px(mContext, 15), 0);
        } else {
            helper.getView(R.id.container).setPadding(0, 0, 0, 0);
        }
        //现价
        String price = "";
        String originPrice = "";
        // If either format call throws, both texts become the exception message.
        try {
            price = "¥ " + PriceFormatter.format(item.getCurrentPrice());
            originPrice = "¥ " + PriceFormatter.format(item.getOriginalPrice());
        } catch (Exception e) {
            price = e.getMessage();
            originPrice = e.getMessage();
        }
        builder.clear();
        // Five spaces separate the prices. With a price text "¥ 12.00" (length 7), the red span
        // covers 0 to 7, the grey span starts at 12 where the original price begins, and the
        // strikethrough starts at 11, one space earlier; both run to the end, including the
        // trailing space.
        builder.append(price).append("     ").append(originPrice).append(" ");
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_red)), 0, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color969696)),
                price.length() + 5, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StrikethroughSpan(), price.length() + 4, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.title, item.getMerchandiseTitle())
                .setText(R.id.content, item.getMerchandiseSubtitle())
                .setText(R.id.price, builder);
        // icon_default_albuminfo is passed for both drawable arguments.
        ImageLoader.load(mContext, item.getImgList(), (ImageView) helper.getView(R.id.cover), R.mipmap.icon_default_albuminfo, R.mipmap.icon_default_albuminfo);

    }
}
