/*
 * Binds play-history rows, showing for each album its cover, title, current episode number,
 * watched percentage out of the total episodes, and a matching progress bar.
 */
package com.lanrozo.ui.lesson.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.course.AlbumPlayHistory;

import java.text.NumberFormat;

import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;

public class CoursePlayAdapter extends BaseQuickAdapter<AlbumPlayHistory, BaseViewHolder> {

    /**
     * Percent formatter that the constructor sets to at least two decimals. It scales a fraction
     * by 100, so 0.4567 formats as 45.67%.
     */
    private final NumberFormat nt = NumberFormat.getPercentInstance();

    public CoursePlayAdapter() {
        super(R.layout.item_course_history);
        nt.setMinimumFractionDigits(2);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AlbumPlayHistory item) {
        new ImageLoader().load(mContext, ImageUrls.resolve(item.getAlbumPlayProgressCover()),
                new ImageOptions.Builder().placeholder(R.mipmap.icon_default_history)
                        .error(R.mipmap.icon_default_history)
                        .build()).into((ImageView) helper.getView(R.id.cover));
        // For episode 3, progress 0.4567 and 10 episodes in total, the description reads 第3集
        // 已观看45.67%/共10集. The bar takes the same fraction scaled to 0–100 and truncated to an int,
        // so it fills to 45 of 100.
        helper.setText(R.id.title, item.getAlbumTitle())
                .setText(R.id.des, "第" + item.getCourseNo() + "集  已观看"  + nt.format(item.getCourseProgress())
                        + "/共" + item.getCourseSum() + "集")
                .setProgress(R.id.progress_bar, (int) (item.getCourseProgress() * 100.0), 100);
    }
}
