/*
 * Shows one course album and lets the user play, buy or cast its content. initEventAndData reads
 * the launch extras, configures the embedded GSY video player, asks the presenter for the album,
 * and attaches to the app-wide casting helper. getAlbumInfoSuccess then chooses among the cast
 * overlay, the video player and the cover banner, and builds the tabs and bottom buttons. Access
 * rules combine the album's paid flag, its price, its vip_enjoy flag and the user's vip_type.
 * Casting state changes from the helper are posted as messages to UIHandler, which updates the
 * device and status views.
 */
package com.lanrozo.ui.learn.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lanrozo.R;
import com.lanrozo.app.Api;
import com.lanrozo.app.App;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.learn.AlbumInfo2;
import com.lanrozo.bean.learn.VideoSeekBean;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.lelink.IUIUpdateListener;
import com.lanrozo.lelink.LelinkHelper;
import com.lanrozo.lelink.Util;
import com.lanrozo.ui.account.LoginActivity;
import com.lanrozo.ui.learn.adapter.DetailsFragmentAdapter;
import com.lanrozo.ui.learn.dao.VideoSeekDao;
import com.lanrozo.ui.point.view.FinishRulesPresenter;
import com.lanrozo.ui.user.activity.MemberOpenActivity;
import com.lanrozo.ui.user.activity.PayActivity;
import com.lanrozo.utils.ActivityUtil;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.videoplayer.MyGSYVideoPlayerView;
import com.lanrozo.videoplayer.SampleListener;
import com.lanrozo.view.ShareDialog;
import com.lanrozo.voiceplayer.VoicePlayerBar;
import com.lanrozo.widget.ConfirmDialog;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程详情
 */
public class DetailsActivity extends SimpleActivity implements DetailsContract.View {

    /**
     * Placeholder view that ImmersionBar sizes to the status bar in initStatusBar.
     */
    @BindView(R.id.status_bar)
    Space space;
    /**
     * Album cover shown whenever no video is set up; showBanner and hideBanner switch between it
     * and detailPlayer.
     */
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.detail_player)
    MyGSYVideoPlayerView detailPlayer;
    /**
     * Its minimum height is set to 80dp while the banner shows and to 200dp while the player
     * shows.
     */
    @BindView(R.id.scroll_item)
    FrameLayout scrollItem;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.content_id)
    ViewPager viewPager;
    /**
     * Both bottom buttons are hidden once the album is paid; initBottom sets their text and
     * visibility.
     */
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * container, device, status, backScreen and modifyDevice form the cast overlay: throwScreen
     * shows them together and the back_screen click hides them together.
     */
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.device)
    TextView device;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.back_screen)
    TextView backScreen;
    @BindView(R.id.modify_device)
    TextView modifyDevice;
    /**
     * Cast entry button, made visible by playVideo and hidden by stopVideo and throwScreen.
     */
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.voice_player_bar)
    VoicePlayerBar voicePlayerBar;
    /**
     * Album key for the presenter request; showSuccessConnect also stores it as the helper's
     * course id so a later visit can detect that this album is being cast.
     */
    private String albumId;
    /**
     * Forwarded to presenter.getAlbumInfo; it is 0 when the screen was started without a "type"
     * extra, because Bundle.getInt defaults to 0.
     */
    private int type;

    /**
     * 试听判断的
     */
    private UserBean userBean;
    private DetailsContract.Presenter presenter;
    private AlbumInfo2 albumInfo2;

    // 视频
    private OrientationUtils orientationUtils;
    /**
     * Last course handed to playVideo; saveSeek, the onPrepared seek lookup and showSuccessConnect
     * read it, and it stays null until a video is played.
     */
    private AlbumInfo2.CatalogInfoBean.CourseListBean currentVideo;

    /**
     * Taken from App, so the connection list, selected device and course id outlive this activity.
     */
    private LelinkHelper mLelinkHelper;
    /**
     * Forwards each helper state update as an UPDATE_STATE message, with the helper's code in arg1
     * and its payload in obj, for UIHandler to dispatch.
     */
    private IUIUpdateListener mUIUpdateListener = new IUIUpdateListener() {
        @Override
        public void onUpdateState(final int what, final Object msg) {
            // handler is null before initLelinkHelper runs and after onDestroy clears it, so
            // updates arriving then are dropped.
            if (handler != null) {
                Message message = Message.obtain();
                message.what = UPDATE_STATE;
                message.arg1 = what;
                message.obj = msg;
                handler.sendMessage(message);
            }
        }
    };
    private UIHandler handler;
    private static final int UPDATE_STATE = 1;
    /**
     * Built lazily by showPayPopup or showOpenPopup and then reused; each show call resets the
     * title and content text.
     */
    private ConfirmDialog confirmDialog;
    /**
     * When true, initTabLayout selects the second tab once the album data has loaded.
     */
    private boolean isChange;

    /**
     * Starts the screen with only an album id, so type reads as 0 and change_item as false.
     */
    public static void launch(Context context, String albumId) {
        Bundle bundle = new Bundle();
        bundle.putString("album_id", albumId);
        ActivityUtil.startActivity(context, DetailsActivity.class, bundle);
    }

    /**
     * isChange set to true opens the album with its second tab preselected.
     */
    public static void launch(Context context, String albumId, boolean isChange) {
        Bundle bundle = new Bundle();
        bundle.putString("album_id", albumId);
        bundle.putBoolean("change_item", isChange);
        ActivityUtil.startActivity(context, DetailsActivity.class, bundle);
    }

    /**
     * The type value reaches the presenter's album request unchanged.
     */
    public static void launch(Context context, String albumId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("album_id", albumId);
        bundle.putInt("type", type);
        ActivityUtil.startActivity(context, DetailsActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_details;
    }

    @Override
    protected void initStatusBar() {
        // Makes the status bar fully transparent and uses space to reserve its height.
        ImmersionBar.with(mContext)
                .statusBarAlpha(0.0f)
                .statusBarView(space)
                .init();
    }

    /**
     * All setup sits inside the extras check, so without extras the presenter, player options and
     * casting helper are not created. The isRegistered check keeps EventBus from registering this
     * activity twice.
     */
    @Override
    protected void initEventAndData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            albumId = bundle.getString("album_id");
            type = bundle.getInt("type");
            isChange = bundle.getBoolean("change_item");
            // Login info is read once here and re-read in onEventMainThread; null means no user is
            // logged in.
            userBean = (UserBean) SpUtils.getLoginInfo(this);
            presenter = new DetailsPresent(this);
            initAssembly();
            getData();
            initLelinkHelper();
        }
    }

    @Override
    protected void onResume() {
        if (detailPlayer.isInPlayingState()) {
        }
        super.onResume();
    }

    /**
     * Opens a waiting dialog that completed() or fail() closes; a logged-out user sends an empty
     * user id.
     */
    private void getData() {
        showWaitingDialog("");
        presenter.getAlbumInfo(this.albumId, userBean == null ? "" : userBean.getUser_id(), type);
    }

    /**
     * Orientation handling starts disabled; the lock listener below enables it only while the
     * player is unlocked.
     */
    private void initAssembly() {
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        detailPlayer.setIsTouchWiget(true);
        detailPlayer.setRotateViewAuto(true);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(true);
        detailPlayer.setEnlargeImageRes(R.mipmap.icon_video_full);
        // A fullscreen click first lets orientationUtils rotate the screen, then moves the player
        // into a fullscreen window.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                // 第一个true是否需要隐藏actionbar
                // 第二个true 是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(DetailsActivity.this, true, true);
            }
        });
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // 配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        detailPlayer.setVideoAllCallBack(new SampleListener() {

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);

                // 数据初始化完成后调用
                if (!TextUtils.isEmpty(SpUtils.getUserId(mContext))) {
                    // Depends on playVideo having set currentVideo before setUp, because this
                    // callback fires after preparation.
                    VideoSeekBean oldSeek = VideoSeekDao.getOldSeek(currentVideo.getCourse_id(),
                            SpUtils.getUserId(mContext));
                    if (null != oldSeek) {
                        // The stored value is whatever GSYVideoManager.getCurrentPosition returned
                        // in saveSeek, so it is applied back in the same unit.
                        detailPlayer.setSeekOnStart(oldSeek.getOldSeek());
                    }
                }
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                // Starting or resuming video stops the voice player so both never play at once.
                pauseMusic();
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                // On error the current position is saved so the next attempt resumes there.
                saveSeek(true);
                ToastUtils.show("播放失败");
                super.onPlayError(url, objects);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                pauseMusic();
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    // Returns the screen to portrait when fullscreen ends.
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Completion stores position 0, so the next play of this course starts from the
                // beginning.
                saveSeek(false);
            }
        });

        // These options go to the shared GSYVideoManager instance, so they apply to every player
        // that uses it, not only detailPlayer.
        IjkPlayerManager.setLogLevel(8);
        // 播放器参数
        List<com.shuyu.gsyvideoplayer.model.VideoOptionModel> mVideoOptionModels = new ArrayList<>();
        mVideoOptionModels.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(4, "framedrop", 100));
        mVideoOptionModels.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(4, "mediacodec", 0));
        mVideoOptionModels.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(4, "videotoolbox", 1));
        GSYVideoManager.instance().setOptionModelList(mVideoOptionModels);
    }

    /**
     * Casting is restored only when the helper has live connections and its course id equals this
     * albumId; otherwise a video already playing (for example, when data reloads after login) is
     * set up again so its headers reflect the new user, and else the banner shows. Tabs and bottom
     * buttons are rebuilt in every case.
     */
    @Override
    public void getAlbumInfoSuccess(AlbumInfo2 albumInfo2) {
        this.albumInfo2 = albumInfo2;

        // 判断是否连接过
        if (isConnect() && mLelinkHelper != null &&
                TextUtils.equals(mLelinkHelper.getCourseId(), albumId)) {
            throwScreen();
            showThrowing();
        } else {
            if (detailPlayer != null && detailPlayer.isInPlayingState() && currentVideo != null) {
                playVideo(currentVideo);
            } else {
                showBanner();
            }
        }

        List<String> moduleInfo = albumInfo2.getModuleInfo();
        initViewPager(moduleInfo);
        initTabLayout(moduleInfo);
        initBottom();
    }

    private void initViewPager(List<String> moduleInfo) {
        // The adapter receives the module names and the whole album so each page can read its
        // part.
        DetailsFragmentAdapter adapter = new DetailsFragmentAdapter(getSupportFragmentManager(), moduleInfo);
        adapter.setAlbumInfo2(albumInfo2);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
    }

    private void initTabLayout(List<String> moduleInfo) {
        if (tabLayout != null) {
            for (String module : moduleInfo) {
                tabLayout.addTab(tabLayout.newTab().setText("" + module));
            }
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setupWithViewPager(viewPager);
        }
        // Runs after setupWithViewPager so the tab at index 1 exists when selectTab looks it up.
        if (isChange) {
            selectTab();
        }
    }

    @SuppressLint("SetTextI18n")
    private void initBottom() {
        // Example: for an unpaid album with vip_enjoy 0, a user with vip_type 1 sees only the buy
        // button; vip_type 2 sees "SVIP免费学习"; a logged-out user sees "开通会员免费学习".
        if (albumInfo2.getBasicInfo().getIsPaid() == 1) {
            tvVip.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);
        } else {
            tvVip.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.VISIBLE);

            // The button texts tie vip_type 2 to SVIP and vip_type 1 to VIP; the same pair of
            // tests recurs in every access check below.
            boolean isSVip = userBean != null && userBean.getVip_type() == 2;
            boolean isVip = userBean != null && userBean.getVip_type() == 1;
            boolean isMember = albumInfo2.getBasicInfo().getVip_enjoy() == 1;

            tvBuy.setText("立即购买");
            if (isSVip) {
                tvVip.setText("SVIP免费学习");
            } else if (isVip) {
                if (isMember) {
                    tvVip.setText("VIP免费学习");
                } else {
                    tvVip.setVisibility(View.GONE);
                }
            } else {
                tvVip.setText("开通会员免费学习");
            }
        }
    }

    @Override
    public void completed() {
        hideWaitingDialog();
    }

    @Override
    public void fail() {
        hideWaitingDialog();
    }

    /**
     * Needs albumInfo2 loaded, because it reads the cover image from it.
     */
    public void showBanner() {
        if (detailPlayer != null) {
            detailPlayer.setVisibility(View.GONE);
        }

        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
            ImageLoader.load(this, albumInfo2.getBasicInfo().getImg_plus(), banner,
                    R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);
        }

        if (scrollItem != null) {
            scrollItem.setMinimumHeight(DensityUtil.dp2px(this, 80));
        }
    }

    private void hideBanner() {
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
        if (detailPlayer != null) {
            detailPlayer.setVisibility(View.VISIBLE);
        }
        if (scrollItem != null) {
            scrollItem.setMinimumHeight(DensityUtil.dp2px(this, 200));
        }
    }

    /**
     * Stops the voice player, swaps the banner for the player, then sets up and starts the given
     * course; the free-play headers are computed from the current user and album.
     */
    public void playVideo(AlbumInfo2.CatalogInfoBean.CourseListBean currentVideo) {
        this.currentVideo = currentVideo;
        hideBanner();
        pauseMusic();

        if (tvScreen != null) {
            tvScreen.setVisibility(View.VISIBLE);
        }

        // A fresh ImageView is created for each call, and Glide loads the course URL itself into
        // it as the thumbnail.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        detailPlayer.getCurrentPlayer().setThumbImageView(imageView);
        Glide.with(mContext)
                .load(currentVideo.getCourse_url())
                .into(imageView);

        // 查看试听时长是否匹配
        Map<String, String> header = new HashMap<>(2);

        boolean isSVip = userBean != null && userBean.getVip_type() == 2;
        boolean isVip = userBean != null && userBean.getVip_type() == 1;
        boolean isMember = albumInfo2 != null && albumInfo2.getBasicInfo().getVip_enjoy() == 1;
        boolean isFree = albumInfo2 != null && albumInfo2.getBasicInfo().getAlbum_price() == 0;
        // Example: for a free album, an SVIP user, or a VIP user on a vip_enjoy album, the headers
        // are try_length "0" and isPaid "1"; otherwise try_length is the course's free length and
        // isPaid is the album's own flag.
        if (isFree || isSVip || (isMember && isVip)) {
            header.put("try_length", "0");
            header.put("isPaid", "1");
        } else {
            header.put("try_length", String.valueOf(currentVideo.getCourse_freeLength()));
            header.put("isPaid", String.valueOf(albumInfo2.getBasicInfo().getIsPaid()));
        }

        // The header map goes to MyGSYVideoPlayerView through setUp together with the URL and
        // title.
        detailPlayer.setUp(currentVideo.getCourse_url(), currentVideo.getCourse_name(), header);
        detailPlayer.getCurrentPlayer().startPlayLogic();
        // Reports completion code "4" each time a video starts playing.
        FinishRulesPresenter presenter = new FinishRulesPresenter();
        presenter.toComplete("4");
    }

    /**
     * Saves the position and releases the player only while it is playing, but always hides
     * tvScreen and releases all GSY videos.
     */
    public void stopVideo() {
        if (detailPlayer != null && detailPlayer.isInPlayingState()) {
            saveSeek(true);
            detailPlayer.setVisibility(View.GONE);
            detailPlayer.getCurrentPlayer().release();
        }

        if (tvScreen != null) {
            tvScreen.setVisibility(View.GONE);
        }
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Clears the video area for voice playback; the voice itself is started elsewhere.
     */
    public void playVoice() {
        showBanner();
        stopVideo();
    }

    private void pauseMusic() {
        // 停止播放
        App.getInstance().getVoisePlayerServiceManager().sendExitReceiver(this);
    }

    public void playPicture(ArrayList<String> dataList) {
        pauseMusic();
        stopVideo();
        boolean isFree = albumInfo2 != null && albumInfo2.getBasicInfo().getAlbum_price() == 0;
        boolean isPay = albumInfo2 != null && albumInfo2.getBasicInfo().getIsPaid() == 1;
        boolean isSVip = userBean != null && userBean.getVip_type() == 2;
        boolean isVip = userBean != null && userBean.getVip_type() == 1;
        boolean isMember = albumInfo2 != null && albumInfo2.getBasicInfo().getVip_enjoy() == 1;

        // Viewing is allowed for a free album, a paid album, an SVIP user, or a VIP user on a
        // vip_enjoy album; all others get a toast.
        if (!isFree && !isPay && !isSVip && !(isVip && isMember)) {
            ToastUtils.show("请先购买课程，才能观看");
            return;
        }

        ImageBrowseActivity.launch(this, dataList, 0, false, null);
    }

    /**
     * Stops local video and voice, shows the player area with the cast overlay, and names the
     * helper's selected device, which must be set before this call.
     */
    private void throwScreen() {
        stopVideo();
        hideBanner();
        pauseMusic();
        tvScreen.setVisibility(View.GONE);
        device.setVisibility(View.VISIBLE);
        status.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        backScreen.setVisibility(View.VISIBLE);
        modifyDevice.setVisibility(View.VISIBLE);

        LelinkServiceInfo selectItem = mLelinkHelper.getSelectItem();
        device.setText(selectItem.getName());
    }

    @OnClick({R.id.tv_buy, R.id.tv_vip, R.id.back_screen, R.id.modify_device, R.id.tv_right,
            R.id.tv_screen, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressedSupport();
                break;
            case R.id.tv_right:
                share();
                break;
            case R.id.tv_buy:
                onBuyClick();
                break;
            case R.id.tv_vip:
                onVipClick();
                break;
            // Both buttons run the same login and access check, then open the device picker.
            case R.id.tv_screen:
            case R.id.modify_device:
                onThrowScreenClick();
                break;
            case R.id.back_screen:
                // Leaves casting and returns to the banner with the cast button visible again.
                disConnect();
                tvScreen.setVisibility(View.VISIBLE);
                backScreen.setVisibility(View.GONE);
                device.setVisibility(View.GONE);
                status.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                modifyDevice.setVisibility(View.GONE);
                showBanner();
                break;
        }
    }

    /**
     * After the login and access checks it opens DeviceActivity with request code 1000, which
     * onActivityResult handles.
     */
    private void onThrowScreenClick() {
        // 判断是否登录
        if (userBean == null || TextUtils.isEmpty(userBean.getUser_id())) {
            ToastUtils.show("请先登录");
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        boolean isPay = albumInfo2.getBasicInfo().getIsPaid() == 1;
        boolean isFree = albumInfo2.getBasicInfo().getAlbum_price() == 0;
        boolean isSVip = userBean != null && userBean.getVip_type() == 2;
        boolean isVip = userBean != null && userBean.getVip_type() == 1;
        boolean isMember = albumInfo2.getBasicInfo().getVip_enjoy() == 1;

        // Same access rule as playPicture, checked after login because casting needs a user.
        if (!isSVip && !(isVip && isMember) && !isFree && !isPay) {
            ToastUtils.show("请购买或成为会员才能使用此功能");
            return;
        }

        startActivityForResult(new Intent(this, DeviceActivity.class), 1000);
    }

    /**
     * Counts as connected when the helper reports at least one connected service.
     */
    public boolean isConnect() {
        boolean isConnect = false;
        if (mLelinkHelper != null) {
            List<LelinkServiceInfo> infos = mLelinkHelper.getConnectInfos();
            if (infos != null && !infos.isEmpty()) {
                isConnect = true;
            }
        }

        return isConnect;
    }

    /**
     * The handler is created before the listener is added, so the first forwarded update already
     * finds a handler.
     */
    private void initLelinkHelper() {
        mLelinkHelper = App.getInstance().getLelinkHelper();
        handler = new UIHandler(this);
        mLelinkHelper.addListener(mUIUpdateListener);
    }

    /**
     * type 1 casts as video and type 2 as audio; any other value keeps the video default.
     */
    public void play(String url, int type) {
        if (null == mLelinkHelper) {
            ToastUtils.show("未初始化或未选择设备");
            return;
        }

        List<LelinkServiceInfo> connectInfos = mLelinkHelper.getConnectInfos();
        if (connectInfos == null || connectInfos.isEmpty()) {
            ToastUtils.show("请先连接设备");
            return;
        }

        // 先停止播放，开始新的播放
        mLelinkHelper.stop();

        // 102 视频，101 音频
        int mediaType = 102;
        if (1 == type) {
            mediaType = 102;
        } else if (2 == type) {
            mediaType = 101;
        }

        mLelinkHelper.playNetMedia(url, mediaType, null);
    }

    /**
     * Connects to the chosen service, then disconnects every other service the helper knows, with
     * Util.isContains deciding which one is the chosen service.
     */
    private void connect(LelinkServiceInfo info) {
        if (null == mLelinkHelper) {
            ToastUtils.show("未初始化或未选择设备");
            return;
        }

        mLelinkHelper.connect(info);
        List<LelinkServiceInfo> listInfo = mLelinkHelper.getInfos();

        for (LelinkServiceInfo item : listInfo) {
            if (!Util.isContains(info, item)) {
                mLelinkHelper.disConnect(item);
            }
        }
    }

    private void disConnect() {
        // Clearing the course id keeps getAlbumInfoSuccess from restoring the cast overlay on the
        // next load.
        mLelinkHelper.setCourseId("");
        List<LelinkServiceInfo> connectInfos = mLelinkHelper.getConnectInfos();
        if (null == mLelinkHelper || connectInfos == null) {
            ToastUtils.show("未初始化或未选择设备");
            return;
        }

        // 断开连接时停止之前的投屏
        mLelinkHelper.stop();
        // The selection is cleared before disconnecting, so throwScreen needs a new pick from
        // DeviceActivity.
        mLelinkHelper.setSelectItem(null);
        for (LelinkServiceInfo info : connectInfos) {
            mLelinkHelper.disConnect(info);
        }
    }

    private void showThrowLoading() {
        if (status != null) {
            status.setVisibility(View.VISIBLE);
            status.setText("开始投屏");
        }
    }

    private void showThrowing() {
        if (status != null) {
            status.setVisibility(View.VISIBLE);
            status.setText("投屏中");
        }

        if (backScreen != null) {
            backScreen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the failure text in both a toast and the status view and hides the device name.
     */
    private void showConnectFail(String msg) {
        ToastUtils.show(msg);

        if (device != null) {
            device.setVisibility(View.GONE);
        }

        if (status != null) {
            status.setVisibility(View.VISIBLE);
            status.setText(msg);
        }

        if (backScreen != null) {
            backScreen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The payload text replaces the device name, and the status reads "未连接".
     */
    private void showDisconnect(String msg) {
        ToastUtils.show(msg);
        if (device != null) {
            device.setVisibility(View.VISIBLE);
            device.setText(msg);
        }

        if (status != null) {
            status.setVisibility(View.VISIBLE);
            status.setText("未连接");
        }

        if (backScreen != null) {
            backScreen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs for helper code 10. Casting resumes whatever is active: the voice URL as type 2 when
     * the voice player is playing, else currentVideo as type 1.
     */
    private void showSuccessConnect(String msg) {
        // 连接成功后，开启播放
        mLelinkHelper.setCourseId(albumId);

        ToastUtils.show("连接成功");
        if (device != null) {
            device.setVisibility(View.VISIBLE);
            device.setText(msg);
        }

        if (status != null) {
            status.setVisibility(View.VISIBLE);
            status.setText("连接成功");
        }

        if (backScreen != null) {
            backScreen.setVisibility(View.VISIBLE);
        }

        if (modifyDevice != null) {
            modifyDevice.setVisibility(View.VISIBLE);
        }

        // 继续播放音频
        if (App.getInstance().getVoisePlayerServiceManager().isPlaying()) {
            play(App.getInstance().getVoisePlayerServiceManager().getVoiceBean().getCourse_url(),
                    2);
        } else if (detailPlayer != null && currentVideo != null) {
            play(currentVideo.getCourse_url(), 1);
        }
    }

    /**
     * Checks run in order: a paid album does nothing, a free album offers membership, a logged-out
     * user goes to login, SVIP or VIP on a vip_enjoy album jumps to tab 1, and anyone else opens
     * MemberOpenActivity.
     */
    private void onVipClick() {
        // 判断是否付费的
        boolean isPay = albumInfo2.getBasicInfo().getIsPaid() == 1;
        if (isPay) {
            return;
        }

        boolean isFree = albumInfo2.getBasicInfo().getAlbum_price() == 0;
        if (isFree) {
            showOpenPopup();
            return;
        }

        // 判断是否登录
        if (userBean == null || TextUtils.isEmpty(userBean.getUser_id())) {
            ToastUtils.show("请先登录");
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        boolean isSVip = userBean != null && userBean.getVip_type() == 2;
        boolean isVip = userBean != null && userBean.getVip_type() == 1;
        boolean isMember = albumInfo2.getBasicInfo().getVip_enjoy() == 1;

        if (isSVip) {
            ToastUtils.show("您已经是SVIP了,现在就开始学习吧");
            selectTab();
        } else if (isVip && isMember) {
            ToastUtils.show("您已经是VIP,现在就开始学习吧");
            selectTab();
        } else {
            startActivity(new Intent(this, MemberOpenActivity.class));
        }
    }

    /**
     * Same order as onVipClick, but privileged users get a confirm dialog before PayActivity, and
     * everyone else goes straight to PayActivity with the album id and price.
     */
    private void onBuyClick() {
        // 判断是否付费的
        boolean isPay = albumInfo2.getBasicInfo().getIsPaid() == 1;
        if (isPay) {
            return;
        }

        // 是否免费的
        boolean isFree = albumInfo2.getBasicInfo().getAlbum_price() == 0;
        if (isFree) {
            ToastUtils.show("本课程免费");
            selectTab();
            return;
        }

        // 判断是否登录
        if (userBean == null || TextUtils.isEmpty(userBean.getUser_id())) {
            ToastUtils.show("请先登录");
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        boolean isSVip = userBean != null && userBean.getVip_type() == 2;
        boolean isVip = userBean != null && userBean.getVip_type() == 1;
        boolean isMember = albumInfo2.getBasicInfo().getVip_enjoy() == 1;

        if (isSVip) {
            showPayPopup("\t\t\t您是SVIP，无需购买即可免费畅听所有课程，确认需要购买本课程吗？");
        } else if (isVip && isMember) {
            showPayPopup("\t\t\t您是VIP，无需购买即可免费畅听所有VIP课程，确认需要购买本课程吗？");
        } else {
            PayActivity.launch(DetailsActivity.this, albumInfo2.getBasicInfo().getAlbum_id(),
                    albumInfo2.getBasicInfo().getAlbum_price());
        }
    }

    /**
     * Selects the second tab; it does nothing when fewer than two tabs exist.
     */
    private void selectTab() {
        if (tabLayout != null) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(1);
            if (tabAt != null) {
                tabAt.select();
            }
        }
    }

    /**
     * Confirm opens payment for this album; cancel moves to the second tab instead.
     */
    private void showPayPopup(String text) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayActivity.launch(DetailsActivity.this, albumInfo2.getBasicInfo().getAlbum_id(),
                            albumInfo2.getBasicInfo().getAlbum_price());
                    confirmDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab();
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.setTitle("提示");
        confirmDialog.setContentText(text);
        confirmDialog.show();
    }

    /**
     * Confirm checks login before opening MemberOpenActivity; cancel moves to the second tab.
     */
    private void showOpenPopup() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    // 判断是否登录
                    if (userBean == null || TextUtils.isEmpty(userBean.getUser_id())) {
                        ToastUtils.show("请先登录");
                        startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    startActivity(new Intent(DetailsActivity.this, MemberOpenActivity.class));
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab();
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.setTitle("提示");
        confirmDialog.setContentText("\t\t\t本课程可供免费学习，需要开通会员学习更多课程吗？");
        confirmDialog.show();
    }

    /**
     * Does nothing until album data has loaded; the share link is Api.share_album with the album
     * id added as a query parameter.
     */
    private void share() {
        if (albumInfo2 != null) {
            new ShareDialog(this, Api.share_album + "?album_id=" + albumInfo2.getBasicInfo().getAlbum_id(),
                    albumInfo2.getBasicInfo().getAlbum_name(), albumInfo2.getBasicInfo().getAlbum_mark(),
                    albumInfo2.getBasicInfo().getImg_plus()).show();
        }
    }

    /**
     * Any String event reloads the user and the album data, whatever the action text says.
     */
    public void onEventMainThread(String action) {
        userBean = (UserBean) SpUtils.getLoginInfo(this);
        getData();
    }

    @Override
    protected void onPause() {
        if (detailPlayer.isInPlayingState()) {
        }
        super.onPause();
    }

    /**
     * orientationUtils returns to portrait first; if the player was in a fullscreen window,
     * backFromWindowFull consumes the back press and the activity stays open.
     */
    @Override
    public void onBackPressedSupport() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        if (GSYVideoManager.backFromWindowFull((Context) this)) {
            return;
        }

        super.onBackPressedSupport();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded to the player only while it is playing, together with orientationUtils.
        if (detailPlayer.isInPlayingState()) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1000 from onThrowScreenClick, returning result code 1001, starts casting to
        // the helper's selected device.
        if (requestCode == 1000 && resultCode == 1001) {
            throwScreen();
            status.setText("连接中...");
            connect(mLelinkHelper.getSelectItem());
        }
    }

    @Override
    protected void onDestroy() {
        // Saves the position before release, because release ends the playback that saveSeek reads
        // from.
        voicePlayerBar.onDestroy();
        if (detailPlayer != null && detailPlayer.isInPlayingState()) {
            saveSeek(true);
            detailPlayer.getCurrentPlayer().release();
        }

        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // The listener is removed from the app-wide helper, which outlives this activity; pending
        // UPDATE_STATE messages are dropped and the handler is cleared.
        if (mLelinkHelper != null) {
            mLelinkHelper.removeListener(mUIUpdateListener);
            mUIUpdateListener = null;
        }
        if (handler != null) {
            handler.removeMessages(UPDATE_STATE);
            handler = null;
        }

        super.onDestroy();
    }

    /**
     * Holds the activity through a WeakReference and routes helper codes: 27 to showThrowLoading,
     * 12 to showConnectFail, 11 to showDisconnect, 10 to showSuccessConnect and 20 to
     * showThrowing; other codes are ignored.
     */
    public static class UIHandler extends Handler {
        private WeakReference<DetailsActivity> mActivity;

        UIHandler(DetailsActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.arg1) {
                case 27:
                    this.mActivity.get().showThrowLoading();
                    break;
                case 12:
                    this.mActivity.get().showConnectFail((String) message.obj);
                    break;
                case 11:
                    this.mActivity.get().showDisconnect((String) message.obj);
                    break;
                case 10:
                    this.mActivity.get().showSuccessConnect((String) message.obj);
                    break;
                case 20:
                    this.mActivity.get().showThrowing();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Needs a logged-in user and a current video. Example: saveSeek(true) stores the manager's
     * current position for this course and user, and saveSeek(false) stores 0L.
     */
    private void saveSeek(boolean isSave) {
        if (TextUtils.isEmpty(SpUtils.getUserId(mContext)) || null == currentVideo) {
            return;
        }

        if (isSave) {
            VideoSeekDao.saveSeek(new VideoSeekBean(currentVideo.getCourse_id(), SpUtils.getUserId(mContext), GSYVideoManager.instance().getCurrentPosition()));
        } else {
            VideoSeekDao.saveSeek(new VideoSeekBean(currentVideo.getCourse_id(), SpUtils.getUserId(mContext), 0L));
        }
    }
}
