/*
 * Binds album list rows: each AlbumData item fills a cover image, a title, a lecturer line, a view
 * count and up to three tag labels in the item_album layout. The base adapter calls convert once
 * for each row it binds. Every branch therefore sets each view explicitly, so a recycled row never
 * keeps the previous album's visibility or text.
 */
package com.lanrozo.ui.lesson.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.AlbumData;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

public class AlbumAdapter extends BaseQuickAdapter<AlbumData, BaseViewHolder> {

    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AlbumData item) {

        // The corner radius is 3dp converted to pixels for the current screen density. The default
        // album icon shows both while the cover loads and when loading fails.
        new ImageLoader().load(mContext, ImageUrls.resolve(item.getAlbumCover()),
                new ImageOptions.Builder().placeholder(R.mipmap.icon_default_album)
                        .error(R.mipmap.icon_default_album).radius(DensityUtil.dp2px(mContext, 3.0F))
                        .build()).into((ImageView) helper.getView(R.id.cover));
        // The lecturer name and intro are joined by three spaces, so name "A" and intro "B" give
        // "A   B".
        helper.setText(R.id.tv_title, item.getAlbumTitle())
                .setText(R.id.tv_subtitle, item.getLecturerName() + "   " + item.getLecturerIntro());

        // setGone hides the view with GONE, so a zero count also frees its space. Any other count
        // is shown with the 人次 suffix, so 120 becomes "120人次".
        if (item.getAlbumViews() == 0){
            helper.setGone(R.id.tv_look, false);
        }else {
            helper.setGone(R.id.tv_look, true).setText(R.id.tv_look, item.getAlbumViews() + "人次");
        }

        List<String> list = item.getAlbumLabels();
        // A null label list is handled the same as an empty one. setVisible hides with INVISIBLE,
        // so hidden tags keep their layout space and the row keeps its shape.
        if (list == null){
            helper.setVisible(R.id.tv_tag1, false)
                    .setVisible(R.id.tv_tag2, false)
                    .setVisible(R.id.tv_tag3, false);
        }else {
            switch (list.size()) {
                case 0:
                    helper
                            .setVisible(R.id.tv_tag1, false)
                            .setVisible(R.id.tv_tag2, false)
                            .setVisible(R.id.tv_tag3, false);
                    break;
                case 1:
                    helper
                            .setVisible(R.id.tv_tag1, true)
                            .setText(R.id.tv_tag1, list.get(0))
                            .setVisible(R.id.tv_tag2, false)
                            .setVisible(R.id.tv_tag3, false);
                    break;
                case 2:
                    helper
                            .setVisible(R.id.tv_tag1, true)
                            .setText(R.id.tv_tag1, list.get(0))
                            .setVisible(R.id.tv_tag2, true)
                            .setText(R.id.tv_tag2, list.get(1))
                            .setVisible(R.id.tv_tag3, false);
                    break;
                // Three or more labels show only the first three, so with five labels the fourth
                // and fifth never appear.
                default:
                    helper
                            .setVisible(R.id.tv_tag1, true)
                            .setText(R.id.tv_tag1, list.get(0))
                            .setVisible(R.id.tv_tag2, true)
                            .setText(R.id.tv_tag2, list.get(1))
                            .setVisible(R.id.tv_tag3, true)
                            .setText(R.id.tv_tag3, list.get(2));
                    break;
            }
        }
    }
}
