/*
 * Searches albums by keyword and reports on the main thread. The entity's result list goes to
 * getDataSuccess, and a failure goes to getDataFailure with its code and message. Both are skipped
 * when getView() is null.
 */
package app.framework.mvp.lesson.presenter;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.AlbumData;
import com.lanrozo.bean.BaseEntity;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;

/**
 * Searches albums by keyword for the older search screen.
 */
public class SearchPresenter extends BasePresenter<SearchContract.SearchContractView> {

    public SearchPresenter(SearchContract.SearchContractView view) {
        super(view);
    }

    public void searchAlbums(Fragment fragment, String keyword) {
        // The keyword is sent as given: it is not trimmed and not checked for null or empty, so an
        // empty keyword still makes a request.
        ApiClient.getInstance().getApi().searchAlbums(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(fragment))
                .subscribe(new ApiObserver<BaseEntity<List<AlbumData>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<AlbumData>> entity) {
                        if (getView() != null) getView().getDataSuccess(entity.getResult());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure code goes on unchanged as errorType.
                        if (getView() != null) getView().getDataFailure(code, msg);
                    }
                });
    }
}
