package com.lanrozo.bean.learn;

import com.a.a.a.a.c.d_2;

/**
 * Two forms: one built from a flag and a string, and one wrapping a single course entry from
 * AlbumInfo2's catalog.
 */
public class CatalogSection extends d_2<AlbumInfo2.CatalogInfoBean.CourseListBean> {
    public CatalogSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CatalogSection(AlbumInfo2.CatalogInfoBean.CourseListBean albumCatalogBean) {
        super(albumCatalogBean);
    }
}
