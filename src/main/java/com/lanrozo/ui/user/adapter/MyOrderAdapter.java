/*
 * Shows book orders with a creation time, a status label and book details. Status codes 1 to 3
 * pick their own labels, and any other code keeps the total string as the label. When the order
 * has a book, its name, subtitle, unit price, quantity and computed total are shown and its cover
 * is loaded. Without a book, every detail text is blanked and the cover cleared, so a reused row
 * shows nothing from an earlier order.
 */
package com.lanrozo.ui.user.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.book.Book;
import com.lanrozo.bean.user.Order;

import unnamed.ImageLoader;
import unnamed.ImageUrls;
import unnamed.PriceFormatter;

public class MyOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    public MyOrderAdapter() {
        super(R.layout.item_my_order);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Order item) {
        // Serves as the label for every status code other than 1, 2 and 3, since the switch has no
        // default branch.
        String statusStr = mContext.getString(R.string.total);
        switch (item.getOrderStatus()) {
            case 1:
                statusStr = mContext.getString(R.string.shipped);
                break;
            case 2:
                statusStr = mContext.getString(R.string.goods_received);
                break;
            case 3:
                statusStr = mContext.getString(R.string.order_completed);
                break;
        }
        helper.setText(R.id.time, item.getOrderCreateTime())
                .setText(R.id.status, statusStr);

        Book book = item.getBook();
        if (book != null) {
            // The total is quantity times unit price before formatting; for example, quantity 2 at
            // price 50 gives 100, which PriceFormatter then formats for the order_total_look
            // string.
            helper.setText(R.id.name, book.getTitle())
                    .setText(R.id.des, book.getSubtitle())
                    .setText(R.id.price, String.format(mContext.getString(R.string.price), PriceFormatter.format(book.getPrice())))
                    .setText(R.id.num, "× " + item.getProductQuantity())
                    .setText(R.id.total, String.format(mContext.getString(R.string.order_total_look), item.getProductQuantity(), PriceFormatter.format(item.getProductQuantity() * book.getPrice())));

            // Unlike the other covers in these adapters, this one is loaded with no placeholder or
            // error image.
            new ImageLoader().load(mContext, ImageUrls.resolve(book.getCover())).into((ImageView) helper.getView(R.id.cover));
        } else {
            helper.setText(R.id.name, "")
                    .setText(R.id.des, "")
                    .setText(R.id.price, "")
                    .setText(R.id.num, "")
                    .setText(R.id.total, "");
            new ImageLoader().clear(mContext, (ImageView) helper.getView(R.id.cover));
        }
    }
}
