package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Hears one in-app broadcast action (such as "action_wx_pay_success", sent by the WeChat pay
 * result screen) from creation until unregister(), and hands each one to the listener.
 */
public class PayResultReceiver extends BroadcastReceiver {

    private final Context context;

    private OnReceiverListener listener;

    public PayResultReceiver(Context context, String action) {
        // The application context outlives any screen, so holding it does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
        // Registered as soon as it is built: it stays registered until unregister(), which each
        // owner must call.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this, new IntentFilter(action));
    }

    /** Sends the action to every receiver of it, with the extras (may be null). */
    public static void report(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) intent.putExtras(extras);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    public void setOnReceiverListener(OnReceiverListener listener) {
        this.listener = listener;
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            // The listener never gets null extras: a missing bundle becomes an empty one.
            listener.onReceive(intent.getAction(), intent.getExtras() == null ? new Bundle() : intent.getExtras());
        }
    }

    public interface OnReceiverListener {
        void onReceive(String action, Bundle extras);
    }
}
