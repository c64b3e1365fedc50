/*
 * Fetches a user by phone number through the shared API client and reports the result to the
 * attached view. The request runs on the IO scheduler and delivers on the main thread. It is tied
 * to the activity's lifecycle through bindLifecycle, so the view callbacks fire on the UI thread.
 */
package com.lanrozo.ui.group.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.UserData;

import unnamed.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiClient;

public class MemberDetailPresenter extends BasePresenter<MemberDetailContract.View2> implements MemberDetailContract.Presenter{
  public MemberDetailPresenter(MemberDetailContract.View2 v) {
    super(v);
  }

  @Override
  public void getUserByTel(FragmentActivity context, String tel) {
    ApiClient.getInstance().getApi().getUserByTel(tel)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindLifecycle(context))
        .subscribe(new ApiObserver<BaseEntity<UserData>>() {
          @Override
          public void onFailure(int status, String msg) {
            // Only the message reaches the view; the numeric status is dropped.
            getView().getFail(msg);
          }

          @Override
          public void onSuccess(BaseEntity<UserData> userDataBaseEntity) {
            // Only the payload from getData is handed on, not the response envelope.
            getView().getSuccess(userDataBaseEntity.getData());
          }
        });
  }
}
