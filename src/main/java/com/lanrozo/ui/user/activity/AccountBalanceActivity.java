/*
 * Shows the logged-in user's balance and a list of recharge amounts, or a no-balance panel when no
 * user id is stored. initEventAndData builds both presenters and, for a logged-in user, the list
 * and its price request. onResume refreshes user info each time the screen returns, and the
 * success callbacks fill the list and the balance text. Tapping a list item, or the balance view
 * for one account, opens RechargeActivity.
 */
package com.lanrozo.ui.user.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.BalanceList;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.ui.account.UserInfoContract;
import com.lanrozo.ui.account.UserInfoPresenter;
import com.lanrozo.ui.user.adapter.BalanceListAdapter;
import unnamed.PriceFormatter;
import com.lanrozo.utils.SpUtils;

public class AccountBalanceActivity extends SimpleActivity implements BaseQuickAdapter.OnItemChildClickListener, UserInfoContract.View, AccountBalanceContract.View {


    /**
     * Created only in the logged-in branch of initEventAndData, so the list callbacks rely on that
     * branch having run.
     */
    BalanceListAdapter adapter;
    AccountBalanceContract.Presenter presenter;
    UserInfoContract.Presenter userInfoPresenter;
    @BindView(R.id.balance_content)
    RelativeLayout balanceContent;
    @BindView(R.id.background_no_balance)
    RelativeLayout noBalance;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.balance_content_list_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cash)
    TextView tv_cash;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_balance;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(tool_bar, "");
        tv_title.setText("账户余额");
        presenter = new AccountBalancePresenter(this);
        userInfoPresenter = new UserInfoPresenter(this);
        // An empty or missing user id counts as logged out: the content panel is hidden and no
        // request is made.
        if (TextUtils.isEmpty(SpUtils.getUserId(this))) {
            balanceContent.setVisibility(View.GONE);
            noBalance.setVisibility(View.VISIBLE);
        } else {
            balanceContent.setVisibility(View.VISIBLE);
            noBalance.setVisibility(View.GONE);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new BalanceListAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(this);

            // The recharge amounts are requested once, at setup; the balance itself is loaded in
            // onResume.
            presenter.getPriceList(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on each resume so the panels match the stored user id whenever the screen
        // returns, and the balance is fetched again for a logged-in user.
        if (TextUtils.isEmpty(SpUtils.getUserId(this))) {
            balanceContent.setVisibility(View.GONE);
            noBalance.setVisibility(View.VISIBLE);
        } else {
            balanceContent.setVisibility(View.VISIBLE);
            noBalance.setVisibility(View.GONE);
            userInfoPresenter.getUserInfo(SpUtils.getUserId(this));
        }
    }

    @Override
    public void getPriceListSuccess(BalanceList balanceList) {
        adapter.setNewData(balanceList.getAmountList());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BalanceList.AmountListBean bean = (BalanceList.AmountListBean) adapter.getData().get(position);
        // The chosen amount is multiplied by 100 before being passed as a string, so an amount of
        // 5 is sent as 5 × 100 = 500.
        RechargeActivity.launch(String.valueOf(bean.getAmount() * 100), "充值",0,this);
    }

    @OnClick(R.id.tv_cash)
    public void onViewClicked() {
        //仅对指定手机号开放一分钱充值测试
        UserBean bean = (UserBean) SpUtils.getLoginInfo(this);
        if ("13000000000".equals(bean.getUser_tel())) {
            RechargeActivity.launch("1", "充值测试一分", 0, this);
        }
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        //缓存最新数据
        SpUtils.saveLoginInfo(this, userBean);
        // The balance is formatted by PriceFormatter and inserted into the R.string.price
        // template. A formatting error is printed and leaves the previous text in place.
        try {
            String sellingPrice = String.format(getString(R.string.price), PriceFormatter.format(userBean.getUser_nowmoney()));
            tv_cash.setText(sellingPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void getUserInfoFail(BaseBean baseBean) {

    }

    @Override
    protected void onDestroy() {
        // Both presenters are cleared here, matching the two created in initEventAndData, before
        // the base class tears down.
        presenter.clear();
        userInfoPresenter.clear();
        super.onDestroy();
    }
}
