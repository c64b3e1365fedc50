/*
 * Declares the card-look setters that each card view forwards to its CardHelper. The three getters
 * have default bodies that find the helper through CardHelper.of(this). They therefore work only
 * for a view that created a helper with itself as the view.
 */
package unnamed;

import androidx.annotation.ColorInt;

/**
 * The card look shared by com.common.view.Card{Button,ConstraintLayout,FrameLayout,LinearLayout}:
 * corner radius, shadow and border, all kept by the view's CardHelper.
 */
public interface CardView2 {
    boolean hasBorder();

    void setBorderColor(@ColorInt int color);

    void setBorderWidth(int width);

    void setOuterNormalColor(int color);

    void setOutlineExcludePadding(boolean exclude);

    void setOutlineInset(int left, int top, int right, int bottom);

    void setRadius(int radius);

    void setRadiusAndShadow();

    void setShadowAlpha(float alpha);

    void setShadowColor(int color);

    void setShadowElevation(int elevation);

    void setShowBorderOnlyBeforeL(boolean only);

    default int getRadius() {
        return CardHelper.of(this).getRadius();
    }

    default float getShadowAlpha() {
        return CardHelper.of(this).getShadowAlpha();
    }

    default int getShadowElevation() {
        return CardHelper.of(this).getShadowElevation();
    }
}
