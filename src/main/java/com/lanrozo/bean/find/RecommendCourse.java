/*
 * Holds a list of event entries, each with an integer id, mark, name, url, image string and a
 * creation time kept as a String. Reading goes through getters only; create_time is the one value
 * with a setter, so callers can replace it after the entry is filled.
 */
package com.lanrozo.bean.find;

import java.util.List;

public class RecommendCourse {

    private List<EventListBean> eventList;

    public List<EventListBean> getEventList() {
        return eventList;
    }

    public static class EventListBean {

        private String create_time;

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        private int event_id;
        private String event_mark;
        private String event_name;
        private String event_url;
        private String img_plus;

        public String getEvent_mark() {
            return event_mark;
        }

        public String getEvent_name() {
            return event_name;
        }

        public String getEvent_url() {
            return event_url;
        }

        public String getImg_plus() {
            return img_plus;
        }
    }
}
