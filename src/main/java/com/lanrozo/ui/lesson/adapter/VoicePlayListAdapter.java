/*
 * Rows show each course's title and play length. convert sets both the title colour and the icon
 * on every bind, so a recycled row does not keep the highlight of the course it showed before.
 * currentId is fixed when the adapter is built.
 */
package com.lanrozo.ui.lesson.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.course.Course;

import unnamed.LiveColumnLauncher;

/**
 * The courses of the album in the voice player's list; the playing one (currentId) is red with a
 * red play icon.
 */
public class VoicePlayListAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {
    private final String currentId;

    public VoicePlayListAdapter(String currentId) {
        super(R.layout.item_free_play_list);
        this.currentId = currentId;
    }

    /**
     * The duration string is parsed as seconds and multiplied by 1000. For example, "90.5" becomes
     * 90500 ms for formatDuration.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Course item) {
        // The duration comes in seconds.
        helper.setText(R.id.tv_title, item.getCourseTitle())
                .setText(R.id.tv_course_length, LiveColumnLauncher.formatDuration((long) (Float.parseFloat(item.getVodPlayInfo().getDuration()) * 1000)));
        // equals is called on the row's course id, so a null currentId leaves every row
        // unhighlighted.
        if (item.getCourseId().equals(currentId)) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.app_red));
            helper.setImageResource(R.id.iv_icon_play, R.mipmap.icon_play_red);
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
            helper.setImageResource(R.id.iv_icon_play, R.mipmap.icon_play_gray);
        }
    }
}
