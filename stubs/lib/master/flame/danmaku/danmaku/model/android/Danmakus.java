// Stand-in for DanmakuFlameMaster (not served here): a list of danmakus.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.List;

public class Danmakus implements IDanmakus {
    /**
     * Unsorted here; the library's Danmakus keeps items sorted by time.
     */
    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public boolean addItem(BaseDanmaku item) {
        return items.add(item);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public List<BaseDanmaku> getCollection() {
        return items;
    }
}
