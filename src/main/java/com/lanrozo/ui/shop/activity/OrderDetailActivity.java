/*
 * Shows one order passed in the launching Intent under "order" and drives it by its outTradeStatus
 * (1 to 4): it fills the address, product and time sections, chooses button labels and visibility,
 * and routes the two buttons to payment, a shipping reminder, receipt confirmation, tracking or
 * reordering. handleStatus creates presenters only for the status that needs them, and they call
 * back into this class through the three View interfaces. Payment success (the ALiPay success
 * callback or the wxpaysuccess event) and confirmed receipt update the stored status and rerun
 * handleStatus. Cancellation or a failed confirmation instead sets RESULT_OK and leaves the
 * screen.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.shop.KDBean;
import com.lanrozo.bean.shop.Order;
import com.lanrozo.bean.user.DepositCash;
import com.lanrozo.ui.shop.fragment.ConfirmOrderContract;
import com.lanrozo.ui.shop.fragment.ConfirmOrderPresenter;
import unnamed.PriceFormatter;
import unnamed.ImageLoader;
import com.lanrozo.utils.MyALipayUtils;
import com.lanrozo.utils.MyWXPayUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 我的订单详情
 */
public class OrderDetailActivity extends SimpleActivity implements CancelOrderContract.View, ExpressContract.View, ConfirmOrderContract.View {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The order being shown and the single source of status for handleStatus, initOrder and
     * onClickGo; paySuccess and confirmSuccess change it in place.
     */
    private Order.OrderListBean orderListBean;
    /**
     * Presenters stay null until handleStatus reaches a status that uses them; onDestroy checks
     * each one before clearing it.
     */
    private ConfirmOrderPresenter confirmPresenter;
    private ExpressPresenter expressPresenter;
    private CancelOrderPresenter cancelPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "");
        tvTitle.setText("订单详情");
        // Without an order every init step is skipped, and the views keep their layout defaults.
        orderListBean = (Order.OrderListBean) getIntent().getParcelableExtra("order");
        if (orderListBean != null) {
            initUser();
            initProduct();
            handleStatus();
            initOrder();
        }
    }

    private void initUser() {
        tvName.setText(orderListBean.getName());
        tvPhone.setText(orderListBean.getTel());
        try {
            // The address field holds a JSON object; optString yields an empty string for a
            // missing key, so a partial address still renders, while unparsable text leaves
            // tvAddress unchanged.
            JSONObject jsonObject = new JSONObject(orderListBean.getAddress());
            StringBuilder builder = new StringBuilder();
            builder.append(jsonObject.optString("province"));
            builder.append("  ");
            builder.append(jsonObject.optString("city"));
            builder.append("  ");
            builder.append(jsonObject.optString("district"));
            builder.append(" ");
            builder.append(jsonObject.optString("detail"));
            tvAddress.setText(builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initProduct() {
        ImageLoader.load(this, orderListBean.getImgOrder(), cover, R.mipmap.icon_default_albuminfo, R.mipmap
                .icon_default_albuminfo);
        name.setText(orderListBean.getMerchandiseTitle());
        content.setText(orderListBean.getMerchandiseSubtitle());
        try {
            price.setText(PriceFormatter.format(orderListBean.getCurrentPrice()));
            //合计金额部分红色
            String totalPirceHeader = "合计：¥ ";
            // The total is unit price times quantity; for example, a price of 20 and a quantity of
            // 3 give 60 before PriceFormatter formats it.
            SpannableString spanString = new SpannableString(totalPirceHeader + PriceFormatter.format(orderListBean
                    .getCurrentPrice() * orderListBean
                    .getMerchandiseQuantity()));
            // Indices 0 to 3 cover the three characters 合计： in the darker text color; from index 3
            // to the end, the ¥ sign and the amount are red.
            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color
                    .color333333)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_red)),
                    3, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            totalPrice.setText(spanString);
        } catch (Exception e) {
            price.setText(e.getMessage());
            totalPrice.setText(e.getMessage());
        }
        num.setText("× " + orderListBean.getMerchandiseQuantity());
        tip.setText("一共" + orderListBean.getMerchandiseQuantity() + "件商品");
    }

    //根据交易状态设置
    private void handleStatus() {
        // Statuses other than 1 to 4 match no case, so the state line and buttons keep whatever
        // they showed before.
        switch (orderListBean.getOutTradeStatus()) {
            case 1:
                //待付款
                cancelPresenter = new CancelOrderPresenter(this);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_wait_pay);
                if (drawable != null) {
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first; the same pattern repeats in each case.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvState.setCompoundDrawables(drawable, null, null, null);
                }
                tvState.setText("等待买家付款");
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消订单");
                tvConfirm.setText("立即支付");

                tvExpress.setVisibility(View.GONE);
                break;
            case 2:
                //已付款
                Drawable payed = ContextCompat.getDrawable(this, R.mipmap.icon_payed);
                if (payed != null) {
                    payed.setBounds(0, 0, payed.getMinimumWidth(), payed.getMinimumHeight());
                    tvState.setCompoundDrawables(payed, null, null, null);
                }
                tvState.setText("买家已付款");
                tvCancel.setVisibility(View.GONE);
                tvConfirm.setText("提醒发货");

                tvExpress.setVisibility(View.GONE);
                break;
            case 3:
                //已发货
                confirmPresenter = new ConfirmOrderPresenter(this);
                Drawable payed3 = ContextCompat.getDrawable(this, R.mipmap.icon_payed);
                if (payed3 != null) {
                    payed3.setBounds(0, 0, payed3.getMinimumWidth(), payed3.getMinimumHeight());
                    tvState.setCompoundDrawables(payed3, null, null, null);
                }
                tvState.setText("等待买家收货");
                // Made visible explicitly because handleStatus can rerun on this activity
                // (paySuccess moves status 1 to 3), and other cases hide the button.
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("查看物流");
                tvConfirm.setText("确认收货");

                tvExpress.setVisibility(View.GONE);
                break;
            case 4:
                //交易完成
                expressPresenter = new ExpressPresenter(this);
                // The tracking lookup runs only for completed orders; its first entry arrives in
                // getDataSuccess and fills tvExpress, which this case shows.
                expressPresenter.getData(orderListBean.getOutTradeNo(), this);
                confirmPresenter = new ConfirmOrderPresenter(this);
                Drawable payed4 = ContextCompat.getDrawable(this, R.mipmap.icon_complete);
                if (payed4 != null) {
                    payed4.setBounds(0, 0, payed4.getMinimumWidth(), payed4.getMinimumHeight());
                    tvState.setCompoundDrawables(payed4, null, null, null);
                }
                tvState.setText("交易完成");
                tvCancel.setVisibility(View.GONE);
                tvConfirm.setText("再来一单");

                tvExpress.setVisibility(View.VISIBLE);
                break;
        }

    }

    //初始化订单内容
    private void initOrder() {
        StringBuilder sb = new StringBuilder();
        // Uses the default locale with three spaces between date and time; every timestamp below
        // shares this formatter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss", Locale.getDefault());
        sb.append("订单编号：").append(orderListBean.getOutTradeNo()).append("\n")
                .append("创建时间：").append(format.format(orderListBean.getCreateTime())).append("\n");
        // Each later status adds one more timestamp: 2 adds payment, 3 adds payment and shipping,
        // and 4 adds those plus completion, while status 1 shows only the number and creation
        // time. This runs once from initEventAndData, so later status changes do not rebuild the
        // text.
        if (orderListBean.getOutTradeStatus() == 2) {
            sb.append("付款时间：").append(format.format(orderListBean.getFinishTime()))
                    .append("\n");
        } else if (orderListBean.getOutTradeStatus() == 3) {
            sb.append("付款时间：").append(format.format(orderListBean.getFinishTime())).append("\n")
                    .append("发货时间：").append(format.format(orderListBean.getSendTime())).append("\n");
        } else if (orderListBean.getOutTradeStatus() == 4) {
            sb.append("付款时间：").append(format.format(orderListBean.getFinishTime())).append("\n")
                    .append("发货时间：").append(format.format(orderListBean.getSendTime())).append("\n")
                    .append("成交时间：").append(format.format(orderListBean.getReceiveTime())).append("\n");
        }

        description.setText(sb.toString());
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClickGo(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                //确认付款
                if (orderListBean.getOutTradeStatus() == 1) {
                    // paySign holds the payment parameters as JSON, and payWay picks which payment
                    // path consumes them; any value other than alipay or wxPay does nothing.
                    DepositCash depositCash = new Gson().fromJson(orderListBean.getPaySign(), DepositCash.class);
                    if ("alipay".equals(orderListBean.getPayWay())) {
                        toAliPay(this, depositCash);
                    } else if ("wxPay".equals(orderListBean.getPayWay())) {
                        toWeChat(this, depositCash);
                    }
                } else if (orderListBean.getOutTradeStatus() == 2) {//提醒发货
                    ToastUtils.show("已接受到您的提醒，我们会尽快发货，请您耐心等候");
                } else if (orderListBean.getOutTradeStatus() == 3) {//确认收货
                    // Relies on confirmPresenter, which handleStatus created when it set status 3;
                    // success arrives in confirmSuccess and failure in confirmFail.
                    confirmPresenter.confirm(orderListBean.getOutTradeNo(), -1);
                } else if (orderListBean.getOutTradeStatus() == 4) {//再来一单
                    MallDetailActivity.launch(orderListBean.getMerchandiseId(), this);
                }
                break;
            case R.id.tv_cancel:
                //取消订单
                if (orderListBean.getOutTradeStatus() == 1 && cancelPresenter != null) {
                    cancelPresenter.cancel(orderListBean.getOutTradeNo(), this);
                } else if (orderListBean.getOutTradeStatus() == 3) {//查看物流
                    ExpressActivity.launchC(this, orderListBean.getOutTradeNo());
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_express)
    public void lookExpress(View view) {
        // tvExpress is visible only for status 4, so this tap comes from a completed order.
        ExpressActivity.launchC(this, orderListBean.getOutTradeNo());
    }

    @Override
    public void getDataSuccess(KDBean data) {
        // Only the first entry of the tracking list is shown; an empty list leaves tvExpress as is.
        if (data.getData() == null || data.getData().isEmpty()) {
            return;
        }
        // Example: content of length 10 styles indices 0 to 10 bold at 15 dp in the darker color,
        // and index 10 to the end, which is the newline plus the time, at 13 dp in the lighter
        // gray.
        KDBean.DataBean dataBean = data.getData().get(0);
        String content = dataBean.getContext();
        String time = dataBean.getTime();
        SpannableString spannableString = new SpannableString(content + "\n" + time);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color
                .color333333)), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color969696)),
                content.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), content.length(), spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvExpress.setText(spannableString);
    }

    /**
     * 微信支付
     */
    public static void toWeChat(final Context activity, DepositCash data) {
        // Static and fed only by the DepositCash fields, so it needs no activity state; it reports
        // no result itself, and this screen reacts to the wxpaysuccess event in onEventMainThread
        // instead.
        MyWXPayUtils.WXPayBuilder builder = new MyWXPayUtils.WXPayBuilder();
        builder.setAppId(data.getAppid())
                .setNonceStr(data.getNoncestr())
                .setTimeStamp(data.getTimestamp())
                .setPartnerId(data.getPartnerid())
                .setPrepayId(data.getPrepayid())
                .setPackageValue(data.getPackageX())
                .setSign(data.getSign())
                .build()
                .toWXPayNotSign(activity);
    }

    public void toAliPay(final Activity activity, DepositCash data) {
        // Builds a fresh ALiPay helper on each call and hands it orderStr; only its success
        // callback is registered, so a failed or cancelled payment leaves the page unchanged.
        MyALipayUtils aLiPayUtils = new MyALipayUtils.ALiPayBuilder().build();
        aLiPayUtils.setAliPaySuccessCallBack(new MyALipayUtils.AliPaySuccessCallBack() {
            @Override
            public void callBack() {
                //支付成功
                ToastUtils.show("支付成功");
                paySuccess();
            }
        });
        aLiPayUtils.toALiPay(activity, data.getOrderStr());
    }

    public void onEventMainThread(String event) {
        //刷新界面
        if (event.equals("wxpaysuccess")) {
            paySuccess();
        }
    }

    private void paySuccess() {
        // Moves the order straight to status 3 and reruns handleStatus, which creates
        // confirmPresenter; RESULT_OK tells the launching screen that the order changed.
        orderListBean.setOutTradeStatus(3);
        handleStatus();
        setResult(RESULT_OK);
    }

    //确认收货后
    @Override
    public void confirmSuccess(int state) {
        ToastUtils.show("确认收货成功");
        // Setting status 4 and rerunning handleStatus hides tvCancel, shows tvExpress and starts
        // the tracking fetch.
        orderListBean.setOutTradeStatus(4);
        handleStatus();
        setResult(RESULT_OK);
    }

    //给确认收货报错
    @Override
    public void confirmFail() {
        ToastUtils.show("确认收货失败,请检查是否已收货");
        // A failure still returns RESULT_OK and closes the screen, so the caller refreshes either
        // way.
        setResult(RESULT_OK);
        onBackPressedSupport();
    }

    @Override
    public void cancelSuccess() {
        ToastUtils.show("取消成功");
        setResult(RESULT_OK);
        onBackPressedSupport();
    }

    @Override
    public void cancelFail() {
        // A cancel failure is reported as a missing order and, like success, sets RESULT_OK and
        // leaves.
        ToastUtils.show("订单不存在");
        setResult(RESULT_OK);
        onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter exists only if its status was reached, hence the null checks before
        // clear().
        if (confirmPresenter != null) {
            confirmPresenter.clear();
        }
        if (expressPresenter != null) {
            expressPresenter.clear();
        }
        if (cancelPresenter != null){
            cancelPresenter.clear();
        }
    }
}
