/*
 * Binds group-buy records to list rows, with one layout for VIP products and one for live columns.
 * convert first reads the group price from whichever part of the record matches the row's view
 * type. For live columns it also fills the cover, title, subtitle and start time. The group status
 * then sets the time label, status badge and tip line. The price appears only in the tip line of
 * an in-progress group.
 */
package com.lanrozo.ui.user.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.LiveColumnData;
import com.lanrozo.bean.user.Assemble;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;
import unnamed.LiveColumnLauncher;
import unnamed.PriceFormatter;

public class AssembleAdapter extends BaseMultiItemQuickAdapter<Assemble, BaseViewHolder> {
    public AssembleAdapter() {
        super(null);
        // BaseMultiItemQuickAdapter picks the layout from each Assemble's item type, so type 1
        // rows get the VIP layout and type 2 rows the live layout; no other type is registered
        // here.
        addItemType(1, R.layout.item_assemble_vip);
        addItemType(2, R.layout.item_assemble_live);
    }

    @Override
    public void convert(BaseViewHolder helper, Assemble item) {
        // Stays 0 when the view type is neither 1 nor 2, and that zero would then appear in the
        // in-progress tip.
        int price = 0;
        if (helper.getItemViewType() == 1) {
            price = item.getVipProductInfo().getVipGroupBuyPrice();
        } else if (helper.getItemViewType() == 2) {
            LiveColumnData liveColumnData = item.getColumnInfo();
            price = liveColumnData.getColumnGroupPrice();
            // Placeholder and error use the same flat color, so the cover area looks the same
            // while loading and after a failed load.
            ImageLoader imageLoader = new ImageLoader();
            imageLoader.load(mContext, ImageUrls.resolve(liveColumnData.getColumnCoverImg()),
                    new ImageOptions.Builder()
                            .placeholder(R.color.colorF2F2F2)
                            .error(R.color.colorF2F2F2)
                            .build())
                    .into((ImageView) helper.getView(R.id.cover));
            String startTime = LiveColumnLauncher.toChineseMonthDayTime(liveColumnData.getColumnStartTime());
            helper.setText(R.id.tv_title, liveColumnData.getColumnTitle())
                    .setText(R.id.tv_subtitle, liveColumnData.getColumnSubtitle())
                    .setText(R.id.tv_time, startTime);
        }
        // Every status branch writes tv_assemble_time, tv_status and tv_tip, because the holder
        // may be reused from a row that had a different status.
        switch (item.getPurchaseGroupStatus()) {
            case -2:
                // 失败，显示退款时间
                helper.setText(R.id.tv_assemble_time, "退款时间：" + item.getPurchaseGroupRefundTime())
                        .setText(R.id.tv_status, mContext.getString(R.string.assemble_failure))
                        .setBackgroundRes(R.id.tv_status, R.drawable.bg_ef0707_3)
                        .setText(R.id.tv_tip, "已退款");
                break;
            case -1:
                // 拼团中 显示小提示
                String tip = "拼团价￥" + PriceFormatter.format(price) + " | 还差1人成团";
                // Color offsets count back from the end, because only the text after the price has
                // a fixed length: nine characters, and the digit 1 sits at length-4. With a
                // formatted price of 9.9 the text is 16 long, giving spans 0–8 (label, price and
                // trailing space, main color), 8–12 (bar, space and two characters, dark), 12–13
                // (the digit, main color) and 13–16 (dark). Changing the suffix length shifts
                // every span.
                SpannableString spannableString = new SpannableString(tip);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_color)),
                        0, spannableString.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mine_shaft)),
                        spannableString.length() - 8, spannableString.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_color)),
                        spannableString.length() - 4, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mine_shaft)),
                        spannableString.length() - 3, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_assemble_time, "开团时间：" + item.getPurchaseGroupCreateTime())
                        .setText(R.id.tv_status, mContext.getString(R.string.assembling))
                        .setBackgroundRes(R.id.tv_status, R.drawable.bg_ff654f_3)
                        .setText(R.id.tv_tip, spannableString);
                break;
            case 1:
                // 成团，显示成团时间
                helper.setText(R.id.tv_assemble_time, "成团时间：" + item.getPurchaseGroupFinishTime())
                        .setText(R.id.tv_status, mContext.getString(R.string.assemble_sucess))
                        .setBackgroundRes(R.id.tv_status, R.drawable.bg_04bd04_3)
                        .setText(R.id.tv_tip, "已成团");
                break;
            // Any other status code blanks the three texts.
            default:
                helper.setText(R.id.tv_assemble_time, "")
                        .setText(R.id.tv_status, "")
                        .setText(R.id.tv_tip, "");
                break;
        }
    }
}
