/*
 * Shows the user's push messages as a paged list with pull-to-refresh and load-more, and opens a
 * course, a web page or a live column when a message is tapped. init wires up the presenter, the
 * adapter and the state views, then asks for page 1. The presenter replies through getSuccess,
 * getFailure or getSuccessLive. pageNo is shared by all these paths: refresh and any failure set
 * it to 1, load-more increments it, and getSuccess uses it to choose between replacing and
 * appending.
 */
package com.lanrozo.ui.user.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.LiveColumnData;
import com.lanrozo.bean.user.PushMessage;
import com.lanrozo.ui.lesson.activity.VideoCourseActivity;
import com.lanrozo.ui.main.H5Activity;
import com.lanrozo.ui.user.adapter.MessageAdapter;
import com.lanrozo.widget.TopBar;

import java.util.List;

import unnamed.LiveColumnLauncher;
import unnamed.ToastUtils;

public class MessageActivity extends BaseActivity implements StatisticsContract.MessageView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    private MessageAdapter adapter;
    private final int pageSize = 10;
    /**
     * 1-based page index of the latest request; getSuccess reads it to choose between replace and
     * append.
     */
    private int pageNo = 1;
    private MessagePresenter presenter;
    private View noDataView, noNetView, noServerView;

    @Override
    public int layout() {
        return R.layout.activity_message;
    }

    private void getData() {
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        presenter.loadMessages(this, pageNo, pageSize);
    }

    private void getDataRefresh() {
        // Empties the adapter's backing list and resets to page 1 so the reply replaces the rows
        // instead of being appended after them.
        adapter.getData().clear();
        pageNo = 1;
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        presenter.loadMessages(this, pageNo, pageSize);
    }

    @Override
    public void init() {
        presenter = new MessagePresenter(this);
        topBar.setTitleText(getString(R.string.message_notification))
                .setNavigationOnClickListener(v -> onBackPressed());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);
        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(() -> getDataRefresh());
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);
        // These retries reuse pageNo as it stands, which getFailure has already set back to 1.
        noNetView.setOnClickListener(v -> getData());
        noServerView.setOnClickListener(v -> getData());
        getData();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            final PushMessage item = (PushMessage) adapter.getItem(position);
            if (item == null) return;
            if (view.getId() == R.id.ll_message) {
                if (item.getExtParameters() != null && !item.getExtParameters().isEmpty()) {
                    // extParameters is a JSON string, parsed only when it is non-empty.
                    // redirectType picks the target: 1 opens a video course, 2 opens a web page,
                    // and 3 or 4 first fetches a live column through the presenter. Any other
                    // value does nothing.
                    final PushMessage.ExtParameters extParameters = new Gson().fromJson(item.getExtParameters(), PushMessage.ExtParameters.class);
                    if (extParameters.getRedirectType() == 1) {
                        VideoCourseActivity.launch(this, extParameters.getRedirectId());
                    } else if (extParameters.getRedirectType() == 2) {
                        // 去web链接
                        H5Activity.launch(this, extParameters.getRedirectId());

                    } else if (extParameters.getRedirectType() == 3 || extParameters.getRedirectType() == 4) {
                        // The live column opens later, in getSuccessLive, once the presenter
                        // returns its data.
                        presenter.loadLiveColumn(this, extParameters.getRedirectId());
                    }
                }
            }
        });
    }

    @Override
    public void getSuccess(List<PushMessage> pageData) {

        if (pageNo == 1) {
            adapter.setEmptyView(noDataView);
            swipe.setRefreshing(false);
            adapter.setNewData(pageData);
            // Turns load-more off when the first page does not fill the screen, so a short list
            // fires no extra request.
            adapter.disableLoadMoreIfNotFullPage(rv);
        } else {
            swipe.setRefreshing(false);
            adapter.addData(pageData);
            // A short page marks the end. With pageSize 10, a reply of 7 rows ends loading and a
            // reply of 10 keeps it open; true hides the footer.
            if (pageData.size() < pageSize) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getSuccessLive(LiveColumnData liveColumnData) {
        LiveColumnLauncher.openLiveColumn(this, liveColumnData);
    }

    @Override
    public void getFailure(int code, String msg) {
        swipe.setRefreshing(false);
        // Clearing the rows lets the chosen error view show as the empty view. Resetting pageNo to
        // 1 makes a retry start from the first page.
        adapter.setNewData(null);
        pageNo = 1;
        ToastUtils.show(this, msg);
        if (code == 0) {
            adapter.setEmptyView(noServerView);
        } else {
            adapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so getSuccess sees a page above 1 and appends.
        pageNo++;
        presenter.loadMessages(this, pageNo, pageSize);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
