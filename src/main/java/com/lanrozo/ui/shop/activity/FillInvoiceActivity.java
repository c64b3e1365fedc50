/*
 * Collects invoice details on a form and returns them to the calling screen as a JSON string under
 * the "invoice" extra with RESULT_OK. On start it fills the phone field from the stored login
 * info. It also wires the radio group so that rb1 shows the invoice section and divider and rb2
 * hides them. The confirm button checks the head and phone fields, and for rb1 also the tax field,
 * before it builds the JSON and leaves.
 */
package com.lanrozo.ui.shop.activity;

import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FillInvoiceActivity extends SimpleActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.divider_invoice)
    View dividerInvoice;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_head)
    EditText etHead;
    @BindView(R.id.et_duty)
    EditText etDuty;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected int getLayout() {
        return R.layout.activity_fill_invoice;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "");

        tvTitle.setText("填写发票");
        UserBean userBean = (UserBean) SpUtils.getLoginInfo(this);
        if (userBean != null) {
            etPhone.setText(userBean.getUser_tel());
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves the visibility unchanged.
                if (checkedId == R.id.rb1) {
                    llInvoice.setVisibility(View.VISIBLE);
                    dividerInvoice.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb2) {
                    llInvoice.setVisibility(View.GONE);
                    dividerInvoice.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.sure)
    public void onClick(View view) {
        if (TextUtils.isEmpty(etHead.getText().toString())) {
            ToastUtils.show("请输入发票抬头");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show("请输入手机号");
        } else {
            // Keys go in as head, then num and type 企业 for rb1 or type 个人 otherwise, then phone;
            // e.g. head "A", rb2 and phone "1" give {"head":"A","type":"个人","phone":"1"}.
            JSONObject ad = new JSONObject();
            try {
                ad.put("head", etHead.getText().toString());
                if (rg.getCheckedRadioButtonId() == R.id.rb1) { //企业
                    if (TextUtils.isEmpty(etDuty.getText().toString())) {
                        ToastUtils.show("请输入税号");
                        // Returning here keeps the screen open with no result set, so the user can
                        // enter the tax number.
                        return;
                    } else {
                        ad.put("num", etDuty.getText().toString());
                        ad.put("type", "企业");
                    }
                } else {
                    ad.put("type", "个人");
                }
                ad.put("phone", etPhone.getText().toString());

            } catch (JSONException e) {
                // A JSONException only skips the remaining keys; the partly filled object is still
                // returned.
                e.printStackTrace();
            }
            Intent i = new Intent();
            i.putExtra("invoice", ad.toString());
            // The result is set before leaving so the caller receives it when this screen closes.
            setResult(RESULT_OK, i);
            onBackPressedSupport();
        }
    }
}
