/*
 * The album loader's interfaces: DetailsPresent answers getAlbumInfo with getAlbumInfoSuccess or
 * fail, then calls completed.
 */
package com.lanrozo.ui.learn.activity;

import com.lanrozo.bean.learn.AlbumInfo2;
import com.lanrozo.mvp.BasePresenter;

public interface DetailsContract {

    interface Presenter extends BasePresenter {
        void getAlbumInfo(String albumId, String userId, int type);
    }

    interface View {
        void getAlbumInfoSuccess(AlbumInfo2 albumInfo2);

        void fail();

        void completed();
    }
}
