/*
 * Gives one view a card look. Corner rounding and the elevation shadow go through the view's
 * outline. The border and the fill outside the rounded corners are painted by drawCard, which the
 * owning view calls from its own drawing. Each setter stores its value and then invalidates the
 * outline, the drawing, or both through setRadiusAndShadow, so changes show on the next frame. A
 * static map from view to helper lets CardView2's default getters find a view's helper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds and draws the card look of one view: rounded corners (the view is clipped to a round-rect
 * outline), an elevation shadow, an optional border and an optional colour painted outside the
 * corners.
 */
public class CardHelper {
    /**
     * A WeakHashMap entry disappears once its view is collected. The WeakReference value does not
     * keep the helper alive by itself.
     */
    private static final Map<Object, WeakReference<CardHelper>> HELPERS = new WeakHashMap<>();

    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private int radius;
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth;
    private int outerNormalColor;
    private boolean outlineExcludePadding;
    private int insetLeft, insetTop, insetRight, insetBottom;
    private float shadowAlpha = 1f;
    private int shadowColor = Color.BLACK;
    private int shadowElevation;
    private boolean showBorderOnlyBeforeL;

    /**
     * Registers the helper for of() and installs the outline provider. context and attrs are not
     * read here, so the settings start at their field defaults (radius 0, no border, elevation 0)
     * until a setter runs.
     */
    public CardHelper(Context context, AttributeSet attrs, View view) {
        this.view = view;
        HELPERS.put(view, new WeakReference<>(this));
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline is the view's bounds shrunk by the insets, and also by the padding
                // when outlineExcludePadding is set. For example, a 200×100 view with all insets
                // 10 and no padding gives (10,10)-(190,90).
                int left = insetLeft, top = insetTop;
                int right = v.getWidth() - insetRight, bottom = v.getHeight() - insetBottom;
                if (outlineExcludePadding) {
                    left += v.getPaddingLeft();
                    top += v.getPaddingTop();
                    right -= v.getPaddingRight();
                    bottom -= v.getPaddingBottom();
                }
                // If the insets and padding leave no area, the outline is left as passed in
                // instead of getting a negative-size rect.
                if (right <= left || bottom <= top) return;
                outline.setRoundRect(left, top, right, bottom, radius);
                // The outline alpha scales the shadow's opacity, so a shadowAlpha of 0.5 draws the
                // shadow at half strength.
                outline.setAlpha(shadowAlpha);
            }
        });
    }

    /** The helper of a card view. */
    static CardHelper of(Object view) {
        // Returns null for an object that has no registered helper, or whose helper has been
        // collected.
        WeakReference<CardHelper> ref = HELPERS.get(view);
        return ref == null ? null : ref.get();
    }

    public void drawCard(Canvas canvas) {
        int width = view.getWidth(), height = view.getHeight();
        // Before layout the size is 0, so there is nothing to draw.
        if (width == 0 || height == 0) return;
        // The outside-corner fill needs both a colour and a radius. With radius 0 the rounded rect
        // covers the whole view and nothing lies outside it.
        if (outerNormalColor != 0 && radius > 0) {
            path.reset();
            rect.set(0, 0, width, height);
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // INVERSE_EVEN_ODD fills everything outside the rounded rect. Clipping to the view's
            // bounds limits that fill to the four corner areas.
            path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(outerNormalColor);
            // restoreToCount undoes the clip, so the border drawn next is not affected by it.
            int save = canvas.save();
            canvas.clipRect(0, 0, width, height);
            canvas.drawPath(path, paint);
            canvas.restoreToCount(save);
        }
        // No border is drawn while showBorderOnlyBeforeL is true, whatever the width.
        if (hasBorder() && !showBorderOnlyBeforeL) {
            // A stroke is centred on its path, so the rect is inset by half the width to keep the
            // border inside the view. A width of 4 insets it by 2 on each side.
            float half = borderWidth / 2f;
            rect.set(half, half, width - half, height - half);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    public boolean hasBorder() {
        return borderWidth > 0;
    }

    /**
     * The border and outer colours are read only by drawCard, so invalidate() is enough and the
     * outline is left alone.
     */
    public void setBorderColor(int color) {
        borderColor = color;
        view.invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        view.invalidate();
    }

    public void setOuterNormalColor(int color) {
        outerNormalColor = color;
        view.invalidate();
    }

    /**
     * Insets and padding change the outline's shape, so the outline is refreshed rather than the
     * drawing.
     */
    public void setOutlineExcludePadding(boolean exclude) {
        outlineExcludePadding = exclude;
        view.invalidateOutline();
    }

    public void setOutlineInset(int left, int top, int right, int bottom) {
        insetLeft = left;
        insetTop = top;
        insetRight = right;
        insetBottom = bottom;
        view.invalidateOutline();
    }

    public int getRadius() {
        return radius;
    }

    /**
     * The radius affects both the outline clip and the border, so it goes through
     * setRadiusAndShadow.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        setRadiusAndShadow();
    }

    /** Applies the current radius and shadow to the view. */
    public void setRadiusAndShadow() {
        // Clipping to the outline is on only for a positive radius. With radius 0, the view's
        // content is not clipped.
        view.setClipToOutline(radius > 0);
        view.setElevation(shadowElevation);
        // Shadow colours exist only from Android P. On older versions shadowColor is stored but
        // the system's shadow colour is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setOutlineAmbientShadowColor(shadowColor);
            view.setOutlineSpotShadowColor(shadowColor);
        }
        view.invalidateOutline();
        view.invalidate();
    }

    public float getShadowAlpha() {
        return shadowAlpha;
    }

    /**
     * getOutline reads the alpha, so refreshing the outline is enough.
     */
    public void setShadowAlpha(float alpha) {
        shadowAlpha = alpha;
        view.invalidateOutline();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        setRadiusAndShadow();
    }

    public int getShadowElevation() {
        return shadowElevation;
    }

    public void setShadowElevation(int elevation) {
        shadowElevation = elevation;
        setRadiusAndShadow();
    }

    public void setShowBorderOnlyBeforeL(boolean only) {
        showBorderOnlyBeforeL = only;
        view.invalidate();
    }
}
