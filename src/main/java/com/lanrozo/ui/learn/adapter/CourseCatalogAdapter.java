package com.lanrozo.ui.learn.adapter;

import com.a.a.a.a.d_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.learn.CatalogSection;
import com.lanrozo.utils.DateUtil;

import java.util.List;

/**
 * Sectioned course catalogue. Form 1 is video, 2 is audio and 3 is image-text.
 */
public class CourseCatalogAdapter extends d_2<CatalogSection, e_2> {
    private String courseUrl;

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public CourseCatalogAdapter(List<CatalogSection> data) {
        super(R.layout.item_course_datalog, R.layout.item_course_datalog_header, data);

    }


    @Override
    protected void convertHead(e_2 helper, CatalogSection item) {
        helper.a(R.id.tv_title, "" + item.header);
    }

    @Override
    protected void convert(e_2 helper, CatalogSection item) {
        helper.a(R.id.tv_title, "" + item.t.getCourse_name())
                .b(R.id.item_click);
        if (item.t.getCourse_form() == 1) {
            helper.a(R.id.tv_type, "视频");
            // The length is multiplied by 1000 before formatting, so 90 becomes 90000 for
            // DateUtil.
            helper.a(R.id.tv_time, "" + DateUtil.formatDuring2(
                    item.t.getCourse_length() * 1000
            ));
        } else if (item.t.getCourse_form() == 2) {
            helper.a(R.id.tv_type, "音频");
            helper.a(R.id.tv_time, "" + DateUtil.formatDuring2(
                    item.t.getCourse_length() * 1000
            ));
        } else if (item.t.getCourse_form() == 3) {
            helper.a(R.id.tv_type, "图文");
        }

        // Status 0 overrides the duration with "pending update" and greys the title, whatever the
        // form.
        if (item.t.getCourse_status() == 0) {
            helper.a(R.id.tv_time, "待更新");
            helper.e(R.id.tv_title, mContext.getResources().getColor(R.color.gray));

        } else if (item.t.getCourse_form() == 1) {
            // The currently playing course shows its title in red. getCourse_url must not be null
            // here, or equals throws.
            if (item.t.getCourse_url().equals(courseUrl)) {
                helper.e(R.id.tv_title, mContext.getResources().getColor(R.color.app_red));
            } else {
                helper.e(R.id.tv_title, mContext.getResources().getColor(R.color.black));
            }
        } else if (item.t.getCourse_form() == 2) {
            if (item.t.getCourse_url().equals(courseUrl)) {
                helper.e(R.id.tv_title, mContext.getResources().getColor(R.color.app_red));
            } else {
                helper.e(R.id.tv_title, mContext.getResources().getColor(R.color.black));
            }
        } else if (item.t.getCourse_form() == 3) {
            // Image-text courses have no duration, so the time view is hidden.
            helper.a(R.id.tv_time, false);
            helper.e(R.id.tv_title, mContext.getResources().getColor(R.color.black));

        }
    }
}
