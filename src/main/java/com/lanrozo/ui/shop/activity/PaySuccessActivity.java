/*
 * Confirmation screen shown after a payment. The "type" string extra decides whether the
 * view-order button appears and, for one type, replaces the message text. The back arrow and the
 * bn button both open MainActivity.
 */
package com.lanrozo.ui.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.ui.main.MainActivity;
import com.lanrozo.ui.user.activity.MyOrderActivity;
import com.lanrozo.widget.TopBar;

import unnamed.PayResultReceiver;

/**
 * description: 支付成功
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    public TopBar topBar;

    @BindView(R.id.bn2)
    public Button bn2;

    @BindView(R.id.des)
    public TextView des;

    public static void launch(Context context, String type) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int layout() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void init() {
        topBar.setTitle(getString(R.string.pay_success)).setNavigationOnClickListener((view) -> toHome());

        String type = getIntent().getStringExtra("type");

        // "2" shows the order button. "1", "4" and "11" hide it; "4" also reports "live_reserve"
        // through PayResultReceiver, and "11" shows a review notice. Any other value keeps the
        // layout's defaults.
        if ("2".equals(type)) {
            bn2.setVisibility(View.VISIBLE);
        } else if ("1".equals(type)) {
            bn2.setVisibility(View.GONE);
        } else if ("4".equals(type)) {
            PayResultReceiver.report(this, "live_reserve", null);
            bn2.setVisibility(View.GONE);
        } else if ("11".equals(type)) {
            bn2.setVisibility(View.GONE);
            des.setText("您的报名资料需要审核，如有问题会 第一时间通知，请耐心等待~");
        }
    }

    /**
     * 返回首页
     */
    @OnClick(R.id.bn)
    public void toHome() {
        // Starts MainActivity without finishing this screen.
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * 查看订单
     */
    @OnClick(R.id.bn2)
    public void toOrder() {
        startActivity(new Intent(this, MyOrderActivity.class));
        // Leaves this screen after the order list is started.
        onBackPressed();
    }
}
