/*
 * Wraps a list of comment entries, each holding an avatar, a nickname, the content text and a
 * numeric creation time.
 */
package com.lanrozo.bean.comment;

import java.io.Serializable;
import java.util.List;

public class CommenBean implements Serializable {

    private List<CommentListBean> commentList;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public static class CommentListBean {
        private String user_avatar;

        public String getUser_avatar() {
            return user_avatar;
        }

        private String user_nickname;

        private String comment_content;
        /**
         * create_time is a long and is the only field with a setter, so it is the one value
         * callers can replace after the entry is filled.
         */
        private long create_time;

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
