package com.lanrozo.ui.learn.adapter;

import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.learn.AlbumInfoBean;
import com.lanrozo.utils.GlideUtil;

/**
 * Market album row. Unlike AlbumListAdapter, the price always shows and tv_sold shows the sold
 * count.
 */
public class MarketAdapter extends c_2<AlbumInfoBean, e_2> {

    private boolean isSold = false;

    public MarketAdapter() {
        super(R.layout.item_album_list);
    }


    public MarketAdapter(boolean isSold) {
        this();
        this.isSold = isSold;

    }

    @Override
    protected void convert(e_2 helper, AlbumInfoBean item) {
        helper.a(R.id.tv_title, item.getAlbum_name())
                .a(R.id.tv_price, "¥ " + item.getAlbum_price() / 100f)
                .a(R.id.tv_original_price, item.getOriginal_price() > 0 && item.getIsPaid() != 1)
                .a(R.id.tv_original_price, "¥ " + item.getOriginal_price() / 100f)
                .a(R.id.tv_sold, !isSold)
                .a(R.id.tv_sold, item.getSold_num() + "人已报课");
        // In sold mode, price, sold count and original price are all hidden.
        if (isSold) {
            helper.a(R.id.tv_price, false)
                    .a(R.id.tv_sold, false)
                    .a(R.id.tv_original_price, false);
        }
        // Set in both branches because rows are recycled.
        if (item.isVip_enjoy() == 1) {
            helper.a(R.id.vip, true);
        } else {
            helper.a(R.id.vip, false);
        }

        ImageView imageView = (ImageView) helper.e(R.id.iv_pic);
        GlideUtil.load(mContext, item.getImg_minus(), imageView, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);
    }
}
