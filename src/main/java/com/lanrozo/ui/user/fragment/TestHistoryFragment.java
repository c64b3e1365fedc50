/*
 * Lists a user's test history in one of two forms chosen by the type passed to getInstance: live
 * tests for type 0, course tests for any other type. init builds only the matching adapter plus
 * the shared empty-state views, creates the presenter and calls getData. getData asks the
 * presenter for the matching history, and results come back through the live or course success and
 * failure callbacks. Tapping a row opens either a web score page or the score screen.
 */
package com.lanrozo.ui.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseFragment;
import com.lanrozo.bean.course.CourseTestHistory;
import com.lanrozo.bean.user.LiveTestHistory;
import com.lanrozo.ui.lesson.activity.TestScoreActivity;
import com.lanrozo.ui.main.H5Activity;
import com.lanrozo.ui.user.adapter.CourseTestHistoryAdapter;
import com.lanrozo.ui.user.adapter.LiveTestHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtils;

public class TestHistoryFragment extends BaseFragment implements TestHistoryContract.TestHistoryView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    private TestHistoryPresenterImpl presenter;
    /**
     * Empty-list views for no data, network failure and server failure; the last two retry when
     * tapped.
     */
    private View noDataView, noNetView, noServerView;

    /**
     * Only one of these two adapters is created, depending on the type argument; the other stays
     * null.
     */
    private LiveTestHistoryAdapter liveAdapter;
    private CourseTestHistoryAdapter courseAdapter;

    private void getData() {
        // Without arguments the load is reported as a live failure with code 0, which picks the
        // server error view.
        if (getArguments() == null) {
            getLiveFailure(0, "参数为空！");
            return;
        }
        // The type is stored under the key "position"; 0 loads live history and any other value
        // loads course history.
        int type = getArguments().getInt("position", 0);
        String userId = getArguments().getString("userId");
        if (type == 0) {
            // A plain empty layout covers the wait; the callbacks then swap in one of the prepared
            // views.
            liveAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
            presenter.fetchLiveTestHistory(this, userId);
        } else {
            courseAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
            presenter.fetchCourseTestHistory(this, userId);
        }
    }

    public static TestHistoryFragment getInstance(int type, String userId) {
        Bundle bundle = new Bundle();
        // These keys are the ones getData and init read back.
        bundle.putInt("position", type);
        bundle.putString("userId", userId);
        TestHistoryFragment fragment = new TestHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getCourseFailure(int code, String message) {
        swipe.setRefreshing(false);
        // Clearing the data makes the empty view visible; code 0 shows the server view and any
        // other code the network view.
        courseAdapter.setNewData(null);
        ToastUtils.show(supportActivity, message);
        if (code == 0) {
            courseAdapter.setEmptyView(noServerView);
        } else {
            courseAdapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void getCourseSuccess(List<CourseTestHistory> mData) {
        swipe.setRefreshing(false);
        courseAdapter.setEmptyView(noDataView);
        courseAdapter.setNewData(mData);
    }

    @Override
    public void getLiveFailure(int code, String msg) {
        swipe.setRefreshing(false);
        liveAdapter.setNewData(null);
        ToastUtils.show(supportActivity, msg);
        if (code == 0) {
            liveAdapter.setEmptyView(noServerView);
        } else {
            liveAdapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void getLiveSuccess(List<LiveTestHistory> mData) {
        swipe.setRefreshing(false);
        liveAdapter.setEmptyView(noDataView);
        liveAdapter.setNewData(mData);
    }

    @Override
    public void init() {
        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(this::getData);
        rv.setLayoutManager(new LinearLayoutManager(supportActivity));
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);
        noNetView.setOnClickListener(view -> getData());
        noServerView.setOnClickListener(view -> getData());
        // Missing arguments stop setup here, before any adapter or the presenter is created.
        if (getArguments() == null) {
            ToastUtils.show(supportActivity, "参数为空！");
            return;
        }
        int type = getArguments().getInt("position", 0);
        if (type == 0) {
            liveAdapter = new LiveTestHistoryAdapter();
            liveAdapter.setOnItemClickListener(this);
            rv.setAdapter(liveAdapter);
        } else {
            courseAdapter = new CourseTestHistoryAdapter();
            courseAdapter.setOnItemClickListener(this);
            rv.setAdapter(courseAdapter);
        }
        presenter = new TestHistoryPresenterImpl(this);
        getData();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's class tells which history is shown, and the item is then read from the
        // matching field.
        if (adapter instanceof LiveTestHistoryAdapter) {
            LiveTestHistory testHistory = liveAdapter.getItem(position);
            // A live record opens its score page in H5Activity only when it has a score URL;
            // otherwise a toast says the details can't be shown.
            if (testHistory == null || TextUtils.isEmpty(testHistory.getHistoryScoreUrl())) {
                ToastUtils.show(supportActivity, "测试题目未保存成功，无法查看详情");
            } else {
                H5Activity.launch(supportActivity, testHistory.getHistoryScoreUrl());
            }
        } else if (adapter instanceof CourseTestHistoryAdapter) {
            CourseTestHistory testHistory = courseAdapter.getItem(position);
            if (testHistory == null) {
                ToastUtils.show(supportActivity, "测试题目未保存成功，无法查看详情");
            } else {
                // Passes the exercises and the rights value from the record's exercise record to
                // the score screen.
                TestScoreActivity.launch(supportActivity, (ArrayList) testHistory.getExerciseRecord().getExercises(), testHistory.getExerciseRecord().getRights());
            }
        }
    }

    @Override
    public int layout() {
        return R.layout.fragment_test_history;
    }
}
