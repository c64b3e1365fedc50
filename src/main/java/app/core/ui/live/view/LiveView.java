package app.core.ui.live.view;

/**
 * The older live room as its chat sees it: text the user sends goes to the callback, messages
 * received come back as danmaku.
 */
public interface LiveView {

    interface Callback {
        void onMessage(String message);
    }

    void setCallback(Callback callback);

    /**
     * Shows msg as danmaku drawn in color.
     */
    void onReceiveMessage(String msg, int color);
}
