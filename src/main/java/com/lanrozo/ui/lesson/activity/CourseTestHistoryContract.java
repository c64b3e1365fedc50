/*
 * Pairs a view told only whether a test-history submit succeeded or failed with a presenter that
 * sends the record.
 */
package com.lanrozo.ui.lesson.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.course.CourseTestHistory;

public interface CourseTestHistoryContract {
    interface View2 {
        void submitSuccess();
        void submitFailure();
    }

    interface Presenter {
        void submitHistory(FragmentActivity context, CourseTestHistory courseTestHistory);
    }
}
