/*
 * Shows the user's addresses in a pull-to-refresh list loaded by AddressListPresenter, with
 * results returned through getSuccess and getFailure. Tapping a row returns that address to the
 * caller as RESULT_OK with an "address" extra. Tapping a row's child view or the top bar's add
 * text opens AddressDetailActivity with request code 1002, and a successful result reloads the
 * list. The adapter's empty view changes with the load state: a placeholder while loading, a
 * no-data view on success, and a no-server or no-network view on failure; the last two retry when
 * tapped.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.book.Address;
import com.lanrozo.ui.shop.adapter.AddressAdapter;
import com.common.decoration.RecyclerLinearDivider;
import com.lanrozo.widget.TopBar;

import java.util.List;

import unnamed.ToastUtils;

/**
 * description: 收货地址列表页
 */
public class AddressListActivity extends BaseActivity implements AddressListContract.AddressListView {

    @BindView(R.id.top_bar)
    public TopBar topBar;

    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    private AddressListPresenter presenter;

    private AddressAdapter adapter;

    private View noDataView;

    private View noServerView;

    private View noNetView;

    /**
     * Swaps in a loading placeholder as the empty view, replacing any failure view from an earlier
     * attempt, then requests the list.
     */
    private void getData() {
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        presenter.loadAddresses(this);
    }

    /**
     * Opened for a result, so a tapped address can be sent back to the caller.
     */
    public static void launch(Activity activity, int code) {
        Intent i = new Intent(activity, AddressListActivity.class);
        activity.startActivityForResult(i, code);
    }

    @Override
    public int layout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void init() {
        presenter = new AddressListPresenter(this);

        // The add text opens the editor with a null address, which is its add mode.
        topBar.setTitle(getString(R.string.address))
                .setRightText(getString(R.string.add))
                .setRightClickListener(v -> AddressDetailActivity.launch(this, null, 1002))
                .setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecyclerLinearDivider());
        adapter = new AddressAdapter();
        adapter.setShowEdit(true);
        // A child-view tap opens that row's address in the editor under request code 1002.
        adapter.setOnItemChildClickListener(
                (adapter1, view, position) ->
                        AddressDetailActivity.launch(this, this.adapter.getItem(position), 1002));
        // A row tap ends this screen and hands the chosen address back to the caller.
        adapter.setOnItemClickListener((adapter1,view,position) -> {
            Intent intent = new Intent();
            intent.putExtra("address", this.adapter.getItem(position));
            setResult(RESULT_OK,intent);
            onBackPressed();
        });
        rv.setAdapter(adapter);

        swipe.setColorSchemeResources(R.color.main_color);

        swipe.setOnRefreshListener(this::getData);

        // Inflated without attaching to the parent; they appear only when set as the adapter's
        // empty view.
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);

        // The two failure views retry the load when tapped.
        noNetView.setOnClickListener((v) -> getData());
        noServerView.setOnClickListener((v) -> getData());

        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                // Reloads without resetting the empty view, unlike getData.
                presenter.loadAddresses(this);
            }
        }
    }

    @Override
    public void getSuccess(List<Address> addressList) {
        // Set before the data so an empty list shows the no-data view.
        adapter.setEmptyView(noDataView);

        swipe.setRefreshing(false);

        adapter.setNewData(addressList);
    }

    @Override
    public void getFailure(int code, String msg) {

        swipe.setRefreshing(false);

        // Clears old rows so the failure view becomes visible.
        adapter.setNewData(null);

        ToastUtils.show(this, msg);

        // Status 0 selects the server-error view; any other status selects the network view.
        if (code == 0) {
            adapter.setEmptyView(noServerView);
        } else {
            adapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches before teardown so late results do not reach a destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }
}
