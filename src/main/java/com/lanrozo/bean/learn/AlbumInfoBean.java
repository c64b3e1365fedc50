/*
 * Holds an album's details together with a flat list of its courses, each carrying an access count
 * and a long creation time. At the album level only album_id and isPaid can be set. The courses
 * have setters for id, name, url and creation time, so callers can patch single entries in place.
 */
package com.lanrozo.bean.learn;

import java.util.List;

public class AlbumInfoBean {

    public int getOriginal_price() {
        return original_price;
    }

    public String getImg_minus() {
        return img_minus;
    }

    /**
     * original_price and img_minus sit next to album_price and img_plus as separate fields; each
     * has its own getter.
     */
    private int original_price;
    private String img_minus;
    private String album_id;
    private String img_plus;
    private String album_name;
    private int album_price;
    private int vip_enjoy;
    private int sold_num;
    private String album_desc;
    private String lecturer_desc;
    private String lecturer_name;
    private int isPaid;
    private String album_mark;
    private int album_period;
    private int album_size;
    /**
     * Uses this class's own CourseListBean, not the one nested in AlbumInfo2.CatalogInfoBean, so
     * the two course types cannot be swapped without copying fields.
     */
    private List<CourseListBean> courseList;

    public String getAlbum_desc() {
        return album_desc;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String albumId) {
        this.album_id = albumId;
    }

    public String getAlbum_mark() {
        return album_mark;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public int getAlbum_period() {
        return album_period;
    }

    public int getAlbum_price() {
        return album_price;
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

    public String getLecturer_desc() {
        return lecturer_desc;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public int getSold_num() {
        return sold_num;
    }


    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    /**
     * Returns the int vip_enjoy, not a boolean, despite the is prefix; AlbumInfo2.BasicInfoBean
     * exposes the same field as getVip_enjoy.
     */
    public int isVip_enjoy() {
        return vip_enjoy;
    }

    /**
     * Course entry without price or paid state; course_status and access_times are ints and
     * create_time is a long.
     */
    public static class CourseListBean {

        private String course_mark;
        private String course_id;
        private int course_length;
        private String course_name;
        private String course_url;
        private int course_status;
        /**
         * A long, matching the create_time of CommenBean and Answer.
         */
        private long create_time;

        public int getCourse_status() {
            return course_status;
        }

        public String getCourse_mark() {
            return course_mark;
        }

        public int getAccess_times() {
            return access_times;
        }

        private int access_times;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String courseId) {
            this.course_id = courseId;
        }

        public int getCourse_length() {
            return course_length;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String courseName) {
            this.course_name = courseName;
        }

        public String getCourse_url() {
            return course_url;
        }

        public void setCourse_url(String courseUrl) {
            this.course_url = courseUrl;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
