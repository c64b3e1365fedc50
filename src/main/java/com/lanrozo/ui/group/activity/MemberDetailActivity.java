/*
 * Shows a group member's avatar, name, phone and course play history, and lets the viewer buy for
 * that member through Alipay or WeChat Pay. Tapping buy builds PayParams and opens a sheet with
 * the two payment choices. OrderPresenter creates the order and answers through an orderSuccess
 * overload or orderFail. An Alipay payment finishes in its own callback. A WeChat Pay success
 * arrives as a broadcast caught by PayResultReceiver. Both open PaySuccessActivity with the
 * product type taken from params.
 */
package com.lanrozo.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.course.AlbumPlayHistory;
import com.lanrozo.bean.group.GroupMember;
import com.lanrozo.bean.pay.AlipayInfo;
import com.lanrozo.bean.pay.PayParams;
import com.lanrozo.bean.pay.WXpayInfo;
import com.lanrozo.ui.lesson.adapter.CoursePlayAdapter;
import com.lanrozo.ui.shop.activity.PaySuccessActivity;
import com.lanrozo.widget.TopBar;

import unnamed.ActionSheetDialog;
import unnamed.AlipayLauncher;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageUrls;
import unnamed.OrderContract;
import unnamed.OrderPresenter;
import unnamed.PayResultReceiver;
import unnamed.ClickUtils;
import unnamed.ToastUtils;
import unnamed.WxPayLauncher;

public class MemberDetailActivity extends BaseActivity implements OrderContract.OrderView {

  @BindView(R.id.top_bar)
  public TopBar topBar;
  @BindView(R.id.avatar)
  public ImageView avatar;
  @BindView(R.id.name)
  public TextView name;
  @BindView(R.id.tel)
  public TextView tel;
  @BindView(R.id.rv)
  public RecyclerView rv;
  @BindView(R.id.tv_buy)
  public TextView tvBuy;

  private OrderPresenter orderPresenter;

  /**
   * Set on each buy tap and read when a payment succeeds, so it holds the latest order's params.
   */
  private PayParams params;

  private PayResultReceiver receiver;

  public static void launch(Context context, GroupMember member) {
    Intent intent = new Intent(context, MemberDetailActivity.class);
    intent.putExtra("member", member);
    context.startActivity(intent);
  }

  @Override
  public void init() {
    topBar.setTitleText(getString(R.string.member_info))
        .setNavigationOnClickListener(v -> onBackPressed());

    GroupMember member = getIntent().getParcelableExtra("member");
    // Without a member extra only the title bar is set up, and orderPresenter and receiver stay
    // null, which onDestroy checks for.
    if (member == null) return;
    new ImageLoader().load(this, ImageUrls.resolve(member.getGroupMemberAvatar()), new ImageOptions.Builder().circle().build()).into(avatar);
    name.setText(member.getGroupMemberNickname());
    tel.setText(member.getGroupMemberTel());
    rv.setLayoutManager(new LinearLayoutManager(this));
    BaseQuickAdapter<AlbumPlayHistory, BaseViewHolder> adapter = new CoursePlayAdapter();
    rv.setAdapter(adapter);
    adapter.setNewData(member.getAlbumPlayHistoryList());
    orderPresenter = new OrderPresenter(this);
    // Listens for the WeChat Pay success action and is unregistered in onDestroy.
    receiver = new PayResultReceiver(this, "action_wx_pay_success");
    receiver.setOnReceiverListener((action, result) -> {
      if ("action_wx_pay_success".equals(action)) {
        PaySuccessActivity.launch(this, params.getProductType());
      }
    });
  }

  @OnClick(R.id.tv_buy)
  public void onClick() {
    // Ignores a tap that follows the previous one too quickly.
    if (ClickUtils.isFastClick(this)) return;
    // The member is read from the intent again because init keeps it only in a local variable.
    GroupMember member = getIntent().getParcelableExtra("member");
    if (member == null) return;
    params = new PayParams("1", "1", member.getGroupMemberId());
    ActionSheetDialog dialog = new ActionSheetDialog(this);
    dialog.setFirstClickListener(v -> {
      // The sheet's first choice orders through Alipay, the second through WeChat Pay; each closes
      // the sheet after starting the order.
      orderPresenter.createOrder(this, "alipay_APP", params);
      dialog.dismiss();
    }).setSecondClickListener(v -> {
      orderPresenter.createOrder(this, "wxPay_APP", params);
      dialog.dismiss();
    }).show();
  }

  @Override
  public void onDestroy() {
    // Both checks cover the early return in init, which leaves these fields null.
    if (orderPresenter != null) orderPresenter.detachView();
    if (receiver != null) receiver.unregister();
    super.onDestroy();
  }

  @Override
  public void orderFail(String msg) {
    ToastUtils.show(this, msg);
  }

  @Override
  public void orderSuccess(AlipayInfo info) {
    // A null info ends here without a message.
    if (info == null) return;
    AlipayLauncher.pay(this, info.getPayParam(), new AlipayLauncher.PayCallback() {
      @Override
      public void onError(String msg) {
        ToastUtils.show(MemberDetailActivity.this, msg);
      }

      @Override
      public void onSuccess() {
        ToastUtils.show(MemberDetailActivity.this, "支付成功");
        PaySuccessActivity.launch(MemberDetailActivity.this, params.getProductType());
        // Closes the member screen after opening the success screen, so going back skips it.
        finish();
      }
    });
  }

  @Override
  public void orderSuccess(WXpayInfo info) {
    if (info == null) return;
    // The outcome arrives later as the broadcast handled by receiver, not here.
    WxPayLauncher.pay(this, info.getPayParam());
  }

  @Override
  public int layout() {
    return R.layout.activity_member_detail;
  }
}
