/*
 * A process-wide singleton that the UI uses to control VoicePlayerService and follow its playback.
 * start launches the service with a course and offset. Other commands go out as broadcasts on one
 * reused, package-limited intent, carrying an action_in code that the service's receiver handles.
 * OutReceive listens for "com.VoisePlayReceive.out" broadcasts, caches the latest VoiceBean and
 * status, and passes progress and state changes to the registered listeners. onDestroy unregisters
 * that receiver and drops the listeners and the bean.
 */
package com.lanrozo.voiceplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lanrozo.bean.VoiceBean;
import com.lanrozo.ui.point.view.FinishRulesPresenter;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class VoicePlayerServiceManager {
    // value of Context.RECEIVER_NOT_EXPORTED (API 33)
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile VoicePlayerServiceManager manager;
    /**
     * Only the context from the first getInstance call is kept, and weakly; it is used again only
     * to unregister in onDestroy.
     */
    private WeakReference<Context> weakContext;
    private Set<OnVoicePlayerListener> listener;
    private OutReceive outReceive;
    /**
     * One intent is reused for every command and each send overwrites action_in. A seek progress
     * extra stays on the intent afterwards, but the service reads it only for action 3.
     */
    private Intent inReceiverIntent;
    private VoiceBean voiceBean;
    /**
     * The last state from a 101 broadcast, read by isInited (1), isPlaying (2) and isPauseOrStop
     * (3 or 4); it is 0 until the first state arrives.
     */
    private int playStatus;

    private VoicePlayerServiceManager(Context context) {
        weakContext = new WeakReference<>(context);
        listener = new HashSet<>();
        inReceiverIntent = new Intent("com.VoisePlayReceive.in");
        // Setting the package keeps these command broadcasts inside this app.
        inReceiverIntent.setPackage(context.getPackageName());
        outReceive = new OutReceive();
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(outReceive, new IntentFilter("com.VoisePlayReceive.out"), FLAG_RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(outReceive, new IntentFilter("com.VoisePlayReceive.out"));
        }
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static VoicePlayerServiceManager getInstance(Context context) {
        if (manager == null) {
            synchronized (VoicePlayerServiceManager.class) {
                if (manager == null) {
                    manager = new VoicePlayerServiceManager(context);
                }
            }
        }
        return manager;
    }

    /**
     * The set is a HashSet, so adding the same listener twice has no extra effect.
     */
    public void addListener(OnVoicePlayerListener li) {
        listener.add(li);
    }

    public void removeListener(OnVoicePlayerListener li) {
        listener.remove(li);
    }

    public boolean isInited() {
        return playStatus == 1;
    }

    public boolean isPlaying() {
        return playStatus == 2;
    }

    public boolean isPauseOrStop() {
        return playStatus == 3 || playStatus == 4;
    }

    public VoiceBean getVoiceBean() {
        return voiceBean;
    }

    public void start(Context context, String courseId, int offset) {
        Intent intent = new Intent(context, VoicePlayerService.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("offset", offset);
        // From Android 8.0 on, the service is started with startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        // Every start reports rule "3" as complete, including the restart triggered by state 5.
        new FinishRulesPresenter().toComplete("3");
    }

    // action 1 toggles between play and pause in the service
    public void sendPlayReceiver(Context context) {
        inReceiverIntent.putExtra("action_in", 1);
        context.sendBroadcast(inReceiverIntent);
    }

    public void sendPauseReceiver(Context context) {
        inReceiverIntent.putExtra("action_in", 1);
        context.sendBroadcast(inReceiverIntent);
    }

    public void sendStopReceiver(Context context) {
        inReceiverIntent.putExtra("action_in", 2);
        context.sendBroadcast(inReceiverIntent);
    }

    public void sendSeekReceiver(Context context, int progress) {
        inReceiverIntent.putExtra("action_in", 3);
        inReceiverIntent.putExtra("action_in_seek_progress", progress);
        context.sendBroadcast(inReceiverIntent);
    }

    public void sendExitReceiver(Context context) {
        inReceiverIntent.putExtra("action_in", 4);
        context.sendBroadcast(inReceiverIntent);
    }

    /**
     * Both update methods do nothing once onDestroy has set the listener set to null.
     */
    private void updateProgress(int progress) {
        if (listener != null) {
            for (OnVoicePlayerListener li : listener) {
                if (li != null) {
                    li.onVoicePlayerProgress(progress);
                }
            }
        }
    }

    private void updateState(int state) {
        if (listener != null) {
            for (OnVoicePlayerListener li : listener) {
                if (li != null) {
                    li.onVoicePlayerStateChanged(voiceBean, state);
                }
            }
        }
    }

    private class OutReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing action gives -1, which falls to default and is ignored.
            int action = intent.getIntExtra("action_out", -1);
            switch (action) {
                case 100:
                    // Progress is forwarded only while the last known state is 2, so ticks that
                    // arrive in any other state are dropped.
                    if (playStatus == 2) {
                        int progress = intent.getIntExtra("action_out_progress", 0);
                        updateProgress(progress);
                    }

                    break;
                case 101:
                    // Each state broadcast replaces the cached bean, which getVoiceBean and the
                    // listener callbacks then see.
                    voiceBean = intent.getParcelableExtra("action_out_voice_bean");
                    int state = intent.getIntExtra("action_out_state", 0);
                    // Listeners get the new state before playStatus is assigned below, so
                    // isPlaying and the other checks still report the previous state inside their
                    // callbacks.
                    updateState(state);
                    // state 5 starts the course again with offset 1
                    if ((state == 5)) {
                        start(context, voiceBean.getCourse_id(), 1);
                    }
                    playStatus = state;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Unregisters through the weakly held first context. The singleton field is left set, so
     * getInstance keeps returning this instance afterwards.
     */
    public void onDestroy() {
        weakContext.get().unregisterReceiver(outReceive);
        listener = null;
        voiceBean = null;
    }
}
