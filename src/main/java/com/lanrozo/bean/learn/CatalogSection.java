/*
 * Adapts AlbumInfo2 catalog courses to the library's SectionEntity, so one list can mix header
 * rows built from a string with item rows that each wrap one course.
 */
package com.lanrozo.bean.learn;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CatalogSection extends SectionEntity<AlbumInfo2.CatalogInfoBean.CourseListBean> {
    public CatalogSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CatalogSection(AlbumInfo2.CatalogInfoBean.CourseListBean albumCatalogBean) {
        super(albumCatalogBean);
    }
}
