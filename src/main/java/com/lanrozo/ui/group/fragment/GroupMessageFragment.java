/*
 * Shows a group's messages in a read-only pull-to-refresh list. init wires the adapter and
 * placeholder views and starts the first load. Every load goes through getData, which needs the
 * groupId argument set by newInstance and hands the request to GroupMessagePresenter. The
 * presenter's callbacks end the refresh and show either the messages or a placeholder.
 */
package com.lanrozo.ui.group.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.base.BaseFragment;
import com.lanrozo.bean.group.GroupMessage;
import com.lanrozo.ui.group.adapter.GroupMessageAdapter;

import java.util.List;

import unnamed.ToastUtils;

public class GroupMessageFragment extends BaseFragment implements GroupMessageContract.View2 {
  private GroupMessagePresenter presenter;
  private GroupMessageAdapter adapter;
  @BindView(R.id.rv)
  public RecyclerView rv;
  @BindView(R.id.swipe) public SwipeRefreshLayout swipe;
  private View noDataView,noNetView,noServerView;

  @Override
  public void init() {
    presenter = new GroupMessagePresenter(this);
    rv.setLayoutManager(new LinearLayoutManager(supportActivity));
    adapter = new GroupMessageAdapter();
    rv.setAdapter(adapter);
    swipe.setColorSchemeResources(R.color.main_color);
    swipe.setOnRefreshListener(this::getData);
    // Placeholders are inflated once against the list's parent without attaching, then reused as
    // the adapter's empty view.
    noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1,(ViewGroup)rv.getParent(),false);
    noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2,(ViewGroup)rv.getParent(),false);
    noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3,(ViewGroup) rv.getParent(),false);
    // Tapping either error placeholder retries the load.
    noNetView.setOnClickListener(v->getData());
    noServerView.setOnClickListener(v->getData());
    getData();
  }
  private void getData(){
    Bundle arguments = getArguments();
    // Without arguments nothing is requested, and the list keeps its current state.
    if (arguments == null) return;
    int groupId = arguments.getInt("groupId");
    // The empty view is reset first so an error placeholder from an earlier failure disappears
    // while the new request is pending.
    adapter.setEmptyView(R.layout.layout_no_data,(ViewGroup) rv.getParent());
    presenter.loadGroupMessages(this,groupId);
  }
  public static GroupMessageFragment newInstance(int groupId){
    Bundle args = new Bundle();
    args.putInt("groupId",groupId);
    GroupMessageFragment fragment = new GroupMessageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int layout() {
    return R.layout.fragment_group_message;
  }

  @Override
  public void getFailure(int code, String msg) {
    swipe.setRefreshing(false);
    // Clearing the data makes the placeholder show. Code 0 picks noServerView; any other code
    // picks noNetView.
    adapter.setNewData(null);
    ToastUtils.show(supportActivity,msg);
    if (code == 0) {
      adapter.setEmptyView(noServerView);
    }else {
      adapter.setEmptyView(noNetView);
    }
  }

  @Override
  public void getSuccess(List<GroupMessage> groupMessages) {
    // noDataView is set before the data so an empty or null result shows it rather than the
    // temporary view from getData.
    adapter.setEmptyView(noDataView);
    swipe.setRefreshing(false);
    adapter.setNewData(groupMessages);
  }
}
