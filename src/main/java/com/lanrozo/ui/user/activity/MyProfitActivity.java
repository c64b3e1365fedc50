/*
 * Shows the user's commission totals and lets them request a withdrawal to the account named by
 * the name and account fields. initView fills those fields from the stored user, registers this
 * activity as their text watcher, and asks ProfitPresenter to load commission data, which returns
 * through getDataSuccess. Tapping the fields or their modify links opens an editing screen under
 * request code 1009, and onActivityResult writes the returned values back. afterTextChanged keeps
 * the withdraw button enabled only while name, account and amount are all non-empty, and onDestroy
 * detaches the presenter and removes the watchers.
 */
package com.lanrozo.ui.user.activity;

import androidx.annotation.Nullable;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.ui.user.mvp.ProfitContract;
import com.lanrozo.ui.user.mvp.ProfitPresenter;
import unnamed.PriceFormatter;
import unnamed.ToastUtils;
import com.lanrozo.utils.UserUtils;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.distribute.Commission;
import com.lanrozo.bean.user.UserInfo;
import com.lanrozo.widget.TopBar;

//我的收益
public class MyProfitActivity extends BaseActivity implements ProfitContract.ProfitView, TextWatcher {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;//可提现
    @BindView(R.id.tv_total_account)
    TextView tvTotalAccount;//累计到账
    @BindView(R.id.tv_accounted)
    TextView tvAccounted;//本月到账
    @BindView(R.id.tv_real_name_desc)
    TextView tvRealNameDesc;
    @BindView(R.id.tv_alipay_number_desc)
    TextView tvAlipayNumberDesc;
    @BindView(R.id.tv_name_modify)
    TextView tvNameModify;
    @BindView(R.id.tv_alipay_modify)
    TextView tvAlipayModify;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.bn_withdraw)
    Button bnWithdraw;
    @BindView(R.id.et_account)
    EditText etAccount;

    private ProfitPresenter presenter;

    @Override
    public int layout() {
        return R.layout.activity_my_profit;
    }

    @OnClick(R.id.bn_detail)
    public void detail() {
        startActivity(new Intent(this, ProfitDetailActivity.class));
    }


    @Override
    public void initView() {
        topBar.setTitleText(getString(R.string.my_profit)).setRightText(getString(R.string.revenue_rule))
                .setRightClickListener(v -> RulerActivity.launch(MyProfitActivity.this, 1))
        .setNavigationOnClickListener(v -> finish());

        // The watchers are registered before the stored values are written below, so each setText
        // fires afterTextChanged and the button state matches the prefilled fields.
        tvName.addTextChangedListener(this);
        tvAlipay.addTextChangedListener(this);
        etAccount.addTextChangedListener(this);

        UserInfo user = UserUtils.getUserInfo(this);
        // With no stored user neither branch runs, and the fields keep whatever enabled state and
        // visibility the layout gives them.
        if (user != null) {
            // When both values are present the fields become read-only and only the modify links
            // can change them; a disabled view delivers no clicks, so inputInfo cannot be reached
            // from the fields here.
            if (!TextUtils.isEmpty(user.getUserRealName()) && !TextUtils.isEmpty(user.getUserAlipayAccount())) {
                tvNameModify.setVisibility(View.VISIBLE);
                tvAlipayModify.setVisibility(View.VISIBLE);

                tvName.setEnabled(false);
                tvAlipay.setEnabled(false);
                tvName.setText(user.getUserRealName());
                tvAlipay.setText(user.getUserAlipayAccount());
            } else {
                // If either value is missing, the fields stay tappable and open the entry screen
                // through inputInfo, and the modify links are hidden.
                tvName.setEnabled(true);
                tvAlipay.setEnabled(true);
                tvNameModify.setVisibility(View.GONE);
                tvAlipayModify.setVisibility(View.GONE);
            }
        }
        presenter=new ProfitPresenter(this);
        presenter.loadCommission(this);
    }

    @OnClick({R.id.tv_name_modify, R.id.tv_alipay_modify})
    public void modify() {
        // Both launch methods use request code 1009 and pair the same five views with shared
        // transition names, so onActivityResult handles a result from either screen in the same
        // way.
        startActivityForResult(new Intent(this, AccountInfoModifyActivity.class), 1009, ActivityOptions.makeSceneTransitionAnimation(this,
                Pair.create(tvRealNameDesc, getString(R.string.share_anim_transition3)),
                Pair.create(tvAlipayNumberDesc, getString(R.string.share_anim_transition4)),
                Pair.create(tvName, getString(R.string.share_anim_transition5)),
                Pair.create(tvAlipay, getString(R.string.share_anim_transition6)),
                Pair.create(bnWithdraw, getString(R.string.share_anim_transition7))).toBundle());
    }

    @OnClick({R.id.tv_name, R.id.tv_alipay})
    public void inputInfo() {
        startActivityForResult(new Intent(this, AccountInfoActivity.class), 1009, ActivityOptions.makeSceneTransitionAnimation(this,
                Pair.create(tvRealNameDesc, getString(R.string.share_anim_transition3)),
                Pair.create(tvAlipayNumberDesc, getString(R.string.share_anim_transition4)),
                Pair.create(tvName, getString(R.string.share_anim_transition5)),
                Pair.create(tvAlipay, getString(R.string.share_anim_transition6)),
                Pair.create(bnWithdraw, getString(R.string.share_anim_transition7))).toBundle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data updates the fields; a cancelled screen leaves
        // them as they were, and each setText re-runs afterTextChanged.
        if(requestCode == 1009 && resultCode == RESULT_OK && data != null){
            tvName.setText(data.getStringExtra("real_name"));
            tvAlipay.setText(data.getStringExtra("key_ali"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content transitions must be requested on the window before any content is set, so this
        // runs ahead of super.onCreate; the shared-element launches above depend on it.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.bn_withdraw)
    public void withdraw() {
        // Sends the trimmed amount text as typed; any range or format check is left to the
        // presenter, whose answer arrives in withdrawSuccess or withdrawFail.
        presenter.withdraw(this,etAccount.getText().toString().trim());
    }

    @Override
    public void getDataSuccess(Commission commission) {
        tvWithdraw.setText(PriceFormatter.format(commission.getCurrentCommission()));
        tvTotalAccount.setText(PriceFormatter.format(commission.getTotalWithdrawCommission()));
        tvAccounted.setText(PriceFormatter.format(commission.getCurrentMonthWithdrawCommission()));
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void withdrawSuccess() {
        ToastUtils.show(this, "提现成功，请注意支付宝到账提醒！");
        onBackPressed();
    }

    @Override
    public void withdrawFail(String failure) {
        ToastUtils.show(this,failure);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        tvName.removeTextChangedListener(this);
        tvAlipay.removeTextChangedListener(this);
        etAccount.removeTextChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three fields must be non-empty. For example, with name and account filled but the
        // amount empty, the button is disabled, its text turns grey (#333333) and shows the plain
        // withdraw label; typing one digit turns it white with the confirm label.
        if (tvName.length() > 0 && tvAlipay.length()>0 && etAccount.length() > 0) {
            bnWithdraw.setEnabled(true);
            bnWithdraw.setTextColor(Color.WHITE);
            bnWithdraw.setText(getString(R.string.confirm_withdraw));
        } else {
            bnWithdraw.setEnabled(false);
            bnWithdraw.setTextColor(Color.parseColor("#333333"));
            bnWithdraw.setText(getString(R.string.withdraw));
        }
    }
}
