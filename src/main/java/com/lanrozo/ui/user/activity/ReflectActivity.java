/*
 * Lets the user exchange points for cash paid to a bound bank card. Launch extras supply the card,
 * the points-to-money ratio and the available points. Typing a point count sets the right-hand
 * label to points times ratio. The submit button checks for a card, a non-empty entry and an
 * amount of at least 100 before calling the presenter. Tapping the bank row opens BindBankActivity
 * with request code 111 and takes the card from its result; the outcome of a withdrawal comes back
 * through the ReflectContract.View callbacks.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.IntegralBean;
import com.lanrozo.utils.ActivityUtil;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.view.MyOneLineView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

public class ReflectActivity extends SimpleActivity implements TextWatcher, ReflectContract.View, MyOneLineView.OnRootClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.olv_reflect_total)
    MyOneLineView olvReflectTotal;
    @BindView(R.id.olv_edit_reflect)
    MyOneLineView olvEditReflect;
    @BindView(R.id.tv_btn_reflect)
    TextView tvBtnReflect;
    @BindView(R.id.tv_bank_id)
    TextView tvBankId;
    @BindView(R.id.iv_bank_pic)
    CircleImageView ivBankPic;
    private int userPoints = 0;//用户可兑换的积分数
    /**
     * Null when no card was passed in or bound; submitting is refused while it is null.
     */
    private IntegralBean.CardListBean cardBean;
    private ReflectContract.Presenter presenter;
    /**
     * Money per point; the entered count is multiplied by it for the label.
     */
    private float ratio;

    /**
     * The extras written here are the keys read back in initEventAndData; the card may be null.
     */
    public static void launchC(Context context, IntegralBean.CardListBean cardListBean, float ratio,int userPoint) {
        Bundle bundle = new Bundle();

        bundle.putSerializable("card_info", cardListBean);
        bundle.putFloat("ratio", ratio);
        bundle.putInt("user_points", userPoint);
        ActivityUtil.startActivity(context, ReflectActivity.class, bundle);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reflect;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("申请兑现");
        setToolBar(toolBar, "");
        // Reads the extras written by launchC, so this screen is meant to be started through it.
        userPoints = getIntent().getExtras().getInt("user_points");
        cardBean = (IntegralBean.CardListBean) getIntent().getExtras().getSerializable("card_info");
        ratio = getIntent().getExtras().getFloat("ratio");
        if (cardBean == null) {
            tvBankName.setText("请先绑定银行卡");
            tvBankId.setText("");
        } else {
            tvBankName.setText(cardBean.getBank_name());
            tvBankId.setText(cardBean.getCard_no());
            // Bank names are matched exactly to pick an icon; any other name gets the generic
            // icon.
            if ("中国银行".equals(cardBean.getBank_name())) {
                ivBankPic.setImageResource(R.mipmap.icon_zgyh);
            } else if ("建设银行".equals(cardBean.getBank_name())) {
                ivBankPic.setImageResource(R.mipmap.icon_jsyh);
            } else if ("农业银行".equals(cardBean.getBank_name())) {
                ivBankPic.setImageResource(R.mipmap.icon_nyyh);
            } else if ("工商银行".equals(cardBean.getBank_name())) {
                ivBankPic.setImageResource(R.mipmap.icon_gsyh);
            } else {
                ivBankPic.setImageResource(R.mipmap.icon_yl);
            }
        }
        olvReflectTotal.initTextAndRighrtText("", "全部兑现")
                .setTextContent(Html.fromHtml("可兑现<font color='#FF6565'>" + userPoints + "</font>积分"))
                .setRightTextColor(R.color.app_red).setOnRootClickListener(this, 1);
        // Digits only, at most 9, so the count always fits Long.parseLong on submit.
        olvEditReflect.initItemWidthEditNoIcon("兑现积分", "请输入您要兑现的积分数").setEditInputType(InputType.TYPE_CLASS_NUMBER).setEditMaxLength(9).showRightText(true)
                .setRightText("元");
        olvEditReflect.getEditText().addTextChangedListener(this);
        presenter = new ReflectPresenter(this);
    }


    @OnClick({R.id.rl_bank, R.id.tv_btn_reflect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank:
                // Request code 111 is the one onActivityResult checks.
                startActivityForResult(new Intent(this, BindBankActivity.class), 111);
                break;
            case R.id.tv_btn_reflect:
                // Checks run in order: card first, then the entry, then the amount.
                if (cardBean == null || cardBean.getCard_no() == null) {
                    ToastUtils.show("请先绑定银行卡");
                    return;
                }
                if (TextUtils.isEmpty(olvEditReflect.getEditContent())) {
                    ToastUtils.show("兑换积分不能为空");
                    return;
                }

                // The right text holds the converted amount followed by the currency unit
                String rightText = olvEditReflect.getRightText().trim();
                // Drops the last character, the unit, before parsing. For example, 1500 points at
                // ratio 0.1 give "150.0元", which parses to 150.0.
                float amount = Float.parseFloat(rightText.substring(0,rightText.length()-1));
                // Amounts below 100 are rejected; exactly 100 passes.
                if (amount<100){
                    ToastUtils.show("兑换金额大于100元,才能兑换");
                    return;
                }
                // Sends the raw point count, not the money amount, with the current card's number.
                presenter.withdraw(SpUtils.getUserId(mContext), Long.parseLong(olvEditReflect.getEditContent()), cardBean.getCard_no(), this);

                break;
        }
    }

    @Override
    public void onRootClick(View v) {
        // Only tag 1 is handled; any other tag does nothing.
        switch ((Integer) v.getTag()) {
            case 1:
                // Setting the text fires onTextChanged, so the money label updates as well.
                olvEditReflect.setEditText("" + userPoints);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field leaves the previous label in place.
        if (!(TextUtils.isEmpty(olvEditReflect.getEditContent()))){
            // The ratio goes through Float.toString, so BigDecimal gets its short decimal form
            // rather than the float's full binary value. For example, 1500 × 0.1 gives 150.0,
            // shown as "150.0元".
            BigDecimal amount = (new BigDecimal(olvEditReflect.getEditContent())).multiply(new BigDecimal(Float.toString(ratio)));
            olvEditReflect.setRightText(amount.floatValue() + "元");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void withdrawSuccess(BaseBean baseBean) {
        ToastUtils.show("兑换成功");
        // Closes the screen after a successful exchange.
        finish();
    }

    @Override
    public void withdrawFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.getMsg());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only result code 1 from the bank screen; only the name and number labels are
        // refreshed.
        if (requestCode == 111 && resultCode == 1) {
            if (data != null && data.getExtras() != null) {
                cardBean = (IntegralBean.CardListBean) data.getExtras().getSerializable("card_info");
                if (cardBean != null) {
                    tvBankName.setText(cardBean.getBank_name());
                    tvBankId.setText(cardBean.getCard_no());
                }
            }
        }
    }


}
