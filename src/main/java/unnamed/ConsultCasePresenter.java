/*
 * Presenter for a consult case screen that loads a case and collects it through the shared API
 * service and reports each outcome to the view. Both requests run on the io scheduler, are
 * observed on the main thread, and are composed with bindToLifecycle for the given activity. Only
 * loading a case runs the showLoading hook on subscription.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.ConsultCaseData;

public class ConsultCasePresenter extends BasePresenter<ConsultCaseContract.View> implements ConsultCaseContract.Presenter {
    public ConsultCasePresenter(ConsultCaseContract.View view) {
        super(view);
    }

    @Override
    public void loadCase(FragmentActivity fragmentActivity, String caseId) {
        // A successful response is cast to ConsultCaseData in handleCase. Any error, including a
        // failed cast, ends in getFail with no detail.
        ApiClient.getInstance().getService()
                .getConsultCase(caseId)
                .doOnSubscribe(showLoading(fragmentActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(fragmentActivity))
                .subscribe(this::handleCase, this::handleError);
    }

    @Override
    public void collectCase(FragmentActivity fragmentActivity, String caseId) {
        // ApiObserver splits the outcome into onSuccess and onFailure(code, msg), and only the
        // message reaches the view.
        ApiClient.getInstance().getService()
                .collectConsultCase(caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle(fragmentActivity))
                .subscribeWith(new ApiObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        getView().collectSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().collectFail(msg);
                    }
                });
    }

    private void handleError(Throwable throwable) throws Exception {
        getView().getFail();
    }

    private void handleCase(BaseEntity entity) throws Exception {
        getView().getSuccess((ConsultCaseData) entity.getResult());
    }
}
