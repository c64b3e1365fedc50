/*
 * Requests one page of an album's info for a user through the shared Retrofit factory and passes
 * the parsed result to the view. A page number of 0 goes to the view's first-load callback and any
 * other page goes to its load-more callback.
 */
package com.lanrozo.ui.learn.activity;

import android.app.Activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.learn.AlbumInfo2;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

public class AlbumFreePresent extends BasePresenterImpl implements AlbumFreeContract.Presenter {
    AlbumFreeContract.View view;

    public AlbumFreePresent(AlbumFreeContract.View view) {
        this.view = view;
    }

    @Override
    public void getAlbumInfo(String id, String userId, int pageSize, int pageNum, Activity activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("album_id", id);
        params.put("user_id", userId);
        params.put("page_size", pageSize);
        params.put("page_num", pageNum);
        // The request's disposable is kept in the inherited mDisposables collection alongside the
        // presenter's other requests.
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.album_info, params, AlbumInfo2.class, new NetWorkCallBack<AlbumInfo2>() {
            @Override
            public void success(AlbumInfo2 albumInfoBean) {
                // Paging starts at 0 here, so pageNum 1 is the first page that counts as
                // load-more.
                if (pageNum == 0) {
                    view.getAlbumInfo(albumInfoBean);
                } else {
                    view.loadMoreAlbumInfo(albumInfoBean);
                }
            }

        }));

    }
}
