/*
 * Pairs the short course list load and the collect action with their view callbacks. A collect
 * success carries back the index of the item the user acted on.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.ShortCourseData;

import java.util.List;

public class ShortCourseContract {
    public interface ShortCoursePresenter {
        void fetchShortCourses(Fragment fragment);

        void collectCourse(Fragment fragment, int albumId, int index);
    }

    public interface ShortCourseView {
        void getDataSuccess(List<ShortCourseData> data);

        void getDataFailure(int type, String message);

        void collectSuccess(String message, int index);

        void collectFail(String message);
    }
}
