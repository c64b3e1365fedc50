/*
 * Extends the standard GSY player with a trial limit for unpaid videos and a trimmed control UI.
 * setUp reads isPaid and try_length from the header map to show or hide a trial notice. Each
 * progress update from the base player then runs isTryStop, which rewinds and pauses playback once
 * the trial length is passed. The changeUiTo* overrides run the base transition first, then hide
 * the top bar outside fullscreen and, in some states, the start button.
 */
package com.lanrozo.videoplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Map;

public class MyGSYVideoPlayerView extends StandardGSYVideoPlayer {


    private TextView tvTry;
    private SeekBar progress;

    public interface OnScreenChangedListener {

    }


    public MyGSYVideoPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyGSYVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);



    }

    public MyGSYVideoPlayerView(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.video_play_my_exo;
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        // Looked up after super.init so that the views of the layout returned by getLayoutId can
        // be found.
        tvTry = findViewById(R.id.tv_try);
        progress=findViewById(R.id.progress);
    }


    /**
     * @param url         播放地址
     * @param title       标题
     * @param mapHeadData 表头，isPaid(是否已支付)与try_length(试看秒数)决定是否显示试看文字
     * @return 父类 setUp 的结果
     */
    public boolean setUp(String url, String title, Map<String, String> mapHeadData) {
        // mapHeadData must be non-null. The notice shows when isPaid is anything but "1", missing
        // included, and try_length is non-empty; for example, isPaid absent and try_length "30"
        // shows a 30-second trial notice.
        String isPaid = mapHeadData.get("isPaid");
        String try_length = mapHeadData.get("try_length");
        if (!"1".equals(isPaid) && !TextUtils.isEmpty(try_length)) {
            tvTry.setVisibility(VISIBLE);
            tvTry.setText("免费试看"+try_length+"秒，完整版请购买观看");
        } else {
            tvTry.setVisibility(INVISIBLE);
            tvTry.setText("");
        }

        // The same map is handed on, so isTryStop can read it back later through getMapHeadData.
        return super.setUp(url,false, null, mapHeadData,title);
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        // Runs after the base update on every progress tick, so the trial check sees the position
        // just reported.
        isTryStop(currentTime);
    }

    private void isTryStop(int currentTime) {

        // Applies the same paid/trial rule as setUp, and acts only while the player reports a
        // playing state.
        String try_length = getMapHeadData().get("try_length");
        if (!"1".equals(getMapHeadData().get("isPaid")) && !TextUtils.isEmpty(try_length)&&isInPlayingState()) {
            // try_length is in seconds and currentTime in milliseconds, so "30" stops playback
            // once currentTime exceeds 30000. A non-numeric try_length makes parseInt throw; the
            // catch below logs it and playback continues.
            try {
                //试看时长已到，暂停播放
                if (currentTime>Integer.parseInt(try_length)*1000){
                    // Clears the shown progress, seeks the manager to position 1 and pauses it,
                    // then sets the pause state so the controls match.
                    resetProgressAndTime();
                    getGSYVideoManager().seekTo(1);
                    getGSYVideoManager().pause();
                    setStateAndUi(CURRENT_STATE_PAUSE);
                    ToastUtils.show("试看结束");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The top bar is kept in fullscreen and hidden in every other mode.
     */
    private void goneTopLayout(){
        //隐藏顶部 除了全屏状态
        if (!mIfCurrentIsFullscreen){
            setViewShowState(mTopContainer, GONE);
        }
    }


    /**
     * Each of these overrides lets the base class lay out its state first, then hides again what
     * that state may have shown.
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        goneTopLayout();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // The start button stays hidden while preparing, as it does while buffering below.
        setViewShowState(mStartButton, GONE);
        goneTopLayout();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        goneTopLayout();
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        goneTopLayout();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(mStartButton, GONE);
        goneTopLayout();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        goneTopLayout();
    }

    @Override
    protected void updateStartImage() {
        // The cast requires the layout's start view to be an ImageView.
        ImageView mStartButton = (ImageView) this.mStartButton;
        // Playing and error both use icon_video_play; every other state uses icon_video_pause.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mStartButton.setImageResource(R.mipmap.icon_video_play);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            mStartButton.setImageResource(R.mipmap.icon_video_play);
        } else {
            mStartButton.setImageResource(R.mipmap.icon_video_pause);
        }
    }


    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // The start button is hidden together with the other widgets.
        setViewShowState(mStartButton, GONE);
    }



}
