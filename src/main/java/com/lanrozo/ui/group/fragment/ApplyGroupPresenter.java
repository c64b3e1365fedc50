/*
 * Runs the two join-request network calls for ApplyGroupFragment: changing a member's status and
 * loading a group's request list. Each request runs on the IO scheduler, delivers on the main
 * thread and is bound to the fragment's lifecycle before its outcome is forwarded to the view.
 */
package com.lanrozo.ui.group.fragment;

import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.group.ApplyGroup;

import java.util.List;
import java.util.Map;

import unnamed.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiClient;

public class ApplyGroupPresenter extends BasePresenter<ApplyGroupContract.View2> implements ApplyGroupContract.Presenter {
  public ApplyGroupPresenter(ApplyGroupContract.View2 v) {
    super(v);
  }

  @Override
  public void updateMemberStatus(Fragment context,int groupId,String userId,int status,int position) {
    // The member id received as userId is sent under the key groupMemberId, together with the
    // group id and the new status.
    Map<String,Object> params = new ArrayMap<>();
    params.put("groupId",groupId);
    params.put("groupMemberId",userId);
    params.put("groupMemberStatus",status);
    ApiClient.getInstance().getApi().updateGroupMemberStatus(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindLifecycle(context))
        .subscribe(new ApiObserver<BaseEntity>() {
          @Override
          public void onFailure(int status, String msg) {
            // The failure status and message are not passed on; the view shows only a generic
            // toast.
            getView().applyFail();
          }

          @Override
          public void onSuccess(BaseEntity baseEntities) {
            // The response body is ignored, and only the row position captured when the call was
            // made goes back to the view.
            getView().applySuccess(position);
          }
        });
  }

  @Override
  public void loadApplyList(Fragment context, int groupId) {
    ApiClient.getInstance().getApi().getApplyList(groupId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindLifecycle(context))
        .subscribe(new ApiObserver<BaseEntity<List<ApplyGroup>>>() {
          @Override
          public void onFailure(int status, String msg) {
            // The status is forwarded because the fragment picks its error placeholder from it.
            getView().getFailure(status,msg);
          }

          @Override
          public void onSuccess(BaseEntity<List<ApplyGroup>> applyGroupBaseEntities) {
            getView().getSuccess(applyGroupBaseEntities.getData());
          }
        });
  }
}
