/*
 * Shows an unpaged order list filtered through three tabs, with a count line above it. Tab 1 picks
 * the order type, and tab 2 picks the card type, visible only for card orders. Tab 3 opens a
 * screen popup that supplies start, end and phone. Each choice updates the filter fields and calls
 * getData, which clears the list and sends all five filters to the presenter. getSuccess or
 * getFailure then fills the list or sets a placeholder. Each tab's selected state mirrors whether
 * its popup is showing, and the tab clicks use it to close the other popups first.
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
import com.lanrozo.bean.UserData;
import com.lanrozo.bean.user.Order;
import com.lanrozo.ui.user.activity.UserInformationActivity;
import com.lanrozo.ui.user.adapter.UserOrderAdapter;
import com.lanrozo.view.ListPopupView;
import com.lanrozo.view.ScreenPopupView;
import com.lanrozo.widget.AttachPopupView;

import java.util.Arrays;
import java.util.List;

import unnamed.ToastUtils;

public class OrderBackFragment extends BaseFragment implements OrderListContract.OrderListView,
        BaseQuickAdapter.OnItemClickListener {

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

    private OrderListPresenterImpl presenter;
    private UserOrderAdapter adapter;

    private View noDataView;
    private View noNetView;
    private View noServerView;

    private ListPopupView mListPopupView1;
    private ListPopupView mListPopupView2;
    private ScreenPopupView mScreenPopupView;

    /**
     * Filters sent with every request: orderType starts as "1", the card-order type, and cardType
     * "-1" is what tab 2's total option maps to.
     */
    private String orderType = "1";
    private String cardType = "-1";
    /**
     * Stay null until the screen popup reports values; once set, they are kept across tab changes
     * because getData always sends them.
     */
    private String start;
    private String end;
    private String phone;

    private void getData() {
        // Old rows and the count are cleared before each request, so results from a previous
        // filter do not stay visible while the new one loads.
        adapter.setNewData(null);
        count.setVisibility(View.GONE);
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        presenter.filterOrders(this, orderType, cardType, start, end, phone);
    }

    public static OrderBackFragment newInstance() {
        return new OrderBackFragment();
    }

    @Override
    public int layout() {
        return R.layout.fragment_back;
    }

    @Override
    public void getFailure(int errno, String msg) {
        swipe.setRefreshing(false);
        adapter.setNewData(null);
        ToastUtils.show(supportActivity, msg);
        if (errno == 0) {
            adapter.setEmptyView(noServerView);
        } else {
            adapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void getSuccess(List<Order> orders) {
        // A null or empty list hides the count; otherwise 3 orders shows "3个订单".
        if (orders != null && orders.size() != 0) {
            count.setVisibility(View.VISIBLE);
            count.setText(String.format("%s个订单", orders.size()));
        } else {
            count.setVisibility(View.GONE);
        }
        swipe.setRefreshing(false);
        // The empty-result placeholder replaces the temporary one set in getData before the rows
        // are set.
        adapter.setEmptyView(noDataView);
        adapter.setNewData(orders);
    }

    @Override
    public void init() {
        // Tab labels start on values that match the initial orderType "1" and cardType "-1".
        tab1.setText(getString(R.string.card_order));
        tab2.setText(getString(R.string.total));
        tab3.setText(getString(R.string.screen));
        // The tab 1 and 2 click handlers call mScreenPopupView, which setTab3 creates next; they
        // run only on a click, after init has finished.
        setTab12();
        setTab3();
        presenter = new OrderListPresenterImpl(this);

        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(this::getData);
        // Creates the adapter and placeholders, which getData needs just below.
        setRecyclerView();

        getData();
    }

    @Override
    public void onDestroyView() {
        // Here the superclass runs first and the presenter is detached afterwards.
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
        // Reads from the typed field rather than the raw mAdapter parameter, so the item is an
        // Order.
        Order order = adapter.getItem(position);
        if (order == null) return;
        UserData userData = order.getUser();
        UserInformationActivity.launch(supportActivity, userData.getUserId(),
                userData.getUserNickname(), userData.getUserAvatar(), userData.getUserTel());
    }

    /**
     * The network and server placeholders retry with whatever filters are current.
     */
    private void setRecyclerView() {
        adapter = new UserOrderAdapter();
        adapter.setOnItemClickListener(this);
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);
        noNetView.setOnClickListener(v -> getData());
        noServerView.setOnClickListener(v -> getData());
        rv.setLayoutManager(new LinearLayoutManager(supportActivity));
        rv.setAdapter(adapter);
    }

    /**
     * Builds the popups for tabs 1 and 2 and the click handlers that toggle them.
     */
    private void setTab12() {
        mListPopupView1 = new ListPopupView(supportActivity);
        mListPopupView1.setAnchor(llTab);
        // The listeners below match the chosen value against these same strings, so the labels
        // double as keys.
        mListPopupView1.setUIData(Arrays.asList(
                getString(R.string.card_order),
                getString(R.string.book_order),
                getString(R.string.live_order),
                getString(R.string.lecture_order)
        ));
        // A value matching none of the four labels leaves orderType unchanged but still reloads.
        mListPopupView1.setOnItemClickListener(value -> {
            tab1.setText(value);
            // Every type resets cardType to -1; only card orders show tab2, the other types hide
            // tab2.
            cardType = "-1";
            if (getString(R.string.card_order).equals(value)) {
                orderType = "1";
                cardType = "-1";
                // Going back to card orders also resets tab 2's label to total, so it agrees with
                // cardType "-1".
                tab2.setText(getString(R.string.total));
                tab2.setVisibility(View.VISIBLE);
            } else if (getString(R.string.book_order).equals(value)) {
                orderType = "2";
                tab2.setVisibility(View.GONE);
            } else if (getString(R.string.live_order).equals(value)) {
                orderType = "3";
                tab2.setVisibility(View.GONE);
            } else if (getString(R.string.lecture_order).equals(value)) {
                orderType = "11";
                tab2.setVisibility(View.GONE);
            }
            getData();
        });
        // Tab 1's selected flag follows the popup's visibility, and the tab click handlers rely on
        // it.
        mListPopupView1.setCallback(new AttachPopupView.AttachPopupCallback() {
            @Override
            public void onShow() {
                tab1.setSelected(true);
            }

            @Override
            public void onDismiss() {
                tab1.setSelected(false);
            }
        });
        mListPopupView2 = new ListPopupView(supportActivity);
        mListPopupView2.setAnchor(llTab);
        mListPopupView2.setUIData(Arrays.asList(
                getString(R.string.total),
                getString(R.string.skill_card),
                getString(R.string.big_card)
        ));
        // Skill card maps to "1", big card to "2", and total or any other label to "-1".
        mListPopupView2.setOnItemClickListener(value -> {
            tab2.setText(value);
            if (getString(R.string.skill_card).equals(value)) {
                cardType = "1";
            } else if (getString(R.string.big_card).equals(value)) {
                cardType = "2";
            } else {
                cardType = "-1";
            }
            getData();
        });
        mListPopupView2.setCallback(new AttachPopupView.AttachPopupCallback() {
            @Override
            public void onShow() {
                tab2.setSelected(true);
            }

            @Override
            public void onDismiss() {
                tab2.setSelected(false);
            }
        });
        // Any other open popup is closed first, then this tab's popup is toggled. For example,
        // with the screen popup open, a tap on tab 1 dismisses it and shows list 1.
        tab1.setOnClickListener(v -> {
            if (tab3.isSelected()) mScreenPopupView.dismiss();
            if (tab2.isSelected()) mListPopupView2.dismiss();
            if (tab1.isSelected()) mListPopupView1.dismiss();
            else mListPopupView1.show();
        });
        // Same toggle as tab 1, except popup 2 is reset before each show.
        tab2.setOnClickListener(v -> {
            if (tab3.isSelected()) mScreenPopupView.dismiss();
            if (tab1.isSelected()) mListPopupView1.dismiss();
            if (tab2.isSelected()) mListPopupView2.dismiss();
            else {
                mListPopupView2.reset();
                mListPopupView2.show();
            }
        });
    }

    /**
     * Builds the screen popup for tab 3 and its toggle click handler.
     */
    private void setTab3() {
        mScreenPopupView = new ScreenPopupView(supportActivity);
        mScreenPopupView.setAnchor(llTab);
        // The popup's values overwrite the stored filters unchanged and trigger a reload.
        mScreenPopupView.setOnScreenListener((start, end, phone) -> {
            this.start = start;
            this.end = end;
            this.phone = phone;
            getData();
        });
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
        // Closes the list popups if they are open, then toggles the screen popup.
        tab3.setOnClickListener(v -> {
            if (tab1.isSelected()) mListPopupView1.dismiss();
            if (tab2.isSelected()) mListPopupView2.dismiss();
            if (tab3.isSelected()) mScreenPopupView.dismiss();
            else mScreenPopupView.show();
        });
    }

}
