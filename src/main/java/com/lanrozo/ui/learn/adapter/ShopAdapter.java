/*
 * Binds each shop item of the learn page into an item_mall row; the quick adapter calls convert
 * once per row being shown, with that row's bean.
 */
package com.lanrozo.ui.learn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.shop.MerchandiseListBean;

import unnamed.ImageLoader;
import unnamed.PriceFormatter;

/** The shop's books on the learn page: cover, title and price of each. */
public class ShopAdapter extends BaseQuickAdapter<MerchandiseListBean, BaseViewHolder> {

    public ShopAdapter() {
        super(R.layout.item_mall);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchandiseListBean item) {
        // The price text is the yuan sign and a space, followed by PriceFormatter's output for the
        // current price.
        helper.setText(R.id.title, item.getMerchandiseTitle())
                .setText(R.id.price, "¥ " + PriceFormatter.format(item.getCurrentPrice()));
        ImageLoader.load(mContext, item.getImgCover(), (ImageView) helper.getView(R.id.cover), R.mipmap.icon_default_albuminfo, R.mipmap.icon_default_albuminfo);
    }
}
