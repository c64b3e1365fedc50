package core.app.hotfix;

/**
 * Whether a hot patch has been loaded that only takes effect after the app restarts; set by
 * HotFixReceiver from the patch broadcasts.
 */
public class HotFixState {
    /**
     * volatile so a write on one thread is seen by reads on others.
     */
    public static volatile boolean needRestart;
}
