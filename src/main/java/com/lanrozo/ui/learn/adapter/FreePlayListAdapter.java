/*
 * Shows the free playlist of an album, with each course's name, duration and mark. The course
 * whose course_url equals the address set through setCurrentUrl gets a red title and red play
 * icon, and every other course is shown in black with a grey icon.
 */
package com.lanrozo.ui.learn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.learn.AlbumInfo2;
import unnamed.LiveColumnLauncher;

public class FreePlayListAdapter extends BaseQuickAdapter<AlbumInfo2.CatalogInfoBean.CourseListBean, BaseViewHolder> {
    /**
     * Null until set, in which case no row is highlighted. Setting it does not refresh the list by
     * itself.
     */
    private String currentUrl;

    public FreePlayListAdapter() {
        super(R.layout.item_free_play_list);
    }


    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumInfo2.CatalogInfoBean.CourseListBean item) {
        // The duration text goes into tv_create_time and the course mark into tv_course_length.
        // The length is multiplied by 1000 before formatting, so 90 is passed as 90000.
        helper.setText(R.id.tv_title, item.getCourse_name())
                .setText(R.id.tv_create_time, "\t\t时长" + LiveColumnLauncher.formatDuration(item.getCourse_length() * 1000))
                .setText(R.id.tv_course_length, item.getCourse_mark() + "");

        // Both the colour and the icon are set in each branch, so a recycled row never keeps an
        // old highlight.
        if (currentUrl != null && currentUrl.equals(item.getCourse_url())) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.app_red));
            helper.setImageResource(R.id.iv_icon_play, R.mipmap.icon_play_red);
        } else {
            helper.setImageResource(R.id.iv_icon_play, R.mipmap.icon_play_gray);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
        }
    }

}
