/*
 * Opens the account recharge screen. launch puts the amount, title and type into the intent, and
 * init sets the fixed account title and goes back through onBackPressed when the navigation icon
 * is tapped.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.widget.TopBar;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.bn_sure)
    public Button bnSure;

    /** Opens this screen for amount (fen, as text) under title; type 1 is a membership payment. */
    public static void launch(String amount, String title, int type, Activity activity) {
        // The extras go in under the keys amount, title and type as String, String and int, so any
        // reader must use the same keys and types.
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int layout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void init() {
        topBar.setTitleText(getString(R.string.my_account)).setNavigationOnClickListener(view -> onBackPressed());
    }
}
