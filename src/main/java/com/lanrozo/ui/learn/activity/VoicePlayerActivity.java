/*
 * Shows the now-playing screen for one audio course and passes the user's controls to the app-wide
 * voice player manager reached through App.getInstance(). The starting VoiceBean comes from the
 * "voice_bean" intent extra and fills the views through updateUI. It is replaced whenever the
 * manager reports a new track loading, so later taps act on the track actually playing. The screen
 * registers as a player listener at setup and unregisters in onDestroy. State callbacks switch the
 * title and play/pause icon, progress callbacks move the seek bar and elapsed time, and likes go
 * through the contract presenter, whose success callback updates the bean and redraws.
 */
package com.lanrozo.ui.learn.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.app.App;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.VoiceBean;
import com.lanrozo.bean.user.UserBean;
import com.lanrozo.ui.account.LoginActivity;
import unnamed.ImageLoader;
import com.lanrozo.utils.SpUtils;
import com.lanrozo.view.ShareDialog;
import com.lanrozo.voiceplayer.OnVoicePlayerListener;

import java.util.Date;
import unnamed.LiveColumnLauncher;

/**
 * 音频播放界面
 */
public class VoicePlayerActivity extends SimpleActivity implements SeekBar.OnSeekBarChangeListener, VoisePlayerContract.View, OnVoicePlayerListener {

    @BindView(R.id.tv_btn_list)
    TextView tvBtnList;
    @BindView(R.id.tv_btn_heart)
    TextView tvBtnHeart;
    @BindView(R.id.ib_play_or_pause)
    ImageButton ibPlayOrPause;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.progress)
    SeekBar mSeek;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_course_plus)
    ImageView ivCoursePlus;
    @BindView(R.id.btn_play_top)
    ImageButton ibPlayTop;
    @BindView(R.id.btn_play_next)
    ImageButton ibPlayNext;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    /**
     * Created in initEventAndData and cleared in onDestroy; its like results come back through
     * heartCourseSuccess or heartCourseFail.
     */
    VoisePlayerContract.Presenter presenter;
    /**
     * Course the buttons act on; starts as the launch extra and is swapped for each newly loading
     * track in onVoicePlayerStateChanged.
     */
    private VoiceBean voiceBean;

    /**
     * The extra key must match the one read in initEventAndData, and the same open/close
     * animations are replayed in finish.
     */
    public static void launch(Activity activity, VoiceBean voiceBean) {
        Intent intent = new Intent(activity, VoicePlayerActivity.class);
        intent.putExtra("voice_bean", voiceBean);
        activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.activity_open, R.anim.activity_close).toBundle());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_voise_player;
    }

    @Override
    protected void initEventAndData() {

        voiceBean = getIntent().getParcelableExtra("voice_bean");

        updateUI(voiceBean);

        presenter = new VoisePlayerPresenter(this);

        mSeek.setOnSeekBarChangeListener(this);

        // The inited check runs first and is shown as loading, so it wins over playing or paused;
        // a manager matching none of the three checks is shown as stopped.
        if (App.getInstance().getVoisePlayerServiceManager().isInited()) {
            setState(false);
            tvActivityTitle.setText("正在加载");
        } else if (App.getInstance().getVoisePlayerServiceManager().isPlaying()) {
            setState(true);
            tvActivityTitle.setText("正在播放");
        } else if (App.getInstance().getVoisePlayerServiceManager().isPauseOrStop()) {
            setState(false);
            tvActivityTitle.setText("暂停播放");
        } else {
            tvActivityTitle.setText("播放停止");
            setState(false);
        }

        // Registered after the initial state is drawn, so every later change arrives through the
        // listener callbacks.
        App.getInstance().getVoisePlayerServiceManager().addListener(this);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    @OnClick({R.id.ib_go_back, R.id.btn_share, R.id.tv_btn_list, R.id.ib_play_or_pause,
            R.id.btn_play_top, R.id.btn_play_next, R.id.tv_btn_heart, R.id.tv_btn_course_ware})
    public void onViewClicked(View view) {

        // Every button, including back and share, is ignored while no course is held.
        if (voiceBean == null)
            return;

        switch (view.getId()) {
            case R.id.tv_btn_course_ware:

                // Courseware opens directly when the whole course is free, for example length 600
                // and free length 600, or when the course is bought (isPaid 1).
                boolean isWholeFree = voiceBean.getCourse_length() == voiceBean.getCourse_freeLength();
                boolean isCourseOnly = voiceBean.getIsPaid() == 1;

                if (isWholeFree || isCourseOnly) {
                    AdContentActivity.launchC(this, "课件文稿", voiceBean.getCourse_mark(), voiceBean.getCourse_text_url(), false,"","");
                    return;
                }

                // Otherwise the saved login decides: vip_type 2 always opens; vip_type 1 opens
                // only when the course has vip_enjoy 1, so vip_type 1 with vip_enjoy 0 gets the
                // purchase toast; no login gets the toast too.
                UserBean userBean = (UserBean) SpUtils.getLoginInfo(this);
                boolean isVip = userBean != null && userBean.getVip_type() == 2;
                boolean isVipEnjoy = userBean != null && userBean.getVip_type() == 1;
                boolean isEnjoy = voiceBean.getVip_enjoy() == 1;

                if (!isVip && (!isVipEnjoy || !isEnjoy)) {
                    ToastUtils.show("请返回进行购买");
                } else {
                    AdContentActivity.launchC(this, "课件文稿", voiceBean.getCourse_mark(), voiceBean.getCourse_text_url(), false,"","");
                }

                break;
            case R.id.tv_btn_list:
                VoicePlayerListActivity.launch(this, voiceBean);
                break;
            case R.id.tv_btn_heart:

                // Without a saved user id the login screen opens and no like request is sent.
                if (TextUtils.isEmpty(SpUtils.getUserId(this))) {
                    LoginActivity.launch(mContext);
                    return;
                }

                presenter.heartCourse(SpUtils.getUserId(this), voiceBean.getCourse_id(), this);

                break;
            case R.id.ib_go_back:
                onBackPressedSupport();
                break;
            case R.id.btn_share:
                new ShareDialog(this, voiceBean.getCourse_share_url(), voiceBean.getCourse_name(), voiceBean.getCourse_mark(), voiceBean.getImg_plus()).show();
                break;
            case R.id.ib_play_or_pause:

                // Toggles by the manager's state: playing sends pause, paused or stopped sends
                // play, and anything else starts the current course from scratch with offset 0.
                if (App.getInstance().getVoisePlayerServiceManager().isPlaying()) {
                    App.getInstance().getVoisePlayerServiceManager().sendPauseReceiver(this);
                } else if (App.getInstance().getVoisePlayerServiceManager().isPauseOrStop()) {
                    App.getInstance().getVoisePlayerServiceManager().sendPlayReceiver(this);
                } else {
                    App.getInstance().getVoisePlayerServiceManager().start(this, voiceBean.getCourse_id(), 0);
                }

                break;
            case R.id.btn_play_top:

                topCourse();

                break;
            case R.id.btn_play_next:

                nextCourse();

                break;
        }
    }


    /**
     * 上一章
     */
    private void topCourse() {

        // Offset -1 asks the manager for the course before the current id; the new track comes
        // back as state 1, which replaces voiceBean.
        App.getInstance().getVoisePlayerServiceManager().start(this, voiceBean.getCourse_id(), -1);

    }

    /**
     * 下一章
     */
    private void nextCourse() {

        // Offset +1 asks for the course after the current id, reported back the same way as the
        // previous-chapter case.
        App.getInstance().getVoisePlayerServiceManager().start(this, voiceBean.getCourse_id(), 1);
    }


    private void updateUI(VoiceBean voiceBean) {
        // The length is scaled by 1000 for both the total label and the seek bar maximum, for
        // example 90 gives 90000, so progress callbacks must use the same scale.
        total.setText(LiveColumnLauncher.formatDuration(voiceBean.getCourse_length() * 1000));
        mSeek.setMax(voiceBean.getCourse_length() * 1000);
        tvBtnHeart.setText(String.valueOf(voiceBean.getLike_num()));

        // The list and previous/next buttons are shown only when the album id string equals "1";
        // any other value, null included, hides them.
        if ("1".equals(voiceBean.getAlbum_id())) {
            tvBtnList.setVisibility(View.VISIBLE);
            ibPlayTop.setVisibility(View.VISIBLE);
            ibPlayNext.setVisibility(View.VISIBLE);
        } else {
            tvBtnList.setVisibility(View.GONE);
            ibPlayTop.setVisibility(View.GONE);
            ibPlayNext.setVisibility(View.GONE);
        }

        Drawable drawable;
        if (1 == voiceBean.getIsLike()) {
            drawable = getResources().getDrawable(R.mipmap.icon_heart_red);
            tvBtnHeart.setTextColor(getResources().getColor(R.color.app_red));
        } else {
            drawable = getResources().getDrawable(R.mipmap.icon_heart_gray);
            tvBtnHeart.setTextColor(getResources().getColor(R.color.black));
        }
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its natural
        // size first or the heart would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvBtnHeart.setCompoundDrawables(null, drawable, null, null);

        tvTitle.setText(voiceBean.getCourse_name());
        tvMark.setText(voiceBean.getLecturer_name());

        // The default playing image serves as both placeholder and error image.
        ImageLoader.load(this, voiceBean.getImg_plus(), ivCoursePlus, R.mipmap.icon_default_playing_bg, R.mipmap.icon_default_playing_bg);
    }

    /**
     * Only swaps the button icon; playback itself is never touched here.
     */
    private void setState(boolean isPlaying) {
        if (isPlaying) {
            ibPlayOrPause.setBackgroundResource(R.mipmap.icon_btn_voise_pause);
        } else {
            ibPlayOrPause.setBackgroundResource(R.mipmap.icon_btn_voice_play);
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed to match addListener in setup, so the app-level manager stops
        // calling back into this destroyed screen.
        presenter.clear();
        App.getInstance().getVoisePlayerServiceManager().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Seeking is sent only when the finger lifts, with the bar's final value;
        // onProgressChanged does nothing, so dragging alone never seeks.
        if (voiceBean != null) {
            App.getInstance().getVoisePlayerServiceManager().sendSeekReceiver(this, seekBar.getProgress());
        }

    }

    @Override
    public void heartCourseSuccess(BaseBean baseBean) {
        ToastUtils.show(baseBean.getMsg());
        // The server message text drives the toggle: "已点赞" sets liked and adds one to the count,
        // "已取消" clears it and subtracts one; any other message only shows the toast and redraws
        // unchanged values.
        if ("已点赞".equals(baseBean.getMsg())) {
            voiceBean.setIsLike(1);
            voiceBean.setLike_num(voiceBean.getLike_num() + 1);
        } else if ("已取消".equals(baseBean.getMsg())) {
            voiceBean.setIsLike(0);
            voiceBean.setLike_num(voiceBean.getLike_num() - 1);
        }
        updateUI(voiceBean);

    }

    @Override
    public void heartCourseFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.getMsg());
    }


    @Override
    public void onVoicePlayerStateChanged(VoiceBean voiceBean, int state) {

        // State codes: 1 is a new track loading and adopts its bean, 2 is playing, 3 and 4 are
        // shown as paused, and every other value as stopped.
        switch (state) {

            case 1:
                this.voiceBean = voiceBean;
                updateUI(voiceBean);
                tvActivityTitle.setText("正在加载");
                setState(false);
                break;
            case 2:
                tvActivityTitle.setText("正在播放");
                setState(true);
                break;
            case 3:
            case 4:
                tvActivityTitle.setText("暂停播放");
                setState(false);
                break;
            default:
                tvActivityTitle.setText("播放停止");
                setState(false);
                break;
        }

    }

    @Override
    public void onVoicePlayerProgress(int progress) {
        // The same value sets the elapsed label and the seek position, on the scale set by
        // updateUI.
        current.setText(LiveColumnLauncher.formatDuration(progress));
        mSeek.setProgress(progress);
    }
}
