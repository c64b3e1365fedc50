/*
 * Lists the free album's courses and plays them through the app's shared voice player.
 * initEventAndData wires the list adapter, registers this screen as a player listener and asks
 * AlbumFreePresent for album id "1" with page size 10 from page 0. The presenter answers through
 * getAlbumInfo or loadMoreAlbumInfo. Player state changes mark the playing course in the adapter
 * by its audio URL. The collapsing app bar switches the title and back icon, and onDestroy clears
 * the presenter and removes the player and offset listeners.
 */
package com.lanrozo.ui.learn.activity;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrozo.R;
import com.lanrozo.app.App;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.VoiceBean;
import com.lanrozo.bean.learn.AlbumInfo2;
import com.lanrozo.ui.learn.adapter.FreePlayListAdapter;
import com.lanrozo.utils.ActivityUtil;
import unnamed.ImageLoader;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.voiceplayer.OnVoicePlayerListener;
import com.lanrozo.voiceplayer.VoicePlayerBar;

import java.util.ArrayList;
import java.util.List;

//免费课程
public class AlbumFreeActivity extends SimpleActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, AlbumFreeContract.View, OnVoicePlayerListener {
    @BindView(R.id.iv_image_plus)
    ImageView ivImagePlus;
    @BindView(R.id.status_bar)
    Space space;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_play_all)
    TextView tvPlayAll;
    @BindView(R.id.tv_update_num)
    TextView tvUpdateNum;
    @BindView(R.id.rv_free_course)
    RecyclerView rvFreeCourse;
    @BindView(R.id.voice_player_bar)
    VoicePlayerBar voicePlayerBar;
    AlbumFreeContract.Presenter presenter;
    private MyOnOffsetChangedListener onOffsetChangedListener;
    private FreePlayListAdapter adapter;
    /**
     * Both values are sent only with the first request, and neither changes in this class.
     */
    private int pageSize = 10;
    private int pageNum = 0;

    public static void launch(Context context) {
        ActivityUtil.startActivity(context, AlbumFreeActivity.class);
    }

    @Override
    protected void onDestroy() {
        // The player manager outlives this screen, so the listener is removed here; otherwise the
        // manager would still hold a reference to the destroyed activity.
        presenter.clear();
        App.getInstance().getVoisePlayerServiceManager().removeListener(this);
        voicePlayerBar.onDestroy();
        appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_free_all;
    }

    @Override
    protected void initStatusBar() {
        // Dark status-bar text, with the Space view sized to stand in for the status bar.
        ImmersionBar.with(mContext).statusBarDarkFont(true, 0.3f).statusBarView(space).init();
    }

    @Override
    protected void initEventAndData() {
        // Read once so the list can mark whatever is already playing when the screen opens; an
        // empty URL marks nothing.
        VoiceBean voiceBean = App.getInstance().getVoisePlayerServiceManager().getVoiceBean();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     onBackPressedSupport();
                                                 }
                                             }
        );
        onOffsetChangedListener = new MyOnOffsetChangedListener();
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);

        rvFreeCourse.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FreePlayListAdapter();
        rvFreeCourse.setAdapter(adapter);
        adapter.setCurrentUrl(voiceBean == null ? "" : voiceBean.getCourse_url());
        adapter.setOnLoadMoreListener(this, rvFreeCourse);
        adapter.setOnItemClickListener(this);
        App.getInstance().getVoisePlayerServiceManager().addListener(this);
        presenter = new AlbumFreePresent(this);
        // The activity is passed both as the view callback and as the Activity argument.
        presenter.getAlbumInfo("1", SpUtils.getUserId(this), pageSize, pageNum, this);
    }


    @Override
    public void onLoadMoreRequested() {
        // Ends load-more at once, so scrolling to the bottom never requests another page;
        // loadMoreAlbumInfo runs only if the presenter calls it on its own.
        adapter.loadMoreEnd();
    }

    @OnClick(R.id.tv_play_all)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_play_all:
                // Play all starts the first course in the list; nothing happens if getItem returns
                // null.
                AlbumInfo2.CatalogInfoBean.CourseListBean item = adapter.getItem(0);
                if (item != null) {
                    App.getInstance().getVoisePlayerServiceManager().start(this, item.getCourse_id(), 0);
                }
                break;
        }
    }

    @Override
    public void getAlbumInfo(AlbumInfo2 albumInfoBean) {
        ImageLoader.load(this, albumInfoBean.getBasicInfo().getImg_plus(), ivImagePlus, R.mipmap.icon_default_free, R.mipmap.icon_default_free);
        // The count covers only the first catalog's course list, while the list below flattens
        // every catalog. For example, catalogs of 3 and 5 courses show 已更新3条 above 8 rows.
        if (albumInfoBean.getCatalogInfo() != null && albumInfoBean.getCatalogInfo().size() > 0) {
            tvUpdateNum.setText("已更新" + albumInfoBean.getCatalogInfo().get(0).getCourseList().size() + "条");
        }
        List<AlbumInfo2.CatalogInfoBean.CourseListBean> list = new ArrayList<>();
        if (albumInfoBean.getCatalogInfo() != null) {
            for (AlbumInfo2.CatalogInfoBean catalogInfoBean : albumInfoBean.getCatalogInfo()) {
                list.addAll(catalogInfoBean.getCourseList());
            }
        }
        // setNewData replaces any earlier rows; a null catalog list yields an empty list.
        adapter.setNewData(list);
    }

    @Override
    public void loadMoreAlbumInfo(AlbumInfo2 albumInfoBean) {
        List<AlbumInfo2.CatalogInfoBean.CourseListBean> list = new ArrayList<>();
        // Expects a non-null catalog list; each catalog's courses are appended after the current
        // rows.
        for (AlbumInfo2.CatalogInfoBean catalogInfoBean : albumInfoBean.getCatalogInfo()) {
            list.addAll(catalogInfoBean.getCourseList());
        }
        adapter.addData(list);
    }


    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The course is read back from the adapter by its position; a null item is ignored.
        AlbumInfo2.CatalogInfoBean.CourseListBean courseListBean = adapter.getItem(position);
        if (courseListBean != null) {
            App.getInstance().getVoisePlayerServiceManager().start(this, courseListBean.getCourse_id(), 0);
        }
    }

    @Override
    public void onVoicePlayerStateChanged(VoiceBean vb, int status) {
        // Status 4 clears the marked URL, and any other status marks vb's course URL, so vb must
        // be non-null in that case. The whole list is redrawn so that both the old row and the new
        // row update.
        if (status == 4) {
            adapter.setCurrentUrl("");
        } else {
            adapter.setCurrentUrl(vb.getCourse_url());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVoicePlayerProgress(int percent) {
    }

    private class MyOnOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // An offset of 0 means the bar is fully expanded, so the title is hidden and
            // icon_go_back is shown; any scroll away from that shows the title and the back icon.
            if (verticalOffset == 0) {
                tvTitle.setText("");
                toolbar.setNavigationIcon(R.mipmap.icon_go_back);
            } else {
                tvTitle.setText("高效店务免费学");
                toolbar.setNavigationIcon(R.mipmap.back);
            }
        }
    }
}
