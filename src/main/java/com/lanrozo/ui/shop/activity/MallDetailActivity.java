/*
 * Shows one merchandise item. The id arrives through launch as the extra merchandiseId;
 * initEventAndData sets up the list and requests the item; the success callback turns the reply
 * into an ordered list of paragraphs for MallDetailAdapter. The order is the cover picture, then
 * the description text, then each detail picture. The pending request is kept in a field so that
 * onDestroy can dispose of it.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrozo.R;
import com.lanrozo.app.Api;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.learn.ParagraphBean;
import com.lanrozo.bean.shop.MerchandiseListBean;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;
import com.lanrozo.ui.shop.adapter.MallDetailAdapter;
import com.lanrozo.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * One item of the old mall: its cover, description and detail pictures, one paragraph each.
 */
public class MallDetailActivity extends SimpleActivity {

    private Disposable request;

    /**
     * Puts the id under the key merchandiseId, which is the same key initEventAndData reads back
     * from the intent.
     */
    public static void launch(long merchandiseId, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putLong("merchandiseId", merchandiseId);
        ActivityUtil.startActivity(activity, MallDetailActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initEventAndData() {
        // The toolbar title starts empty; the item's title is written to tv_title once the reply
        // arrives.
        setToolBar(findViewById(R.id.tool_bar), "");
        TextView tvTitle = findViewById(R.id.tv_title);
        SwipeRefreshLayout swipe = findViewById(R.id.swipe_view);
        // The layout's swipe view is turned off because the item is loaded only once and no
        // refresh listener is set.
        swipe.setEnabled(false);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        MallDetailAdapter adapter = new MallDetailAdapter();
        rv.setAdapter(adapter);
        Map<String, Object> param = new HashMap<>(1);
        // If the extra is missing, getLongExtra returns 0, and that 0 is still sent as the id.
        param.put("merchandiseId", getIntent().getLongExtra("merchandiseId", 0));
        request = RetrofitFactory.getInstance().requestJava(Api.merchandiseInfo, param, MerchandiseListBean.class, new NetWorkCallBack<MerchandiseListBean>() {
            @Override
            public void success(MerchandiseListBean data) {
                tvTitle.setText(data.getMerchandiseTitle());
                List<ParagraphBean> paragraphs = new ArrayList<>();
                // Each part is added only when it is non-empty, so an item with no cover starts
                // with its description. "img" and "text" are the paragraph types the adapter
                // receives.
                if (!TextUtils.isEmpty(data.getImgCover())) paragraphs.add(new ParagraphBean("img", data.getImgCover()));
                if (!TextUtils.isEmpty(data.getMerchandiseDesc())) paragraphs.add(new ParagraphBean("text", data.getMerchandiseDesc()));
                // The detail pictures come as one comma-separated string.
                if (!TextUtils.isEmpty(data.getImgDetails())) {
                    // For example, "a.jpg,b.jpg" gives two picture paragraphs, a.jpg and then
                    // b.jpg. A trailing comma adds nothing because split drops trailing empty
                    // strings, but the parts are not trimmed, so any space after a comma stays in
                    // the name.
                    for (String img : data.getImgDetails().split(",")) {
                        paragraphs.add(new ParagraphBean("img", img));
                    }
                }
                // Replaces everything the adapter held with the new paragraphs in a single call.
                adapter.setNewData(paragraphs);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing the request means a reply that arrives after the screen has closed no longer
        // reaches its views.
        request.dispose();
        super.onDestroy();
    }
}
