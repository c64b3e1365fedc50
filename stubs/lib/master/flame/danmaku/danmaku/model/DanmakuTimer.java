// Stand-in for DanmakuFlameMaster (not served here): the danmaku clock, in milliseconds.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    /**
     * Here this returns the new time; the library returns the time since the last update.
     */
    public long update(long curr) {
        currMillisecond = curr;
        return curr;
    }
}
