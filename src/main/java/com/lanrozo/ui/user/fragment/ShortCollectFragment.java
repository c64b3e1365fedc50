/*
 * Shows the user's collected short videos in a pull-to-refresh list and plays them inline with one
 * shared VideoView. init wires up the list, the player and the empty-state views, then getData
 * asks the presenter, which answers through getDataSuccess or getDataFailure. When scrolling
 * stops, the first fully visible row gets the player through startPlay. mCurPos tracks the row now
 * holding the player and mLastPos the row it last left, so onResume can pick up there. A row
 * scrolling away or the fragment pausing releases the player, and the idle-state listener then
 * takes it out of its row and shows that row's mask again.
 */
package com.lanrozo.ui.user.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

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

public class ShortCollectFragment extends BaseFragment implements ShortCourseContract.ShortCourseView {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * Empty-state views inflated in init: one for no data after a successful load, and network and
     * server failure views that retry when tapped.
     */
    private View noDataView, noNetView, noServerView;

    private ShortCoursePresenterImpl presenter;
    private ShortPlayAdapter adapter;
    private VideoView videoView;
    /**
     * Adapter position of the row the player sits in, or -1 when none; startPlay ignores a request
     * for this same position.
     */
    private int mCurPos = -1;
    /**
     * Position that was playing when the player last went idle, recorded by the state listener;
     * onResume restarts here, and -1 means there is nothing to resume.
     */
    private int mLastPos = -1;


    private void getData() {
        // Shows the plain empty layout while the request runs; success or failure later swaps in
        // one of the three prepared views.
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
        presenter.fetchShortCourses(this);
    }

    /**
     * One VideoView serves every row and is moved between row containers rather than created per
     * item.
     */
    private void initPlayer() {
        //创建VideoView
        videoView = new VideoView(supportActivity);
        videoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //播放器释放后重置状态
                if (playState == BaseVideoView.STATE_IDLE) {
                    // On idle the player is detached from its current row so a later startPlay can
                    // add it elsewhere, since a view can have only one parent.
                    ViewParent parent = videoView.getParent();
                    if (parent instanceof FrameLayout) {
                        ((FrameLayout) parent).removeView(videoView);
                    }
                    // Reads mCurPos before it is reset below, to find the mask of the row that was
                    // playing and show it again; the lookup gives null when that row is not laid
                    // out.
                    FrameLayout layout = (FrameLayout) adapter.getViewByPosition(rv, mCurPos, R.id.mask);
                    if (layout != null) layout.setVisibility(View.VISIBLE);
                    // Saving the position here is what lets onResume restart the same video after
                    // onPause released it.
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
        ShortController controller = new ShortController(supportActivity);
        videoView.setVideoController(controller);
    }


    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(supportActivity));
        adapter = new ShortPlayAdapter();
        rv.setAdapter(adapter);
        // Title taps open the album's course screen; collect taps pass the row position along so
        // collectSuccess can update that row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShortCourseData item = (ShortCourseData) adapter.getItem(position);
            if (item == null) return;
            switch (view.getId()) {
                case R.id.tv_title:
                    VideoCourseActivity.launch(supportActivity, item.getAlbumId());
                    break;
                case R.id.collect:
                    presenter.collectCourse(this, item.getShortVideoId(), position);
                    break;
            }
        });
        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When the row holding the player leaves the window, the video is released and
                // mCurPos cleared, so scrolling back to that row can start it again.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                if (playerContainer == null) return;
                View v = playerContainer.getChildAt(0);
                if (v != null && v == videoView) {
                    videoView.release();
                    mCurPos = -1;
                }
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay runs once scrolling settles, not on every scroll event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            /**
             * 自动播放逻辑
             */
            private void autoPlayVideo(RecyclerView rv) {
                if (rv == null) return;
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View view = rv.getChildAt(i);
                    if (view != null) {
                        // Children are scanned in layout order, so the topmost fully visible row
                        // wins and the return below stops the scan there.
                        int pos = ShortCollectFragment.this.rv.getChildAdapterPosition(view);
                        Rect r = new Rect();
                        view.getLocalVisibleRect(r);
                        int videoH = view.getHeight();
                        // A fully visible row has a local visible rect running from 0 to its
                        // height; for example, a 600-pixel row with its top 200 pixels scrolled
                        // off gives top 200 and is skipped.
                        if (r.top == 0 && r.bottom == videoH) {
                            //说明完全出现了
                            startPlay(pos);
                            return;
                        }
                    }
                }
            }
        });
    }

    public static ShortCollectFragment newInstance() {
        return new ShortCollectFragment();
    }

    private void startPlay(int position) {
        // That row is already playing, so there is nothing to do.
        if (mCurPos == position) return;
        // Any other active video is released first, so only one row plays at a time.
        if (mCurPos != -1) {
            videoView.release();
            mCurPos = -1;
        }
        ShortCourseData item = adapter.getItem(position);
        if (item == null) return;
        videoView.setUrl(item.getShortVideoUrl());
        //每个item的view都是一样的，所以通过getViewByPosition获取对应位置的item
        FrameLayout playerContainer = (FrameLayout) adapter.getViewByPosition(rv, position, R.id.player_container);
        FrameLayout mask = (FrameLayout) adapter.getViewByPosition(rv, position, R.id.mask);
        // Hides the row's mask so the video shows through.
        if (mask != null) mask.setVisibility(View.GONE);
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoView);
        }
        //把PlayerView添加到item中
        if (playerContainer != null) {
            // Index 1 puts the player above the container's first child; mCurPos is set only when
            // the container exists, so a row that is not laid out leaves it at -1.
            playerContainer.addView(videoView, 1);
            videoView.start();
            //当前播放的位置
            mCurPos = position;
        }
    }

    @Override
    public void collectFail(String msg) {
        ToastUtils.show(supportActivity, msg);
    }

    @Override
    public void collectSuccess(String msg, int position) {
        ToastUtils.show(supportActivity, msg);
        ShortCourseData item = adapter.getItem(position);
        if (item == null) return;
        // getDataSuccess marks every loaded item as collected, so while that flag is still set a
        // successful call drops the row and animates its removal.
        if (item.isCollectStatus()) {
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void getDataFailure(int code, String message) {
        swipe.setRefreshing(false);
        // Clearing the data makes the error view chosen below visible; code 0 picks the server
        // view and any other code the network view.
        adapter.setNewData(null);
        ToastUtils.show(supportActivity, message);
        if (code == 0) {
            adapter.setEmptyView(noServerView);
        } else {
            adapter.setEmptyView(noNetView);
        }
    }

    @Override
    public void getDataSuccess(List<ShortCourseData> shortCourses) {
        swipe.setRefreshing(false);
        adapter.setEmptyView(noDataView);
        // Every item on this screen comes from the collected list, so each non-null one is flagged
        // as collected before display.
        for (ShortCourseData item : shortCourses) {
            if (item != null) item.setCollectStatus(true);
        }
        adapter.setNewData(shortCourses);
        adapter.disableLoadMoreIfNotFullPage(rv);
    }

    @Override
    public void init() {
        // The presenter and adapter must both exist before getData runs at the end of init.
        presenter = new ShortCoursePresenterImpl(this);
        initRecyclerView();
        initPlayer();
        swipe.setColorSchemeResources(R.color.main_color);
        swipe.setOnRefreshListener(this::getData);
        noDataView = getLayoutInflater().inflate(R.layout.layout_no_data1, (ViewGroup) rv.getParent(), false);
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_data2, (ViewGroup) rv.getParent(), false);
        noServerView = getLayoutInflater().inflate(R.layout.layout_no_data3, (ViewGroup) rv.getParent(), false);
        noNetView.setOnClickListener(view -> getData());
        noServerView.setOnClickListener(view -> getData());
        getData();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // mCurPos is cleared only after release, so if release fires the idle callback, that
        // callback still records the playing row into mLastPos.
        videoView.release();
        mCurPos = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing resumes unless a video went idle earlier.
        if (mLastPos == -1)
            return;
        //恢复上次播放的位置
        startPlay(mLastPos);
    }

    @Override
    public int layout() {
        return R.layout.fragment_collect;
    }
}
