/*
 * Carries the details of a single lesson, including course text, lecturer info, sales count and
 * paid state, and implements Serializable so a whole instance can be written with Java
 * serialization. Most fields only have getters; course id, name and URL also have setters, and
 * several fields (isCollected, exam_id, course_thumb, the voice clip, course_freeLength,
 * course_form) have no accessor at all.
 */
package com.lanrozo.bean.learn;

import java.io.Serializable;

public class LessonDetailsBean implements Serializable {

    private String user_tel;
    private String course_id;
    private String course_name;
    private int sold_num;
    private String course_desc;
    private String lecturer_mark;
    private String course_url;
    private String course_mark;
    private String lecturer_name;
    private String lecturer_avatar;
    private int isPaid;
    private int isCollected;
    private String exam_id;  //考试ID
    private String course_thumb;
    private String lecturer_introduce_voice;
    private int course_freeLength;
    private int course_form;

    public String getUser_tel() {
        return user_tel;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getSold_num() {
        return sold_num;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public String getLecturer_mark() {
        return lecturer_mark;
    }

    public String getCourse_url() {
        return course_url;
    }

    public void setCourse_url(String course_url) {
        this.course_url = course_url;
    }

    public String getCourse_mark() {
        return course_mark;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public String getLecturer_avatar() {
        return lecturer_avatar;
    }

    /**
     * Returns the raw isPaid int under a different name; it is zero whenever isPaid was never
     * filled.
     */
    public int getCanSee() {
        return isPaid;
    }
}
