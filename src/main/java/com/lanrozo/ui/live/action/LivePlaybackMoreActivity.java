/*
 * Lists more playback columns in a pull-to-refresh RecyclerView. initData asks PlaybackPresenter
 * for data with argument 2 both on start and on each refresh, and the presenter answers through
 * getDataSuccess or fail, which both end the refresh animation. Tapping an item opens
 * LiveAudientActivity for that column with a null liveId.
 */
package com.lanrozo.ui.live.action;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.core.ui.live.presenter.PlaybackContract;
import app.core.ui.live.presenter.PlaybackPresenter;
import unnamed.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.LiveColumnData;
import com.lanrozo.ui.live.adapter.LiveColumnAdapter;
import com.lanrozo.widget.RefreshHeader1;
import com.lanrozo.widget.TopBar;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class LivePlaybackMoreActivity extends BaseActivity implements PlaybackContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;

    private PlaybackPresenter playbackPresenter;
    private LiveColumnAdapter adapter;

    @Override
    public int layout() {
        return R.layout.activity_live_playback_more;
    }

    @Override
    public void initData() {
        topBar.setTitle(getString(R.string.more_playback))
                .setNavigationOnClickListener(v -> onBackPressed());
        playbackPresenter = new PlaybackPresenter(this);
        playbackPresenter.loadData(this, 2);
        RefreshHeader1 header = new RefreshHeader1(this);
        ptr.setHeaderView(header);
        ptr.addPtrUIHandler(header);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload is posted 1500 ms after the pull begins, and refreshComplete is
                // called later from getDataSuccess or fail.
                ptr.postDelayed(() -> playbackPresenter.loadData(LivePlaybackMoreActivity.this, 2), 1500);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveColumnAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveColumnData liveColumn = LivePlaybackMoreActivity.this.adapter.getItem(position);
                // Positions without an item are ignored.
                if (liveColumn == null) return;
                // With liveId null, LiveAudientActivity.getColumnSuccess finds no matching room
                // for a positive column id, because equals(null) is false for any non-null room
                // id, and so goes to the column H5 page.
                LiveAudientActivity.launch(LivePlaybackMoreActivity.this,
                        String.valueOf(liveColumn.getColumnId()),
                        null);
            }
        });
    }

    @Override
    public void fail(String msg) {
        ptr.refreshComplete();
        // On failure the list is cleared as well as a toast shown.
        adapter.setNewData(null);
        ToastUtils.show(this, msg);
    }

    @Override
    public void getDataSuccess(List<LiveColumnData> list) {
        ptr.refreshComplete();
        adapter.setNewData(list);
        // The empty view is attached after the data is set, so an empty result shows the no-data
        // layout inside the list's parent.
        adapter.setEmptyView(R.layout.layout_no_data1, (ViewGroup) rv.getParent());
        adapter.disableLoadMoreIfNotFullPage(rv);
    }

    @Override
    protected void onDestroy() {
        // Detached here because the presenter was created in initData and answers this activity.
        playbackPresenter.detach();
        super.onDestroy();
    }
}
