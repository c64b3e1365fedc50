/*
 * Renders a course catalog as sections: header rows show the section name, and course rows show
 * the name, a type label, a duration and a title colour. The type comes from course_form, where 1
 * is labelled video, 2 audio and 3 text-and-image; course_status 0 marks a course as not yet
 * released. setCourseUrl stores the address of the course now playing, and convert highlights the
 * row whose course_url equals it.
 */
package com.lanrozo.ui.learn.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.learn.CatalogSection;

import java.util.List;
import unnamed.LiveColumnLauncher;

public class CourseCatalogAdapter extends BaseSectionQuickAdapter<CatalogSection, BaseViewHolder> {
    /**
     * Address of the playing course; while it is null, no row matches and every released video or
     * audio title is black.
     */
    private String courseUrl;

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public CourseCatalogAdapter(List<CatalogSection> data) {
        super(R.layout.item_course_datalog, R.layout.item_course_datalog_header, data);

    }


    @Override
    protected void convertHead(BaseViewHolder helper, CatalogSection item) {
        helper.setText(R.id.tv_title, "" + item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatalogSection item) {
        // The item_click view reports clicks through the item-child click listener.
        helper.setText(R.id.tv_title, "" + item.t.getCourse_name())
                .addOnClickListener(R.id.item_click);
        // The duration view is shown again for each row, because a recycled row may have had it
        // hidden by the text-and-image case.
        helper.setGone(R.id.tv_time, true);
        if (item.t.getCourse_form() == 1) {
            helper.setText(R.id.tv_type, "视频");
            // The course length is multiplied by 1000 before formatting, so a length of 90 is
            // passed as 90000.
            helper.setText(R.id.tv_time, "" + LiveColumnLauncher.formatDuration(
                    item.t.getCourse_length() * 1000
            ));
        } else if (item.t.getCourse_form() == 2) {
            helper.setText(R.id.tv_type, "音频");
            helper.setText(R.id.tv_time, "" + LiveColumnLauncher.formatDuration(
                    item.t.getCourse_length() * 1000
            ));
        } else if (item.t.getCourse_form() == 3) {
            helper.setText(R.id.tv_type, "图文");
        }

        // Status 0 replaces any duration with "待更新" and greys the title. Because the form checks
        // below are else branches, an unreleased text-and-image course keeps the time view visible
        // with this label.
        if (item.t.getCourse_status() == 0) {
            helper.setText(R.id.tv_time, "待更新");
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray));

        } else if (item.t.getCourse_form() == 1) {
            // The current course is shown in app_red and every other course in black.
            if (item.t.getCourse_url().equals(courseUrl)) {
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.app_red));
            } else {
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
            }
        } else if (item.t.getCourse_form() == 2) {
            if (item.t.getCourse_url().equals(courseUrl)) {
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.app_red));
            } else {
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
            }
        } else if (item.t.getCourse_form() == 3) {
            // A released text-and-image course has no duration, so the time view is hidden.
            helper.setGone(R.id.tv_time, false);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));

        }
    }
}
