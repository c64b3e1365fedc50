/*
 * Loads a course's audio and drives its playback and notification. onStartCommand reads course_id
 * and offset from the start intent and asks the presenter for the voice data. On success the
 * VoicePlayer is initialised and a play notification is shown; on failure the service stops
 * itself. While running, InReceiver takes play/pause, stop, seek and exit commands by broadcast,
 * and EventBus string events request the current course again. onDestroy releases the presenter,
 * receiver, EventBus registration, player and notification.
 */
package com.lanrozo.voiceplayer;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.VoiceBean;
import com.lanrozo.utils.NotificationUtils;
import com.lanrozo.utils.SpUtils;

import de.greenrobot.event.EventBus;

public class VoicePlayerService extends Service implements VoicePlayerContract.View {

    // value of Context.RECEIVER_NOT_EXPORTED (API 33)
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;

    private VoicePlayer voicePlayer;
    private VoicePlayerPresent present;
    private InReceiver inReceiver;
    private NotificationUtils notificationUtils;

    /**
     * Kept from the last start intent so that EventBus events can repeat the same request later.
     */
    private int offset;
    private String course_id;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        voicePlayer = new VoicePlayer(this);
        present = new VoicePlayerPresent(this);
        notificationUtils = new NotificationUtils(this);
        EventBus.getDefault().register(this);
        inReceiver = new InReceiver();
        IntentFilter filter = new IntentFilter("com.VoisePlayReceive.in");
        // On API 33 and above the flag stops the receiver from getting broadcasts from other apps;
        // the manager's command intent is already limited to this package.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(inReceiver, filter, FLAG_RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(inReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A missing offset extra becomes 0.
        offset = intent.getIntExtra("offset", 0);
        course_id = intent.getStringExtra("course_id");
        String uId = SpUtils.getUserId(VoicePlayerService.this);
        // Without a course id nothing is requested, and the service keeps running with the player
        // not initialised.
        if (!TextUtils.isEmpty(course_id)) {
            // An empty stored user id is sent as an empty string, so the request is still made
            // without a user.
            if (TextUtils.isEmpty(uId)) {
                present.getVoice("", course_id, offset);
            } else {
                present.getVoice(uId, course_id, offset);
            }
        }
        // START_NOT_STICKY tells the system not to recreate the service after killing it unless a
        // new start intent arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void getVoiceSuccess(VoiceBean voiceBean) {
        initVoice(voiceBean);
    }

    @Override
    public void fail(BaseBean baseBean) {
        // Any failed load ends the service, which leads to onDestroy and cancels the notification.
        stopSelf();
    }

    /**
     * Called here only from getVoiceSuccess. Every successful fetch, including those triggered by
     * EventBus events, initialises the player again with the new bean.
     */
    public void initVoice(VoiceBean voiceBean) {
        voicePlayer.init(voiceBean);
        notificationUtils.showPlay(voiceBean);
    }

    public void playVoice() {
        //显示播放界面
        voicePlayer.play();
        notificationUtils.showPlay(voicePlayer.getVoiceBean());
    }

    public void pauseVoice() {
        voicePlayer.pause();
        // The notification is rebuilt from the player's current bean so that it shows the paused
        // state.
        notificationUtils.showPause(voicePlayer.getVoiceBean());
    }

    public void stopVoice() {
        voicePlayer.stop();
    }

    /**
     * EventBus calls this on the main thread for posted String events. Both "exit" and "login"
     * fetch the current course again with whatever user id is stored now, so the data follows the
     * login state. Any other string is ignored.
     */
    public void onEventMainThread(String event) {
        String uId = SpUtils.getUserId(VoicePlayerService.this);
        if (event.equals("exit")) {
            if (TextUtils.isEmpty(uId)) {
                present.getVoice("", course_id, offset);
            } else {
                present.getVoice(uId, course_id, offset);
            }
        } else if (event.equals("login")) {
            if (TextUtils.isEmpty(uId)) {
                present.getVoice("", course_id, offset);
            } else {
                present.getVoice(uId, course_id, offset);
            }
        }
    }

    @Override
    public void onDestroy() {
        present.clear();
        unregisterReceiver(inReceiver);
        EventBus.getDefault().unregister(this);
        //直接销毁了
        voicePlayer.exit();
        notificationUtils.cancel();
        super.onDestroy();
    }

    public class InReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The codes match what VoicePlayerServiceManager sends: 1 toggles, 2 stops, 3 seeks
            // and 4 exits. A missing extra gives 0 and falls through to default.
            int action = intent.getIntExtra("action_in", 0);
            switch (action) {
                // Player status 2 pauses and status 3 resumes; with any other status, action 1
                // does nothing.
                case 1:
                    //如果当前播放中，则暂停
                    if (voicePlayer.getPlayStatus() == 2) {
                        //暂停
                        pauseVoice();
                    } else if (voicePlayer.getPlayStatus() == 3) {
                        //继续播
                        playVoice();
                    }
                    break;
                case 2:
                    stopVoice();
                    break;
                case 3:
                    // The position is passed to seekTo as given, or 0 if the extra is absent.
                    int progress = intent.getIntExtra("action_in_seek_progress", 0);
                    voicePlayer.seekTo(progress);
                    break;
                case 4:
                    // Stopping the service leads to onDestroy, which exits the player and removes
                    // the notification.
                    stopSelf();
                    break;
                default:
                    break;
            }
        }
    }


}
