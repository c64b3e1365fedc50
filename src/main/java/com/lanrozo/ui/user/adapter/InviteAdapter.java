/*
 * Shows invitation cards, one per image URL in the list. The bitmap and name are fixed at
 * construction and shared by every row, so each card shows the same code image and name. Only the
 * loaded cover image differs from row to row.
 */
package com.lanrozo.ui.user.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

public class InviteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Bitmap bitmap;
    private final String name;

    public InviteAdapter(List<String> list, Bitmap bitmap, String name) {
        super(R.layout.item_invite, list);
        this.bitmap = bitmap;
        this.name = name;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The same default popup icon stands in while loading and when loading fails.
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.load(mContext, ImageUrls.resolve(item),
                new ImageOptions.Builder()
                        .placeholder(R.mipmap.icon_default_popup)
                        .error(R.mipmap.icon_default_popup)
                        .build())
                .into((ImageView) helper.getView(R.id.cover));
        helper.setImageBitmap(R.id.code, bitmap)
                .setText(R.id.name, name);
    }
}
