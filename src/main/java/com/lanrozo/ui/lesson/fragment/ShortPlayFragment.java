/*
 * Shows a vertical list of short videos with pull-to-refresh and load-more, and plays one video at
 * a time inline with a single VideoView that is moved from row to row. When scrolling stops, the
 * first fully visible row starts playing. A row leaving the window releases the player if it holds
 * it. The idle state callback detaches the player, shows that row's mask again and keeps the row
 * in mLastPos. onPause releases the player and onResume restarts the row in mLastPos. Collect taps
 * go through the presenter, and a success flips both the item's flag and the button's selected
 * state.
 */
package com.lanrozo.ui.lesson.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseFragment;
import com.lanrozo.bean.ShortCourseData;
import com.lanrozo.ui.lesson.activity.VideoCourseActivity;
import com.lanrozo.ui.lesson.adapter.ShortPlayAdapter;
import com.lanrozo.video.controller.ShortController;

import java.util.List;

import unnamed.ToastUtils;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 短视频课播放页面
 */
public class ShortPlayFragment extends BaseFragment implements ShortPlayContract.ShortPlayView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    private ShortPlayPresenter presenter;
    private ShortPlayAdapter adapter;
    private int pageNo = 1;
    private final int pageSize = 10;
    /**
     * One player shared by all rows. startPlay moves it into the row being played.
     */
    private VideoView videoView;
    /**
     * mCurPos holds the adapter position now playing, or -1 when none is playing. The idle state
     * also sets it to -1.
     */
    private int mCurPos = -1;
    /**
     * The row that was playing when the player last went idle, so onResume can restart it. It is
     * -1 until that happens.
     */
    private int mLastPos = -1;

    public static ShortPlayFragment newInstance() {
        return new ShortPlayFragment();
    }

    @Override
    public int layout() {
        return R.layout.fragment_short_history;
    }

    @Override
    public void init() {
        presenter = new ShortPlayPresenter(this);
        initRecyclerView();
        initPlayer();
        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(this::getData);
        getData();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(supportActivity));
        adapter = new ShortPlayAdapter();
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rv);

        // Child clicks are told apart by view id. The collect button sends the video id and row
        // position to the presenter, and the title opens the album's course.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShortCourseData data = (ShortCourseData) adapter.getItem(position);
            // getItem gives null for a position outside the data, and such a click is ignored.
            if (data == null) return;
            int viewId = view.getId();
            if (viewId == R.id.collect) {
                presenter.collect(this, data.getShortVideoId(), position);
            } else if (viewId == R.id.tv_title) {
                VideoCourseActivity.launch(supportActivity, data.getAlbumId());
            }
        });

        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                if (playerContainer == null) return;
                View contentView = playerContainer.getChildAt(0);
                // When the row holding the player scrolls out, playback is released and mCurPos is
                // cleared, so a later startPlay for that row is not skipped.
                if (contentView != null && contentView == videoView) {
                    videoView.release();
                    mCurPos = -1;
                }
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay runs only once scrolling settles, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            private void autoPlayVideo(RecyclerView recyclerView) {
                if (recyclerView == null) return;
                for (int i = 0, count = recyclerView.getChildCount(); i < count; i++) {
                    View itemView = recyclerView.getChildAt(i);
                    if (itemView == null) continue;
                    int position = rv.getChildAdapterPosition(itemView);
                    Rect rect = new Rect();
                    // getLocalVisibleRect fills rect with the on-screen part of the row in the
                    // row's own coordinates. For a row 300 px tall cut off by 40 px at the top,
                    // rect.top is 40 and the row is passed over. A fully shown row gives top 0 and
                    // bottom 300.
                    itemView.getLocalVisibleRect(rect);
                    // play the first item that is fully visible
                    if (rect.top == 0 && rect.bottom == itemView.getHeight()) {
                        startPlay(position);
                        return;
                    }
                }
            }

        });
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        videoView = new VideoView(supportActivity);
        videoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // 0: idle
                if (playState == 0) {
                    ViewParent parent = videoView.getParent();
                    if (parent instanceof FrameLayout) {
                        ((FrameLayout) parent).removeView(videoView);
                    }
                    // mCurPos still holds the row that stopped, so its mask is restored before the
                    // position moves to mLastPos.
                    FrameLayout masks = (FrameLayout) adapter.getViewByPosition(rv, mCurPos, R.id.mask);
                    if (masks != null) {
                        masks.setVisibility(View.VISIBLE);
                    }
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        videoView.setScreenScaleType(1);
        ShortController controller = new ShortController(supportActivity);
        videoView.setVideoController(controller);
    }

    /**
     * 开始播放
     */
    private void startPlay(int position) {
        // Asking for the row already playing does nothing. On the first onResume, mCurPos and
        // mLastPos are both -1, so startPlay(-1) returns here.
        if (mCurPos == position) return;
        // Any other active playback is released first. A position of -1 means none is playing.
        if (mCurPos != -1) {
            videoView.release();
            mCurPos = -1;
        }
        // getItem gives null for an out-of-range position, so a call with -1 for a row that no
        // longer exists stops here, after any playback was released.
        ShortCourseData data = adapter.getItem(position);
        if (data == null) return;
        videoView.setUrl(data.getShortVideoUrl());
        FrameLayout container = (FrameLayout) adapter.getViewByPosition(rv, position, R.id.player_container);
        // The mask is hidden for the row about to play, and the idle callback shows it again.
        FrameLayout masks = (FrameLayout) adapter.getViewByPosition(rv, position, R.id.mask);
        if (masks != null) {
            masks.setVisibility(View.GONE);
        }
        // The player is taken out of its previous row first, because a view can have only one
        // parent and addView throws if the child already has one.
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            FrameLayout v = (FrameLayout) parent;
            v.removeView(videoView);
        }
        // The container is null when the row is not laid out, so the player is started only
        // once it is attached.
        if (container != null) {
            container.addView(videoView, 1);
            videoView.start();
            mCurPos = position;
        }
    }

    public void getData() {
        // Resetting pageNo makes getDataSuccess replace the list instead of appending.
        pageNo = 1;
        presenter.loadPage(this, pageNo, pageSize);
    }

    @Override
    public void getDataSuccess(List<ShortCourseData> data) {
        // A first page stops the refresh spinner and replaces the rows. Load-more is turned off if
        // those rows do not fill the RecyclerView.
        if (pageNo == 1) {
            if (swipe != null && swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            adapter.setNewData(data);
            adapter.disableLoadMoreIfNotFullPage(rv);
        } else {
            adapter.addData(data);
            // With pageSize 10, a later page of 7 rows ends load-more, while a page of 10 leaves
            // it open.
            if (data.size() < pageSize) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getFail() {
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // A failed later page steps pageNo back, marks load-more as failed and keeps the loaded
        // rows. A failed first page clears the list. No message is shown because getFail carries
        // none.
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
            return;
        }
        adapter.setNewData(null);
    }

    @Override
    public void collectSuccess(String msg, int pos) {
        // Both the item flag and the button are flipped rather than set to a value, so each
        // success toggles whatever state they held.
        ToastUtils.show(supportActivity, msg);
        ShortCourseData data = adapter.getItem(pos);
        if (data != null) {
            data.setCollectStatus(!data.isCollectStatus());
        }
        // The button is null when the row is not laid out, and then only the item flag changes.
        ImageButton v = (ImageButton) adapter.getViewByPosition(rv, pos, R.id.collect);
        if (v != null) {
            v.setSelected(!v.isSelected());
        }
    }

    @Override
    public void collectFail(String msg) {
        ToastUtils.show(supportActivity, msg);
    }

    @Override
    public void onLoadMoreRequested() {
        ++pageNo;
        presenter.loadPage(this, pageNo, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the row that was playing last. This is not skipped because onPause cleared
        // mCurPos.
        startPlay(mLastPos);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses. Clearing mCurPos keeps startPlay in
        // onResume from returning early.
        videoView.release();
        mCurPos = -1;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
