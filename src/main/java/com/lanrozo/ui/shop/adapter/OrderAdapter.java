/*
 * Binds order entries to item_order_list: cover, title, subtitle, quantity, unit price, a spanned
 * total, and a status-dependent label and buttons. Statuses 1 to 4 each set a label and a text for
 * bn_right; statuses 3 and 4 also show the logistics view. Every branch sets the visibility of
 * both action views, so recycled rows do not keep stale buttons. Taps on these child views go to
 * the hosting fragment through item-child clicks.
 */
package com.lanrozo.ui.shop.adapter;

import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.shop.Order;
import unnamed.PriceFormatter;
import unnamed.ImageLoader;

public class OrderAdapter extends BaseQuickAdapter<Order.OrderListBean, BaseViewHolder> {

    /**
     * Reused across bindings and cleared before each total is built.
     */
    private SpannableStringBuilder builder = new SpannableStringBuilder();

    public OrderAdapter() {
        super(R.layout.item_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order.OrderListBean item) {
        ImageLoader.load(mContext, item.getImgOrder(), (ImageView) helper.getView(R.id.cover), R.mipmap.icon_default_albuminfo, R.mipmap.icon_default_albuminfo);
        //名称
        helper.setText(R.id.name, item.getMerchandiseTitle())
                .setText(R.id.content, item.getMerchandiseSubtitle())
                .setText(R.id.num, "× " + item.getMerchandiseQuantity())
                .setText(R.id.tip, "一共" + item.getMerchandiseQuantity() + "件商品");
        //现价
        try {
            // The unit price and the total share one try block, so a failure in either puts the
            // exception message in both views.
            helper.setText(R.id.price, PriceFormatter.format(item.getCurrentPrice()));
            builder.clear();
            // The total is the unit price times the quantity; for example, a price of 30 and a
            // quantity of 2 pass 60 to the formatter.
            builder.append("合计：¥ ").append(PriceFormatter.format(item.getCurrentPrice() * item.getMerchandiseQuantity()));
            // The first three characters are the "合计：" label, drawn dark; from index 3 onward, "¥
            // " and the amount are red.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color333333)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_red)), 3, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.total_price, builder);
        } catch (Exception e) {
            helper.setText(R.id.price, e.getMessage());
            helper.setText(R.id.total_price, e.getMessage());
        }
        //订单状态判断
        if (item.getOutTradeStatus() == 1) {
            //待付款
            helper.setText(R.id.state, "待付款").setTextColor(R.id.state, ContextCompat.getColor(mContext, R.color.app_red))
                    .setVisible(R.id.logistics, false)
                    .setVisible(R.id.bn_right, true).setText(R.id.bn_right, "立即支付")
                    .addOnClickListener(R.id.bn_right);
        } else if (item.getOutTradeStatus() == 2) {
            //待发货
            helper.setText(R.id.state, "待发货").setTextColor(R.id.state, ContextCompat.getColor(mContext, R.color.app_red))
                    .setVisible(R.id.logistics, false)
                    .setVisible(R.id.bn_right, true).setText(R.id.bn_right, "提醒发货")
                    .addOnClickListener(R.id.bn_right);
        } else if (item.getOutTradeStatus() == 3) {
            //待收货
            helper.setText(R.id.state, "待收货").setTextColor(R.id.state, ContextCompat.getColor(mContext, R.color.app_red))
                    .setVisible(R.id.logistics, true)
                    .setVisible(R.id.bn_right, true).setText(R.id.bn_right, "确认收货")
                    .addOnClickListener(R.id.logistics)
                    .addOnClickListener(R.id.bn_right);
        } else if (item.getOutTradeStatus() == 4) {
            //订单完成
            helper.setText(R.id.state, "订单已完成").setTextColor(R.id.state, ContextCompat.getColor(mContext, R.color.color333333))
                    .setVisible(R.id.logistics, true)
                    .setVisible(R.id.bn_right, true).setText(R.id.bn_right, "再来一单")
                    .addOnClickListener(R.id.logistics)
                    .addOnClickListener(R.id.bn_right);
        } else {
            // Any status outside 1 to 4 shows a red notice and hides both buttons, so no child
            // click can come from this row.
            helper.setText(R.id.state, "其他订单状态，请保持关注，如有问题，请联系055501234567进行咨询").setTextColor(R.id.state, ContextCompat.getColor(mContext, R.color.app_red))
                    .setVisible(R.id.logistics, false)
                    .setVisible(R.id.bn_right, false);
        }
    }
}
