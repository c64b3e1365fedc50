/*
 * Shows the tracking number, carrier name and route events for one order, identified by the
 * "outTradeNo" extra. initEventAndData sets up the list and asks ExpressPresenter for the data.
 * getDataSuccess then fills the header and hands the reversed event list to KDAdapter.
 */
package com.lanrozo.ui.shop.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.shop.KDBean;
import com.lanrozo.ui.shop.adapter.KDAdapter;
import com.lanrozo.utils.ActivityUtil;

import java.util.Collections;

public class ExpressActivity extends SimpleActivity implements ExpressContract.View {
    private ExpressContract.Presenter presenter;
    private KDAdapter adapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.tv_kd_code)
    TextView tvKdCode;
    @BindView(R.id.tv_kd_name)
    TextView tvKdName;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;

    /**
     * Starts the screen for the given order number; no result is returned.
     */
    public static void launchC(Context context, String outTradeNo){
        Bundle bundle = new Bundle();
        bundle.putString("outTradeNo", outTradeNo);
        ActivityUtil.startActivity(context, ExpressActivity.class,bundle);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_express;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolBar, "");
        tvTitle.setText("物流信息");
        // Passed straight to the presenter; a missing extra yields null.
        String outTradeNo = getIntent().getStringExtra("outTradeNo");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KDAdapter();
        recyclerview.setAdapter(adapter);

        presenter = new ExpressPresenter(this);
        // The adapter is attached before the request is made, so the result always has a list to
        // fill.
        presenter.getData(outTradeNo, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.clear();
    }

    @Override
    public void getDataSuccess(KDBean bean) {
        tvKdCode.setText("快递单号：" + bean.getNo());
        // The brand code is lowercased before matching, so "SF" and "sf" select the same carrier.
        // An unknown code falls to the generic label in the default branch.
        switch (bean.getBrand().toLowerCase()){
            case "sf":
                tvKdName.setText("顺丰快递");
                break;
            case "yt":
                tvKdName.setText("圆通快递");
                break;
            case "yd":
                tvKdName.setText("韵达快递");
                break;
            case "sto":
                tvKdName.setText("申通快递");
                break;
            case "zt":
                tvKdName.setText("中通快递");
                break;
            case "jd":
                tvKdName.setText("京东快递");
                break;
            case "ht":
                tvKdName.setText("百世快递");
                break;
            case "tt":
                tvKdName.setText("天天快递");
                break;
            default:
                tvKdName.setText("其他快递");
                break;
        }
        // 得把数据做一下反转
        Collections.reverse(bean.getData());
        adapter.setNewData(bean.getData());
    }
}
