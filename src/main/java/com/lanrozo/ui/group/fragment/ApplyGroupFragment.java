/*
 * Shows a group's join requests in a pull-to-refresh list and lets the user approve each one. init
 * creates the presenter, adapter and three placeholder views, then starts the first load. Every
 * load goes through getData, which shows a temporary empty view and asks ApplyGroupPresenter for
 * the list. The presenter's callbacks end the refresh and then show either the data or noDataView,
 * noNetView or noServerView.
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
import com.lanrozo.bean.group.ApplyGroup;
import com.lanrozo.ui.group.adapter.ApplyGroupAdapter;

import java.util.List;

import unnamed.ToastUtils;

public class ApplyGroupFragment extends BaseFragment implements ApplyGroupContract.View2 {
  private ApplyGroupPresenter presenter;
  private ApplyGroupAdapter adapter;
  @BindView(R.id.rv)
  public RecyclerView rv;
  @BindView(R.id.swipe) public SwipeRefreshLayout swipe;
  /**
   * Inflated once in init against the list's parent for layout params but not attached; the
   * adapter later shows them as its empty view.
   */
  private View noDataView,noNetView,noServerView;

  @Override
  public void init() {
    presenter = new ApplyGroupPresenter(this);
    rv.setLayoutManager(new LinearLayoutManager(supportActivity));
    adapter = new ApplyGroupAdapter();
    rv.setAdapter(adapter);
    // Tapping a row's state view sends status 1 for that request, along with the row position that
    // applySuccess later uses to redraw it.
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      ApplyGroup item = this.adapter.getItem(position);
      // getItem returns null for an out-of-range position, and such a click is ignored.
      if (item == null) return;
      presenter.updateMemberStatus(this,item.getGroupId(),item.getGroupMemberId(),1,position);
    });
    swipe.setColorSchemeResources(R.color.main_color);
    swipe.setOnRefreshListener(this::getData);
    noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1,(ViewGroup)rv.getParent(),false);
    noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2,(ViewGroup)rv.getParent(),false);
    noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3,(ViewGroup) rv.getParent(),false);
    // Tapping either error placeholder retries the same load.
    noNetView.setOnClickListener(v->getData());
    noServerView.setOnClickListener(v->getData());
    getData();
  }
  private void getData(){
    Bundle arguments = getArguments();
    // Without arguments no request is made; newInstance is what puts groupId into the arguments.
    if (arguments == null) return;
    int groupId = arguments.getInt("groupId");
    // The empty view is reset before each request so a placeholder left by an earlier failure is
    // not shown while waiting.
    adapter.setEmptyView(R.layout.layout_no_data,(ViewGroup) rv.getParent());
    presenter.loadApplyList(this,groupId);
  }
  public static ApplyGroupFragment newInstance(int groupId){
    Bundle args = new Bundle();
    args.putInt("groupId",groupId);
    ApplyGroupFragment fragment = new ApplyGroupFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int layout() {
    return R.layout.fragment_apply_group;
  }

  @Override
  public void onDestroy() {
    // The presenter is detached from this fragment before the fragment is destroyed.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void applySuccess(int position) {
    // The item is marked approved in place rather than reloaded, so convert redraws just this row
    // as agreed.
    adapter.getData().get(position).setGroupMemberStatus(1);
    adapter.notifyItemChanged(position);
  }

  @Override
  public void applyFail() {
    ToastUtils.show(supportActivity,"操作失败");
  }

  @Override
  public void getFailure(int code, String msg) {
    swipe.setRefreshing(false);
    // Clearing the data makes the empty view visible. Code 0 selects noServerView; any other code
    // selects noNetView.
    adapter.setNewData(null);
    ToastUtils.show(supportActivity,msg);
    if (code == 0) {
      adapter.setEmptyView(noServerView);
    }else {
      adapter.setEmptyView(noNetView);
    }
  }

  @Override
  public void getSuccess(List<ApplyGroup> applyGroups) {
    // noDataView is set before the data so an empty or null result shows it instead of the
    // temporary view set in getData.
    adapter.setEmptyView(noDataView);
    swipe.setRefreshing(false);
    adapter.setNewData(applyGroups);
  }
}
