// Stand-in for DanmakuFlameMaster (not served here): makes danmakus of a type (1: scrolling right
// to left); null for the types this stand-in does not draw.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /**
     * Only type 1 gives a danmaku here. The library also makes its other types, such as top and
     * bottom danmakus.
     */
    public BaseDanmaku createDanmaku(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku(type) : null;
    }
}
