/*
 * Requests one page of albums from the API and hands the result to the attached AlbumView. On
 * success the view gets only the page's records; on failure it gets the observer's code and
 * message.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.AlbumData;
import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.PageData;

import unnamed.ApiClient;
import unnamed.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AlbumPresenterImpl extends BasePresenter<AlbumContract.AlbumView> implements AlbumContract.AlbumPresenter {

    public AlbumPresenterImpl(AlbumContract.AlbumView view) {
        super(view);
    }

    @Override
    public void fetchAlbums(Fragment fragment, int pageNo, int pageSize) {
        // The call runs on the io scheduler and results arrive on the Android main thread, so both
        // view callbacks can touch widgets. bindLifecycle ties the subscription to the given
        // fragment.
        ApiClient.getInstance().getApi().getAlbums(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(fragment))
                .subscribeWith(new ApiObserver<BaseEntity<PageData<AlbumData>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        getView().getDataFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PageData<AlbumData>> albumDataBaseEntity) {
                        getView().getDataSuccess(albumDataBaseEntity.getResult().getRecords());
                    }
                });
    }
}
