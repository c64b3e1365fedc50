/*
 * Shows an album's playlist in the item_free_play_list layout, with each course's name, mark and
 * duration. setCurrentUrl stores the address of the playing course, and convert draws the row
 * whose course_url equals it with a red title and red icon, and every other row in black with a
 * grey icon.
 */
package com.lanrozo.ui.learn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.learn.AlbumInfo2;
import unnamed.LiveColumnLauncher;

public class PlayListAdapter extends BaseQuickAdapter<AlbumInfo2.CatalogInfoBean.CourseListBean, BaseViewHolder> {

    /**
     * Null until set, in which case no row is highlighted; the caller must refresh the list after
     * changing it.
     */
    private String currentUrl;

    public PlayListAdapter() {
        super(R.layout.item_free_play_list);
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumInfo2.CatalogInfoBean.CourseListBean item) {
        // Unlike FreePlayListAdapter, the mark goes into tv_create_time and the duration into
        // tv_course_length. A length of 90 is passed to formatDuration as 90000.
        helper.setText(R.id.tv_title, "" + item.getCourse_name())
                .setText(R.id.tv_create_time, "\t－\t" + item.getCourse_mark())
                .setText(R.id.tv_course_length,
                        "时长" + LiveColumnLauncher.formatDuration(item.getCourse_length() * 1000));

        // The icon and colour are set in both branches so recycled rows lose an earlier highlight.
        if (currentUrl != null && currentUrl.equals(item.getCourse_url())) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.app_red));
            helper.setImageResource(R.id.iv_icon_play, R.mipmap.icon_play_red);
        } else {
            helper.setImageResource(R.id.iv_icon_play, R.mipmap.icon_play_gray);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
        }
    }

}
