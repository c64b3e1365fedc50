/*
 * Shows a paged vertical feed of short videos and plays one at a time in a single VideoView that
 * is moved into the row being played. mCurPos holds the playing row, or -1 when none is playing.
 * mLastPos holds the row that was playing when the player went idle, and onResume replays it.
 * Playback starts in four ways: on the row matching the launch id after the first page loads, on a
 * tap on a row's mask, on the first completely visible row when scrolling stops, or on resume. It
 * stops when that row detaches, on pause and on destroy. The presenter loads pages, records
 * collect and like actions, and reports back through the view callbacks.
 */
package com.lanrozo.ui.lesson.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.ShortCourseData;
import com.lanrozo.bean.other.ShareItem;
import com.lanrozo.ui.common.dialog.ShareDialogFragment;
import com.lanrozo.ui.lesson.adapter.VideoRecyclerViewAdapter;
import com.lanrozo.video.controller.ShortController;
import com.umeng.socialize.UMShareAPI;

import java.util.List;
import java.util.Objects;

import unnamed.AppLogger;
import unnamed.ImageUrls;
import unnamed.StatusBarKt;
import unnamed.ToastUtils;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class HotKnowledgeActivity extends BaseActivity implements ShortCourseContract.View2, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ib_navigation)
    public ImageButton ibNavigation;
    @BindView(R.id.rv)
    public RecyclerView rv;

    private VideoRecyclerViewAdapter adapter;

    /**
     * -1 means no row holds the player. Every path that releases the player resets this to -1.
     */
    private int mCurPos = -1;
    /**
     * Copied from mCurPos when the player reports STATE_IDLE. Its initial -1 makes onResume do
     * nothing before any video has played.
     */
    private int mLastPos = mCurPos;
    /**
     * A page with fewer than this many items marks the end of paging.
     */
    private final int pageSize = 10;
    private int pageNo = 1;
    private VideoView videoView;
    private ShortCoursePresenter presenter;
    private ShareDialogFragment mShareDialogFragment;

    private void getData() {
        // Resets paging so getDataSuccess takes its first-page branch.
        pageNo = 1;
        presenter.loadPage(this, pageNo, pageSize);
    }

    //返回这条数据在视频列表中的位置，不存在时返回0
    private int getExist(int shortVideoId, List<ShortCourseData> shortCourseDatas) {
        for (int i = 0; i < shortCourseDatas.size(); i++) {
            ShortCourseData item = shortCourseDatas.get(i);
            if (item == null) {
                continue;
            }
            if (shortVideoId == item.getShortVideoId()) {
                return i;
            }
        }
        return 0;
    }

    private void initPlayer() {
        // This one player is shared by every row and moved between their containers.
        videoView = new VideoView(this);
        videoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //播放器释放后，重置状态
                if (playState == BaseVideoView.STATE_IDLE) {
                    ViewParent parent = videoView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(videoView);
                    }
                    FrameLayout mask = (FrameLayout) adapter.getViewByPosition(rv, mCurPos, R.id.mask);
                    if (mask != null) {
                        mask.setVisibility(View.VISIBLE);
                    }
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        videoView.setScreenScaleType(1);
        ShortController controller = new ShortController(this);
        videoView.setVideoController(controller);
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);

        adapter = new VideoRecyclerViewAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShortCourseData item = (ShortCourseData) adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()){
                case R.id.mask:
                    // getChildAt counts only attached children, so the tapped row's child index is
                    // position minus the first visible position. Scrolling by that child's top
                    // brings the row to the top of the list.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    if (layoutManager != null) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int firstVisibleItemTop = rv.getChildAt(position - firstVisibleItemPosition).getTop();
                        rv.smoothScrollBy(0, firstVisibleItemTop);
                    }
                    // Posting runs after the current frame's work, and the mCurPos check keeps a
                    // tap on the playing row from restarting it.
                    rv.post(() -> {
                        if (mCurPos != position) {
                            playPositionVideo(position);
                        }
                    });
                    break;
                case R.id.collect:
                    presenter.collectAlbum(this,item.getShortVideoId(),position);
                    break;
                case R.id.share:
                    share(item);
                    break;
                case R.id.tv_title:
                    VideoCourseActivity.launch(this, item.getAlbumId());
                    break;
            }

        });
        // Load-more is driven by onLoadMoreRequested, which this activity implements.
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);
        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // playPositionVideo inserts the player at index 1 of player_container. If the
                // detaching row holds it, the player is released so it never plays off screen. The
                // mask is restored whether or not this row was playing.
                FrameLayout formatViewFrameLayout = view.findViewById(R.id.player_container);
                FrameLayout mask = view.findViewById(R.id.mask);
                if (formatViewFrameLayout != null) {
                    View childAt = formatViewFrameLayout.getChildAt(1);
                    if (childAt != null && childAt == videoView) {
                        videoView.release();
                        mCurPos = -1;
                    }
                }
                if (mask != null) {
                    mask.setVisibility(View.VISIBLE);
                }
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // This flag is set only by real movement, so an idle state reached without any scroll
            // does not restart playback.
            public boolean mScrolled = false;

            /**
             * 滑动停止后，自动播放第一个完全可见的视频
             */
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mScrolled) {
                        mScrolled = false;
                        try {
                            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                            Objects.requireNonNull(llm);
                            int position = llm.findFirstCompletelyVisibleItemPosition();
                            playPositionVideo(position);
                        } catch (NullPointerException e) {
                            AppLogger.e(e);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0 || dy != 0) {
                    mScrolled = true;
                }
            }
        });
    }

    /**
     * 播放某一个位置的视频
     */
    private void playPositionVideo(int position) {
        // Re-selecting the playing row does nothing. Any other row first releases the current
        // player.
        if (mCurPos == position) {
            return;
        }
        if (mCurPos != -1) {
            videoView.release();
            mCurPos = -1;
        }
        // A null item or row views that are not laid out throw NullPointerException, which is
        // logged. mCurPos then stays -1.
        try {
            ShortCourseData item = adapter.getItem(position);
            Objects.requireNonNull(item);
            videoView.setUrl(item.getShortVideoUrl()); //设置视频地址
            FrameLayout formatViewFrameLayout = (FrameLayout) adapter.getViewByPosition(rv, position, R.id.player_container);
            FrameLayout mask = (FrameLayout) adapter.getViewByPosition(rv, position, R.id.mask);
            // A view can have only one parent, so the player is detached from the previous row
            // before it is added here.
            ViewParent parent = videoView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(videoView);
            }
            Objects.requireNonNull(formatViewFrameLayout).addView(videoView,1);
            Objects.requireNonNull(mask).setVisibility(View.GONE); //Gone
            videoView.start();
            // mCurPos is set only after start(). A like is sent each time a row starts playing.
            mCurPos = position;
            presenter.likeVideo(this, item.getShortVideoId());
        } catch (NullPointerException e) {
            AppLogger.e(e);
        }
    }

    /**
     * id is the shortVideoId that the first page scrolls to and plays.
     */
    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, HotKnowledgeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void share(ShortCourseData course) {
        ShareItem item = new ShareItem(
                course.getAlbumTitle(),
                course.getShortVideoTitle(),
                course.getShareUrl(),
                ImageUrls.resolve(course.getShortVideoMediaCover()));
        // One dialog instance is reused, and its share item is replaced on each share.
        mShareDialogFragment.setShareItem(item);
        mShareDialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void collectFail(String msg) {
        ToastUtils.show(this,msg);
    }

    @Override
    public void collectSuccess(String msg, int collectPosition) {
        // Both the data flag and the visible button are toggled, so the row stays correct now and
        // after a later rebind.
        ToastUtils.show(this,msg);
        ShortCourseData item = adapter.getItem(collectPosition);
        if (item != null) {
            item.setCollectStatus(!item.isCollectStatus());
        }
        ImageButton collect = (ImageButton) adapter.getViewByPosition(rv, collectPosition, R.id.collect);
        if (collect != null) {
            collect.setSelected(!collect.isSelected());
        }
    }

    @Override
    public void getDataSuccess(List<ShortCourseData> detail) {
        // The first page replaces the list and jumps to the matching row. The nested post scrolls
        // first and plays only after the layout from that scroll, so getViewByPosition can find
        // the row's views.
        if (pageNo == 1) {
            adapter.setNewData(detail);
            int position = getExist(getIntent().getIntExtra("id", 0), detail);
            rv.post(() -> {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
                rv.post(() -> playPositionVideo(position));
            });
        } else {
            adapter.addData(detail);
            // For example, a page of 7 items is below pageSize 10, so loadMoreEnd stops further
            // requests. A full page lets loading continue.
            if (detail.size() < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getFail() {
        // pageNo is rolled back so the next load-more asks for the same page again. A failed first
        // page clears the list.
        if (pageNo > 1) {
            --pageNo;
            adapter.loadMoreFail();
        } else {
            adapter.setNewData(null);
        }
    }

    @Override
    public void init() {
        // The presenter must exist before getData. getData runs last because its callbacks use
        // both the adapter and the player.
        presenter = new ShortCoursePresenter(this);
        tvTitle.setText(getString(R.string.hot_knowledge_points));
        ibNavigation.setOnClickListener(v -> onBackPressed());
        mShareDialogFragment = ShareDialogFragment.getInstance();
        initRecyclerView();
        initPlayer();
        getData();
    }

    @Override
    public int layout() {
        return R.layout.activity_hot_knowledge;
    }

    @Override
    public void setStatusBar() {
        StatusBarKt.setStatusBarColorDark(this, Color.BLACK);
        StatusBarKt.setLightStatusBar(this, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so it can finish the share flow started from
        // the dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Detaching the presenter before release stops late callbacks from touching views being
        // torn down.
        presenter.detachView();
        UMShareAPI.get(this).release();
        videoView.release();
        mCurPos = -1;
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNo is advanced before the request, and getFail undoes this on error.
        ++pageNo;
        presenter.loadPage(this, pageNo, pageSize);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released when the screen leaves the foreground, and onResume replays
        // mLastPos.
        videoView.release();
        mCurPos = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLastPos == -1) {
            return;
        }
        playPositionVideo(mLastPos);
    }
}
