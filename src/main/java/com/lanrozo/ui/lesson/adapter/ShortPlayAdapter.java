/*
 * Binds short-video history rows with a cover, a video title, an album title and a collect button.
 * The button's selected state mirrors the item's collect status. Taps on the collect button, the
 * album title and the mask are registered as child clicks. They reach whichever item-child click
 * listener is set on the adapter, not a handler in this class.
 */
package com.lanrozo.ui.lesson.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.ShortCourseData;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

public class ShortPlayAdapter extends BaseQuickAdapter<ShortCourseData, BaseViewHolder> {
    public ShortPlayAdapter() {
        super(R.layout.item_short_history);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShortCourseData item) {
        new ImageLoader().load(mContext, ImageUrls.resolve(item.getShortVideoMediaCover()),
                new ImageOptions.Builder().placeholder(R.mipmap.icon_default_album)
                        .error(R.mipmap.icon_default_album).build())
                .into((ImageView) helper.getView(R.id.prepare_view));
        helper.setText(R.id.tv_subtitle, item.getShortVideoTitle())
                .setText(R.id.tv_title, item.getAlbumTitle())
                .addOnClickListener(R.id.collect)
                .addOnClickListener(R.id.tv_title)
                .addOnClickListener(R.id.mask);
        ((ImageButton)helper.getView(R.id.collect)).setSelected(item.isCollectStatus());
    }
}
