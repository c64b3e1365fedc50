/*
 * Lists every course of the album the given VoiceBean belongs to and lets the user start any of
 * them in the shared voice player. Setup reads the album id from the "voice_bean" extra, asks the
 * AlbumFreeContract presenter for page 0, and keeps the refresh spinner on until getAlbumInfo
 * delivers. Pull-to-refresh repeats the same request. The row of the playing course is marked by
 * URL in PlayListAdapter and kept current by player state callbacks while the screen is registered
 * as a listener.
 */
package com.lanrozo.ui.learn.activity;

import android.app.Activity;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.app.App;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.VoiceBean;
import com.lanrozo.bean.learn.AlbumInfo2;
import com.lanrozo.ui.learn.adapter.PlayListAdapter;
import com.lanrozo.utils.ActivityUtil;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.voiceplayer.OnVoicePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class VoicePlayerListActivity extends SimpleActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, AlbumFreeContract.View, OnVoicePlayerListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;

    private String albumId;
    private PlayListAdapter adapter;

    /**
     * Sent with every request; the shown code only ever resets pageNum to 0.
     */
    private int pageSize = 10;
    private int pageNum = 0;

    private AlbumFreeContract.Presenter presenter;

    public static void launch(Activity activity, VoiceBean voiceBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("voice_bean", voiceBean);
        ActivityUtil.startActivity(activity, VoicePlayerListActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_voice_player_list;
    }

    @Override
    protected void initEventAndData() {

        // Without extras the screen stays empty: no presenter, adapter or listener is set up.
        if (getIntent().getExtras() == null) {
            return;
        }

        VoiceBean voiceBean = getIntent().getParcelableExtra("voice_bean");
        this.albumId = voiceBean.getAlbum_id();

        tvTitle.setText("播放列表");

        setToolBar(toolBar, "");

        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.prograss);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlayListAdapter();
        recyclerview.setAdapter(adapter);

        // The launching course's URL marks its row before any player callback arrives.
        adapter.setCurrentUrl(voiceBean.getCourse_url());

        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerview);

        presenter = new AlbumFreePresent(this);
        presenter.getAlbumInfo(albumId, SpUtils.getUserId(this), pageSize, pageNum, null);


        // The spinner is turned on by hand because a request started in code does not show it;
        // getAlbumInfo turns it off.
        if (swipeView != null && !swipeView.isRefreshing()) {
            swipeView.setRefreshing(true);
        }

        App.getInstance().getVoisePlayerServiceManager().addListener(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 0;

        presenter.getAlbumInfo(albumId, SpUtils.getUserId(this), pageSize, pageNum, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        AlbumInfo2.CatalogInfoBean.CourseListBean courseListBean = this.adapter.getItem(position);
        if (courseListBean == null)
            return;

        // Offset 0 starts the tapped course itself; the player screen learns of it through the
        // state callback.
        App.getInstance().getVoisePlayerServiceManager().start(this, courseListBean.getCourse_id(), 0);
    }


    @Override
    public void onLoadMoreRequested() {

        // Paging ends at once, so no further page is ever requested, and loadMoreAlbumInfo does
        // nothing.
        adapter.loadMoreEnd();
    }

    @Override
    public void getAlbumInfo(AlbumInfo2 info) {

        // Concatenates each catalog's course list in order, for example catalogs of 3 and 4
        // courses give 7 rows, which replace the adapter's data.
        List<AlbumInfo2.CatalogInfoBean.CourseListBean> courseListBeanList = new ArrayList<>();
        for (int i = 0; i < info.getCatalogInfo().size(); i++) {
            courseListBeanList.addAll(info.getCatalogInfo().get(i).getCourseList());
        }

        adapter.setNewData(courseListBeanList);

        if (swipeView != null) {
            swipeView.setRefreshing(false);
        }

    }

    @Override
    public void loadMoreAlbumInfo(AlbumInfo2 info) {

    }

    @Override
    protected void onDestroy() {
        presenter.clear();
        App.getInstance().getVoisePlayerServiceManager().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onVoicePlayerStateChanged(VoiceBean voiceBean, int state) {

        // State 4 clears the mark; every other state marks the reported course, then the whole
        // list redraws.
        if (state == 4) {
            adapter.setCurrentUrl("");
        } else {
            adapter.setCurrentUrl(voiceBean.getCourse_url());
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void onVoicePlayerProgress(int progress) {

    }
}
