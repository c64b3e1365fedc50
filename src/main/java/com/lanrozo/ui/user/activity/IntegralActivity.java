/*
 * Shows a user's point records as a paged list with a running total. The list reloads from page 0
 * whenever the screen resumes or the radio selection changes, and further pages are appended as
 * the list scrolls to its end. Requests go through IntegralPresenter, which sends page-0 results
 * to getPointListSuccess and later pages to loadMoreSuccess, so page_num is the state that the
 * reload and load-more paths share. The last first-page response is kept so the right-hand toolbar
 * action can open ReflectActivity with its ratio, points and first card.
 */
package com.lanrozo.ui.user.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.user.IntegralBean;
import com.lanrozo.ui.user.adapter.IntegralListAdapter;
import com.lanrozo.utils.SpUtils;

public class IntegralActivity extends SimpleActivity
        implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, IntegralContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.radio_btn_1)
    RadioButton radioBtn1;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    private IntegralListAdapter adapter;
    /**
     * page_num is zero-based, and the presenter treats 0 as a fresh load, so only
     * onLoadMoreRequested should move it above 0.
     */
    private int page_num = 0, page_size = 10;
    private IntegralContract.Presenter presenter;
    /**
     * Null until the first page-0 response arrives; load-more responses never replace it.
     */
    private IntegralBean integralBean;//保存页面接口数据


    @Override
    protected int getLayout() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("积分详情");
        setToolBar(toolBar, "");
        tvRight.setText("兑现");
        tvRight.setTextColor(getResources().getColor(R.color.app_red));

        radioGroup.setOnCheckedChangeListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new IntegralListAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerview);
        presenter = new IntegralPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets paging and replaces the whole list with a fresh first page.
        getData();
    }

    private void getData() {
        page_num = 0;
        // The checked state of radioBtn1 is sent as isPositive. The request differs from the
        // load-more one only in the page number and in passing this activity instead of null.
        presenter.getPointList(SpUtils.getUserId(mContext), radioBtn1.isChecked(), page_num, page_size, this);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // 数据尚未加载时不响应
        if (integralBean == null) {
            return;
        }
        // Opens ReflectActivity without a card when the card list is missing or empty; otherwise
        // the first card is passed.
        if (integralBean == null || integralBean.getCardList() == null || integralBean.getCardList().size() <= 0) {
            ReflectActivity.launchC(mContext, null, integralBean.getRatio(), integralBean.getUser_points());
        } else {
            ReflectActivity.launchC(mContext, integralBean.getCardList().get(0), integralBean.getRatio(), integralBean.getUser_points());
        }
    }

    @Override
    public void getPointListSuccess(IntegralBean integralBean) {
        this.integralBean = integralBean;
        // setNewData replaces every row, dropping any appended pages, for example after the radio
        // selection switches.
        adapter.setNewData(integralBean.getPointsList());
        tvTotalIntegral.setText(integralBean.getUser_points() + "");
    }

    @Override
    public void loadMoreSuccess(IntegralBean bean) {
        if (bean.getPointsList() != null) {
            adapter.addData(bean.getPointsList());
        }
        // A page shorter than page_size marks the end. With page_size 10, a response of 7 items
        // calls loadMoreEnd and the adapter stops asking for more. Exactly 10 items keeps loading
        // enabled, even if the next page turns out empty.
        if (bean.getPointsList() == null || bean.getPointsList().size() < page_size) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Only rows whose type is "WITHDRAW" open a result screen; taps on other rows do nothing.
        if ("WITHDRAW".equals(adapter.getItem(position).getType())) {
            ReflectResultActivity.launchC(mContext, adapter.getItem(position));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting so the presenter sees a nonzero page and sends the result to
        // loadMoreSuccess. For example, after the first page this asks for page 1.
        page_num++;
        presenter.getPointList(SpUtils.getUserId(mContext), radioBtn1.isChecked(), page_num, page_size, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any change of the checked button reloads from page 0 with the new isPositive value.
        getData();
    }
}
