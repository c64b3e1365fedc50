/*
 * Shows two membership tiers side by side, each built from a tab layout whose child widgets are
 * looked up by hand, then fills in each tier's expiry line and button label from the user's data.
 * initEventAndData sets the fixed tier content and creates the presenter. onResume and
 * pull-to-refresh both request user info, and the presenter answers through getUserInfoSuccess or
 * getUserInfoFail, which stop the spinner and set the texts. Tapping a tier opens its detail
 * screen with index 0 or 1, and each tier's button opens recharge with a fixed amount.
 */
package com.lanrozo.ui.user.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.ui.account.UserInfoContract;
import com.lanrozo.ui.account.UserInfoPresenter;
import com.lanrozo.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MemberOpenActivity extends SimpleActivity implements SwipeRefreshLayout.OnRefreshListener, UserInfoContract.View {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Both tabs include the same child layout, so the same ids occur under each; the widget fields
     * below are found through the matching tab root to tell them apart.
     */
    @BindView(R.id.tab1)
    View view1;
    @BindView(R.id.tab2)
    View view2;

    ImageView ivBack1,ivBack2,ivDash1,ivDash2;
    TextView tvTip1,tvTip2,tvName1,tvName2,tvPrice1,tvPrice2;
    TextView tvEntry1,tvEntry2;
    Button bn1,bn2;

    private UserBean userBean;
    private UserInfoPresenter presenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_member_open;
    }

    @Override
    protected void initEventAndData() {
        // findView must run first, because setView and the user-info callbacks write to the
        // widgets it assigns; it needs view1 and view2 to be bound already.
        findView();
        setToolBar(toolbar, "");
        tvTitle.setText("开通会员");
        setView();
        // Created here, before onResume, which is the first place a request is sent through it.
        presenter = new UserInfoPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.prograss);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Turns the spinner on for the request sent on each resume, and only when a swipe has not
        // already started it.
        if (!swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
        // Runs on every return to this screen, so the tier states are fetched again after coming
        // back from the recharge or detail screens.
        presenter.getUserInfo(SpUtils.getUserId(this));
    }

    /**
     * Called by the swipe gesture, which has already turned the spinner on, so only the request is
     * needed.
     */
    @Override
    public void onRefresh() {
        presenter.getUserInfo(SpUtils.getUserId(this));
    }

    /**
     * Each lookup goes through a tab root instead of the activity, because both tabs share these
     * ids and a lookup on the activity would return only the first match.
     */
    private void findView(){
        ivBack1 = view1.findViewById(R.id.iv_back);
        ivBack2 = view2.findViewById(R.id.iv_back);

        tvName1 = view1.findViewById(R.id.tv_name);
        tvName2 = view2.findViewById(R.id.tv_name);

        tvPrice1 = view1.findViewById(R.id.tv_price);
        tvPrice2 = view2.findViewById(R.id.tv_price);

        tvTip1 = view1.findViewById(R.id.tv_tip);
        tvTip2 = view2.findViewById(R.id.tv_tip);

        ivDash1 = view1.findViewById(R.id.iv_dash);
        ivDash2 = view2.findViewById(R.id.iv_dash);

        bn1 = view1.findViewById(R.id.bn);
        bn2 = view2.findViewById(R.id.bn);

        tvEntry1 = view1.findViewById(R.id.tv_entry);
        tvEntry2 = view2.findViewById(R.id.tv_entry);
    }


    /**
     * Sets content that does not depend on the user: tab1 gets the "nor" images and the 1998
     * price, and tab2 gets the "pre" images and the 4998 price. Expiry texts and button labels are
     * left to the user-info callbacks.
     */
    private void setView(){
        ivBack1.setImageResource(R.mipmap.icon_member_background_nor);
        ivBack2.setImageResource(R.mipmap.icon_member_background_pre);
        ivDash1.setImageResource(R.mipmap.icon_member_dash_nor);
        ivDash2.setImageResource(R.mipmap.icon_member_dash_pre);
        tvName1.setText("预知来年费VIP");
        tvName2.setText("预知来年费超级VIP");
        tvPrice1.setText("¥ 1998");
        tvPrice2.setText("¥ 4998");
        tvEntry1.setText("VIP课程免费学习");
        tvEntry2.setText("所有课程免费学习");
        bn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount passed is the shown price times 100, as a string: 1998 × 100 gives
                // "199800".
                RechargeActivity.launch("199800","会员充值",1,MemberOpenActivity.this);
            }
        });

        bn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeActivity.launch("499800","会员充值",1,MemberOpenActivity.this);
            }
        });
    }

    /**
     * Reached through the generated binding with debounced clicks; tab1 maps to detail index 0 and
     * tab2 to index 1.
     */
    @OnClick({R.id.tab1,R.id.tab2})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tab1://VIP
                MemberDetailActivity.launch(0,this);
                break;
            case R.id.tab2://超级VIP
                MemberDetailActivity.launch(1,this);
                break;
        }
    }

    /**
     * Stops the spinner, keeps the bean and picks a tier by vip type: 1 shows the expiry time and
     * a renew label on tab1, 2 does the same on tab2, and any other value shows both tiers as not
     * opened.
     */
    @Override
    public void getUserInfoSuccess(UserBean bean) {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        userBean = bean;
        // The end time becomes a Long, which DateFormat.format reads as milliseconds since the
        // epoch and renders in local time; for example, 0 in a UTC zone gives 1970-01-01 00:00.
        String tip = "到期时间："+new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Long.valueOf(bean.getVip_end_time()));
        if(bean.getVip_type() == 1){
            tvTip1.setText(tip);
            tvTip2.setText("您还没开通");
            bn1.setText("续费");
            bn2.setText("开通");
        }else if(bean.getVip_type() == 2){
            tvTip1.setText("您还没开通");
            tvTip2.setText(tip);
            bn1.setText("开通");
            bn2.setText("续费");
        }else{
            tvTip1.setText("您还没开通");
            tvTip2.setText("您还没开通");
            bn1.setText("开通");
            bn2.setText("开通");
        }
    }

    /**
     * On failure both tiers fall back to the not-opened texts, the same as for an unknown vip
     * type, after a toast.
     */
    @Override
    public void getUserInfoFail(BaseBean bean) {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        ToastUtils.show("请求失败");
        tvTip1.setText("您还没开通");
        tvTip2.setText("您还没开通");
        bn1.setText("开通");
        bn2.setText("开通");
    }

    /**
     * presenter is null if the activity is destroyed before initEventAndData ran; clear() is
     * called before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.clear();
        super.onDestroy();
    }
}
