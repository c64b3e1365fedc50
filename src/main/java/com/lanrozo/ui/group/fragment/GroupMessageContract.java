/*
 * Declares loading a group's messages, and the two view callbacks for the resulting list or a
 * failure code and message.
 */
package com.lanrozo.ui.group.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.group.GroupMessage;

import java.util.List;

public class GroupMessageContract {
  public interface View2{
    void getFailure(int code, String msg);
    void getSuccess(List<GroupMessage> groupMessages);

  }
  public interface Presenter{
    void loadGroupMessages(Fragment context,int groupId);
  }
}
