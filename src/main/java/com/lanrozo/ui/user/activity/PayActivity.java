/*
 * Settlement screen for buying one item. It receives an object id and an integer price, fetches
 * the user's current money on each resume, and compares it with the price divided by 100.
 * getUserInfoSuccess stores the balance and calls calculationRealDiscount, which sets the
 * insufficient hint and the styled total; sure then either shows a toast or asks PayPresenter to
 * buy. A successful purchase posts a "buySuccess" string on the default EventBus and leaves the
 * screen.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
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
import com.lanrozo.utils.ActivityUtil;
import unnamed.PriceFormatter;
import com.lanrozo.utils.SpUtils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PayActivity extends SimpleActivity implements UserInfoContract.View,PayContract.View{

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_insufficient)
    TextView tvInsufficient;
    @BindView(R.id.tv_total)
    TextView tvTotal;


    /**
     * Set from each user-info response; total is recomputed from shopPrice by
     * calculationRealDiscount.
     */
    private double balance = 0.0;//余额
    private double total = 0.0;//合计
    /**
     * Price from the launching intent, in hundredths; it is 0 when the extra is missing.
     */
    private int shopPrice;
    private String objectId;

    private UserInfoContract.Presenter presenter;
    private PayPresenter payPresenter;

    /**
     * Packs the extras that initEventAndData reads back under the keys "object_id" and "price".
     */
    public static void launch(Context context, String objectId, int price){
        Bundle bundle = new Bundle();
        bundle.putString("object_id",objectId);
        bundle.putInt("price",price);
        ActivityUtil.startActivity(context,PayActivity.class,bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_member_pay;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "");
        tvTitle.setText("支付结算");
        shopPrice = getIntent().getIntExtra("price",0);
        objectId = getIntent().getStringExtra("object_id");
        presenter = new UserInfoPresenter(this);
        payPresenter = new PayPresenter(this);
        try {
            // A formatting exception is only printed, so the text stays as the layout set it.
            tvBalance.setText(String.format(getString(R.string.price),PriceFormatter.format(shopPrice)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, so coming back from the balance screen opened by recharge
        // updates the balance, the hint and the total.
        presenter.getUserInfo(SpUtils.getUserId(this));
    }

    @OnClick(R.id.tv_recharge)
    public void recharge(View view){
        startActivity(new Intent(this,AccountBalanceActivity.class));
    }

    @OnClick(R.id.tv_sure)
    public void sure(View view){
        // Nothing happens when no user id is stored. With one, a purchase is sent only when
        // balance is at least total, and deductedPoints is always 0 from here.
        if(!TextUtils.isEmpty(SpUtils.getUserId(this))){
            if(balance < total){
                ToastUtils.show("余额不足，请先充值");
            }else{
                payPresenter.pay(objectId,SpUtils.getUserId(this),0,this);
            }
        }
    }


    @Override
    public void getUserInfoSuccess(UserBean bean) {
        try {
            tvPrice.setText(String.format(getString(R.string.price),PriceFormatter.format(bean.getUser_nowmoney())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The balance is stored even when the formatting above throws, and it then drives the
        // total and the hint.
        this.balance = bean.getUser_nowmoney();
        calculationRealDiscount();
    }

    @Override
    public void getUserInfoFail(BaseBean bean) {

    }

    @Override
    public void paySuccess(BaseBean bean) {
        ToastUtils.show(bean.getMsg());
        EventBus.getDefault().post("buySuccess");
        // Subscribers on the default bus receive the plain string "buySuccess"; the screen then
        // closes through onBackPressedSupport.
        onBackPressedSupport();
    }

    @Override
    public void payFail(BaseBean bean) {
        ToastUtils.show(bean.getMsg());
    }

    /**
     * Recomputes total from shopPrice and shows the insufficient hint when balance is less than or
     * equal to total.
     */
    private void calculationRealDiscount(){
        this.total = getPrice();
        if(balance<=total){
            tvInsufficient.setVisibility(View.VISIBLE);
        }else{
            tvInsufficient.setVisibility(View.GONE);
        }

        // For a total of 1998.0 the text is "合计 ¥ 1998.0". The first span covers indices 0 to 3,
        // the label and the currency sign, at 14dp; the second covers everything from the space
        // after the sign, at 25dp.
        SpannableString spannableString = new SpannableString("合计 ¥ "+total);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(14,true);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(25,true);
        spannableString.setSpan(span1,0,4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2,4,spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotal.setText(spannableString);
    }

    /**
     * Divides the hundredths price by 100 to two decimals, rounding half up: 199800 gives 1998.00
     * and 12345 gives 123.45; the result is returned as a double.
     */
    private double getPrice(){
        return BigDecimal.valueOf(shopPrice).divide(new BigDecimal(100),2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Each presenter is null-checked, because neither exists if the activity is destroyed before
     * initEventAndData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.clear();
        if (payPresenter != null)
            payPresenter.clear();
    }
}
