package com.lanrozo.ui.learn.adapter;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.learn.AlbumInfo2;
import com.lanrozo.utils.DateUtil;

/**
 * Paid playlist row, with the same layout as FreePlayListAdapter but the text fields swapped.
 */
public class PlayListAdapter extends c_2<AlbumInfo2.CatalogInfoBean.CourseListBean, e_2> {

    private String currentUrl;

    public PlayListAdapter() {
        super(R.layout.item_free_play_list);
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    @Override
    protected void convert(e_2 helper, AlbumInfo2.CatalogInfoBean.CourseListBean item) {
        helper.a(R.id.tv_title, "" + item.getCourse_name())
                .a(R.id.tv_create_time, "\t－\t" + item.getCourse_mark())
                .a(R.id.tv_course_length,
                        "时长" + DateUtil.formatDuring2(item.getCourse_length() * 1000));

        // A null currentUrl highlights no row. The title colour is set in both branches because
        // rows are recycled.
        if (currentUrl != null && currentUrl.equals(item.getCourse_url())) {
            helper.e(R.id.tv_title, mContext.getResources().getColor(R.color.app_red));
            helper.b(R.id.iv_icon_play, R.mipmap.icon_play_red);
        } else {
            helper.b(R.id.iv_icon_play, R.mipmap.icon_play_gray);
            helper.e(R.id.tv_title, mContext.getResources().getColor(R.color.black));
        }
    }

}
