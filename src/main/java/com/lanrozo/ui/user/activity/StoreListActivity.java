/*
 * Lists the stores passed in the intent as single-choice rows and marks the one remembered in
 * UserPrefs. Tapping a row saves its shop id as the last store. If no store was remembered, it
 * then opens StoreDataActivity with the chosen store and the full list; otherwise it returns the
 * choice as the activity result. Both paths finish this screen.
 */
package com.lanrozo.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.Store;
import com.common.decoration.RecyclerLinearDivider;
import com.lanrozo.widget.TopBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DensityUtil;
import unnamed.StatusBarKt;
import unnamed.UserPrefs;

public class StoreListActivity extends AppCompatActivity {

    private StoreListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        StatusBarKt.setStatusBarColorDark(this);
        StatusBarKt.setLightStatusBar(this);
        TopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitleText("门店列表")
                .setNavigationOnClickListener(v -> onBackPressed());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecyclerLinearDivider(DensityUtil.dp2px(this, 1)));
        // Read once here; this same value drives both the check mark and the branch in the click
        // listener, even after setLastStore changes the stored value.
        int idLast = UserPrefs.INSTANCE.getLastStore();
        // Final so the click lambda can forward the same list to StoreDataActivity.
        final ArrayList<Store> store_list = getIntent().getParcelableArrayListExtra("store_list");
        adapter = new StoreListAdapter(store_list, idLast);
        rv.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, hence this.adapter below.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            Store item = this.adapter.getItem(position);
            // getItem gives null for a position outside the data, and such taps are ignored.
            if (item == null) return;
            UserPrefs.INSTANCE.setLastStore(item.getShopId());
            // No store remembered before: open the data screen, otherwise hand the choice back
            if (idLast == -1) {
                startActivity(
                        new Intent(this, StoreDataActivity.class)
                                .putExtra("selected_store", item)
                                .putParcelableArrayListExtra("store_list", store_list)
                );
            } else {
                Intent data = new Intent();
                data.putExtra("selected_store", item);
                // Only this branch sets a result; the other branch finishes without one.
                setResult(RESULT_OK, data);
            }
            finish();
        });
    }

    public static class StoreListAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {

        /**
         * Shop id of the row to mark; rows are matched by shop id, not by position.
         */
        private final int mStoreId;

        public StoreListAdapter(List<Store> data, int storeId) {
            super(R.layout.item_list_single_choice, data);
            mStoreId = storeId;
        }

        @Override
        public void convert(BaseViewHolder helper, Store item) {
            CheckedTextView textView = (CheckedTextView) helper.getView(android.R.id.text1);
            textView.setText(item.getShopName());
            // The drawable is set or cleared on every bind because recycled rows would otherwise
            // keep the previous row's check mark.
            if (Objects.equals(item.getShopId(), mStoreId)) {
                textView.setCheckMarkDrawable(R.mipmap.icon_right);
            } else {
                textView.setCheckMarkDrawable(null);
            }
        }
    }
}
