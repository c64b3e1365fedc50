/*
 * Pairs a view told about loaded short-course pages, load failures and album collect results with
 * a presenter that loads pages, likes a video and collects an album.
 */
package com.lanrozo.ui.lesson.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.ShortCourseData;

import java.util.List;

public class ShortCourseContract {
    public interface View2 {
        void getDataSuccess(List<ShortCourseData> data);
        void getFail();
        void collectSuccess(String title, int favouriteStatus);
        void collectFail(String msg);
    }

    public interface Presenter {
        void loadPage(FragmentActivity context, int cursor, int size);
        void likeVideo(FragmentActivity context, int id);
        void collectAlbum(FragmentActivity context, int id, int status);
    }
}
