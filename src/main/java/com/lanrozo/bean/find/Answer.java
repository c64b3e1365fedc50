/*
 * Holds a list of answers, each exposing its body, creation time, author avatar, honor string,
 * nickname and integer id. All access is read-only apart from one setter for the creation time.
 */
package com.lanrozo.bean.find;

import java.util.List;

public class Answer {

    private List<AnswerListBean> answerList;

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public static class AnswerListBean {
        private String answer_body;
        /**
         * Stored as a long here, whereas Question and RecommendCourse keep create_time as a
         * String.
         */
        private long create_time;

        public String getAnswer_body() {
            return answer_body;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_honor() {
            return user_honor;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public int getAnswer_id() {
            return answer_id;
        }

        private String user_avatar;
        private String user_honor;
        private String user_nickname;
        private int answer_id;
    }
}
