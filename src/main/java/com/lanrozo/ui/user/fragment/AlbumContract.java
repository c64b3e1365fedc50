/*
 * Pairs the album list request with view callbacks that receive either the page's records or a
 * failure type and message.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.AlbumData;

import java.util.List;

public class AlbumContract {
    public interface AlbumPresenter {
        void fetchAlbums(Fragment fragment, int pageNo, int pageSize);
    }

    public interface AlbumView {
        void getDataSuccess(List<AlbumData> data);

        void getDataFailure(int type, String message);
    }
}
