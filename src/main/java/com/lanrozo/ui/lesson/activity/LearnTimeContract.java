/*
 * Pairs a view that receives a rank list, or an error code and message, with a presenter that
 * loads ranks by album type.
 */
package com.lanrozo.ui.lesson.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.course.Rank;

import java.util.List;

public class LearnTimeContract {
    public interface View2 {
        void getDataSuccess(List<Rank> entity);
        void getDataFailure(int code, String msg);
    }

    public interface Presenter {
        void loadRank(FragmentActivity context, int albumType);
    }
}
