/*
 * Runs the album search screen. A keyword comes from the edit box (the keyboard's search action or
 * the search button), a tapped history row or a tapped hot keyword. Each of these sets
 * currentKeyWork and calls getData, which restarts at page 0, asks the presenter for results and
 * records the keyword in history. The presenter answers through the HomeSearchObjContract.View
 * callbacks, which fill or extend homeSearchAdapter and swap the hint panel for the result list.
 * History is kept in SpUtils under "hotWork" as a JSON list of strings; it is read once when the
 * views are set up and written back on every onPause.
 */
package com.lanrozo.ui.learn.activity;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.learn.AlbumSearchResult;
import com.lanrozo.bean.learn.HotSearchResult;
import com.lanrozo.ui.learn.adapter.HistoryAdapter;
import com.lanrozo.ui.learn.adapter.HomeHotSearchAdapter;
import com.lanrozo.ui.learn.adapter.HomeSearchAdapter;
import com.lanrozo.utils.SpUtils;

import java.util.List;

/**
 * Search screen: shows hot keywords and saved history until a search runs, then pages album
 * results ten at a time. The interfaces named by letters come from BaseQuickAdapter and are used here as
 * stated.
 */
public class SearchActivity extends SimpleActivity implements TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, HomeSearchObjContract.View {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    @BindView(R.id.nsv_hint)
    NestedScrollView nsvHint;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Zero-based page index sent to the presenter. It is reset to 0 by each new search, raised by
     * load-more and lowered again when a later page fails.
     */
    private int page_num = 0;
    /**
     * Number of items asked for per page; a reply shorter than this is taken as the last page.
     */
    private int page_size = 10;
    /**
     * Keyword of the current search, reused by load-more so that later pages match the first one.
     */
    private String currentKeyWork = "";
    HistoryAdapter historyAdapter;
    HomeSearchAdapter homeSearchAdapter;
    HomeHotSearchAdapter homeHotSearchAdapter;
    HomeSearchObjContract.Presenter presenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_learn_search;
    }

    @Override
    protected void initEventAndData() {
        editSearch.setOnEditorActionListener(this);
        editSearch.addTextChangedListener(watcher);
        // The presenter is created inside initHotSearchView, so that call must come before any
        // search reaches getData; it also starts the hot-keyword request at once.
        initHotSearchView();
        initHistoryView();
        initDataView();
    }

    private void initHotSearchView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // Wrapping lets the hot keywords flow onto several rows like tags instead of one long
        // line.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        rvHotSearch.setLayoutManager(flexboxLayoutManager);
        // Nested scrolling is off on both hint lists so that the enclosing nsvHint does the
        // scrolling.
        rvHotSearch.setNestedScrollingEnabled(false);
        homeHotSearchAdapter = new HomeHotSearchAdapter();
        rvHotSearch.setAdapter(homeHotSearchAdapter);
        homeHotSearchAdapter.setOnItemClickListener(this);
        presenter = new HomeSearchObjPresenter(this);
        presenter.searchHot();
    }

    private void initHistoryView() {
        rvHistorySearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvHistorySearch.setNestedScrollingEnabled(false);
        historyAdapter = new HistoryAdapter();
        rvHistorySearch.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this);
        historyAdapter.setOnItemChildClickListener(this);
        // The saved history is a JSON array of strings written by onPause; when nothing is saved,
        // the adapter keeps its empty list.
        String hotWork = SpUtils.getString(mContext, "hotWork");
        if (!TextUtils.isEmpty(hotWork)) {
            List<String> strings = new Gson().fromJson(hotWork, new TypeToken<List<String>>() {
            }.getType());
            historyAdapter.setNewData(strings);
        }
    }

    private void initDataView() {
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        homeSearchAdapter = new HomeSearchAdapter();
        rvData.setAdapter(homeSearchAdapter);
        homeSearchAdapter.setOnItemClickListener(this);
        // Load-more is tied to rvData only; the hint lists have no paging.
        homeSearchAdapter.setOnLoadMoreListener(this,rvData);
        // The no-data layout is attached under rvData's parent and is shown when the result
        // adapter holds no albums.
        homeSearchAdapter.setEmptyView(R.layout.no_data, (ViewGroup) rvData.getParent());
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Visibility depends on the trimmed length, so text of only spaces, such as "   ",
            // still hides the delete icon.
            if (editSearch.getText().toString().trim().length() == 0) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed by returning true; any other action
        // returns false and gets its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            currentKeyWork = editSearch.getText().toString().trim();
            getData();
            return true;
        }
        return false;
    }

    @OnClick({R.id.tv_back, R.id.iv_delete, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressedSupport();
                break;
            case R.id.iv_delete:
                // Clearing the text also makes the watcher hide the delete icon, and the hint
                // panel comes back in place of the results.
                editSearch.setText("");
                nsvHint.setVisibility(View.VISIBLE);
                rvData.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                currentKeyWork = editSearch.getText().toString().trim();
                getData();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof HistoryAdapter) {
            // Concatenating with "" turns the clicked row into a String keyword before the search
            // runs.
            currentKeyWork = "" + ((HistoryAdapter) adapter).getItem(position);
            getData();
        } else if (adapter instanceof HomeSearchAdapter) {
            // An album row opens the details screen for that album id; a null item is ignored.
            AlbumSearchResult.AlbumListBean item = homeSearchAdapter.getItem(position);
            if(item!=null)
                DetailsActivity.launch(mContext, item.getAlbum_id());
        } else if (adapter instanceof HomeHotSearchAdapter) {
            currentKeyWork = "" + ((HomeHotSearchAdapter) adapter).getItem(position);
            getData();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof HistoryAdapter) {
            // Any child-view click in a history row removes that row; the shortened list is saved
            // at the next onPause.
            adapter.remove(position);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the history as it stands now, including rows added or removed this session, so
        // that initHistoryView can restore it.
        String s = "" + new Gson().toJson(historyAdapter.getData());
        SpUtils.putString(mContext, "hotWork", s);
    }

    private void getData() {
        // Every new search restarts at the first page, even when the keyword is empty.
        page_num = 0;

        // An empty keyword sends no request and adds no history row, but the text is still written
        // back below.
        if (!TextUtils.isEmpty(currentKeyWork)) {
            presenter.getData(currentKeyWork, page_size, page_num, this);
            // Duplicates are skipped, so searching "piano" twice leaves only one history row.
            if (!historyAdapter.getData().contains(currentKeyWork)) {
                historyAdapter.addData(currentKeyWork);
            }
        }
        // Writes the keyword into the box, so a tapped history or hot keyword shows up as the
        // current query.
        editSearch.setText(currentKeyWork);
    }

    @Override
    public void onLoadMoreRequested() {
            // The page number goes up before the request and fail() undoes it; for example,
            // page_num 2 failing drops back to 1, so the next load-more asks for 2 again.
            page_num++;
        presenter.getData(currentKeyWork, page_size, page_num, this);
    }

    @Override
    public void getDataCompleted() {

    }

    @Override
    public void getHotSuccess(HotSearchResult result) {
        // A missing or empty keyword list leaves the hot panel unchanged.
        if (result.getKeywordList() != null && result.getKeywordList().size() > 0)
        homeHotSearchAdapter.setNewData(result.getKeywordList());
    }

    @Override
    public void getDataSuccess(AlbumSearchResult data) {
        // Replaces the results instead of appending them, then shows rvData in place of the hint
        // panel.
        homeSearchAdapter.setNewData(data.getAlbumList());
        nsvHint.setVisibility(View.GONE);
        rvData.setVisibility(View.VISIBLE);
        // Paging stops on a short page: 7 albums against page_size 10 ends load-more, while a full
        // 10 keeps it open for another request.
        if(data.getAlbumList()==null||data.getAlbumList().size()<page_size)
        homeSearchAdapter.loadMoreEnd();
        else
            homeSearchAdapter.loadMoreComplete();

    }

    @Override
    public void loadDataSuccess(AlbumSearchResult data) {
        // Appends the next page; the same short-page test as in getDataSuccess decides whether
        // load-more continues.
        if (data.getAlbumList() != null)
            homeSearchAdapter.addData(data.getAlbumList());
        if(data.getAlbumList()==null||data.getAlbumList().size()<page_size)
            homeSearchAdapter.loadMoreEnd();
        else
            homeSearchAdapter.loadMoreComplete();
    }

    @Override
    public void fail(BaseBean baseBean) {
        // A failure while page_num is 0 changes nothing here; only a failed later page is rolled
        // back and the load-more footer marked failed.
        if (page_num > 0) {
            page_num--;
            homeSearchAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
       // The watcher is detached before the activity is torn down, and the presenter is cleared
       // after super.onDestroy.
       editSearch.removeTextChangedListener(watcher);
        watcher = null;
        super.onDestroy();

        presenter.clear();
    }
}
