/*
 * Pairs a page-loading request with view callbacks that receive a page of album play history
 * records, or a failure with its code and message.
 */
package com.lanrozo.ui.lesson.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.course.AlbumPlayHistory;

import java.util.List;

public class CoursePlayContract {

    public interface CoursePlayLoader {
        void loadPage(Fragment fragment,int pageNo, int pageSize);
    }

    public interface CoursePlayView {
        void getDataSuccess(List<AlbumPlayHistory> data);

        void getDataFailure(int code, String msg);
    }
}
