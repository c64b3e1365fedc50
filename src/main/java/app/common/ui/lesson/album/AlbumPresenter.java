/*
 * Fetches one album by id on the io scheduler and reports on the main thread: the entity's result
 * goes to getDataSuccess, and any failure goes to getFail. Each callback checks getView() first,
 * so a reply that arrives while no view is attached is dropped.
 */
package app.common.ui.lesson.album;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.course.Album;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;

/** Loads an album (GET yuzhilaiCourse/album/{albumId}) for its screen. */
public class AlbumPresenter extends BasePresenter<AlbumContract.AlbumCallback> {

    public AlbumPresenter(AlbumContract.AlbumCallback view) {
        super(view);
    }

    public void loadAlbum(FragmentActivity activity, String albumId) {
        // The request runs off the main thread and its reply is observed on the main thread, so
        // the view methods run on the UI thread.
        ApiClient.getInstance().getApi().getAlbum(albumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(activity))
                .subscribe(new ApiObserver<BaseEntity<Album>>() {
                    @Override
                    public void onSuccess(BaseEntity<Album> entity) {
                        if (getView() != null) {
                            getView().getDataSuccess(entity.getResult());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            // The code and message are dropped; the screen only learns that
                            // loading failed.
                            getView().getFail();
                        }
                    }
                });
    }
}
