/*
 * Plays a live or replayed class for a viewer and decides whether to stay on the native player or
 * hand off to an H5 page. initData reads columnId and liveId from the intent, asks ColumnPresenter
 * for the column and builds the player; getColumnSuccess picks the room, and handleRoomInfo either
 * opens the column or room H5 page and finishes, or sets up polling, tabs and playback. While
 * live, RoomPresenter is polled every five seconds and getStatusSuccess updates the viewer count
 * or leaves for the room H5 page. The handler, the loaded flag and the network receiver together
 * restart the video after stalls or connectivity changes.
 */
package com.lanrozo.ui.live.action;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanrozo.ui.common.dialog.ShareDialogFragment;
import app.core.ui.live.presenter.ChatInputPresenter;
import app.core.ui.live.presenter.ColumnContract;
import app.core.ui.live.presenter.ColumnPresenter;
import app.core.ui.live.presenter.RoomContract;
import app.core.ui.live.presenter.RoomPresenter;
import app.core.ui.live.adapter.LivePagerAdapter;
import app.core.ui.live.view.LiveView;
import unnamed.ImageUrls;
import unnamed.RxLifecycleUtils;
import unnamed.StatusBarKt;
import unnamed.UserPrefs;
import com.lanrozo.widget.LoadingDialog;

import xyz.doikki.videoplayer.player.VideoView;
import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.live.LiveColumn;
import com.lanrozo.bean.live.LiveRoomInfo;
import com.lanrozo.bean.live.RoomStatus;
import com.lanrozo.bean.other.ShareItem;
import com.lanrozo.receiver.NetChangedReceiver;
import com.lanrozo.ui.account.LoginActivity;
import com.lanrozo.ui.main.H5Activity;
import com.lanrozo.video.GestureView;
import com.lanrozo.video.LiveController;
import com.lanrozo.video.MyDanmakuView;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 观众视角直播间
 */
public class LiveAudientActivity extends BaseActivity implements ColumnContract.View,
        RoomContract.View, LiveView {

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * 查询直播间信息使用
     */
    private String liveId;
    /**
     * Both presenters are detached in onDestroy; roomPresenter is only used for the live status
     * polling.
     */
    private ColumnPresenter columnPresenter;
    private RoomPresenter roomPresenter;

    //直播间信息
    /**
     * 直播/重播
     */
    private boolean isLive;
    /**
     * 直播间H5地址
     */
    private String h5Url;
    /**
     * 专栏地址
     */
    private String columnUrl;
    //播放器相关
    private LiveController liveController;
    private MyDanmakuView danmakuView;

    private ChatInputPresenter chatInputPresenter;
    /**
     * Set through setCallback; chat messages typed in the input are forwarded to it when one is
     * set and dropped otherwise.
     */
    private LiveView.Callback callback;

    private ShareDialogFragment shareManager;
    /**
     * 网络变化监听器
     */
    private NetChangedReceiver netChangedReceiver;
    /**
     * 重播地址
     */
    private List<String> playUrls;
    /**
     * 当前播放url位置
     */
    private int playIndex = 0;
    /**
     * 用于重播
     */
    private Handler handler;
    /**
     * Becomes true at the end of applyRoomInfo; until then a connectivity change triggers no
     * replay, since no URL has been set on the player.
     */
    private boolean loaded = false;
    private LoadingDialog loadingDialog;

    @Override
    public int layout() {
        return R.layout.activity_live_audient;
    }

    @Override
    public void initData() {
        // liveId may be null, as when opened from the playback list; it is only compared against
        // room ids in getColumnSuccess and sent with status requests.
        liveId = getIntent().getStringExtra("liveId");
        String columnId = getIntent().getStringExtra("columnId");
        columnPresenter = new ColumnPresenter(this);
        roomPresenter = new RoomPresenter(this);
        // The loading dialog shown here is dismissed in both getColumnSuccess and
        // getColumnFailure.
        showLoading();
        columnPresenter.getColumn(this, columnId);
        // The player is built before any URL is known; playback starts later in applyRoomInfo.
        initPlayer();
        chatInputPresenter = ChatInputPresenter.getInstance();
        chatInputPresenter.setMessageListener(new ChatInputPresenter.OnMessageListener() {
            @Override
            public void onMessage(String message) {
                if (callback != null) {
                    callback.onMessage(message);
                }
            }
        });
        shareManager = ShareDialogFragment.getInstance();
        netChangedReceiver = new NetChangedReceiver();
        netChangedReceiver.setNetChangedListener(new NetChangedReceiver.NetConnectChangedListener() {
            @Override
            public void onConnectivityChanged(boolean isAvailable) {
                // Guarded by loaded so a connectivity broadcast arriving before room info is
                // applied does not replay an empty player.
                if (loaded && videoView != null){
                    videoView.replay(true);
                }
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netChangedReceiver, intentFilter);
        // Bound to the looper of the thread calling initData; onDestroy clears all of its pending
        // callbacks.
        handler = new Handler();

    }

    /**
     * Posted 3000 ms after the player reports play state 6 and cancelled when it reports play
     * state 7, so a replay happens only if state 7 does not arrive within those 3 seconds.
     */
    private Runnable replayTask = new Runnable() {
        @Override
        public void run() {
            videoView.replay(true);
        }
    };

    @Override
    protected void setStatusBar() {
        StatusBarKt.setStatusBarColorDark(this, Color.WHITE);
        StatusBarKt.setLightStatusBar(this);
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press itself, the activity stays open.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the soft input mode is already in place when the base
        // class's creation runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        columnPresenter.detach();
        roomPresenter.detach();
        videoView.release();
        unregisterReceiver(netChangedReceiver);
        loaded = false;
        // Removes every pending callback, including a queued replayTask, so it cannot call replay
        // on the released player.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onReceiveMessage(String msg, int color) {
        // Messages arriving before initPlayer has created the danmaku view are dropped.
        if (danmakuView != null) {
            danmakuView.addDanmaku(msg, color);
        }
    }

    private void initPlayer() {
        //初始化播放器
        liveController = new LiveController(this);
        danmakuView = new MyDanmakuView(this);
        GestureView gestureView = new GestureView(this);
        //分享
        liveController.setShare(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareManager.show(getSupportFragmentManager());
            }
        });
        liveController.setDanmuSwitch(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (danmakuView != null) {
                    // The clicked switch's selected state decides visibility: selected shows the
                    // danmaku layer, unselected hides it with GONE.
                    danmakuView.setVisibility((v.isSelected() ? View.VISIBLE : View.GONE));
                }
            }
        });
        liveController.setInputClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatInputPresenter.showInput(getSupportFragmentManager(), "input");
            }
        });

        // The danmaku and gesture layers are added to the controller before the controller is
        // attached to the video view.
        liveController.addControlComponent(danmakuView, gestureView);
        liveController.setEnableOrientation(true);
        videoView.setScreenScaleType(1);
        videoView.setVideoController(liveController);
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // State 6 schedules replayTask after 3 seconds, state 7 cancels it, and state 5 in
                // replay mode moves to the next replay URL. For example, with three URLs,
                // finishing index 0 sets playIndex to 1 and plays it; after index 2, playIndex
                // becomes 3, which fails the bounds check, so playback stays ended.
                if (playState == 6) {
                    handler.postDelayed(replayTask, 3000);
                } else if (playState == 7) {
                    handler.removeCallbacks(replayTask);
                } else if (playState == 5){
                    if (!isLive){
                        playIndex++;
                        // A null entry at the new index leaves playback where it ended; otherwise
                        // the player is released before the new URL is set and started.
                        if (playIndex < playUrls.size() && playUrls.get(playIndex) != null){
                            videoView.release();
                            videoView.setUrl(playUrls.get(playIndex));
                            videoView.start();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Any previous dialog is dismissed first, so repeated calls do not leave two loading
        // dialogs on screen.
        dismissLoading();
        loadingDialog = new LoadingDialog.Builder(this)
                .setStyle(1)
                .create();
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getColumnFailure(String message) {
        dismissLoading();
    }

    @Override
    public void getColumnSuccess(LiveColumn column) {
        dismissLoading();
        // A null column closes the activity.
        if (column == null) {
            finish();
        } else {
            columnUrl = column.getColumnDescUrl();
            // A negative column id uses the first room in the list; a positive one looks for the
            // room whose id equals liveId and falls back to the column H5 page when none matches;
            // an id of zero matches neither branch, so nothing further happens.
            if (column.getColumnId() < 0) {
                handleRoomInfo(column.getLiveList().get(0));
            } else if (column.getColumnId() > 0) {
                for (LiveRoomInfo info : column.getLiveList()) {
                    if (info.getLiveId().equals(liveId)) {
                        handleRoomInfo(info);
                        return;
                    }
                }
                openColumnH5();
            }
        }
    }

    @Override
    public void getStatusSuccess(RoomStatus roomStatus) {
        // Status results are ignored in replay mode; while live, any status other than 4 sends the
        // viewer to the room H5 page and finishes, unless h5Url is empty, in which case the next
        // poll checks again.
        if (isLive) {
            liveController.setLiveNum(roomStatus.getLiveOnlineNum());
            if (roomStatus.getLiveStatus() != 4) {
                openRoomH5();
            }
        }
    }

    private void handleRoomInfo(LiveRoomInfo info) {
        // h5Url must be set before any openRoomH5 call below, since that method returns silently
        // when it is empty.
        h5Url = info.getColumnEndUrl();
        shareManager.setShareItem(new ShareItem(info.getLiveTitle(),
                info.getLiveSubtitle(),
                info.getLiveShareUrl(),
                ImageUrls.resolve(info.getLiveBgImg())));
        // Status 2 and 4 stay in the native player; 3 opens the column H5 page and any other value
        // opens the room H5 page. Example: status 2 with price 0 gives isLive false, a three-tab
        // replay screen and playback from the first replay URL; status 4 with a price that is not
        // purchased goes to the column H5 page.
        if (info.getLiveStatus() != 2 && info.getLiveStatus() != 4) {
            if (info.getLiveStatus() == 3){
                openColumnH5();
            }else {
                openRoomH5();
            }
        } else {
            if (info.getLivePrice() == 0 || info.getHasPurchased()) {
                // isLive must be set before the three calls below, since polling, the tab titles
                // and the playback mode all read it.
                isLive = info.getLiveStatus() == 4;
                //查询直播状态
                startStatusPolling();
                setupTabs(info);
                applyRoomInfo(info);
            } else {
                openColumnH5();
            }
        }
    }

    private void startStatusPolling() {
        // Replay rooms are not polled.
        if (!isLive) {
            return;
        }
        // Emits every 5 seconds, the first tick after 5 seconds, and each tick requests the room
        // status on the main thread; the stream is passed through
        // RxLifecycleUtils.bindLifecycle(this).
        Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(aLong -> roomPresenter.getRoomStatus(LiveAudientActivity.this, liveId));
    }

    private void applyRoomInfo(LiveRoomInfo info) {
        liveController.setLive(isLive);
        liveController.setCoverUri(ImageUrls.resolve(info.getLiveBgImg()));
        // Gestures are off for live streams and on for replays.
        liveController.setGestureEnabled(!isLive);
        if (isLive) {
            String url = info.getLivePlayUrl();
            liveController.setLiveNum(info.getLiveOnlineNum());
            // An empty live URL hands off to the room H5 page instead of starting the player.
            if (TextUtils.isEmpty(url)){
                openRoomH5();
            }else {
                videoView.setUrl(url);
                videoView.start();
            }
        } else {
            playUrls = info.getLiveReplayUrl();
            playIndex = 0;
            // Only the first replay URL is started here; later ones are chained by the play state
            // 5 handling in initPlayer. An empty list or an empty first URL releases the player
            // instead.
            if (playUrls.size() > playIndex && !TextUtils.isEmpty(playUrls.get(playIndex))){
                videoView.setUrl(playUrls.get(playIndex));
                videoView.start();
            }else {
                videoView.release();
            }
        }
        // Set even when playback did not start, so later connectivity changes still call replay.
        loaded = true;
    }

    private void setupTabs(LiveRoomInfo info) {
        String[] titles;
        if (isLive) {
            titles = new String[]{
                    getString(R.string.course),
                    getString(R.string.interaction),
                    getString(R.string.ppt),
                    getString(R.string.test_subject)
            };
        } else {
            titles = new String[]{
                    getString(R.string.course),
                    getString(R.string.ppt),
                    getString(R.string.test_subject)};
        }
        LivePagerAdapter adapter = new LivePagerAdapter(getSupportFragmentManager(), titles, info);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps every page of the adapter, which has at most four tabs, created while
        // switching.
        viewPager.setOffscreenPageLimit(3);
        tab.setupWithViewPager(viewPager);
    }

    private void openColumnH5() {
        // With no column URL the call does nothing and the activity stays open.
        if (TextUtils.isEmpty(columnUrl)) {
            return;
        }
        H5Activity.launch(LiveAudientActivity.this, columnUrl);
        finish();
    }

    @Override
    public void setCallback(LiveView.Callback callback) {
        this.callback = callback;
    }

    private void openRoomH5() {
        // With no room URL the call does nothing and the activity stays open.
        if (TextUtils.isEmpty(h5Url)) {
            return;
        }
        H5Activity.launch(LiveAudientActivity.this, h5Url);
        finish();
    }

    /**
     * @param context 上下文
     */
    public static void launch(Context context, String columnId, String liveId) {
        // Without a stored user token the login screen opens and columnId and liveId are
        // discarded.
        if (TextUtils.isEmpty(UserPrefs.INSTANCE.getUserToken())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(context, LiveAudientActivity.class);
        intent.putExtra("columnId", columnId);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

}
