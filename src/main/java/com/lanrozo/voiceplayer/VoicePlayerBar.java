/*
 * A compact player bar that mirrors the app-wide voice player service manager and sends it play,
 * pause, exit and restart requests. On creation it binds its views and reads the manager's current
 * bean and state to pick visibility, icon and texts, then registers itself as a listener. After
 * that, onVoicePlayerStateChanged and onVoicePlayerProgress keep it current until onDestroy
 * unregisters it.
 */
package com.lanrozo.voiceplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrozo.R;
import com.lanrozo.app.App;
import com.lanrozo.bean.VoiceBean;
import com.lanrozo.ui.learn.activity.VoicePlayerActivity;
import unnamed.ImageLoader;
import unnamed.LiveColumnLauncher;

public class VoicePlayerBar extends RelativeLayout implements OnVoicePlayerListener {

    @BindView(R.id.tv_voise_image)
    ImageView ivVoiceImage;
    @BindView(R.id.tv_playbar_title)
    TextView tvPlayBarTitle;
    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.tv_playbar_time)
    TextView tvPlayBarTime;
    @BindView(R.id.rl_playbar)
    RelativeLayout rlPlayBar;
    @BindView(R.id.playbar_play_state)
    ImageView ivPlayState;
    private VoiceBean bean;

    public VoicePlayerBar(Context context) {
        super(context);
        initView();
    }


    public VoicePlayerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoicePlayerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.voise_player_bar, this);
        // inflate with a parent returns that parent, which is this bar, so binding it fills this
        // object's @BindView fields.
        ButterKnife.bind(inflate);

        bean = App.getInstance().getVoisePlayerServiceManager().getVoiceBean();

        // Checked in order, so an inited manager shows the loading text with the play icon; when
        // no check matches, the bar stays hidden.
        if (App.getInstance().getVoisePlayerServiceManager().isInited()) {
            setState(false);
            rlPlayBar.setVisibility(VISIBLE);
            updateUI(bean);
            tvPlayBarTime.setText("加载中...");
        } else if (App.getInstance().getVoisePlayerServiceManager().isPlaying()) {
            setState(true);
            rlPlayBar.setVisibility(VISIBLE);
            updateUI(bean);
        } else if (App.getInstance().getVoisePlayerServiceManager().isPauseOrStop()) {
            setState(false);
            rlPlayBar.setVisibility(VISIBLE);
            updateUI(bean);
        } else {
            rlPlayBar.setVisibility(GONE);
        }
        App.getInstance().getVoisePlayerServiceManager().addListener(this);
    }

    /**
     * true shows the pause icon while audio plays; false shows the play icon.
     */
    private void setState(boolean b) {
        if (b)
            ivPlayState.setBackgroundResource(R.mipmap.icon_playbar_pause);
        else
            ivPlayState.setBackgroundResource(R.mipmap.icon_playbar_play);
    }

    public void updateUI(VoiceBean bean) {
        // The cover loads only when ImageLoader accepts the context, at a requested 200 x 200
        // size, with a default image while loading and on error; the titles are set in any case.
        if (ImageLoader.isValidContextForGlide(getContext())) {
            Glide.with(getContext()).load(bean.getImg_plus()).placeholder(R.mipmap.icon_default_playbar).error(R.mipmap.icon_default_playbar).override(200, 200).into(ivVoiceImage);
        }
        tvPlayBarTitle.setText(bean.getCourse_name());
        tvAlbumName.setText(bean.getLecturer_name());
    }

    @OnClick({R.id.rl_playbar, R.id.iv_playbar_close, R.id.playbar_play_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_playbar:
                // Opening the full player needs a bean and casts the context to Activity, so the
                // bar has to live in an Activity.
                if (bean != null)
                    VoicePlayerActivity.launch((Activity) getContext(), bean);
                break;
            case R.id.iv_playbar_close:
                App.getInstance().getVoisePlayerServiceManager().sendExitReceiver(getContext());
                break;
            case R.id.playbar_play_state:
                // Pauses while playing, resumes when paused or stopped, and otherwise asks the
                // manager to start the stored bean's course again.
                if (App.getInstance().getVoisePlayerServiceManager().isPlaying())
                    App.getInstance().getVoisePlayerServiceManager().sendPauseReceiver(getContext());
                else if (App.getInstance().getVoisePlayerServiceManager().isPauseOrStop())
                    App.getInstance().getVoisePlayerServiceManager().sendPlayReceiver(getContext());
                else
                    //重新初始化播放
                    App.getInstance().getVoisePlayerServiceManager().start(getContext(), bean.getCourse_id(), 0);
                break;
        }
    }

    @Override
    public void onVoicePlayerStateChanged(VoiceBean bean, int state) {
        // The bean is replaced for every state, but the cover and titles refresh only on
        // PLAYER_INITED.
        this.bean = bean;
        switch (state) {
            case MediaPlayState.PLAYER_INITED:
                rlPlayBar.setVisibility(VISIBLE);
                setState(false);
                tvPlayBarTime.setText("加载中...");
                updateUI(bean);
                break;
            case MediaPlayState.PLAYER_PLAYING:
                rlPlayBar.setVisibility(VISIBLE);
                setState(true);
                break;
            // Completion and pause keep the bar shown with the play icon; stop and uninit hide it.
            // PLAYER_INITING matches no case and changes nothing.
            case MediaPlayState.PLAYER_COMPLETE://播放完成
            case MediaPlayState.PLAYER_PAUSE://暂停播放
                rlPlayBar.setVisibility(VISIBLE);
                setState(false);
                break;
            case MediaPlayState.PLAYER_STOP://停止
            case MediaPlayState.PLAYER_UNINIT: //未初始化
                rlPlayBar.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onVoicePlayerProgress(int progress) {
        tvPlayBarTime.setText(LiveColumnLauncher.formatDuration(progress));
    }

    public void onDestroy() {
        // Call when the bar is no longer needed, since initView registered it with the manager.
        App.getInstance().getVoisePlayerServiceManager().removeListener(this);
    }
}
