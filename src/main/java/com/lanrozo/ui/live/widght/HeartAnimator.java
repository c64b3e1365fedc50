/*
 * Base for heart animators: holds an AnimConfig and one Random, leaves addHeart to subclasses, and
 * supplies the path builder and the random tilt they use. AnimConfig.create fills the
 * configuration from a HeartLayout attribute array, taking each missing attribute from a passed-in
 * value or an app resource.
 */
package com.lanrozo.ui.live.widght;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.lanrozo.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class HeartAnimator {
    public final AnimConfig config;
    public final Random random;

    public HeartAnimator(HeartAnimator.AnimConfig config) {
        this.config = config;
        this.random = new Random();
    }

    public abstract void addHeart(View view, ViewGroup parent);

    // Two cubic Bezier segments rising from the bottom, joined at half the travel length.
    public Path buildPath(AtomicInteger counter, View parent, int bezier) {
        // bezierXRand and lengthRand must be positive, because Random.nextInt rejects a bound of
        // zero or less, and bezierFactor must be non-zero for the division below.
        Random rand = this.random;
        int offsetXA = rand.nextInt(this.config.bezierXRand);
        int offsetXB = rand.nextInt(this.config.bezierXRand);
        // y0 comes from the parent's current height, so a parent not yet laid out (height 0)
        // starts the path at -bottomMargin.
        int y0 = parent.getHeight() - this.config.bottomMargin;
        int lengthOffset = 15 * counter.intValue();
        AnimConfig cfg = this.config;
        // For example, counter 2, length 200, bezier 2 and a random extra of 40 give 30 + 400 + 40
        // = 470 px of travel; with bezierFactor 5, x1 is 94, the control-point offset used by both
        // segments.
        int length = lengthOffset + cfg.length * bezier + rand.nextInt(cfg.lengthRand);
        int x1 = length / this.config.bezierFactor;
        int b1x = this.config.pointX + offsetXA;
        int b2x = this.config.pointX + offsetXB;
        int b1y = y0 - x1;
        int b2y = y0 - length + x1;
        int endY = y0 - length;
        // With y0 900 and length 470, middleY is 665 and endY is 430; the first curve runs from
        // startX at 900 to b1x at 665, and the second from there to b2x at 430.
        int middleY = y0 - length / 2;
        Path path = new Path();
        path.moveTo((float) this.config.startX, (float) y0);
        path.cubicTo((float) this.config.startX, (float) b1y, (float) b1x, (float) (middleY + x1), (float) b1x, (float) middleY);
        // moveTo starts a separate contour at the same point instead of continuing the first one.
        path.moveTo((float) b1x, (float) middleY);
        path.cubicTo((float) b1x, (float) (middleY - x1), (float) b2x, (float) b2y, (float) b2x, (float) endY);
        return path;
    }

    public float randomRotation() {
        // nextFloat is in [0, 1), so the tilt lies in [-14.3, 14.3) degrees.
        return this.random.nextFloat() * 28.6F - 14.3F;
    }

    public static class AnimConfig {
        public int bezierFactor;
        public int bezierXRand;
        public int bottomMargin;
        public int duration;
        public int heartHeight;
        public int heartWidth;
        public int length;
        public int lengthRand;
        public int pointX;
        public int startX;

        public AnimConfig() {
        }

        /**
         * Dimensions are read in pixels and truncated to int; when the attributes are absent,
         * startX defaults to maxOffset and bottomMargin to horizontalOffset.
         */
        public static HeartAnimator.AnimConfig create(TypedArray ta, float maxOffset, float horizontalOffset, int pointX, int heartWidth, int heartHeight) {
            HeartAnimator.AnimConfig config = new HeartAnimator.AnimConfig();
            Resources r = ta.getResources();
            config.startX = (int) ta.getDimension(R.styleable.HeartLayout_anim_initX, maxOffset);
            config.bottomMargin = (int) ta.getDimension(R.styleable.HeartLayout_anim_bottomMargin, horizontalOffset);
            config.bezierXRand = (int) ta.getDimension(R.styleable.HeartLayout_anim_xRand, (float) r.getDimensionPixelOffset(R.dimen.heart_anim_bezier_x_rand));
            config.length = (int) ta.getDimension(R.styleable.HeartLayout_anim_length, (float) r.getDimensionPixelOffset(R.dimen.heart_anim_length));
            config.lengthRand = (int) ta.getDimension(R.styleable.HeartLayout_anim_lengthRand, (float) r.getDimensionPixelOffset(R.dimen.heart_anim_length_rand));
            config.bezierFactor = ta.getInteger(R.styleable.HeartLayout_anim_bezierFactor, r.getInteger(R.integer.heart_anim_bezier_factor));
            config.pointX = pointX;
            config.heartWidth = heartWidth;
            config.heartHeight = heartHeight;
            config.duration = ta.getInteger(R.styleable.HeartLayout_anim_duration, r.getInteger(R.integer.anim_duration));
            return config;
        }
    }
}
