package com.lanrozo.ui.learn.adapter;

import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.learn.AlbumInfoBean;
import com.lanrozo.utils.GlideUtil;

/**
 * Album list row. Prices are stored in cents, so 1990 is shown as "¥ 19.9".
 */
public class AlbumListAdapter extends c_2<AlbumInfoBean, e_2> {


    private boolean isSold = false;

    public AlbumListAdapter() {
        super(R.layout.item_album_list);
    }

    public AlbumListAdapter(boolean isSold) {
        this();
        this.isSold = isSold;

    }

    @Override
    protected void convert(e_2 helper, AlbumInfoBean item) {
        // Price and original price are shown only while the album is unpaid, and the original
        // price also needs to be above zero. "Sold" replaces them once paid.
        helper.a(R.id.tv_title, item.getAlbum_name())
                .a(R.id.tv_price, item.getIsPaid() != 1)
                .a(R.id.tv_original_price, item.getOriginal_price() > 0 && item.getIsPaid() != 1)
                .a(R.id.tv_price, "¥ " + item.getAlbum_price() / 100f)
                .a(R.id.tv_original_price, "¥ " + item.getOriginal_price() / 100f)
                .a(R.id.tv_sold, item.getIsPaid() == 1);


        // In sold mode every price and sold label is hidden, even when the flags above turned them
        // on.
        if (isSold) {
            helper.a(R.id.tv_price, false)
                    .a(R.id.tv_original_price, false)
                    .a(R.id.tv_sold, false);
        }

        // Rows are recycled, so the VIP badge must be set in both branches.
        if (item.isVip_enjoy() == 1) {
            helper.a(R.id.vip, true);
        } else {
            helper.a(R.id.vip, false);
        }


        ImageView imageView = (ImageView) helper.e(R.id.iv_pic);
        GlideUtil.load(mContext, item.getImg_minus(), imageView, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);
    }
}
