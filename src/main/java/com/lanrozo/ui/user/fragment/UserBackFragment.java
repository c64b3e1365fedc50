/*
 * Shows a paged list of invite records with pull-to-refresh, load-more and a filter popup for a
 * date range and phone number. The filter values and pageNo live in fields that every request
 * reads. getSuccess and getFailure either replace or extend the adapter's data depending on
 * whether pageNo is 1.
 */
package com.lanrozo.ui.user.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseFragment;
import com.lanrozo.bean.PageData;
import com.lanrozo.bean.user.InviteRecord;
import com.lanrozo.ui.user.activity.InviteRecordContract;
import com.lanrozo.ui.user.activity.InviteRecordPresenterImpl;
import com.lanrozo.ui.user.activity.UserInformationActivity;
import com.lanrozo.ui.user.adapter.InviteRecordAdapter;
import com.lanrozo.view.ScreenPopupView;
import com.lanrozo.widget.AttachPopupView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import unnamed.ToastUtils;

public class UserBackFragment extends BaseFragment implements InviteRecordContract.InviteRecordView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private final int pageSize = 10;
    /**
     * The page to request next; 1 means the response replaces the list instead of being appended
     * to it.
     */
    private int pageNo = 1;
    private InviteRecordPresenterImpl presenter;
    @BindView(R.id.count)
    public TextView count;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.ll_tab)
    public LinearLayout llTab;
    @BindView(R.id.tab1)
    public TextView tab1;
    @BindView(R.id.tab2)
    public TextView tab2;
    @BindView(R.id.tab3)
    public TextView tab3;
    private View noDataView, noNetView, noServerView;
    private InviteRecordAdapter adapter;
    //筛选
    private ScreenPopupView mScreenPopupView;
    private SimpleDateFormat dateFormat;
    /**
     * The current filter values, sent with every request. start and end stay null until a filter
     * is applied, and go back to null when its dates fail to parse.
     */
    private String start, end, phone;

    private void getData() {
        // Resets the empty view to the plain placeholder before each fresh request, replacing any
        // error view shown earlier.
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        presenter.searchInviteRecords(this, pageNo, pageSize, start, end, phone);
    }

    public static UserBackFragment newInstance() {
        return new UserBackFragment();
    }

    @Override
    public int layout() {
        return R.layout.fragment_back;
    }

    private void setRecyclerView() {
        adapter = new InviteRecordAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, rv);
        // The three state views are inflated once and swapped in by getSuccess and getFailure. The
        // network and server views retry with the current filters and page.
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noNetView.setOnClickListener(view -> getData());
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);
        noServerView.setOnClickListener(view -> getData());
        rv.setLayoutManager(new LinearLayoutManager(supportActivity));
        rv.setAdapter(adapter);
    }

    /**
     * 设置tab2
     */
    private void setTab2() {
        mScreenPopupView = new ScreenPopupView(supportActivity);
        mScreenPopupView.setAnchor(llTab);
        mScreenPopupView.setOnScreenListener((startTime, endTime, phone) -> {
            // A new filter always starts from the first page.
            pageNo = 1;
            try {
                // Parsing and then formatting normalizes each date to the yyyy-MM-dd pattern. A
                // parse error or a null value clears both bounds, so the date filter is dropped
                // even if only one side was bad.
                Date startDate = dateFormat.parse(startTime);
                Objects.requireNonNull(startDate);
                start = dateFormat.format(startDate);
                Date endDate = dateFormat.parse(endTime);
                Objects.requireNonNull(endDate);
                end = dateFormat.format(endDate);
            } catch (ParseException e) {
                start = null;
                end = null;
            } catch (NullPointerException e) {
                start = null;
                end = null;
            }
            this.phone = phone;
            getData();
        });
        // The popup's show and dismiss callbacks keep tab3's selected state in step with its
        // visibility. The click handler below relies on that state to toggle.
        mScreenPopupView.setCallback(new AttachPopupView.AttachPopupCallback() {
            @Override
            public void onShow() {
                tab3.setSelected(true);
            }

            @Override
            public void onDismiss() {
                tab3.setSelected(false);
            }
        });
        tab3.setOnClickListener(view -> {
            if (tab3.isSelected()) {
                mScreenPopupView.dismiss();
            } else {
                mScreenPopupView.show();
            }
        });
    }

    @Override
    public void getFailure(int type, String error) {
        swipe.setRefreshing(false);
        // Any failure, including one on a later page, clears the list and returns to page 1. Type
        // 0 shows the server error view and any other type shows the network error view.
        adapter.setNewData(null);
        pageNo = 1;
        ToastUtils.show(supportActivity, error);
        if (type == 0) adapter.setEmptyView(noServerView);
        else adapter.setEmptyView(noNetView);
    }

    @Override
    public void getSuccess(PageData<InviteRecord> data) {
        // On later pages, loading continues while getCurrent() is below getTotal(). For example,
        // current 2 of total 3 calls loadMoreComplete, and 3 of 3 calls loadMoreEnd(false).
        if (pageNo == 1) {
            adapter.setNewData(data.getRecords());
            swipe.setRefreshing(false);
            adapter.setEmptyView(noDataView);
        } else {
            adapter.addData(data.getRecords());
            if (data.getCurrent() < data.getTotal()) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(false);
            }
        }
    }

    @Override
    public void init() {
        // dateFormat must exist before any filter callback runs, and setRecyclerView must build
        // the adapter before the first getData call.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        tab1.setVisibility(View.GONE);
        tab2.setVisibility(View.GONE);
        tab3.setText(getString(R.string.screen));
        setTab2();
        presenter = new InviteRecordPresenterImpl(this);
        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(() -> {
            pageNo = 1;
            getData();
        });
        setRecyclerView();
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached once the view is gone, matching its creation in init.
        presenter.detach();
    }

    @Override
    public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
        // Reads from the fragment's own adapter rather than the mAdapter argument, and ignores
        // positions that have no item.
        InviteRecord item = adapter.getItem(position);
        if (item == null) return;
        UserInformationActivity.launch(supportActivity, item.getNewUserId(), item.getNewUserNickname(), item.getNewUserAvatar(), item.getNewUserTel());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request; a failed request clears the list and
        // resets it to 1.
        pageNo++;
        // Calls the presenter directly rather than getData, so the empty view stays as it is while
        // data is appended.
        presenter.searchInviteRecords(this, pageNo, pageSize, start, end, phone);
    }
}
