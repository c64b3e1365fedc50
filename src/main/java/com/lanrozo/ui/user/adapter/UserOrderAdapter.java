/*
 * Binds a user's order list, picking one of four layouts by item type: 0 membership card, 1 book,
 * 2 live column and 11 lecture. convert dispatches on the holder's view type to one private setter
 * per layout, and types not listed are left unbound. Each setter reads the part of Order that
 * matches its type (vip record, book, live column or lecture apply), so an item's type must agree
 * with which of these is filled.
 */
package com.lanrozo.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.Order;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.PriceFormatter;
import unnamed.DensityUtil;
import unnamed.ImageUrls;

public class UserOrderAdapter extends BaseMultiItemQuickAdapter<Order, BaseViewHolder> {

    public UserOrderAdapter() {
        super(null);
        addItemType(0, R.layout.item_order_card);
        addItemType(1, R.layout.item_order_book);
        addItemType(2, R.layout.item_order_live);
        addItemType(11, R.layout.item_order_lecture);
    }


    private void setCardOrder(BaseViewHolder helper, Order item) {
        // Payment labels are chosen by substring, tested in order, with a generic label when none
        // matches; productId 1 and 2 pick two membership labels, and anything else picks the
        // ordinary-user label.
        String payMethod = item.getPaymentMethod().contains("wxPay") ? "微信" : item.getPaymentMethod().contains("alipay") ? "支付宝" : item.getPaymentMethod().contains("IAP") ? "苹果内购" : "其他方式";
        String vip = "1".equals(item.getProductId()) ? "技能年卡" : "2".equals(item.getProductId()) ? "大年卡" : "普通用户";
        // Begin and end times keep the placeholder text when the order has no vip record.
        String start = "无";
        String end = "无";
        if (item.getVipRecord() != null) {
            start = item.getVipRecord().getVipBeginTime();
            end = item.getVipRecord().getVipEndTime();
        }
        // All fields go into one multi-line text, one label per line.
        helper.setText(R.id.tv_content, "用户账号：" + item.getUser().getUserTel() + "\n会员类型：" + vip + "\n消费金额：" + PriceFormatter.format(item.getTotalFee()) + "元\n支付方式：" + payMethod + "\n开始时间：" + start + "\n到期时间：" + end);
    }


    private void setBookOrder(BaseViewHolder helper, Order item) {
        // Only the first book image is loaded, so the book must have at least one; the default
        // book icon is shown while loading and on error.
        new ImageLoader().load(mContext,
                ImageUrls.resolve(item.getBook().getImages().get(0)),
                new ImageOptions.Builder().placeholder(R.mipmap.icon_default_book).error(R.mipmap.icon_default_book).build())
                .into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getBook().getTitle()).setText(R.id.tv_price, String.format("￥ %s", PriceFormatter.format(item.getBook().getPrice()))).setText(R.id.tv_time, item.getOrderCreateTime()).setText(R.id.tv_num, String.format("* %s", item.getProductQuantity()));
    }

    private void setLiveOrder(BaseViewHolder helper, Order item) {
        // Loads the cover the same way as the book cover, but with the album placeholder and
        // corners rounded by 3dp converted to pixels.
        new ImageLoader().load(mContext, ImageUrls.resolve(item.getLiveColumn().getColumnCoverImg()),
                new ImageOptions.Builder().placeholder(R.mipmap.icon_default_album).error(R.mipmap.icon_default_album).radius(DensityUtil.dp2px(mContext, 3f)).build())
                .into((ImageView) helper.getView(R.id.live_cover));
        helper.setText(R.id.live_title, item.getLiveColumn().getColumnTitle()).setText(R.id.live_price, String.format("￥ %s", PriceFormatter.format(item.getLiveColumn().getColumnPrice()))).setText(R.id.live_time, item.getOrderCreateTime());
    }

    /**
     * 讲座订单
     *
     * @param helper BaseViewHolder
     * @param item   Order
     */
    private void setLectureOrder(BaseViewHolder helper, Order item) {
        // Group orders show host, partner and group price, while single orders show the user
        // account and the plain price. setGone shows a view when passed true and hides it
        // otherwise, and each branch sets all four views because holders are reused.
        if (item.getLectureApply().isGroup()) {
            helper.setText(R.id.tv_order_lecture_host_number, "团长账号：" + item.getLectureApply().getHostAccount());
            helper.setText(R.id.tv_order_lecture_secondary_number, "拼友账号：" + item.getLectureApply().getPartnerAccount());
            // The price arrives as a string and must parse as a whole number, since Long.parseLong
            // throws otherwise.
            helper.setText(R.id.tv_order_lecture_price, "团购价：" + PriceFormatter.format(Long.parseLong(item.getLectureApply().getPrice())) + "元");
            helper.setGone(R.id.img_order_lecture_icon, true);
            helper.setGone(R.id.tv_order_lecture_secondary_number, true);
            helper.setGone(R.id.tv_order_lecture_price, true);
            helper.setGone(R.id.tv_order_lecture_user_price, false);
        } else {
            helper.setText(R.id.tv_order_lecture_host_number, "用户账号：" + item.getLectureApply().getUserAccount());
            helper.setText(R.id.tv_order_lecture_user_price, "价格：" + PriceFormatter.format(Long.parseLong(item.getLectureApply().getPrice())) + "元");
            helper.setGone(R.id.tv_order_lecture_secondary_number, false);
            helper.setGone(R.id.img_order_lecture_icon, false);
            helper.setGone(R.id.tv_order_lecture_price, false);
            helper.setGone(R.id.tv_order_lecture_user_price, true);
        }

        helper.setText(R.id.tv_order_lecture_title, "策略班：" + item.getLectureApply().getTitle());
        helper.setText(R.id.tv_order_lecture_time, "报名时间：" + item.getLectureApply().getApplyTime());
    }

    @Override
    public void convert(BaseViewHolder helper, Order item) {
        // Uses the view type the holder was created with, which comes from the item type
        // registered in the constructor.
        switch (helper.getItemViewType()) {
            case 0:
                setCardOrder(helper, item);
                break;
            case 1:
                setBookOrder(helper, item);
                break;
            case 2:
                setLiveOrder(helper, item);
                break;
            case 11:
                //讲座订单
                setLectureOrder(helper, item);
                break;
        }
    }

}
