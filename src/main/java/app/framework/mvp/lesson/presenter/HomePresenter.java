/*
 * Fetches the home page, which takes no arguments, and reports on the main thread. The entity's
 * result goes to showHomeData, and a failure goes to getDataFailure with its code and message.
 * Both are skipped when getView() is null.
 */
package app.framework.mvp.lesson.presenter;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.course.HomeData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;

/**
 * Loads the home page for the older home screen.
 */
public class HomePresenter extends BasePresenter<HomeContract.HomeContractView> {

    public HomePresenter(HomeContract.HomeContractView view) {
        super(view);
    }

    public void getHomeData(Fragment fragment) {
        // Nothing is cached, so every call to getHomeData makes a new request.
        ApiClient.getInstance().getApi().getHomePage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(fragment))
                .subscribe(new ApiObserver<BaseEntity<HomeData>>() {
                    @Override
                    public void onSuccess(BaseEntity<HomeData> entity) {
                        if (getView() != null) getView().showHomeData(entity.getResult());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure code is passed on unchanged as errorType, for the view to
                        // tell the kinds of failure apart.
                        if (getView() != null) getView().getDataFailure(code, msg);
                    }
                });
    }
}
