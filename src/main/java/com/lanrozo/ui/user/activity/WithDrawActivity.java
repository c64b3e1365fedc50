/*
 * Runs the withdrawal flow: it shows the available amount, takes the amount to withdraw, and
 * confirms it before sending. initView asks WithdrawPresenter for withdrawal info, which
 * getSuccess stores and shows together with the account binding status. When no account id is
 * stored, a withdraw tap asks the presenter for an auth string instead. aliAuth then runs the
 * authorization, BindPresenter binds the result, and bindSuccess reloads the info and opens the
 * confirm dialog. Both presenters are detached in onDestroy.
 */
package com.lanrozo.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.ui.user.mvp.BindContract;
import com.lanrozo.ui.user.mvp.BindPresenter;
import com.lanrozo.ui.user.mvp.WithdrawContract;
import com.lanrozo.ui.user.mvp.WithdrawPresenter;
import com.lanrozo.utils.AliAuthUtils;
import unnamed.PriceFormatter;
import unnamed.ClickUtils;
import unnamed.ToastUtils;
import com.lanrozo.widget.ConfirmDialog;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.user.WithdrawInfo;
import com.lanrozo.widget.TopBar;

//提现
public class WithDrawActivity extends BaseActivity implements BindContract.BindView2, WithdrawContract.WithdrawView {

    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_withdraw_total)
    TextView tvWithdrawTotal;
    @BindView(R.id.tv_desc_unit)
    TextView tvDescUnit;
    @BindView(R.id.tv_desc_account)
    TextView tvDescAccount;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.bg_top)
    View bgTop;

    private BindPresenter alipayPresenter;
    private WithdrawPresenter presenter;
    /**
     * Null until the first getSuccess; until then the fill-all tap does nothing and a withdraw tap
     * takes the authorization path.
     */
    private WithdrawInfo withdrawInfo;

    /**
     * Static accessor used from the anonymous auth callback in aliAuth.
     */
    public static BindPresenter getAlipayPresenter(WithDrawActivity activity) {
        return activity.alipayPresenter;
    }

    @Override
    public int layout() {
        return R.layout.activity_with_draw;
    }

    @Override
    public void initView() {
        topBar.setTitleText(getString(R.string.person_info)).setRightText(getString(R.string.withdraw_record))
                .setRightClickListener(v -> startActivity(new Intent(this, WithDrawRecordActivity.class)))
                .setNavigationOnClickListener(v -> onBackPressed());
        alipayPresenter = new BindPresenter(this);
        presenter = new WithdrawPresenter(this);
        presenter.getWithdrawInfo(this);
    }

    @Override
    protected void onDestroy() {
        alipayPresenter.detach();
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void aliAuth(String auth) {
        AliAuthUtils.auth(this, auth, new AliAuthUtils.Callback() {
            @Override
            public void onError(String error) {
                ToastUtils.show(WithDrawActivity.this, error);
            }

            @Override
            public void onSuccess(String resultStatus) {
                // The result status from the authorization is passed to bindAlipay with the other
                // three arguments null.
                getAlipayPresenter(WithDrawActivity.this).bindAlipay(WithDrawActivity.this, resultStatus, null, null, null);
            }
        });
    }

    @Override
    public void bindSuccess() {
        showAlipayStatus("已绑定");
        // The info reload is asynchronous, so withdraw() opens the dialog before withdrawInfo
        // reflects the new binding; the private withdraw() does not read withdrawInfo.
        presenter.getWithdrawInfo(this);
        withdraw();
    }

    @Override
    public void bindFailure(String failure) {
        ToastUtils.show(this, failure);
    }

    @Override
    public void getSuccess(WithdrawInfo withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
        tvCanWithdraw.setText(String.format("可提取金额%s元", PriceFormatter.format(withdrawInfo.getTotalBonus())));
        showAlipayStatus(TextUtils.isEmpty(withdrawInfo.getAlipayUserId()) ? "未绑定" : "已绑定");
    }

    private void showAlipayStatus(String status) {
        SpannableString ss = new SpannableString(getString(R.string.alipay) + "\n" + status);
        // The spans cover characters 0–2 and 4 to the end and leave index 3 unstyled; this splits
        // the label from the status at the newline only when the alipay label is three characters
        // long.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4b4b4b")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 4, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ss.setSpan(new AbsoluteSizeSpan(15, true), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), 4, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAlipay.setText(ss);
    }

    @Override
    public void getFailure(String failure) {
        ToastUtils.show(this, failure);
    }

    @OnClick(2131231365)
    public void withdraw(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // A stored account id goes straight to the confirm dialog; otherwise, including before any
        // info has loaded, the presenter is asked for an auth string.
        if (withdrawInfo != null && !TextUtils.isEmpty(withdrawInfo.getAlipayUserId())) {
            withdraw();
        } else {
            presenter.getAliAuth(this);
        }
    }

    @OnClick(2131231462)
    public void otherClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (withdrawInfo != null) {//输入全部
            // Fills the field with the formatted total, which withdraw() later parses as a float.
            et.setText(PriceFormatter.format(withdrawInfo.getTotalBonus()));
        }
    }

    private void withdraw() {
        try {
            // An empty or non-numeric entry throws here and shows the format toast, so no dialog
            // appears.
            float pay = Float.parseFloat(et.getText().toString().trim());
            new ConfirmDialog.AlertDialogBuilder(this)
                    .setTitle(getString(R.string.tip))
                    .setMessage("是否确认提现")
                    .setCancelable(false)
                    .setPositiveListener(v -> presenter.withdraw(this, Math.round(pay * 100)))
                    .setNegativeListener(null)
                    .show();
        } catch (NumberFormatException e) {
            ToastUtils.show(WithDrawActivity.this, "输入格式有误，请重试");
        }
    }

    @Override
    public void withdrawSuccess(String failure) {
        // On success the amount field is emptied, but the screen stays open, unlike
        // MyProfitActivity.
        et.setText("");
        ToastUtils.show(this, failure);
    }
}
