/*
 * Declares the join-request contract. The presenter loads a group's requests and changes one
 * member's status. The view gets either the list, or a failure code and message, for loads, and
 * either the changed row's position or a bare failure for status changes.
 */
package com.lanrozo.ui.group.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.group.ApplyGroup;

import java.util.List;

public class ApplyGroupContract {
  public interface View2{
    void applySuccess(int position);
    void applyFail();
    void getFailure(int code, String msg);
    void getSuccess(List<ApplyGroup> applyGroups);
  }
  public interface Presenter{
    void updateMemberStatus(Fragment context,int groupId,String userId,int status,int position);
    void loadApplyList(Fragment context, int groupId);
  }
}
