/*
 * Lists orders handed in by the caller. launch packs the list, title and type into the intent;
 * onCreate reads them back, adds up the fees and gives the list to CommissionOrderAdapter. Nothing
 * is fetched from the network: the screen shows only what it was given.
 */
package com.lanrozo.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanrozo.R;
import com.lanrozo.bean.user.Order;
import com.lanrozo.databinding.ActivityCommissionOrderBinding;
import com.lanrozo.ui.user.adapter.CommissionOrderAdapter;

import java.util.ArrayList;

import unnamed.PriceFormatter;
import unnamed.StatusBarKt;

/**
 * The commission orders of one month behind a slice of the statistics chart: type 1 the card
 * orders, 2 the live orders. The title names the month.
 */
public class CommissionOrderActivity extends AppCompatActivity {

    /**
     * The orders travel as a parcelable list. The keys orders, title and type are the ones
     * onCreate reads back.
     */
    public static void launch(Activity activity, ArrayList<Order> orders, String title, int type) {
        Intent intent = new Intent(activity, CommissionOrderActivity.class);
        intent.putParcelableArrayListExtra("orders", orders);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCommissionOrderBinding binding = ActivityCommissionOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarKt.setStatusBarColorDefault(this, true);
        // A missing type falls back to 1, and any value other than 2 gets the card-order title.
        int type = getIntent().getIntExtra("type", 1);
        binding.topBar.setTitleText(getString(type == 2 ? R.string.live_order : R.string.card_order))
                .setNavigationOnClickListener(v -> finish());
        ArrayList<Order> orders = getIntent().getParcelableArrayListExtra("orders");
        // A missing list is replaced with an empty one, so the count reads 共0单 and the total is 0.
        if (orders == null) orders = new ArrayList<>();
        int total = 0;
        for (Order order : orders) {
            // Fees are summed as an int before formatting. For example, fees of 1200 and 800 add
            // up to 2000, and that sum is what PriceFormatter formats.
            total += order.getTotalFee();
        }
        binding.tvTime.setText(getIntent().getStringExtra("title"));
        // %s prints the count as given; for example, three orders show as 共3单.
        binding.tvTotalNum.setText(String.format("共%s单", orders.size()));
        binding.tvTotalPrice.setText(String.format("￥%s", PriceFormatter.format(total)));
        CommissionOrderAdapter adapter = new CommissionOrderAdapter();
        binding.rv.setAdapter(adapter);
        adapter.setNewData(orders);
    }
}
