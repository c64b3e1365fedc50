/*
 * Shows one of two rule texts, chosen by the "from" extra that launch sets. init picks the title
 * and description for a "from" value of 1 or 2. Any other value, including a missing extra read as
 * 0, makes the screen leave at once.
 */
package com.lanrozo.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.widget.TopBar;

public class RulerActivity extends BaseActivity{
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @Override
    public int layout() {
        return R.layout.activity_ruler;
    }

    public static void launch(Context context,int from){
        Intent intent = new Intent(context,RulerActivity.class);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        int from = getIntent().getIntExtra("from",0);
        switch (from){
            case 1:
                // The back listener is attached only in the two valid cases.
                topBar.setTitleText(getString(R.string.revenue_rule)).setNavigationOnClickListener(view -> onBackPressed());
                tvDescription.setText(getString(R.string.distribution_profit_ruler));
                break;
            case 2:
                topBar.setTitleText(getString(R.string.commission_rule)).setNavigationOnClickListener(view -> onBackPressed());
                tvDescription.setText(getString(R.string.commission_ruler_description));
                break;
            default:
                // Leaves the screen during init without setting a title or text.
                onBackPressed();
        }
    }
}
