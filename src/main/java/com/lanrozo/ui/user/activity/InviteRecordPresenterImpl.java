/*
 * Fetches pages of invite records, either unfiltered or filtered by phone and time span, and
 * passes each page or a typed failure to the view. Both loaders call the same getInviteRecords
 * endpoint. The class also has matching helpers that test a record's fields against search input
 * without a network call.
 */
package com.lanrozo.ui.user.activity;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.PageData;
import com.lanrozo.bean.user.InviteRecord;

import unnamed.ApiException;
import unnamed.BasePresenter;
import unnamed.LiveColumnLauncher;
import unnamed.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InviteRecordPresenterImpl extends BasePresenter<InviteRecordContract.InviteRecordView> implements InviteRecordContract.InviteRecordPresenter {
    public InviteRecordPresenterImpl(InviteRecordContract.InviteRecordView view) {
        super(view);
    }

    @Override
    public void loadInviteRecords(FragmentActivity activity, int pageNo, int PageSize) {
        // Passes null for the phone and both time bounds, which is what separates this plain load
        // from searchInviteRecords.
        ApiClient.getInstance().getApi().getInviteRecords(pageNo, PageSize, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLoading(activity))
                .compose(bindLifecycle(activity))
                .subscribe(this::onPageSuccess, this::onPageFailure);
    }

    private void onSearchSuccess(BaseEntity<PageData<InviteRecord>> entity) throws Exception {
        getView().getSuccess(entity.getData());
    }

    /**
     * Uses the same classification as onPageFailure: ApiException gives errorType 0, any other
     * throwable -1.
     */
    private void onSearchFailure(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            getView().getFailure(0, throwable.getMessage());
        } else {
            getView().getFailure(-1, throwable.getMessage());
        }
    }

    private void onPageSuccess(BaseEntity<PageData<InviteRecord>> entity) throws Exception {
        getView().getSuccess(entity.getData());
    }

    private void onPageFailure(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            getView().getFailure(0, throwable.getMessage());
        } else {
            getView().getFailure(-1, throwable.getMessage());
        }
    }

    /**
     * An empty or null input matches every shopId; otherwise the two strings must be equal.
     * Example: input "" matches "42", while input "7" does not.
     */
    public final boolean isInputMatch(String shopId, String input) {
        return TextUtils.isEmpty(input) || TextUtils.equals(input, shopId);
    }

    /**
     * A missing start or end turns the range test off and returns true. Only when both bounds are
     * set are the three strings parsed and compared by LiveColumnLauncher.
     */
    public final boolean isInRange(String timeStr, String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return true;
        }
        return LiveColumnLauncher.isBetween(LiveColumnLauncher.parseDateTime(timeStr), LiveColumnLauncher.parseDate(start), LiveColumnLauncher.parseDate(end));
    }

    /**
     * "-1" acts as the catch-all card type; any other search value must equal cardType exactly.
     * Example: "-1" against "3" is true, "2" against "3" is false.
     */
    public final boolean matchesCardType(String cardType, String searchCardType) {
        return "-1".equals(searchCardType) || TextUtils.equals(searchCardType, cardType);
    }

    @Override
    public void searchInviteRecords(Fragment fragment, int pageNo, int PageSize, String searchStartTime, String searchEndTime, String userTel) {
        // Loading is bound to the fragment's host activity, while the lifecycle binding uses the
        // fragment itself.
        ApiClient.getInstance().getApi().getInviteRecords(pageNo, PageSize, userTel, searchStartTime, searchEndTime).compose(bindLoading(fragment.getActivity())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(fragment))
                .subscribe(this::onSearchSuccess, this::onSearchFailure);
    }
}
