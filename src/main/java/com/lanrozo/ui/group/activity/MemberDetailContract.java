/*
 * Declares the presenter call that looks up a user by phone number, and the two view callbacks
 * that report that lookup's result.
 */
package com.lanrozo.ui.group.activity;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.UserData;

public class MemberDetailContract {
  public interface View2{
    void getSuccess(UserData userData);
    void getFail(String msg);
  }
  public interface Presenter{
    void getUserByTel(FragmentActivity context,String tel);
  }
}
