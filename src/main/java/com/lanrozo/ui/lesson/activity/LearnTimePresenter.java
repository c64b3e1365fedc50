/*
 * Loads the learning-time ranking for one album type and hands the result to its view. ApiObserver
 * splits the response into onSuccess and onFailure, and each forwards straight to the view.
 */
package com.lanrozo.ui.lesson.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.course.Rank;

import java.util.List;

import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.BasePresenter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LearnTimePresenter extends BasePresenter<LearnTimeContract.View2> implements LearnTimeContract.Presenter {
    public LearnTimePresenter(LearnTimeContract.View2 view) {
        super(view);
    }

    @Override
    public void loadRank(FragmentActivity context, int albumType) {
        // The request runs on the io scheduler and the callbacks run on the main thread, where the
        // view updates its list.
        ApiClient.getInstance().getService().getLearnTimeRank(albumType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(context))
                .subscribe(new ApiObserver<BaseEntity<List<Rank>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // LearnTimeActivity shows its server-error view when code is 0 and its
                        // network-error view for any other code.
                        getView().getDataFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<Rank>> entity) {
                        getView().getDataSuccess(entity.getData());
                    }
                });
    }
}
