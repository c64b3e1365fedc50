/*
 * Lists a user's group-purchase entries in one of three tabs, chosen by the position argument
 * passed to getInstance. init wires up the pull-to-refresh, the adapter and three error views,
 * then getData asks AssemblePresenterImpl for the list, whose answer arrives in getSuccess or
 * getFailure. Tapping an entry either opens a web page for the group, whose OK result triggers a
 * reload, or asks LiveColumnPresenter for the live column, which getColumnSuccess then opens. Both
 * presenters are detached in onDestroyView.
 */
package com.lanrozo.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseFragment;
import com.lanrozo.bean.LiveColumnData;
import com.lanrozo.bean.user.Assemble;
import com.lanrozo.ui.main.H5Activity;
import com.lanrozo.ui.user.adapter.AssembleAdapter;

import java.util.List;

import unnamed.ColumnContract;
import unnamed.LiveColumnPresenter;
import unnamed.DensityUtil;
import unnamed.ToastUtils;
import unnamed.LiveColumnLauncher;

public class AssembleFragment extends BaseFragment implements AssembleContract.AssembleView, ColumnContract.ColumnView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    public RecyclerView rv;

    private AssembleAdapter adapter;

    private View noDataView;
    private View noServerView;
    private View noNetView;

    private AssemblePresenterImpl assemblePresenter;
    private LiveColumnPresenter liveColumnPresenter;

    /**
     * Tab index read from the arguments; getData maps 0, 1 and any other value to the filter
     * values -1, 1 and -2.
     */
    private int position;

    /**
     * The tab position travels in the arguments so it survives the system re-creating the
     * fragment.
     */
    public static AssembleFragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        AssembleFragment assembleFragment = new AssembleFragment();
        assembleFragment.setArguments(bundle);
        return assembleFragment;
    }

    @Override
    public int layout() {
        return R.layout.fragment_assemble;
    }

    @Override
    public void init() {
        // Without arguments nothing is set up, not even the adapter or the presenters.
        if (getArguments() == null) {
            return;
        }

        position = getArguments().getInt("position", 0);

        liveColumnPresenter = new LiveColumnPresenter(this);
        assemblePresenter = new AssemblePresenterImpl(this);

        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(this::getData);
        rv.setLayoutManager(new LinearLayoutManager(supportActivity));

        adapter = new AssembleAdapter();
        adapter.setOnItemClickListener(this);
        // These views are inflated against the list's parent without attaching them, so they can
        // be handed to the adapter as empty views later.
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);
        // The network and server error views retry on tap; the no-data view does not.
        noNetView.setOnClickListener(view -> getData());
        noServerView.setOnClickListener(view -> getData());
        rv.setAdapter(adapter);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets 10dp on the left and 10dp below, converted to pixels for this
                // screen's density.
                outRect.set(DensityUtil.dp2px(supportActivity, 10f), 0, 0, DensityUtil.dp2px(supportActivity, 10f));
            }
        });
        getData();
    }

    public void getData() {
        // The generic empty layout is shown while the request runs; on success it is replaced by
        // the no-data view, which only appears if the list is empty.
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        if (position == 0) {
            assemblePresenter.fetchAssemble(this, -1);
        } else if (position == 1) {
            assemblePresenter.fetchAssemble(this, 1);
        } else {
            assemblePresenter.fetchAssemble(this, -2);
        }
    }

    @Override
    public void getSuccess(List<Assemble> mData) {
        swipe.setRefreshing(false);
        // The no-data view is set before the data so that an empty or null result shows it.
        adapter.setEmptyView(noDataView);
        adapter.setNewData(mData);
    }

    @Override
    public void getFailure(int code, String message) {
        swipe.setRefreshing(false);
        // Old rows are cleared so the error view is visible; code 0 picks the server error view
        // and any other code the network one.
        adapter.setNewData(null);
        ToastUtils.show(supportActivity, message);
        if (code == 0) {
            adapter.setEmptyView(noServerView);
        } else {
            adapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void onDestroyView() {
        assemblePresenter.detach();
        liveColumnPresenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Assemble assemble = this.adapter.getItem(position);
        // Status -2 entries do nothing; -1 opens the group page and 1 opens the live column, both
        // only for item type 2.
        if (assemble == null || assemble.getPurchaseGroupStatus() == -2) return;
        if (assemble.getPurchaseGroupStatus() == -1) {
            if (assemble.getItemType() == 2) {
                // Started with request code 1 so that onActivityResult can reload once the page
                // returns OK.
                startActivityForResult(new Intent(supportActivity, H5Activity.class).putExtra("url", "https://api.app.example/html/live/group.html?groupId=" + assemble.getPurchaseGroupId()), 1);
            }
        } else if (assemble.getPurchaseGroupStatus() == 1) {
            if (assemble.getItemType() == 2) {
                liveColumnPresenter.loadColumn(this, String.valueOf(assemble.getColumnInfo().getColumnId()));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result reloads the list, without checking the request code.
        if (resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    @Override
    public void getColumnSuccess(LiveColumnData liveColumnResData, String pageViewId) {
        // A null column is ignored silently, unlike a failure, which shows a toast.
        if (liveColumnResData != null) {
            LiveColumnLauncher.openLiveColumn(supportActivity, liveColumnResData);
        }
    }

    @Override
    public void getColumnFailure(String message) {
        ToastUtils.show(supportActivity, message);
    }
}
