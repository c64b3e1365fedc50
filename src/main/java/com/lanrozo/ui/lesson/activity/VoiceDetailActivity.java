/*
 * Drives a full-screen audio player for a ConsultCase or an Album passed in the launch intent. A
 * consult case is shown at once; an album is fetched through AlbumPresenter, and getDataSuccess
 * fills the header. The PlaybackService arrives later through onPlaybackServiceBound, so it stays
 * null until then and every control checks for that first. From then on the service's callbacks
 * update the play button, title, duration and sleep-timer text. A single-thread scheduler posts to
 * a Handler so the seek bar follows the playback position, and the bottom-sheet dialogs for track
 * list, speed and sleep timer send the user's choice back to the service.
 */
package com.lanrozo.ui.lesson.activity;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import app.common.player.PlaybackContract.BaseView;
import app.common.player.LoadingHelper;
import com.lanrozo.ui.common.dialog.ShareDialogFragment;
import app.common.ui.lesson.album.AlbumContract;
import app.common.ui.lesson.album.AlbumPresenter;
import unnamed.DensityUtil;
import unnamed.StatusBarKt;
import unnamed.ToastUtils;
import unnamed.ImageUrls;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.course.Album;
import com.lanrozo.bean.course.ConsultCase;
import com.lanrozo.bean.course.Course;
import com.lanrozo.bean.other.ShareItem;
import com.lanrozo.player.PlaybackService;
import com.lanrozo.ui.consult.action.ConsultDetailActivity;
import com.lanrozo.ui.lesson.adapter.VoicePlayListAdapter;
import com.umeng.socialize.UMShareAPI;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class VoiceDetailActivity extends BaseActivity implements BaseView, AlbumContract.AlbumCallback {
    /**
     * Created only in Album mode, so onDestroy null-checks it before detaching.
     */
    public AlbumPresenter albumPresenter;
    public LoadingHelper loadingHelper;
    public ShareDialogFragment shareHelper;
    /**
     * Null until onPlaybackServiceBound runs; clicks and dialogs that arrive earlier return
     * without effect.
     */
    public PlaybackService playbackService;
    /**
     * Holds the intent's ConsultCase or Album, and is replaced by the fully loaded Album in
     * getDataSuccess.
     */
    public Parcelable mediaData;

    /**
     * The one scheduled progress job; startProgressTimer cancels it before it schedules a new one,
     * so at most one is active at a time.
     */
    public ScheduledFuture<?> progressTask;
    /**
     * 0 until a sleep-timer option is picked, then 1 to 4 matching rb1 to rb4, so the timer dialog
     * can reopen with that option checked.
     */
    public int timerMode;
    /**
     * Created with the activity, so its posts run on the thread that built the activity, where
     * touching views is allowed.
     */
    public final Handler progressHandler = new Handler();
    public final Runnable progressRunnable = this::updateSeekBar;
    /**
     * The executor only sends ticks; the seek bar is changed on the handler's thread.
     */
    public final ScheduledExecutorService progressExecutor = Executors.newSingleThreadScheduledExecutor();

    public static final long ONE_SECOND_MS = 1000L;
    public static final long PROGRESS_INTERVAL_MS = 100L;

    @BindView(R.id.cover)
    public ImageView cover;
    @BindView(R.id.ib_list) public TextView ibList;
    @BindView(R.id.tv_subtitle)
    public TextView tvSubtitle;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.ib_backward)
    public ImageButton ibBackward;
    @BindView(R.id.ib_forward)
    public ImageButton ibForward;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.ib_play_pause)
    public ImageButton ibPlayPause;
    @BindView(R.id.cur_time)
    public TextView curTime;
    @BindView(R.id.total_time)
    public TextView totalTime;
    @BindView(R.id.ib_speed)
    public TextView tvSpeed;
    @BindView(R.id.ib_timer)
    public TextView tvTimer;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public int layout() {
        return R.layout.activity_voice_detail;
    }

    @Override
    public void initStatusBar() {
        StatusBarKt.setStatusBarColorDark(this, Color.parseColor("#333333"));
        StatusBarKt.setLightStatusBar(this);
    }

    @Override
    public void initData() {
        shareHelper = ShareDialogFragment.getInstance();
        loadingHelper = new LoadingHelper(this, this);
        // The payload type chooses the mode, and neither branch runs if the extra is missing or of
        // another type.
        mediaData = getIntent().getParcelableExtra("data");
        if(mediaData instanceof ConsultCase){
            // A consult case is a single recording, so the list and previous/next buttons are
            // hidden. INVISIBLE keeps their layout space.
            ibList.setVisibility(View.GONE);
            ibBackward.setVisibility(View.INVISIBLE);
            ibForward.setVisibility(View.INVISIBLE);
            tvSubtitle.setVisibility(View.VISIBLE);
            tvTitle.setText(((ConsultCase)mediaData).getTitle());
            new ImageLoader()
                    .load(this, ImageUrls.resolve(((ConsultCase)mediaData).getCoverUrl()), new ImageOptions.Builder()
                            .radius(DensityUtil.dp2px(this, 5.0F))
                            .build())
                    .into(cover);
            // No network load is needed here, so the loading view is dismissed at once; Album mode
            // dismisses it in getDataSuccess.
            loadingHelper.hide();
        }else if(mediaData instanceof Album){
            albumPresenter = new AlbumPresenter(this);
            albumPresenter.loadAlbum(this, ((Album)mediaData).getAlbumId());
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds and is divided by a long, so 65432 gives 65 seconds,
                // shown as 01:05.
                curTime.setText(DateUtils.formatElapsedTime(progress / ONE_SECOND_MS));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops periodic updates during a drag so they don't pull the thumb back to the
                // playing position.
                cancelProgressTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (playbackService != null) {
                    playbackService.seekTo(seekBar.getProgress());
                }
                // The timer is restarted after each drag whatever the current play state.
                startProgressTimer();
            }
        });
    }

    @OnClick(R.id.ib_back)
    public void back() {
        onBackPressed();
    }

    @OnClick({R.id.ib_share, R.id.ib_list, R.id.ib_speed, R.id.ib_timer, R.id.tv_subtitle})
    public void onBotBnClick(View view) {
        Parcelable data = mediaData;
        int id = view.getId();
        if (id == R.id.ib_share) {
            shareCurrentMedia();
        } else if (id == R.id.ib_list) {
            showVoiceListDialog();
        } else if (id == R.id.ib_speed) {
            showSpeedDialog();
        } else if (id == R.id.ib_timer) {
            showTimerDialog();
        } else if (id == R.id.tv_subtitle) {
            // Stops audio before leaving, because this screen finishes right after starting the
            // detail screen.
            if (playbackService != null) {
                playbackService.stop();
            }
            if (data instanceof ConsultCase) {
                ConsultDetailActivity.launch(VoiceDetailActivity.this, ((ConsultCase) data).getId());
            } else if (data instanceof Album) {
                VideoCourseActivity.launch(VoiceDetailActivity.this, ((Album) data).getAlbumId());
            }
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Umeng share SDK, which needs them after its share
        // flows return.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (albumPresenter != null) {
            albumPresenter.detachView();
        }
        UMShareAPI.get(this).release();
        cancelProgressTimer();
        // Cancels the current job, then shuts the executor down; startProgressTimer checks
        // isShutdown, so no new job can be scheduled after this.
        progressExecutor.shutdown();
        // Done after shutdown so a tick posted just before cancellation doesn't touch views of a
        // destroyed activity.
        progressHandler.removeCallbacks(progressRunnable);
        loadingHelper.release();
        super.onDestroy();
    }

    @Override
    public void getFail() {

    }

    @Override
    public void getDataSuccess(Album data) {
        // Replaces the intent's Album with the loaded one, which the list dialog and sharing read
        // later.
        mediaData = data;
        // If the service is already bound, it gets the album now; otherwise onPlaybackServiceBound
        // passes it on when binding finishes.
        if (playbackService != null) {
            playbackService.setAlbumData(data);
        }
        loadingHelper.hide();
        // Kind 0 shows the subtitle link, which opens the video course screen in onBotBnClick.
        if (data.getKind() == 0) {
            tvSubtitle.setVisibility(View.VISIBLE);
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }
        tvTitle.setText(data.getTitle());
        new ImageLoader()
                .load(this, ImageUrls.resolve(data.getCoverUrl()), new ImageOptions.Builder()
                        .radius(DensityUtil.dp2px(this, 5.0F))
                        .build())
                .into(cover);
    }

    @Override
    public void collectSuccess(String tip) {

    }

    @Override
    public void collectFail(String msg) {

    }

    @OnClick({R.id.ib_backward, R.id.ib_forward, R.id.ib_for_15, R.id.ib_back_15})
    public void onBackOrFor(View view) {
        if (playbackService == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.ib_backward) {
            playbackService.previous();
        } else if (id == R.id.ib_forward) {
            playbackService.next();
        } else if (id == R.id.ib_back_15) {
            playbackService.rewind15();
        } else if (id == R.id.ib_for_15) {
            playbackService.forward15();
        }

    }

    @OnClick(R.id.ib_play_pause)
    public void playOrPause() {
        if (playbackService == null) {
            return;
        }

        // states 0-2: not playing, 3-4: playing
        int state = playbackService.getPlayState();
        // Any of states 0 to 2 starts playback and states 3 or 4 pause it; any other value leaves
        // both the player and the timer as they are.
        if (state == 0 || state == 1 || state == 2) {
            playbackService.play();
            startProgressTimer();
        } else if (state == 3 || state == 4) {
            playbackService.pause();
            cancelProgressTimer();
        }
    }

    private void showMediaInfo(Parcelable data) {
        if (data == null) {
            return;
        }

        // Only Course and ConsultCase are shown; any other payload leaves the labels as they are.
        if (data instanceof Course) {
            Course course = ((Course) data);
            // duration is seconds, ms needed
            int seconds = (int) Float.parseFloat(course.getVodPlayInfo().getDuration()) * 1000;
            seekBar.setMax(seconds);
            totalTime.setText(DateUtils.formatElapsedTime(seconds / 1000));
            title.setText(course.getCourseTitle());
        } else if (data instanceof ConsultCase) {
            ConsultCase consultCase = ((ConsultCase) data);
            int seconds = (int) Float.parseFloat(consultCase.getVodPlayInfo().getDuration()) * 1000;
            seekBar.setMax(seconds);
            // Same as the Course branch, but dividing by a long gives long division, with the same
            // whole-second result.
            totalTime.setText(DateUtils.formatElapsedTime(seconds / ONE_SECOND_MS));
            title.setText(consultCase.getTitle());
        }
    }

    private void updatePlayState(int state) {
        // only state 3 shows the playing look and moves the seek bar
        switch (state) {
            // Paused or stopped states clear the selected look and stop polling.
            case 0:
            case 1:
            case 2:
                ibPlayPause.setSelected(false);
                cancelProgressTimer();
                break;
            case 3:
                ibPlayPause.setSelected(true);
                startProgressTimer();
                break;
            // Other states, 4 included, leave the button and the timer unchanged.
            default:
                break;
        }
    }

    private void showVoiceListDialog() {
        if (mediaData == null || playbackService == null) {
            return;
        }

        // Only albums have a track list; a consult case exits here with no dialog.
        if (!(mediaData instanceof Album)) {
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.fragment_voice_list);
        RecyclerView rv = dialog.findViewById(R.id.rv);
        TextView tvClose = dialog.findViewById(R.id.tv_close);

        // Looks up the playing course by the service's index, and passes its id so the adapter can
        // mark the current row.
        String id = ((Album) mediaData).getCourses().get(playbackService.getCurrentIndex()).getCourseId();
        BaseQuickAdapter adapter = new VoicePlayListAdapter(id);
        adapter.setNewData(((Album) mediaData).getCourses());
        if (rv != null) {
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(adapter);
            // The sheet is dismissed before the purchase check, so a refused tap still closes it.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                dialog.dismiss();
                if (!((Album) mediaData).isPurchased()) {
                    // For an album that is not purchased, only the first track (position 0) plays;
                    // any other position shows a pay-to-learn toast.
                    if (position != 0)
                        ToastUtils.showToast(VoiceDetailActivity.this, getString(R.string.please_pay_learn));
                    else
                        playbackService.playAt(position);
                } else {
                    playbackService.playAt(position);
                }
            });
        }

        if (tvClose != null) {
            tvClose.setOnClickListener(v -> dialog.dismiss());
        }

        if (dialog.getWindow() != null) {
            // Clears the bottom sheet's default background so the layout's own shape shows
            // through.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }

        // The dialog is new on each call, so this check only guards the show call itself.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showSpeedDialog() {

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.layout_voice_speed);
        RadioGroup rg = dialog.findViewById(R.id.rg);
        RadioButton rb1 = dialog.findViewById(R.id.rb1);
        RadioButton rb2 = dialog.findViewById(R.id.rb2);
        RadioButton rb3 = dialog.findViewById(R.id.rb3);
        RadioButton rb4 = dialog.findViewById(R.id.rb4);
        RadioButton rb5 = dialog.findViewById(R.id.rb5);
        TextView tvClose = dialog.findViewById(R.id.tv_close);

        int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
        int[] colors = new int[]{getResources().getColor(R.color.black), getResources().getColor(R.color.main_color)};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        // The whole dialog is dropped if the service is unbound or a view is missing, so listeners
        // never use null radio buttons.
        if (playbackService == null ||
                rb1 == null || rb2 == null || rb3 == null || rb4 == null || rb5 == null || rg == null) {
            return;
        }
        rb1.setTextColor(colorStateList);
        rb2.setTextColor(colorStateList);
        rb3.setTextColor(colorStateList);
        rb4.setTextColor(colorStateList);
        rb5.setTextColor(colorStateList);

        // Each preset is exactly representable as a float, so == matches the values set below. A
        // speed with no match leaves no button checked.
        if (playbackService.getSpeed() == 1.0f) {
            rb3.setChecked(true);
        } else if (playbackService.getSpeed() == 0.5f) {
            rb1.setChecked(true);
        } else if (playbackService.getSpeed() == 0.75f) {
            rb2.setChecked(true);
        } else if (playbackService.getSpeed() == 1.25f) {
            rb4.setChecked(true);
        } else if (playbackService.getSpeed() == 1.5f) {
            rb5.setChecked(true);
        }

        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    playbackService.setSpeed(0.5f);
                    tvSpeed.setText(rb1.getText().toString());
                    break;
                case R.id.rb2:
                    playbackService.setSpeed(0.75f);
                    tvSpeed.setText(rb2.getText().toString());
                    break;
                case R.id.rb3:
                    playbackService.setSpeed(1.0f);
                    // Normal speed shows a string resource rather than rb3's label, the same as in
                    // onPlaybackServiceBound.
                    tvSpeed.setText(getString(R.string.double_speed));
                    break;
                case R.id.rb4:
                    playbackService.setSpeed(1.25f);
                    tvSpeed.setText(rb4.getText().toString());
                    break;
                case R.id.rb5:
                    playbackService.setSpeed(1.5f);
                    tvSpeed.setText(rb5.getText().toString());
                    break;
                default:
                    break;
            }
            // Any selection closes the sheet right away, so one tap applies a speed.
            dialog.dismiss();
        });

        if (tvClose != null) {
            tvClose.setOnClickListener(v -> dialog.dismiss());
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showTimerDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.layout_voice_timer);
        RadioGroup rg = dialog.findViewById(R.id.rg);
        RadioButton rb1 = dialog.findViewById(R.id.rb1);
        RadioButton rb2 = dialog.findViewById(R.id.rb2);
        RadioButton rb3 = dialog.findViewById(R.id.rb3);
        RadioButton rb4 = dialog.findViewById(R.id.rb4);
        TextView tvClose = dialog.findViewById(R.id.tv_close);

        int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
        int[] colors = new int[]{getResources().getColor(R.color.black), getResources().getColor(R.color.main_color)};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        // Unlike the speed dialog, this one opens without a bound service; the listener checks for
        // the service itself.
        if (rb1 == null || rb2 == null || rb3 == null || rb4 == null || rg == null) {
            return;
        }
        rb1.setTextColor(colorStateList);
        rb2.setTextColor(colorStateList);
        rb3.setTextColor(colorStateList);
        rb4.setTextColor(colorStateList);

        if (timerMode == 1) {
            rb1.setChecked(true);
        } else if (timerMode == 2) {
            rb2.setChecked(true);
        } else if (timerMode == 3) {
            rb3.setChecked(true);
        } else if (timerMode == 4) {
            rb4.setChecked(true);
        }

        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // Each option is converted to a delay in milliseconds and passed to setSleepTimer.
            long time = 0L;
            switch (checkedId) {
                case R.id.rb1:
                    timerMode = 1;
                    // rb1 passes a zero delay.
                    time = 0;
                    break;
                case R.id.rb2: {
                    timerMode = 2;
                    if (playbackService != null) {
                        // rb2 uses the time left in the current item, e.g. duration 600000 and
                        // position 150000 give 450000 ms.
                        time = playbackService.getDuration() - playbackService.getCurrentPosition();
                    }
                    break;
                }
                case R.id.rb3:
                    timerMode = 3;
                    // 30 minutes, 30 × 60 × 1000 ms.
                    time = 1800000L;/*30分钟*/
                    break;
                case R.id.rb4:
                    timerMode = 4;
                    // 60 minutes, 60 × 60 × 1000 ms.
                    time = 3600000L;/*1小时*/
                    break;
                default:
                    break;
            }
            if (playbackService != null) {
                playbackService.setSleepTimer(time);
            }
            dialog.dismiss();
        });

        if (tvClose != null) {
            tvClose.setOnClickListener(v -> dialog.dismiss());
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onPlaybackServiceBound(PlaybackService service) {
        playbackService = service;
        // Normal speed shows its own label; other speeds fill the num_x format, e.g. 1.25.
        if (playbackService.getSpeed() == 1.0f) {
            tvSpeed.setText(getString(R.string.double_speed));
        } else {
            tvSpeed.setText(String.format(getString(R.string.num_x), playbackService.getSpeed()));
        }
        // Brings the screen up to the service's current state, since playback may have started
        // before this activity was opened.
        updatePlayState(service.getPlayState());
        showMediaInfo(service.getPlayData());
        updateSeekBar();
        // Polling also starts in state 4 here, though updatePlayState only starts it in state 3.
        if (service.getPlayState() == 3 || service.getPlayState() == 4) {
            startProgressTimer();
        }

        // An album is passed on only when its courses are present. The intent's album may still be
        // waiting on the presenter, and getDataSuccess passes it once loaded.
        if (mediaData instanceof Album && ((Album) mediaData).getCourses() != null) {
            playbackService.setAlbumData((Album) mediaData);
        } else if (mediaData instanceof ConsultCase) {
            playbackService.setConsultData((ConsultCase) mediaData);
        }
    }

    @Override
    public void onPlayStateChanged(int state) {
        updatePlayState(state);
    }

    @Override
    public void onPlayDataChanged(Parcelable data) {
        if (data != null) {
            showMediaInfo(data);
        }
    }

    @Override
    public void onTimer(long remain) {
        // remain is in milliseconds; 90500 becomes 90 seconds, shown as 01:30.
        tvTimer.setText(String.valueOf(DateUtils.formatElapsedTime(remain / 1000)));
    }

    @Override
    public void onFinish() {
        // When the sleep timer ends, the label goes back to the plain timing text.
        tvTimer.setText(getString(R.string.timing));
    }

    /**
     * Runs on the handler thread through progressRunnable, and is also called once directly on
     * binding.
     */
    private void updateSeekBar() {
        if (playbackService == null) {
            return;
        }

        int position = playbackService.getCurrentPosition();
        seekBar.setProgress(position);
    }

    private void startProgressTimer() {
        cancelProgressTimer();
        if (!progressExecutor.isShutdown()) {
            // The first tick comes after 100 ms, then one every second; each tick only posts
            // progressRunnable to the handler.
            progressTask = progressExecutor.scheduleAtFixedRate(
                    () -> progressHandler.post(progressRunnable),
                    PROGRESS_INTERVAL_MS, ONE_SECOND_MS, TimeUnit.MILLISECONDS
            );
        }
    }

    private void cancelProgressTimer() {
        if (progressTask != null) {
            // false does not interrupt a run in progress, and a tick already posted to the handler
            // still runs.
            progressTask.cancel(false);
        }
    }

    private void shareCurrentMedia() {
        if (mediaData == null) {
            return;
        }
        // Stays null for any other payload type, and is then passed to the share helper as is.
        ShareItem shareItem = null;
        if (mediaData instanceof Album) {
            shareItem = new ShareItem(
                    ((Album) mediaData).getTitle(),
                    ((Album) mediaData).getDescription(),
                    ((Album) mediaData).getShareUrl(),
                    ImageUrls.resolve(((Album) mediaData).getCoverUrl()));
        } else if (mediaData instanceof ConsultCase) {
            shareItem = new ShareItem(
                    ((ConsultCase) mediaData).getTitle(),
                    ((ConsultCase) mediaData).getDescription(),
                    ((ConsultCase) mediaData).getShareUrl(),
                    ImageUrls.resolve(((ConsultCase) mediaData).getCoverUrl()));
        }

        shareHelper.setShareItem(shareItem);
        shareHelper.show(getSupportFragmentManager());
    }

    public static void launch(Context context, Parcelable data) {
        Intent intent = new Intent(context, VoiceDetailActivity.class);
        // SINGLE_TOP reuses this activity when it is already on top instead of stacking a second
        // player.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
