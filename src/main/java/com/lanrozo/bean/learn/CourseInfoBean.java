/*
 * Holds one course's details with its album id, paid and collect state, and the comments attached
 * to it. Comment entries reuse CommenBean.CommentListBean.
 */
package com.lanrozo.bean.learn;

import com.lanrozo.bean.comment.CommenBean;

import java.util.List;

public class CourseInfoBean {

    private String course_id;
    private String course_name;
    private String course_desc;
    private String course_url;
    private String img_plus;
    private int course_length;
    private int course_freeLength;
    private String course_mark;
    private String lecturer_name;
    private String lecturer_desc;
    private String album_id;
    private int isPaid;
    private int isCollect;
    private int collect_num;
    /**
     * Shares its element type with CommenBean, so code written for CommenBean's comment list
     * accepts this list unchanged.
     */
    private List<CommenBean.CommentListBean> commentList;

    public String getLecturer_desc() {
        return lecturer_desc;
    }

    public List<CommenBean.CommentListBean> getCommentList() {
        return commentList;
    }

    public String getAlbum_id() {
        return album_id;
    }

    /**
     * Setters exist for album id, course id, name, url and isPaid; no other field has one.
     */
    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public int getCourse_freeLength() {
        return course_freeLength;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getCourse_length() {
        return course_length;
    }

    public String getCourse_mark() {
        return course_mark;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_url() {
        return course_url;
    }

    public void setCourse_url(String course_url) {
        this.course_url = course_url;
    }

    public String getImg_plus() {
        return img_plus;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }
}
