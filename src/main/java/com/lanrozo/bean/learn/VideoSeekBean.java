package com.lanrozo.bean.learn;

/** Where a user stopped watching a lesson: the position in ms (table VIDEO_SEEK_BEAN, one row a lesson). */
public class VideoSeekBean {

    private String course_id;
    private String user_id;
    /**
     * Milliseconds into the lesson: 90000 resumes at 1:30, and 0 starts from the beginning.
     */
    private long oldSeek;

    public VideoSeekBean(String course_id, String user_id, long oldSeek) {
        this.course_id = course_id;
        this.user_id = user_id;
        this.oldSeek = oldSeek;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public long getOldSeek() {
        return oldSeek;
    }

    public void setOldSeek(long oldSeek) {
        this.oldSeek = oldSeek;
    }
}
