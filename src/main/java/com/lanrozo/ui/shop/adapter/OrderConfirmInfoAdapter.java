/*
 * Renders each Book in an order-confirmation list: the cover image, the title, a price in two text
 * sizes and the quantity.
 */
package com.lanrozo.ui.shop.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.book.Book;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;
import unnamed.PriceFormatter;

public class OrderConfirmInfoAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

    public OrderConfirmInfoAdapter(@Nullable List<Book> data) {
        super(R.layout.item_book_order, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Book item) {
        // The cover loads from a resolved URL, and the default book icon is shown both while
        // loading and on error.
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.load(mContext, ImageUrls.resolve(item.getCover()), new ImageOptions.Builder()
                .placeholder(R.mipmap.icon_default_book)
                .error(R.mipmap.icon_default_book)
                .build())
                .into((ImageView) helper.getView(R.id.iv_cover));

        SpannableString ss = new SpannableString(String.format(mContext.getString(R.string.price), PriceFormatter.format(item.getPrice())));
        // Sizes are in dp because the second argument is true. The first character is drawn at 13
        // and the rest at 18, so for a 6-character string the spans cover 0–1 and 1–6.
        ss.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.book_name, item.getTitle())
                .setText(R.id.price, ss)
                .setText(R.id.tv_num, "x" + item.getQuantity());
    }
}
