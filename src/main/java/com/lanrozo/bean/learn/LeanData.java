/*
 * Holds one response for a learning screen: a top market module and three themed ones (marketing,
 * management, brand) that share the MarketModule shape, a free-course module, an expert module,
 * banners, two activity strips and a merchandise list. Every top-level field is private with only
 * a getter, so values can arrive only through code that writes private fields directly, such as
 * reflection; until then lists stay null and ints stay zero. The nested types carry the
 * per-section data, and CourseListBean adds a play flag that callers can flip while most other
 * data stays read-only.
 */
package com.lanrozo.bean.learn;

import com.lanrozo.bean.shop.MerchandiseListBean;

import java.util.List;

public class LeanData {

    /**
     * Four fields share the MarketModule type, so any change to that class alters all four
     * sections at once.
     */
    private MarketModule topModule;
    private MarketModule newMarketingModule;
    private MarketModule newManagementModule;
    private MarketModule newBrandModule;
    private FreeModuleBean freeModule;
    private ExpertModule expertModule;
    private List<BannerListBean> bannerList;
    /**
     * activity_top and activity_bottom are both ActivityBean lists; only the field they sit in
     * tells them apart.
     */
    private List<ActivityBean> activity_top;
    private List<ActivityBean> activity_bottom;
    private List<MerchandiseListBean> merchandiseList;

    public MarketModule getTopModule() {
        return topModule;
    }

    public MarketModule getNewMarketingModule() {
        return newMarketingModule;
    }

    public MarketModule getNewManagementModule() {
        return newManagementModule;
    }

    public MarketModule getNewBrandModule() {
        return newBrandModule;
    }

    public FreeModuleBean getFreeModule() {
        return freeModule;
    }

    public ExpertModule getExpertModule() {
        return expertModule;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<ActivityBean> getActivity_bottom() {
        return activity_bottom;
    }

    public List<ActivityBean> getActivity_top() {
        return activity_top;
    }

    public List<MerchandiseListBean> getMerchandiseList() {
        return merchandiseList;
    }

    /**
     * MarketModule and ExpertModule declare the same three fields with the same getters but are
     * distinct types, so one cannot be passed where the other is expected.
     */
    public static class MarketModule {

        private int module_id;
        private String module_name;
        private List<AlbumInfoBean> albumList;

        public int getModule_id() {
            return module_id;
        }

        public String getModule_name() {
            return module_name;
        }

        public List<AlbumInfoBean> getAlbumList() {
            return albumList;
        }
    }

    public static class ExpertModule {

        private int module_id;
        private String module_name;
        private List<AlbumInfoBean> albumList;

        public int getModule_id() {
            return module_id;
        }

        public String getModule_name() {
            return module_name;
        }

        public List<AlbumInfoBean> getAlbumList() {
            return albumList;
        }
    }

    public static class BannerListBean {

        private String banner_name;
        private String banner_redirect;
        private String banner_url;

        public String getBanner_name() {
            return banner_name;
        }

        public String getBanner_redirect() {
            return banner_redirect;
        }

        public String getBanner_url() {
            return banner_url;
        }
    }

    /**
     * Unlike most nested types here this one is mutable, with setters for both fields;
     * BannerListBean holds its redirect only as a plain String, not as this type.
     */
    public static class BannerRedirectBean {

        private String id;
        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class ActivityBean {

        /**
         * activity_id has no getter, so callers here can read only the name and the two URLs.
         */
        private int activity_id;
        private String activity_name;
        private String activity_url;
        private String click_url;

        public String getActivity_name() {
            return activity_name;
        }

        public String getActivity_url() {
            return activity_url;
        }

        public String getClick_url() {
            return click_url;
        }
    }

    public static class FreeModuleBean {

        /**
         * module_style and module_id have no getters; module_id is a String here while
         * MarketModule uses an int.
         */
        private int module_style;
        private String module_name;
        private String module_id;
        private List<CourseListBean> courseList;

        public String getModule_name() {
            return module_name;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public static class CourseListBean {

            private String course_id;
            private String course_name;
            private String course_url;
            private String course_mark;
            private int course_length;
            private String img_minus;


            /**
             * Local play state, set false at construction and changed only through setPlay, so
             * each newly built course starts as not playing.
             */
            private boolean isPlay = false;

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCourse_url() {
                return course_url;
            }

            public void setPlay(boolean play) {
                isPlay = play;
            }

            public boolean isPlay() {
                return isPlay;
            }
        }
    }
}
