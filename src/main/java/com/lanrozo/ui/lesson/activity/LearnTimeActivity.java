/*
 * Shows a learning-time ranking list for an album type passed in the launch intent. It switches
 * the list's empty view between loading, no-data, server-error and network-error states. init
 * wires the views and calls getData, which asks LearnTimePresenter for ranks, and the presenter
 * answers through getDataSuccess or getDataFailure. Pull-to-refresh and taps on either error view
 * both call getData again.
 */
package com.lanrozo.ui.lesson.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.course.Rank;
import com.lanrozo.ui.lesson.adapter.LearnTimeAdapter;
import com.lanrozo.widget.TopBar;

import java.util.List;

import unnamed.ToastUtils;

public class LearnTimeActivity extends BaseActivity implements LearnTimeContract.View2{
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    private LearnTimePresenter presenter;
    private LearnTimeAdapter adapter;

    private View noDataView, noNetView, noServerView;

    /**
     * The album type travels as the "album_type" extra, and getData falls back to 5 when it is
     * absent.
     */
    public static void launch(Context context, int albumType) {
        Intent intent = new Intent(context, LearnTimeActivity.class);
        intent.putExtra("album_type", albumType);
        context.startActivity(intent);
    }

    @Override
    public int layout() {
        return R.layout.activity_learn_time;
    }

    @Override
    public void init() {
        presenter = new LearnTimePresenter(this);
        topBar.setTitleText(getString(R.string.learn_time)).setNavigationOnClickListener(v -> onBackPressed());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LearnTimeAdapter();
        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(() -> getData());
        // These are inflated against the list's parent with attachToRoot false, so they get
        // matching layout params but are attached only when the adapter shows them as its empty
        // view.
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);
        noNetView.setOnClickListener(v -> getData());
        noServerView.setOnClickListener(v -> getData());
        rv.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Resets the empty view to the plain layout before each request, so an error view from an
        // earlier failure does not stay in place while the new request runs.
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        int intExtra = getIntent().getIntExtra("album_type", 5);
        presenter.loadRank(this, intExtra);
    }

    @Override
    public void getDataSuccess(List<Rank> entity) {
        // From here on an empty result shows noDataView.
        adapter.setEmptyView(noDataView);
        swipe.setRefreshing(false);
        adapter.setNewData(entity);
    }

    @Override
    public void getDataFailure(int type, String msg) {
        swipe.setRefreshing(false);
        // Clearing the data lets the error view chosen below take the list's place.
        adapter.setNewData(null);
        ToastUtils.show(this, msg);
        // code 0 shows the server error view, anything else the network error view
        if (type == 0) adapter.setEmptyView(noServerView); else adapter.setEmptyView(noNetView);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
