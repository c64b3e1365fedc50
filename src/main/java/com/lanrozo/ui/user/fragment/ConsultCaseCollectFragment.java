/*
 * Shows the user's collected consult cases in a two-column grid, loaded in pages of 10. getData
 * starts from page 1 and onLoadMoreRequested asks for the next page. ConsultCasePresenterImpl
 * answers through getDataSuccess or getDataFailure, which use pageNo to tell a fresh load from an
 * appended page. Tapping a card opens its detail screen by case id, and the presenter is detached
 * in onDestroyView.
 */
package com.lanrozo.ui.user.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseFragment;
import com.lanrozo.bean.ConsultCaseData;
import com.lanrozo.ui.consult.action.ConsultDetailActivity;
import com.lanrozo.ui.consult.adapter.ConsultCaseAdapter;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ToastUtils;

public class ConsultCaseCollectFragment extends BaseFragment implements ConsultCaseContract.ConsultCaseView, BaseQuickAdapter.RequestLoadMoreListener {

    // 页号，每页大小
    private int pageNo = 1;
    /**
     * Also the threshold for the last page: a page with fewer items than this ends paging.
     */
    private final int pageSize = 10;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    public RecyclerView rv;

    private ConsultCaseAdapter adapter;

    private View noDataView;
    private View noServerView;
    private View noNetView;

    private ConsultCasePresenterImpl presenter;

    public static ConsultCaseCollectFragment newInstance() {
        return new ConsultCaseCollectFragment();
    }

    @Override
    public int layout() {
        return R.layout.fragment_collect;
    }

    @Override
    public void init() {
        presenter = new ConsultCasePresenterImpl(this);


        rv.setLayoutManager(new GridLayoutManager(supportActivity, 2));
        rv.setHasFixedSize(true);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {

            public final int margin = DensityUtil.dp2px(supportActivity, 14f);
            public final int space = DensityUtil.dp2px(supportActivity, 10f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Even adapter positions form the left column. Left items get the 14dp outer
                // margin on the left and half the 10dp spacing on the right, and right items the
                // reverse, so two neighbours are 5dp + 5dp = 10dp apart; every item has 10dp above
                // and below.
                boolean isFirst = parent.getChildAdapterPosition(view) % 2 == 0;

                if (isFirst) {
                    outRect.set(margin, space, space / 2, space);
                } else {
                    outRect.set(space / 2, space, margin, space);
                }
            }
        });

        adapter = new ConsultCaseAdapter();
        // Binding the load-more listener to rv lets the adapter call onLoadMoreRequested when the
        // end of the list is reached.
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);


        adapter.setOnItemClickListener((adapter, view, i) -> {
            ConsultCaseData consultCaseData = this.adapter.getItem(i);
            if (consultCaseData == null) {
                return;
            }

            ConsultDetailActivity.launch(supportActivity, consultCaseData.getCaseId());
        });

        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(this::getData);

        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);
        noNetView.setOnClickListener(view -> getData());
        noServerView.setOnClickListener(view -> getData());

        getData();

    }

    @Override
    public void onLoadMoreRequested() {
        // pageNo is raised before the request so the callbacks see the page being loaded;
        // getDataFailure lowers it again.
        presenter.fetchConsultCases(this, ++pageNo, pageSize);
    }

    private void getData() {
        // a reload always starts again from the first page
        pageNo = 1;
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        presenter.fetchConsultCases(this, pageNo, pageSize);
    }

    @Override
    public void getDataSuccess(List<ConsultCaseData> albums) {
        // pageNo 1 means a fresh load: the list is replaced, and load-more is turned off when the
        // first page does not fill the screen.
        if (pageNo == 1) {
            swipe.setRefreshing(false);
            adapter.setEmptyView(noDataView);
            adapter.setNewData(albums);
            adapter.disableLoadMoreIfNotFullPage(rv);
        } else {
            adapter.addData(albums);
            // For example, with pageSize 10 a page of 7 is appended and paging ends with the end
            // footer hidden, while a page of 10 leaves loading more open.
            if (albums.size() < pageSize) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getDataFailure(int code, String message) {
        swipe.setRefreshing(false);
        // A failed later page keeps the rows already shown and puts the footer into its failed
        // state, and restoring pageNo means the same page is requested again.
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
            return;
        }
        // A failure on the first page clears the list and shows an error view.
        adapter.setNewData(null);
        ToastUtils.show(supportActivity, message);
        // Code 0 shows the server error view and any other code the network one; both retry on
        // tap.
        if (code == 0) {
            adapter.setEmptyView(noServerView);
        } else {
            adapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detach();
        super.onDestroyView();
    }

}
