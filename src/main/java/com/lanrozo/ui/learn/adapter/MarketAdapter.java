/*
 * Binds AlbumInfoBean items into the item_album_list row for the market list, showing title,
 * price, original price, number of sign-ups, a VIP badge and the cover image. The isSold flag from
 * the second constructor hides the price, sold and original price views.
 */
package com.lanrozo.ui.learn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.learn.AlbumInfoBean;
import unnamed.ImageLoader;

public class MarketAdapter extends BaseQuickAdapter<AlbumInfoBean, BaseViewHolder> {

    private boolean isSold = false;

    public MarketAdapter() {
        super(R.layout.item_album_list);
    }


    public MarketAdapter(boolean isSold) {
        this();
        this.isSold = isSold;

    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumInfoBean item) {
        // Prices are divided by 100f, so 5000 shows "¥ 50.0". The original price shows only when
        // above 0 on an unpaid item, and the sold count, for example "12人已报课", shows only when
        // isSold is false.
        helper.setText(R.id.tv_title, item.getAlbum_name())
                .setText(R.id.tv_price, "¥ " + item.getAlbum_price() / 100f)
                .setGone(R.id.tv_original_price, item.getOriginal_price() > 0 && item.getIsPaid() != 1)
                .setText(R.id.tv_original_price, "¥ " + item.getOriginal_price() / 100f)
                .setGone(R.id.tv_sold, !isSold)
                .setText(R.id.tv_sold, item.getSold_num() + "人已报课");
        // Runs after the chain above so it overrides the price and original price rules for the
        // whole row.
        if (isSold) {
            helper.setGone(R.id.tv_price, false)
                    .setGone(R.id.tv_sold, false)
                    .setGone(R.id.tv_original_price, false);
        }
        if (item.isVip_enjoy() == 1) {
            helper.setGone(R.id.vip, true);
        } else {
            helper.setGone(R.id.vip, false);
        }

        ImageView imageView = (ImageView) helper.getView(R.id.iv_pic);
        ImageLoader.load(mContext, item.getImg_minus(), imageView, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);
    }
}
