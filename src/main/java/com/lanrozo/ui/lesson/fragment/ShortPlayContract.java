/*
 * Declares the requests for paging short videos and for collecting one video, and the view
 * callbacks for each result. The collect request carries the row position so its success can
 * update that row.
 */
package com.lanrozo.ui.lesson.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.ShortCourseData;

import java.util.List;

public class ShortPlayContract {

    public interface ShortPlayLoader {
        void loadPage(Fragment fragment,int pageNo, int pageSize);

        void collect(Fragment fragment,int shortVideoId, int position);
    }

    public interface ShortPlayView {
        void getDataSuccess(List<ShortCourseData> data);

        void getFail();

        void collectSuccess(String msg, int position);

        void collectFail(String msg);
    }
}
