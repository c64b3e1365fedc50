// Stand-in for the Shimmer members that releases after the served 0.5.0 added or made public
// (not served here): what ShimmerFrameLayout-style hosts ask of a Shimmer and a ShimmerDrawable.
// Lives in the library's package to reach 0.5.0's package-private members; the static progress
// holds the drawable's animation at a fraction.
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.content.res.TypedArray;

import java.lang.reflect.Field;

public final class ShimmerCompat {
    private ShimmerCompat() {
    }

    public static Shimmer.Builder<?> consumeAttributes(Shimmer.Builder<?> builder, TypedArray a) {
        return builder.consumeAttributes(a);
    }

    public static boolean clipToChildren(Shimmer shimmer) {
        return shimmer.clipToChildren;
    }

    public static Shimmer getShimmer(ShimmerDrawable drawable) {
        return (Shimmer) read(drawable, "mShimmer");
    }

    public static boolean isShimmerRunning(ShimmerDrawable drawable) {
        ValueAnimator animator = (ValueAnimator) read(drawable, "mValueAnimator");
        return animator != null && animator.isRunning();
    }

    /** Starts the shimmer if its Shimmer says it starts by itself. */
    public static void maybeStartShimmer(ShimmerDrawable drawable) {
        drawable.maybeStartShimmer();
    }

    /** Holds the shimmer still at this point (0..1) of its sweep. */
    public static void setStaticAnimationProgress(ShimmerDrawable drawable, float progress) {
        ValueAnimator animator = (ValueAnimator) read(drawable, "mValueAnimator");
        if (animator == null) return;
        animator.pause();
        animator.setCurrentFraction(Math.max(0f, Math.min(1f, progress)));
        drawable.invalidateSelf();
    }

    /** Lets a held shimmer move again. */
    public static void clearStaticAnimationProgress(ShimmerDrawable drawable) {
        ValueAnimator animator = (ValueAnimator) read(drawable, "mValueAnimator");
        if (animator != null && animator.isPaused()) animator.resume();
        drawable.invalidateSelf();
    }

    private static Object read(ShimmerDrawable drawable, String name) {
        try {
            Field field = ShimmerDrawable.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(drawable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
