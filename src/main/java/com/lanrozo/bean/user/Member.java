/*
 * Wraps a list of album entries, each holding a name string and an image string. The entries are
 * read through getters and are neither Serializable nor Parcelable.
 */
package com.lanrozo.bean.user;

import java.util.List;

public class Member {

    private List<AlbumListBean> albumList;

    public List<AlbumListBean> getAlbumList() {
        return albumList;
    }


    public static class AlbumListBean {
        /**
         * album_name :
         * img_minus :
         */

        private String album_name;
        private String img_minus;

        public String getAlbum_name() {
            return album_name;
        }

        public String getImg_minus() {
            return img_minus;
        }

    }
}
