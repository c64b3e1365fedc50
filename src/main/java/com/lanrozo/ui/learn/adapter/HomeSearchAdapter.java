/*
 * Binds album search results into the item_album_list row used by the album lists. Each row shows
 * the title, price, the number of people who signed up, a VIP badge and the cover image, and the
 * original price is always hidden.
 */
package com.lanrozo.ui.learn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.learn.AlbumSearchResult;
import unnamed.ImageLoader;

public class HomeSearchAdapter extends BaseQuickAdapter<AlbumSearchResult.AlbumListBean, BaseViewHolder> {


    public HomeSearchAdapter() {
        super(R.layout.item_album_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumSearchResult.AlbumListBean item) {
        // The price is divided by 100f, so 1999 shows "¥19.99". The sold view shows the count, so
        // 42 reads "42人已报课".
        helper.setText(R.id.tv_title, item.getAlbum_name() + "")
                .setText(R.id.tv_price, "¥" + item.getAlbum_price() / 100f)
                .setGone(R.id.tv_original_price, false)
                .setGone(R.id.tv_sold, true)
                .setText(R.id.tv_sold, item.getSold_num() + "人已报课");
        ImageView imageView = (ImageView) helper.getView(R.id.iv_pic);


        ImageLoader.load(mContext, item.getImg_minus(), imageView, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);

        // Only vip_enjoy 1 shows the badge; any other value hides it, which resets recycled rows.
        if (item.getVip_enjoy() == 1) {
            helper.setGone(R.id.vip, true);
        } else {
            helper.setGone(R.id.vip, false);
        }

    }
}
