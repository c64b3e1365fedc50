/*
 * Binds AlbumInfoBean items into the item_album_list row, showing the title, price, struck-out
 * original price, a sold label, a VIP badge and a cover image. Visibility of the price, original
 * price and sold views depends on getIsPaid, and the isSold flag from the second constructor then
 * hides all three.
 */
package com.lanrozo.ui.learn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.learn.AlbumInfoBean;
import unnamed.ImageLoader;

public class AlbumListAdapter extends BaseQuickAdapter<AlbumInfoBean, BaseViewHolder> {


    /**
     * When true, every convert call hides the price, original price and sold views, whatever the
     * item's paid state is.
     */
    private boolean isSold = false;

    public AlbumListAdapter() {
        super(R.layout.item_album_list);
    }

    public AlbumListAdapter(boolean isSold) {
        this();
        this.isSold = isSold;

    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumInfoBean item) {
        // setGone shows a view when its flag is true. Prices are divided by 100f, so an
        // album_price of 1999 shows "¥ 19.99" and 5000 shows "¥ 50.0". An unpaid item shows its
        // price and, when original_price is above 0, the original price too; a paid item shows
        // only the sold view.
        helper.setText(R.id.tv_title, item.getAlbum_name())
                .setGone(R.id.tv_price, item.getIsPaid() != 1)
                .setGone(R.id.tv_original_price, item.getOriginal_price() > 0 && item.getIsPaid() != 1)
                .setText(R.id.tv_price, "¥ " + item.getAlbum_price() / 100f)
                .setText(R.id.tv_original_price, "¥ " + item.getOriginal_price() / 100f)
                .setGone(R.id.tv_sold, item.getIsPaid() == 1);


        // Runs after the paid-state rules, so it overrides them for the whole row.
        if (isSold) {
            helper.setGone(R.id.tv_price, false)
                    .setGone(R.id.tv_original_price, false)
                    .setGone(R.id.tv_sold, false);
        }

        // Only the value 1 shows the badge; any other value hides it, which also resets a recycled
        // row.
        if (item.isVip_enjoy() == 1) {
            helper.setGone(R.id.vip, true);
        } else {
            helper.setGone(R.id.vip, false);
        }


        ImageView imageView = (ImageView) helper.getView(R.id.iv_pic);
        ImageLoader.load(mContext, item.getImg_minus(), imageView, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);
    }
}
