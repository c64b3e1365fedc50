/*
 * Lists the user's commission records in a pull-to-refresh list. initView sets up the list and its
 * empty layout, then asks ProfitPresenter for commission data; each pull schedules another load
 * 1.5 s later. Both result callbacks end the refresh animation and replace the list contents. The
 * withdrawal callbacks of the shared view interface do nothing here.
 */
package com.lanrozo.ui.user.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrozo.ui.user.mvp.ProfitContract;
import com.lanrozo.ui.user.mvp.ProfitPresenter;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.distribute.Commission;
import com.lanrozo.ui.user.adapter.ProfitDetailAdapter;
import com.lanrozo.widget.RefreshHeader1;
import com.lanrozo.widget.TopBar;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

//收益明细
public class ProfitDetailActivity extends BaseActivity implements ProfitContract.ProfitView {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    private ProfitDetailAdapter adapter;
    private  ProfitPresenter presenter;

    @Override
    public int layout() {
        return R.layout.activity_profit_detail;
    }

    @Override
    public void initView() {
        topBar.setTitleText(getString(R.string.my_profit))
        .setNavigationOnClickListener(v -> finish());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProfitDetailAdapter();
        adapter.setEmptyView(R.layout.layout_no_data1, (ViewGroup) rv.getParent());
        rv.setAdapter(adapter);
        presenter=new ProfitPresenter(this);
        presenter.loadCommission(this);

        RefreshHeader1 refreshHeader = new RefreshHeader1(this);
        ptr.setHeaderView(refreshHeader);
        ptr.addPtrUIHandler(refreshHeader);
        // PtrDefaultHandler's default check allows a pull only when the list is scrolled to its
        // top.
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload runs 1500 ms after the pull begins, so the refresh header stays
                // visible at least that long before a result can end it.
                ptr.postDelayed(() -> presenter.loadCommission(ProfitDetailActivity.this), 1500);
            }
        });
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void getDataSuccess(Commission commission) {
        // refreshComplete runs on both success and failure, so the header never stays in its
        // refreshing state.
        ptr.refreshComplete();
        adapter.setNewData(commission.getCommissionRecord());
    }

    @Override
    public void getDataFail() {
        ptr.refreshComplete();
        adapter.setNewData(null);
    }

    @Override
    public void withdrawSuccess() {

    }

    @Override
    public void withdrawFail(String failure) {

    }
}
