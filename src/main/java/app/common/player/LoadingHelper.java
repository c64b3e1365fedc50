package app.common.player;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.ViewGroup;

import com.lanrozo.player.PlaybackService;

import unnamed.PlaceholderStateManager;

/**
 * Gets a player screen going: shows the loading view over it until hide(), and binds it to
 * PlaybackService, handing the service to the screen (and the screen's callbacks to the service)
 * once bound. release() unbinds.
 */
public class LoadingHelper {
    private final Activity activity;
    private final PlaybackContract.BaseView view;
    private final PlaceholderStateManager stateManager;
    private PlaybackService service;

    /**
     * Runs on the main thread once the bind completes. The service gets the view before the screen
     * hears of it, so the screen can drive the service at once and still receive its callbacks.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((PlaybackService.PlaybackBinder) binder).getService();
            service.setView(view);
            view.onPlaybackServiceBound(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is dropped; the binding stays, and if the system restarts the
            // service onServiceConnected runs again.
            service = null;
        }
    };

    public LoadingHelper(Activity activity, PlaybackContract.BaseView view) {
        this.activity = activity;
        this.view = view;
        stateManager = new PlaceholderStateManager((ViewGroup) activity.findViewById(android.R.id.content));
        stateManager.showLoading(null);
        // BIND_AUTO_CREATE creates the service if it is not running.
        activity.bindService(new Intent(activity, PlaybackService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void hide() {
        stateManager.clearStates();
    }

    /**
     * Call once: unbindService throws if the connection is no longer bound. The view is detached
     * first, so no later callback reaches a screen being released.
     */
    public void release() {
        if (service != null) {
            service.setView(null);
            service = null;
        }
        activity.unbindService(connection);
    }
}
