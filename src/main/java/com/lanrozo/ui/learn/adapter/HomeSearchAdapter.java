package com.lanrozo.ui.learn.adapter;

import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.learn.AlbumSearchResult;
import com.lanrozo.utils.GlideUtil;

/**
 * Search result row. Sold count is always shown and original price always hidden.
 */
public class HomeSearchAdapter extends c_2<AlbumSearchResult.AlbumListBean, e_2> {


    public HomeSearchAdapter() {
        super(R.layout.item_album_list);
    }

    @Override
    protected void convert(e_2 helper, AlbumSearchResult.AlbumListBean item) {
        // The price is in cents: 990 gives "¥9.9".
        helper.a(R.id.tv_title, item.getAlbum_name() + "")
                .a(R.id.tv_price, "¥" + item.getAlbum_price() / 100f)
                .a(R.id.tv_original_price, false)
                .a(R.id.tv_sold, true)
                .a(R.id.tv_sold, item.getSold_num() + "人已报课");
        ImageView imageView = (ImageView) helper.e(R.id.iv_pic);


        GlideUtil.load(mContext, item.getImg_minus(), imageView, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);

        if (item.getVip_enjoy() == 1) {
            helper.a(R.id.vip, true);
        } else {
            helper.a(R.id.vip, false);
        }

    }
}
