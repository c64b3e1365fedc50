/*
 * Models an album detail in four parts: basic album data, a catalog of subareas that each hold
 * their courses, a list of exam entries and a list of module strings. The nested classes are
 * Serializable but the outer AlbumInfo2 is not. A BasicInfoBean, a subarea or a single course can
 * therefore be serialized or put into an Intent on its own, while the whole object cannot.
 * CatalogSection builds list rows from the CourseListBean entries in the catalog.
 */
package com.lanrozo.bean.learn;

import java.io.Serializable;
import java.util.List;

/**
 * 专辑详情新版json结构
 */

public class AlbumInfo2 {

    private BasicInfoBean basicInfo;
    private List<CatalogInfoBean> catalogInfo;
    private List<ExamInfoBean> examInfo;
    /**
     * Holds plain strings rather than nested objects.
     */
    private List<String> moduleInfo;

    public BasicInfoBean getBasicInfo() {
        return basicInfo;
    }

    public List<CatalogInfoBean> getCatalogInfo() {
        return catalogInfo;
    }

    public List<ExamInfoBean> getExamInfo() {
        return examInfo;
    }

    public List<String> getModuleInfo() {
        return moduleInfo;
    }

    /**
     * exam_score is a String, so callers must parse it before doing arithmetic; exam_type_id is
     * the only numeric field.
     */
    public static class ExamInfoBean implements Serializable {

        private String exam_score;
        private int exam_type_id;
        private String exam_type_title;

        public String getExam_score() {
            return exam_score;
        }


        public String getExam_type_title() {
            return exam_type_title;
        }

        public int getExam_type_id() {
            return exam_type_id;
        }
    }


    /**
     * Groups one subarea's id and title with its courses. Serializing this class also serializes
     * courseList, which works because CourseListBean is Serializable too.
     */
    public static class CatalogInfoBean implements Serializable {

        private String subarea_title;
        private int subarea_id;


        public int getSubarea_id() {
            return subarea_id;
        }

        public String getSubarea_title() {
            return subarea_title;
        }


        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        private List<CourseListBean> courseList;

        /**
         * Flat course record used as the item type of CatalogSection. course_status, course_form,
         * course_length and course_freeLength are ints; course id, name and url are the only
         * fields with setters.
         */
        public static class CourseListBean implements Serializable {

            private int course_status;
            private int course_form;
            private int course_length;
            private String course_id;
            private String course_name;
            private String course_url;
            private int course_freeLength;
            private String course_mark;
            private String img_plus;
            private String course_desc;

            public String getCourse_desc() {
                return course_desc;
            }

            public int getCourse_form() {
                return course_form;
            }

            public int getCourse_freeLength() {
                return course_freeLength;
            }

            public int getCourse_length() {
                return course_length;
            }

            public String getCourse_mark() {
                return course_mark;
            }

            public String getCourse_url() {
                return course_url;
            }

            public void setCourse_url(String course_url) {
                this.course_url = course_url;
            }

            public int getCourse_status() {
                return course_status;
            }

            public String getImg_plus() {
                return img_plus;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String courseName) {
                this.course_name = courseName;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String courseId) {
                this.course_id = courseId;
            }


        }
    }

    /**
     * Album header data. album_id and isPaid are the only fields with setters, so a caller can
     * fill in the requested id or update the paid state without rebuilding the object.
     */
    public static class BasicInfoBean implements Serializable {

        private String album_id;
        private String album_name;
        private String album_mark;
        private String img_plus;
        private String album_intro;
        /**
         * Price is an int here, as are vip_enjoy, sold_num and isPaid.
         */
        private int album_price;
        private int vip_enjoy;
        private int sold_num;
        private int isPaid;

        public String getAlbum_mark() {
            return album_mark;
        }

        public String getAlbum_id() {
            return album_id;
        }


        public void setAlbum_id(String albumId) {
            this.album_id = albumId;
        }

        public String getAlbum_intro() {
            return album_intro;
        }


        public String getAlbum_name() {
            return album_name;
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

        public int getSold_num() {
            return sold_num;
        }

        public int getVip_enjoy() {
            return vip_enjoy;
        }
    }
}
