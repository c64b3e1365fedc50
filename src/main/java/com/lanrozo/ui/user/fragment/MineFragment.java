/*
 * Builds the personal profile screen. initEventAndData subscribes to EventBus, creates a
 * UserInfoPresenter and appends tagged MyOneLineView rows to llRoot. onRootClick switches on each
 * row's tag to open a screen. Whenever the fragment becomes visible, on refresh, or on a "login"
 * event, it asks the presenter for the user whose id SpUtils stores. Success saves the result and
 * fills the name, avatar, balance and membership badge. Failure, or no stored id, resets the
 * screen to a logged-out look. onDestroy releases the presenter, the EventBus subscription and any
 * open dialog.
 */
package com.lanrozo.ui.user.fragment;

import android.content.Intent;
import android.net.Uri;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.R;
import com.lanrozo.base.SimpleFragment;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.ui.account.LoginActivity;
import com.lanrozo.ui.account.UserInfoContract;
import com.lanrozo.ui.account.UserInfoPresenter;
import com.lanrozo.ui.shop.activity.AddressListActivity;
import com.lanrozo.ui.user.activity.MyOrderActivity;
import com.lanrozo.ui.user.activity.AccountBalanceActivity;
import com.lanrozo.ui.user.activity.ChangeInfoActivity;
import com.lanrozo.ui.user.activity.HelpActivity;
import com.lanrozo.ui.user.activity.IntegralActivity;
import com.lanrozo.ui.user.activity.MemberOpenActivity;
import com.lanrozo.ui.user.activity.PurchaseRecordActivity;
import com.lanrozo.ui.user.activity.RecommendActivity;
import com.lanrozo.ui.user.activity.SetupActivity;
import unnamed.PriceFormatter;
import unnamed.ImageLoader;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.view.MyOneLineView;
import com.lanrozo.widget.ConfirmDialog;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Acts as the presenter's view, the swipe-refresh listener and the click listener shared by all
 * the rows.
 */
public class MineFragment extends SimpleFragment implements SwipeRefreshLayout.OnRefreshListener, UserInfoContract.View,MyOneLineView.OnRootClickListener {

    @BindView(R.id.tv_name)             TextView tv_name;
    @BindView(R.id.tv_title)            TextView tvTitle;
    @BindView(R.id.tool_bar)            Toolbar toolBar;
    @BindView(R.id.fl_coupon)           FrameLayout flCoupon;
    @BindView(R.id.tv_position)         TextView tvPosition;
    @BindView(R.id.tv_time)             TextView tvTime;
    @BindView(R.id.iv_avatar)           CircleImageView iv_avatar;
    @BindView(R.id.ll_root)            
    LinearLayout llRoot;    
    /**
     * Created in initEventAndData and null before that, which is why onSupportVisible checks it.
     */
    private UserInfoContract.Presenter presenter;

    private MyOneLineView transactionItem;
    private MyOneLineView integralItem;
    private MyOneLineView shareAPPItem;
    private MyOneLineView telephoneItem;
    private MyOneLineView setUpItem;
    
    private MyOneLineView accountBalanceItem;//账户余额
    private MyOneLineView addressItem;//收货地址
    private MyOneLineView ordersItem;//我的订单
    /**
     * Kept in a field so the dial listener can dismiss it and onDestroy can close it if still
     * showing.
     */
    private ConfirmDialog confirmDialog;
    private MyOneLineView helpCenterItem;//帮助中心


    /**
     * Returns a new fragment with no arguments on each call.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEventAndData() {
        // The guard keeps a repeated initEventAndData from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        toolBar.setTitle("");
        tvTitle.setText(R.string.title_notifications);
        presenter = new UserInfoPresenter(this);

        // Rows appear in llRoot in the order they are added here. The number passed to
        // setOnRootClickListener matches the case that onRootClick handles for that row, so 0
        // opens AccountBalanceActivity.
        accountBalanceItem = new MyOneLineView(getContext())
                .initMine(R.mipmap.mine_account, "", "", true)
                .setRightTextColor(R.color.app_red)
                .setTextContentSize(14)
                .setOnRootClickListener(this, 0)
                .setTextContent("账户余额");
        llRoot.addView(accountBalanceItem);

        addressItem = new MyOneLineView(getContext())
                .initMine(R.mipmap.icon_my_address, "", "", true)
                .setRightTextColor(R.color.app_red)
                .setTextContentSize(14)
                .setOnRootClickListener(this, 1)
                .setTextContent("收货地址");
        llRoot.addView(addressItem);

        ordersItem = new MyOneLineView(getContext())
                .initMine(R.mipmap.icon_my_orders, "", "", true)
                .setRightTextColor(R.color.app_red)
                .setTextContentSize(14)
                .setOnRootClickListener(this, 2)
                .setTextContent("我的订单");
        llRoot.addView(ordersItem);

        transactionItem = new MyOneLineView(getContext())
                .initMine(R.mipmap.mine_purchase, "", "", true)
                .setTextContentSize(14)
                .setOnRootClickListener(this, 3)
                .setTextContent("交易记录");
        llRoot.addView(transactionItem);

        shareAPPItem = new MyOneLineView(getContext())
                .initMine(R.mipmap.mine_recommend, "", "", true)
                .setTextContentSize(14)
                .setOnRootClickListener(this, 4)
                .setTextContent("推荐[预知来]给好友得积分");
        llRoot.addView(shareAPPItem);

        // The right text set here is also the number dialled in onRootClick case 6, so both change
        // together.
        telephoneItem = new MyOneLineView(getContext())
                .initMine(R.mipmap.mine_phone, "", "", true)
                .setOnRootClickListener(this, 6)
                .setRightTextColor(R.color.color969696)
                .setTextContentSize(14)
                .setTextContent("客服电话")
                .setRightText("010-12345678");
        llRoot.addView(telephoneItem);

        setUpItem = new MyOneLineView(getContext())
                .initMine(R.mipmap.mine_set_up, "", "", true)
                .setTextContentSize(14)
                .setOnRootClickListener(this, 7)
                .setTextContent("设置");
        llRoot.addView(setUpItem);
        
        helpCenterItem = new MyOneLineView(getContext())
                .initMine(R.mipmap.icon_help, "", "", true)
                .setTextContentSize(14)
                .setOnRootClickListener(this, 8)
                .setTextContent("帮助中心");
        llRoot.addView(helpCenterItem);
    }

    @Override
    public void onRefresh() {
        // Unlike onSupportVisible, this does not check for an empty stored id or a null presenter.
        presenter.getUserInfo(SpUtils.getUserId(getContext()));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // An empty stored id means logged out. The views are then reset directly without a
        // request, and each one is null-checked because unbind sets them to null.
        if(!TextUtils.isEmpty(SpUtils.getUserId(getContext()))){
            if (presenter != null) {
                presenter.getUserInfo(SpUtils.getUserId(getContext()));
            }
        }else {
            if(tv_name!=null){
                tv_name.setText("点击登录");
            }
            if(accountBalanceItem!=null){
                accountBalanceItem.setRightText("¥ "+"0.00");
            }
            if(flCoupon!=null){
                flCoupon.setVisibility(View.GONE);
            }
        }    
    }
    //初始化数据
    private void setUserInfo(UserBean userBean) {
        try {
            // The balance is formatted through R.string.price. Any exception is printed and leaves
            // the old balance text, so the name, avatar and badge below still update.
            accountBalanceItem.setRightText(String.format(getString(R.string.price), PriceFormatter.format(userBean.getUser_nowmoney())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_name.setText(userBean.getUser_nickname());
        ImageLoader.loadAvatar(mActivity, userBean.getUser_avatar(), iv_avatar, R.mipmap.default_avatar_red);
        // Any non-zero vip_type counts as a member: the badge uses icon_coupon_pre and shows a
        // position label plus the end time as year-month-day with a suffix. Zero keeps the badge
        // visible with icon_coupon_nor and hides both texts.
        if (userBean.getVip_type() != 0) {
            flCoupon.setVisibility(View.VISIBLE);
            flCoupon.setBackgroundResource(R.mipmap.icon_coupon_pre);
            tvPosition.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvPosition.setText("学习者");
            String s = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).
                    format(userBean.getVip_end_time())+"到期";
            tvTime.setText(s);
        } else {
            flCoupon.setVisibility(View.VISIBLE);
            flCoupon.setBackgroundResource(R.mipmap.icon_coupon_nor);
            tvPosition.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_info)    
    public void info(View view){
        // Tapping the header opens login when no user id is stored, otherwise the profile editor.
        if(TextUtils.isEmpty(SpUtils.getUserId(getContext()))){
            startActivity(new Intent(getContext(),LoginActivity.class));
        }else {
            startActivity(new Intent(getContext(),ChangeInfoActivity.class));
        }
    }

    /**
     * EventBus delivers posted String events to this method on the main thread. "exit" resets only
     * the name and avatar, leaving balance and badge as they were. "login" refetches the user, and
     * any other string is ignored.
     */
    public void onEventMainThread(String event) {
        if (event.equals("exit")) {
            tv_name.setText("点击登录");
            iv_avatar.setImageResource(R.mipmap.default_avatar_red);
        } else if (event.equals("login")) {
            presenter.getUserInfo(SpUtils.getUserId(getContext()));
        }
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        // The fetched user is saved through SpUtils before the views are updated.
        SpUtils.saveLoginInfo(getContext(), userBean);    
        setUserInfo(userBean);
    }

    @Override
    public void getUserInfoFail(BaseBean baseBean) {
        // Applies the same logged-out reset as onSupportVisible when no id is stored.
        if(tv_name!=null){
            tv_name.setText("点击登录");
        }
        if(accountBalanceItem!=null){
            accountBalanceItem.setRightText("¥ "+"0.00");
        }
        if(flCoupon!=null){
            flCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRootClick(View v) {
        // The row's tag holds an Integer, which is unboxed for the switch.
        switch ((int)v.getTag()){
            case 0://账户余额
                Intent intent = new Intent(getContext(),AccountBalanceActivity.class);
                startActivity(intent);
                break;
            case 1:
                // Cases 1 to 5 require a stored user id; without one they open login and return
                // before reaching their screen.
                if (TextUtils.isEmpty(SpUtils.getUserId(mActivity))) {
                    LoginActivity.launch(mActivity);
                    return;
                }
                AddressListActivity.launch(mActivity, 0);
                break;
            case 2://我的订单
                if (TextUtils.isEmpty(SpUtils.getUserId(mActivity))) {
                    LoginActivity.launch(mActivity);
                    return;
                }
                Intent intent2 = new Intent(getContext(),MyOrderActivity.class);
                startActivity(intent2);
                break;
            case 3://交易记录
                if (TextUtils.isEmpty(SpUtils.getUserId(mActivity))) {
                    LoginActivity.launch(mActivity);
                    return;
                }
                Intent intent3 = new Intent(getContext(),PurchaseRecordActivity.class);
                startActivity(intent3);
                break;
            case 4://推荐好友获积分
                if (TextUtils.isEmpty(SpUtils.getUserId(mActivity))) {
                    LoginActivity.launch(mActivity);
                    return;
                }
                RecommendActivity.launch(getContext());
                break;
            case 5:
                if (TextUtils.isEmpty(SpUtils.getUserId(mActivity))) {
                    LoginActivity.launch(mActivity);
                    return;
                }
                Intent intent4 = new Intent(getContext(),IntegralActivity.class);
                startActivity(intent4);
                break;
            case 6:                
                // Confirming dismisses the dialog and opens the dialer with the telephone row's
                // right text. ACTION_DIAL only fills in the number, so nothing is called without
                // the user pressing call.
                confirmDialog = new ConfirmDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephoneItem.getRightText()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                confirmDialog.setTitle("01012345678");
                confirmDialog.show();
                break;
            case 7://设置
                Intent intent6 = new Intent(getContext(),SetupActivity.class);
                startActivity(intent6);
                break;
            case 8://帮助中心
                Intent intent7 = new Intent(getContext(),HelpActivity.class);
                startActivity(intent7);
                break;
        }
    }
    @OnClick(R.id.fl_coupon)    
    public void member(View view){
        // The membership badge opens MemberOpenActivity without checking for a stored user id.
        startActivity(new Intent(getContext(),MemberOpenActivity.class));
    }    
    

    @Override
    public void onDestroy() {
        // Clears the presenter and unsubscribes from EventBus, pairing with the setup in
        // initEventAndData. The dialog is dismissed so it does not outlive the fragment.
        presenter.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if(confirmDialog!=null){
            confirmDialog.dismiss();
        }
    }
}
