/*
 * Holds album search hits as a list of read-only entries. Each entry has an id, intro, mark, name,
 * status, long creation time, both image strings, price, original price, sold count and vip_enjoy
 * value.
 */
package com.lanrozo.bean.learn;

import java.util.List;

public class AlbumSearchResult {


    private List<AlbumListBean> albumList;

    public List<AlbumListBean> getAlbumList() {
        return albumList;
    }

    /**
     * A separate type from AlbumInfoBean even though many field names match. It has album_intro
     * and album_status but no course list, lecturer fields or isPaid, so converting between the
     * two means copying fields one by one.
     */
    public static class AlbumListBean {
        private String album_id;
        private String album_intro;
        private String album_mark;
        private String album_name;
        private int album_price;
        private int album_status;
        /**
         * A long here, unlike the String create_time in Question and RecommendCourse.
         */
        private long create_time;
        private String img_minus;
        private String img_plus;
        private int original_price;
        private int sold_num;
        private int vip_enjoy;

        public String getAlbum_id() {
            return album_id;
        }

        public String getAlbum_intro() {
            return album_intro;
        }

        public String getAlbum_mark() {
            return album_mark;
        }

        public String getAlbum_name() {
            return album_name;
        }

        public int getAlbum_price() {
            return album_price;
        }

        public int getAlbum_status() {
            return album_status;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getImg_minus() {
            return img_minus;
        }

        public String getImg_plus() {
            return img_plus;
        }

        public int getOriginal_price() {
            return original_price;
        }

        public int getSold_num() {
            return sold_num;
        }

        public int getVip_enjoy() {
            return vip_enjoy;
        }
    }
}
