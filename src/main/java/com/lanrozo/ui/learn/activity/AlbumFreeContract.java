/*
 * Pairs the free-album presenter, which loads a page of album data for a user, with the view
 * callbacks that show a first page or append more.
 */
package com.lanrozo.ui.learn.activity;

import android.app.Activity;

import com.lanrozo.bean.learn.AlbumInfo2;
import com.lanrozo.mvp.BasePresenter;

public interface AlbumFreeContract {

    interface Presenter extends BasePresenter {

        void getAlbumInfo(String id, String userId, int pageSize, int pageNum, Activity activity);
    }

    interface View{

        void getAlbumInfo(AlbumInfo2 albumInfoBean);

        void loadMoreAlbumInfo(AlbumInfo2 albumInfoBean);

    }
}
