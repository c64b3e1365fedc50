/*
 * MVP contract for a paged course list: the presenter fetches by category, subject and sort order,
 * and the view receives the first page, more pages, failure and completion.
 */
package com.lanrozo.ui.learn.activity;

import com.lanrozo.bean.learn.AlbumList;

public interface ItemCourseContract {

    interface View {
        void getCourseSuccess(AlbumList albumList);

        void loadMoreCourseSuccess(AlbumList albumList);

        void fail();

        void completed();
    }

    interface Presenter {
        void getCourse(String categoryId, String subjectId, String sortBy, int pageSize, int pageNum);
    }
}
