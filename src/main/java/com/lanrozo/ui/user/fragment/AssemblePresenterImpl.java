/*
 * Fetches assemble entries for one order status. It forwards the result list, or a failure mapped
 * to type 0 or -1, to the attached view.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.user.Assemble;

import java.util.List;

import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import unnamed.BasePresenter;
import unnamed.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AssemblePresenterImpl extends BasePresenter<AssembleContract.AssembleView> implements AssembleContract.AssemblePresenter {

    public AssemblePresenterImpl(AssembleContract.AssembleView view) {
        super(view);
    }

    /**
     * Passes the response's result list straight through, without the page unwrapping that the
     * paged endpoints use.
     */
    private void onAssembleSuccess(BaseEntity<List<Assemble>> listBaseEntity) throws Exception {
        getView().getSuccess(listBaseEntity.getResult());
    }

    private void onAssembleFailure(Throwable e) throws Exception {
        // ApiException is reported as type 0; every other Throwable is reported as type -1.
        if (e instanceof ApiException) {
            getView().getFailure(0, e.getMessage());
        } else {
            getView().getFailure(-1, e.getMessage());
        }
    }

    @Override
    public void fetchAssemble(Fragment fragment, int orderStatus) {
        // loadingTransformer wraps the request with the fragment's activity before the request
        // moves to the io scheduler. Results come back on the main thread, so both handlers can
        // update the view.
        ApiClient.getInstance().getApi().getAssembles(orderStatus)
                .compose(loadingTransformer(fragment.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(fragment))
                .subscribe(this::onAssembleSuccess, this::onAssembleFailure);
    }
}
