/*
 * Collects bank card details, requests an SMS verification code and submits the card binding, then
 * hands the bound card back to the caller. initEventAndData sets up the form rows, reads the
 * stored login user, and creates the presenter. That user's phone fills a read-only row. The
 * captcha row and the bind button forward to the presenter, which answers through the four
 * BindBankContract.View callbacks. Each edit of the card number row re-derives the bank name. The
 * presenter must exist before any click, and it is cleared in onDestroy.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.user.BankInfoBean;
import com.lanrozo.bean.user.IntegralBean;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.ui.learn.activity.AdContentActivity;
import com.lanrozo.utils.ActivityUtil;
import com.lanrozo.utils.IdNumber;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.view.MyOneLineView;

public class BindBankActivity extends SimpleActivity implements TextWatcher, BindBankContract.View,
        MyOneLineView.OnRootClickListener{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.olv_band_id)
    MyOneLineView olvBandId;
    @BindView(R.id.olv_band_name)
    MyOneLineView olvBandName;
    @BindView(R.id.olv_user_name)
    MyOneLineView olvUserName;
    @BindView(R.id.olv_id_card)
    MyOneLineView olvIdCard;
    @BindView(R.id.olv_phone)
    MyOneLineView olvPhone;
    @BindView(R.id.olv_captcha)
    MyOneLineView olvCaptcha;
    @BindView(R.id.tv_btn_bind)
    TextView tvBtnBind;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    private BindBankContract.Presenter presenter;
    private UserBean userBean;

    /**
     * Opens the screen with an empty Bundle, because nothing here reads launch arguments.
     */
    public static void launchC(Context context){
        ActivityUtil.startActivity(context, BindBankActivity.class,
                new Bundle());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_bank;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("绑定银行卡");
        setToolBar(toolBar,"");
        olvBandId.initItemWidthEditNoIcon("卡\t\t\t号", "请输入您的银行卡号")
                .setEditInputType(InputType.TYPE_CLASS_NUMBER);
        // Registers this activity as the TextWatcher, so onTextChanged can fill the bank name row
        // while digits are typed.
        olvBandId.getEditText().addTextChangedListener(this);;
        olvBandName.initItemWidthEditNoIcon("开户银行", "");
        olvUserName.initItemWidthEditNoIcon("姓\t\t\t名", "请输入您的真实姓名");
        olvIdCard.initItemWidthEditNoIcon("身份证", "请输入您的身份证号码");
        // userBean supplies the phone shown in the read-only row, the phone sent by onRootClick
        // and the user id sent by submit.
        userBean = (UserBean) SpUtils.getLoginInfo(mContext);
        olvPhone.initItemWidthEditNoIconNoEdit("手机号",userBean.getUser_tel()+"");
        olvCaptcha.initTextAndRightTextWithEdit("验证码","请输入验证码","获取验证码")
                .setRightTextColor(R.color.app_red)
                .setOnRootClickListener(this,1);
        // The presenter is created last, after userBean is set, because both click paths need it.
        presenter = new BindBankPresenter(this);
    }

    @Override
    public void onRootClick(View view) {
        // Any click on the captcha row's root asks for a code for the stored login phone, not for
        // text typed in the form.
        presenter.sendSms(userBean.getUser_tel(),this);
    }

    /**
     * The generated binding wires both ids with debounced listeners. The agreement link opens a
     * web page in AdContentActivity and leaves the other arguments empty.
     */
    @OnClick({R.id.tv_agreement, R.id.tv_btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                AdContentActivity.launchC(mContext,"","",
                        "https://api.app.example/html/staticPage/view/registerProtocol.html",false,"","");
                break;
            case R.id.tv_btn_bind:
                submit();
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: empty card number, bank
     * name, name, phone, ID number and code, then ID number format, then the agreement box. For
     * example, a fully filled form with the box unchecked shows only the agreement toast and sends
     * nothing. The seven values are sent only when every check passes.
     */
    public void submit(){
        if(TextUtils.isEmpty(olvBandId.getEditContent())){
            ToastUtils.show("请您输入银行卡号");
        }else if(TextUtils.isEmpty(olvBandName.getEditContent())){
            ToastUtils.show("开户银行不能为空");
        }else if(TextUtils.isEmpty(olvUserName.getEditContent())){
            ToastUtils.show("请您输入您的真实姓名");
        }else if(TextUtils.isEmpty(olvPhone.getEditContent())){
            ToastUtils.show("请您输入您的电话号码");
        }else if(TextUtils.isEmpty(olvIdCard.getEditContent())){
            ToastUtils.show("请您输入您的身份证号码");
        }else if(TextUtils.isEmpty(olvCaptcha.getEditContent())){
            ToastUtils.show("请您输入验证码");
        }else if(! IdNumber.strongVerifyIdNumber(olvIdCard.getEditContent())){
            ToastUtils.show("请输入正确的身份证号码");
        }else if(!cbAgree.isChecked()){
            ToastUtils.show("请阅读并同意《示例积分兑换协议》");
        }else {
            presenter.bindCard(olvBandId.getEditContent(),userBean.getUser_id(),
                    olvBandName.getEditContent(),olvUserName.getEditContent(),
                    olvIdCard.getEditContent(),olvPhone.getEditContent(),
                    olvCaptcha.getEditContent(),this);
        }
    }

    @Override
    public void sendSmsSuccess(BaseBean t) {
        ToastUtils.show(t.getMsg());
    }

    @Override
    public void sendSmsFail(BaseBean t) {
        ToastUtils.show(t.getMsg());
    }

    @Override
    public void bindCardSuccess(BaseBean t) {
        ToastUtils.show("绑定成功");
        // The result carries only the bank name and card number, read back from the form rows.
        // They go into a CardListBean under "card_info" with result code 1.
        Intent data =new Intent();
        IntegralBean.CardListBean cardBean = new IntegralBean.CardListBean();
        cardBean.setBank_name(olvBandName.getEditContent());
        cardBean.setCard_no(olvBandId.getEditContent());
        data.putExtra("card_info",cardBean);
        setResult(1, data);
        finish();
    }

    @Override
    public void bindCardFail(BaseBean t) {
        ToastUtils.show(t.getMsg());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        //判断卡号首先是不是为空
        String cardNo = olvBandId.getEditContent();
        // Runs on every edit. Each time, a new BankInfoBean is built from the whole current card
        // number, and its bank name overwrites the bank name row, including anything the user
        // typed there.
        if(cardNo == null){
            return ;
        }else{
            //根据卡号识别所属银行
            BankInfoBean bankInfo = new BankInfoBean(cardNo);
            olvBandName.setEditText(bankInfo.getBankName());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }







    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }
}
