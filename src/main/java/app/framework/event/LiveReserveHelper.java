package app.framework.event;

import android.content.Context;

import unnamed.PayResultReceiver;

/**
 * Hears the in-app broadcast sent when a live is reserved (the action given, e.g. "live_reserve",
 * reported after paying) until release(), and tells the listener the live id and status carried
 * in the extras ("liveId", "status"; null and 0 when absent).
 */
public class LiveReserveHelper {

    private final PayResultReceiver receiver;
    private OnReserveListener listener;

    public LiveReserveHelper(Context context, String action) {
        receiver = new PayResultReceiver(context, action);
        // The listener is read on each broadcast, so setListener may come after construction. A
        // missing key gives null or 0.
        receiver.setOnReceiverListener((a, extras) -> {
            if (listener != null) listener.onReserveChanged(extras.getString("liveId"), extras.getInt("status"));
        });
    }

    public void setListener(OnReserveListener listener) {
        this.listener = listener;
    }

    /**
     * After this no broadcast reaches the listener.
     */
    public void release() {
        listener = null;
        receiver.unregister();
    }

    public interface OnReserveListener {
        void onReserveChanged(String id, int status);
    }
}
