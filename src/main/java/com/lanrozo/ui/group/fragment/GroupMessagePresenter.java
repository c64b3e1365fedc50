/*
 * Loads a group's messages through the shared API client on the IO scheduler, delivers the result
 * on the main thread while the fragment's lifecycle allows it, and forwards either the list or the
 * failure status and message to the view.
 */
package com.lanrozo.ui.group.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.group.GroupMessage;

import java.util.List;

import unnamed.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiClient;

public class GroupMessagePresenter extends BasePresenter<GroupMessageContract.View2> implements GroupMessageContract.Presenter {
  public GroupMessagePresenter(GroupMessageContract.View2 v) {
    super(v);
  }

  @Override
  public void loadGroupMessages(Fragment context, int groupId) {
    ApiClient.getInstance().getApi().getGroupMessages(groupId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindLifecycle(context))
        .subscribe(new ApiObserver<BaseEntity<List<GroupMessage>>>() {
          @Override
          public void onFailure(int status, String msg) {
            // The status is passed through because GroupMessageFragment chooses its placeholder
            // from it.
            getView().getFailure(status,msg);
          }

          @Override
          public void onSuccess(BaseEntity<List<GroupMessage>> listBaseEntity) {
            // Only the list payload reaches the view, not the response envelope.
            getView().getSuccess(listBaseEntity.getData());
          }
        });
  }
}
