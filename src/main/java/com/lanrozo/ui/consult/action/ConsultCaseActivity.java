/*
 * Shows consult cases as a two-column grid, ten per page, loaded through ConsultCasePresenter,
 * whose results come back through getSuccess and getFail. pageNo is the shared state. getData
 * resets it to 1 for a fresh load. onLoadMoreRequested raises it before asking for the next page,
 * and getFail lowers it again when a later page fails. The adapter's empty view follows the
 * outcome: a placeholder while the first page loads, then a no-data, no-network or server-error
 * view. Tapping either error view starts again from page 1.
 */
package com.lanrozo.ui.consult.action;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.ConsultCaseData;
import com.lanrozo.ui.consult.adapter.ConsultCaseAdapter;
import com.lanrozo.widget.TopBar;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ToastUtils;

public class ConsultCaseActivity extends BaseActivity implements ConsultCaseContract.CaseView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.top_bar)
  public TopBar topBar;
  @BindView(R.id.rv)
  public RecyclerView rv;

  private ConsultCaseAdapter adapter;
  private ConsultCasePresenter presenter;

  private View noDataView;
  private View noNetView;
  private View noServerView;

  /**
   * Page last requested; 1 means the first page, which replaces the list instead of appending to
   * it.
   */
  private int pageNo = 1;
  private final int pageSize = 10;

  /**
   * Restarts from page 1 and shows a loading-time placeholder until the answer arrives; init and
   * the two error views call it.
   */
  private void getData() {
    pageNo = 1;
    adapter.setEmptyView(R.layout.layout_no_data, ((ViewGroup) rv.getParent()));
    presenter.loadCases(this, pageNo, pageSize);
  }

  @Override
  public void getFail(int code, String msg) {
    ToastUtils.show(this, msg);
    // A failed later page undoes the increment from onLoadMoreRequested, so the next load-more
    // asks for the same page again, and the rows already shown stay.
    if (pageNo > 1) {
      pageNo--;
      adapter.loadMoreFail();
      return;
    }
    // code 0: the server answered with an error, otherwise the request failed
    if (code == 0) {
      adapter.setEmptyView(noServerView);
    } else {
      adapter.setEmptyView(noNetView);
    }
    // Clearing the data makes the adapter show the error view chosen just above.
    adapter.setNewData(null);
  }

  @Override
  public void getSuccess(List<ConsultCaseData> cases) {
    if (pageNo == 1) {
      // Set before the data so an empty first page shows the no-data view.
      adapter.setEmptyView(noDataView);
      adapter.setNewData(cases);
    } else {
      adapter.addData(cases);
      // A short page means nothing follows: 7 rows with pageSize 10 ends loading, while exactly 10
      // keeps load-more on, so one more request may come back empty.
      if (cases.size() < pageSize) {
        adapter.loadMoreEnd(true);
      } else {
        adapter.loadMoreComplete();
      }
    }
  }

  @Override
  public void init() {
    topBar.setTitleText(getString(R.string.consult_case))
        .setNavigationOnClickListener(v -> onBackPressed());

    rv.setLayoutManager(new GridLayoutManager(this, 2));
    rv.setHasFixedSize(true);
    // two columns: outer edges get the wider margin, inner edges the smaller space
    rv.addItemDecoration(new RecyclerView.ItemDecoration() {

      private final int margin = DensityUtil.dp2px(ConsultCaseActivity.this, 14);
      private final int space = DensityUtil.dp2px(ConsultCaseActivity.this, 8);

      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Even adapter positions form the left column and odd ones the right; position 3 gets
        // space on its left and the wider margin on its right.
        int i = parent.getChildAdapterPosition(view);
        if ((i % 2) == 0) {
          outRect.set(margin, space, space, space);
        } else {
          outRect.set(space, space, margin, space);
        }
      }
    });

    noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
    noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
    noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);
    // Only the two error views retry; the no-data view has no click action.
    noNetView.setOnClickListener(v -> getData());
    noServerView.setOnClickListener(v -> getData());
    adapter = new ConsultCaseAdapter();
    // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
    adapter.setOnLoadMoreListener(this, rv);
    adapter.setOnItemClickListener(this);
    rv.setAdapter(adapter);

    presenter = new ConsultCasePresenter(this);
    getData();
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ConsultCaseData item = this.adapter.getItem(position);
    if (item != null) {
      ConsultDetailActivity.launch(this, item.getCaseId());
    }
  }

  @Override
  public void onLoadMoreRequested() {
    presenter.loadCases(this, ++pageNo, pageSize);
  }

  @Override
  public int layout() {
    return R.layout.activity_consult_case;
  }
}
