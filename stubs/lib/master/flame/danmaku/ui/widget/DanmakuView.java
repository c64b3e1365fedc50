// Stand-in for DanmakuFlameMaster's DanmakuView (not served here): draws danmakus scrolling
// from right to left over the view, each from its time on the view's clock, one line each
// (the first free line), in its colours with a border and a shadow. prepare() takes the
// parser's danmakus and the context, then calls back prepared(); start() runs the clock.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DanmakuView extends View {
    private static final long DURATION = 3800;

    private DrawHandler.Callback callback;
    /**
     * The view reads only the scroll speed, text scale, margin and line limit from this context;
     * the danmaku style (such as stroked text), duplicate merging and overlap settings are stored
     * but ignored here, while the library applies them when drawing.
     */
    private DanmakuContext context = DanmakuContext.create();
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final List<Long> lineFreeAt = new ArrayList<>();
    private final java.util.Map<BaseDanmaku, Integer> lines = new java.util.HashMap<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean prepared, started, paused, showFps, drawingCache;
    private long startedAt, pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the flag, which nothing reads, so no frame rate is shown, unlike the library,
     * which draws an FPS counter over the danmakus.
     */
    public void showFPS(boolean show) {
        showFps = show;
    }

    /**
     * Only stores the flag; drawing never uses a cache here, while the library renders danmakus
     * into cached bitmaps when this is on.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        context = config != null ? config : DanmakuContext.create();
        danmakus.clear();
        shown.clear();
        lines.clear();
        lineFreeAt.clear();
        IDanmakus initial = parser != null ? parser.getDanmakus() : null;
        if (initial != null) danmakus.addAll(initial.getCollection());
        prepared = true;
        post(() -> {
            if (callback != null && prepared) callback.prepared();
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        started = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    public long getCurrentTime() {
        if (!started) return 0;
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - startedAt;
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.add(item);
        invalidate();
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (!started || paused) return;
        paused = true;
        pausedAt = SystemClock.uptimeMillis();
    }

    public void resume() {
        if (!paused) return;
        startedAt += SystemClock.uptimeMillis() - pausedAt;
        paused = false;
        invalidate();
    }

    public void stop() {
        started = false;
        paused = false;
        clearDanmakusOnScreen();
    }

    public void release() {
        stop();
        prepared = false;
        danmakus.clear();
    }

    /** Wipes what is drawn now; danmakus still to come stay. */
    public void clear() {
        // Only asks for a redraw, so onDraw paints the same danmakus again; the library's clear()
        // blanks the canvas for a frame.
        invalidate();
    }

    /** Removes the danmakus that are on screen now. */
    public void clearDanmakusOnScreen() {
        long now = getCurrentTime();
        Iterator<BaseDanmaku> it = danmakus.iterator();
        while (it.hasNext()) {
            if (it.next().getTime() <= now) it.remove();
        }
        lines.clear();
        lineFreeAt.clear();
        invalidate();
    }

    private long duration() {
        return (long) (DURATION / Math.max(0.1f, context.scrollSpeedFactor));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) return;
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) callback.updateTimer(timer);
        boolean running = false;
        Iterator<BaseDanmaku> it = danmakus.iterator();
        while (it.hasNext()) {
            BaseDanmaku d = it.next();
            long age = now - d.getTime();
            if (age < 0) {
                running = true;
                continue;
            }
            if (age > duration()) {
                it.remove();
                lines.remove(d);
                continue;
            }
            running = true;
            paint.setTextSize(d.textSize * context.scaleTextSize);
            String text = d.text == null ? "" : d.text.toString();
            float textWidth = paint.measureText(text) + 2 * d.padding;
            float lineHeight = paint.getTextSize() + d.padding * 2 + context.margin;
            Integer line = lines.get(d);
            if (line == null) {
                line = freeLine(d.getTime(), textWidth);
                lines.put(d, line);
            }
            float x = getWidth() - (getWidth() + textWidth) * age / (float) duration();
            float baseline = line * lineHeight + d.padding - paint.ascent();
            if (!shown.contains(d)) {
                shown.add(d);
                if (callback != null) callback.danmakuShown(d);
            }
            if (d.borderColor != Color.TRANSPARENT && d.borderColor != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(d.borderColor);
                canvas.drawRect(x, line * lineHeight, x + textWidth, line * lineHeight + paint.getTextSize() + 2 * d.padding, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(d.textColor);
            paint.setShadowLayer(2f, 1f, 1f, d.textShadowColor);
            canvas.drawText(text, x + d.padding, baseline, paint);
            paint.clearShadowLayer();
        }
        if (running && !paused) {
            postInvalidateOnAnimation();
        } else if (!running && callback != null) {
            callback.drawingFinished();
        }
    }

    private int freeLine(long time, float textWidth) {
        int max = 5;
        if (context.maximumLines != null && context.maximumLines.get(BaseDanmaku.TYPE_SCROLL_RL) != null) {
            max = context.maximumLines.get(BaseDanmaku.TYPE_SCROLL_RL);
        }
        long clear = time + (long) (duration() * textWidth / Math.max(1f, getWidth() + textWidth));
        for (int i = 0; i < Math.max(1, max); i++) {
            if (i >= lineFreeAt.size()) lineFreeAt.add(0L);
            if (lineFreeAt.get(i) <= time) {
                lineFreeAt.set(i, clear);
                return i;
            }
        }
        return 0;
    }
}
