/*
 * Posts album_id, user_id and type to Api.album_info through RetrofitFactory, parses the
 * envelope's data into an AlbumInfo2 and reports to the View. The Disposable is added to
 * mDisposables, so clear() cancels a request that is still running.
 */
package com.lanrozo.ui.learn.activity;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.learn.AlbumInfo2;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

/** Loads an album with its catalogue and the user's access to it (userId "" for a guest). */
public class DetailsPresent extends BasePresenterImpl implements DetailsContract.Presenter {

    private final DetailsContract.View view;

    public DetailsPresent(DetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void getAlbumInfo(String albumId, String userId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("album_id", albumId);
        params.put("user_id", userId);
        params.put("type", type);
        mDisposables.add(RetrofitFactory.getInstance().requestJava(Api.album_info, params, AlbumInfo2.class, new NetWorkCallBack<AlbumInfo2>() {
            @Override
            public void success(AlbumInfo2 data) {
                view.getAlbumInfoSuccess(data);
            }

            // Also reached on network errors: the default error() calls fail with status -1, so
            // view.fail() covers both.
            @Override
            public void fail(BaseBean baseBean) {
                super.fail(baseBean);
                view.fail();
            }

            // Runs after success, fail or error alike, so this is the one place the view hears
            // that the request has ended.
            @Override
            public void completed() {
                view.completed();
            }
        }));
    }
}
