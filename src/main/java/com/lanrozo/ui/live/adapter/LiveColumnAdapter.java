/*
 * Binds each LiveColumnData to a playback row: a reformatted start time, a cover image with
 * rounded corners, and the title and subtitle texts.
 */
package com.lanrozo.ui.live.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.LiveColumnData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

public class LiveColumnAdapter extends BaseQuickAdapter<LiveColumnData, BaseViewHolder> {

    /**
     * sdf1 parses the stored start time and sdf2 renders it as month, day, hour and minute; both
     * use the device's default locale.
     */
    private final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private final SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    public LiveColumnAdapter() {
        super(R.layout.item_live_playback);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveColumnData item) {
        try {
            Date d1 = sdf1.parse(item.getColumnStartTime());
            helper.setText(R.id.tv_time,sdf2.format(d1));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The cover URL is resolved first; the default album icon is shown both while loading and
        // on failure, and the corners are rounded by 3 dp converted to pixels.
        new ImageLoader().load(mContext, ImageUrls.resolve(item.getColumnCoverImg()), new ImageOptions.Builder()
                .placeholder(R.mipmap.icon_default_album)
                .error(R.mipmap.icon_default_album)
                .radius(DensityUtil.dp2px(mContext,3.0F))
                .build()).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title,item.getColumnTitle())
                .setText(R.id.tv_subtitle,item.getColumnSubtitle());
    }
}
