/*
 * Lists the phone's contacts with checkboxes and collects the app users matched to the checked
 * numbers. Contacts are read only after the READ_CONTACTS permission is granted; if it is refused,
 * the list stays empty. Checking a contact asks MemberDetailPresenter for the user with that
 * number, and getSuccess adds the answer to userInfos. Unchecking removes users with that number.
 * The confirm button returns userInfos to the caller as the "users" extra with RESULT_OK.
 */
package com.lanrozo.ui.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.UserData;
import com.lanrozo.bean.group.Contact;
import com.lanrozo.bean.group.GroupMember;
import com.lanrozo.ui.group.adapter.ContactAdapter;
import com.lanrozo.widget.TopBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.ToastUtils;
import unnamed.RxLifecycleUtils;

public class ContactActivity extends BaseActivity implements MemberDetailContract.View2 {

  @BindView(R.id.top_bar)
  public TopBar topBar;
  @BindView(R.id.rv)
  public RecyclerView rv;

  private ContactAdapter adapter;

  private MemberDetailPresenter userInfoPresenter;

  private ArrayList<UserData> userInfos;

  private void getData() {
    List<Contact> contacts = new ArrayList<>();
    // Only display name and number are projected, so column 0 is the name and column 1 the number
    // in the loop below.
    Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
        null, null, null);
    if (cursor != null) {
      while (cursor.moveToNext()) {
        contacts.add(new Contact(cursor.getString(0), cursor.getString(1)));
      }
      // The cursor is closed after the last row; a null cursor leaves the list empty.
      cursor.close();
    }
    adapter.setNewData(contacts);
  }

  public static void launch(Activity activity, ArrayList<GroupMember> members) {
    // The caller tells this screen's result apart by request code 1004.
    activity.startActivityForResult(new Intent(activity, ContactActivity.class), 1004);
  }

  @Override
  public void getFail(String msg) {
    ToastUtils.show(this, msg);
  }

  @Override
  public void getSuccess(UserData info) {
    // A user already in the list, judged by equals, is not added again.
    if (!userInfos.contains(info)) {
      userInfos.add(info);
    }
  }

  @Override
  public void init() {
    topBar.setTitleText(getString(R.string.mail_list_white))
        .setRightText(getString(R.string.sure))
        .setRightClickListener(v -> {
          Intent intent = getIntent();
          // The chosen users travel back on the intent that started this screen.
          intent.putExtra("users", userInfos);
          setResult(Activity.RESULT_OK, intent);
          onBackPressed();
        })
        .setNavigationOnClickListener(v -> onBackPressed());

    userInfoPresenter = new MemberDetailPresenter(this);
    rv.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ContactAdapter();
    adapter.setOnCheckedItemListener(position -> {
      Contact item = adapter.getItem(position);
      if (item == null) return;
      // Spaces and dashes are stripped so the lookup and the later removal compare the same form,
      // e.g. "555 0100-12" becomes "555010012".
      String tel = item.getNumber().replace(" ", "").replace("-", "");
      if (item.isChecked()) {
        userInfoPresenter.getUserByTel(this, tel);
      } else {
        // Unchecking takes back the user that number looked up.
        for (Iterator<UserData> users = userInfos.iterator(); users.hasNext(); ) {
          // Removes every held user whose number equals the stripped number.
          if (tel.equals(users.next().getUserTel())) users.remove();
        }
      }
    });
    rv.setAdapter(adapter);

    // The list must exist before any checkbox tap or lookup answer, since both use it.
    userInfos = new ArrayList<>();

    requestPermission();
  }

  @Override
  public void onDestroy() {
    userInfoPresenter.detachView();
    super.onDestroy();
  }

  public void requestPermission() {
    new RxPermissions(this).request("android.permission.READ_CONTACTS")
        .compose(RxLifecycleUtils.bindLifecycle(this))
        .subscribe(granted -> {
          if (granted) {
            getData();
          }
        });
  }

  @Override
  public int layout() {
    return R.layout.activity_contact;
  }
}
