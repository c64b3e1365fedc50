/*
 * Holds a list of course entries, each with a cover, title, subtitle, url, integer id and a
 * creation time. Values are read through getters; only create_time can be replaced through a
 * setter.
 */
package com.lanrozo.bean.find;

import java.util.List;

public class Underline {

    private List<OfflineCourseListBean> offlineCourseList;

    public List<OfflineCourseListBean> getOfflineCourseList() {
        return offlineCourseList;
    }

    public static class OfflineCourseListBean {

        /**
         * Kept as a String, unlike the long create_time in Answer and CommenBean, so any ordering
         * on it is textual unless the caller parses it.
         */
        private String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        private String offline_course_cover;
        private int offline_course_id;
        private String offline_course_subtitle;
        private String offline_course_title;
        private String offline_course_url;


        public String getOffline_course_cover() {
            return offline_course_cover;
        }

        public String getOffline_course_subtitle() {
            return offline_course_subtitle;
        }

        public String getOffline_course_title() {
            return offline_course_title;
        }

        public String getOffline_course_url() {
            return offline_course_url;
        }
    }
}
