/*
 * Animates each added heart view upward along a cubic Bezier path while it tilts, scales in and
 * fades out, then removes it from its parent. The first ten hearts each get a freshly built path,
 * cached under keys 1 to 10, and later hearts reuse a random cached path. counter rises when an
 * animation starts and falls when it ends, and buildPath reads it, so hearts added while others
 * are still in flight get longer paths.
 */
package com.lanrozo.ui.live.widght;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class BezierHeartAnimator extends HeartAnimator {
    public final AtomicInteger counter = new AtomicInteger(0);
    public int pathCount = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SparseArray<Path> paths = new SparseArray<>();
    public static final int MAX_CACHED_PATHS = 10;
    public final Random pathPicker = new Random();

    public BezierHeartAnimator(AnimConfig config) {
        super(config);
    }

    /**
     * Linear remap without clamping: lerp(0.0333, 0, 0.0667, 0.2, 1.1) is halfway across the input
     * range, giving 0.65; inputs outside the range extrapolate.
     */
    public static float lerp(double value, double inputMin, double inputMax, double outputMin, double outputMax) {
        return (float) ((value - inputMin) / (inputMax - inputMin) * (outputMax - outputMin) + outputMin);
    }

    private static float interpolate(double f, double start, double end, double outputMin, double outputMax) {
        return lerp(f, start, end, outputMin, outputMax);
    }

    @Override
    public void addHeart(View heart, ViewGroup parent) {
        parent.addView(heart, new ViewGroup.LayoutParams(this.config.heartWidth, this.config.heartHeight));
        Path path;
        Animation anim;
        // After the first ten hearts, reuse one of the cached paths at random.
        if (++this.pathCount > 10) {
            // nextInt() % 10 lies between -9 and 9, so abs plus one gives 1 to 10, exactly the
            // keys written while pathCount ran from 1 to 10.
            int index = Math.abs(this.pathPicker.nextInt() % 10) + 1;
            Path cached = this.paths.get(index);
            path = cached;
        } else {
            // The path length depends on counter at this moment, so a cached path keeps the length
            // it had when it was built.
            Path fresh = this.buildPath(this.counter, parent, 2);
            this.paths.put(this.pathCount, fresh);
            path = fresh;
        }

        anim = new HeartPathAnimation(path, this.randomRotation(), parent, heart);
        anim.setDuration((long) this.config.duration);
        anim.setInterpolator(new LinearInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                counter.incrementAndGet();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal runs in a later main-looper message rather than inside the animation
                // callback itself.
                handler.post(() -> removeHeart(parent, heart));
                counter.decrementAndGet();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            private void removeHeart(ViewGroup parentx, View heartx) {
                parentx.removeView(heartx);
            }
        });
        heart.startAnimation(anim);
    }

    public static class HeartPathAnimation extends Animation {
        public final PathMeasure pathMeasure;
        public final float pathLength;
        public final View heart;
        public final float rotation;

        /**
         * The path is measured once up front, so each frame only looks up a position by distance;
         * the parent is also put on a hardware layer.
         */
        public HeartPathAnimation(Path path, float rotation, View parent, View heart) {
            this.pathMeasure = new PathMeasure(path, false);
            this.pathLength = this.pathMeasure.getLength();
            this.heart = heart;
            this.rotation = rotation;
            parent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void applyTransformation(float progress, Transformation transformation) {
            Matrix matrix = transformation.getMatrix();
            // Flag 1 is PathMeasure.POSITION_MATRIX_FLAG, so the matrix only moves the heart to
            // the point at that fraction of the length and does not turn it along the tangent.
            this.pathMeasure.getMatrix(this.pathLength * progress, matrix, 1);
            this.heart.setRotation(this.rotation * progress);
            float scale = 1.0F;
            // Progress is mapped onto a fixed 3000 ms timeline, whatever config.duration is: below
            // 200 (progress under 0.0667) the heart grows from 0.2 to 1.1, up to 300 (progress
            // 0.1) it settles to 1.0, and after that it stays at 1.0.
            float time = progress * 3000.0F;
            if (time < 200.0F) {
                scale = BezierHeartAnimator.interpolate((double) progress, 0.0D, 0.06666667014360428D, 0.20000000298023224D, 1.100000023841858D);
            } else if (time < 300.0F) {
                scale = BezierHeartAnimator.interpolate((double) progress, 0.06666667014360428D, 0.10000000149011612D, 1.100000023841858D, 1.0D);
            }

            this.heart.setScaleX(scale);
            this.heart.setScaleY(scale);
            // Opacity falls linearly and reaches zero as the animation ends.
            transformation.setAlpha(1.0F - progress);
        }
    }
}
