package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.course.CourseTestHistory;
import com.lanrozo.bean.user.LiveTestHistory;

import java.util.List;

/**
 * Defines separate fetches for course and live test history. Each is keyed by an optional user id
 * and has its own success and failure callbacks on the view.
 */
public interface TestHistoryContract {
    interface TestHistoryPresenter {
        void fetchCourseTestHistory(Fragment fragment, String userId);

        void fetchLiveTestHistory(Fragment fragment, String userId);
    }

    interface TestHistoryView {
        void getLiveFailure(int type, String message);

        void getLiveSuccess(List<LiveTestHistory> data);

        void getCourseFailure(int type, String message);

        void getCourseSuccess(List<CourseTestHistory> data);
    }
}
