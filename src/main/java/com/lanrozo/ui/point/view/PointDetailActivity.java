/*
 * Shows the user's points history as a paged list. The first page is requested on start. Scrolling
 * to the end bumps pageNo and requests the next page. The presenter answers through
 * getDetailsSuccess for page 1 and getMoreDetails for later pages. A page shorter than pageSize
 * ends loading, and a failed later page rolls pageNo back so the next load-more asks for it again.
 */
package com.lanrozo.ui.point.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.point.PointDetail;
import com.lanrozo.ui.point.adapter.DetailAdapter;

import java.util.List;

/**
 * <pre>
 * desc   : 积分明细
 * </pre>
 */
public class PointDetailActivity extends SimpleActivity implements BaseQuickAdapter.RequestLoadMoreListener, PointDetailContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private DetailAdapter adapter;

    private PointDetailPresenter presenter;

    /**
     * 1-based number of the last page requested; changed only by load-more requests and their
     * failures.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected int getLayout() {
        return R.layout.activity_point_detail;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "");
        tvTitle.setText("积分明细");

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DetailAdapter();
        rv.setAdapter(adapter);
        // Ties load-more to this list, so reaching its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rv);

        presenter = new PointDetailPresenter(this);
        presenter.getDetails(pageNo, pageSize);
    }

    @Override
    public void getDetailsSuccess(List<PointDetail> details) {
        // Replaces the whole list, since this answer is for page 1.
        adapter.setNewData(details);
        if (details == null) {
            adapter.loadMoreFail();
        } else if (details.size() < pageSize) {
            adapter.loadMoreEnd(true); // 不满足加载数量，加载结束，避免闪动
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getMoreDetails(List<PointDetail> details) {
        // On failure pageNo is rolled back, so a retry asks for the failed page again.
        if (details == null) {
            pageNo--;
            adapter.loadMoreFail();
            return;
        }
        adapter.addData(details);
        if (details.size() < pageSize) {
            adapter.loadMoreEnd(true); // 不满足加载数量，加载结束，避免闪动
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getDetailsFail() {
        // Page 1 is requested without an increment, so there is nothing to roll back there. For
        // example, a failed request for page 3 returns pageNo to 2.
        if (pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    /**
     * 上滑加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Page number goes up before the request and is rolled back on failure.
        pageNo++;
        presenter.getDetails(pageNo, pageSize);
    }
}
