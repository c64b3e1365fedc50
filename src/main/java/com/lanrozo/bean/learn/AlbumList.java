/*
 * Wraps a list of AlbumInfoBean entries behind one read-only getter.
 */
package com.lanrozo.bean.learn;

import java.util.List;

public class AlbumList {

    private List<AlbumInfoBean> albumList;

    public List<AlbumInfoBean> getAlbumList() {
        return albumList;
    }
}
