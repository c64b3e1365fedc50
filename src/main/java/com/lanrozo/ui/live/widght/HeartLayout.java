/*
 * Container that spawns heart icons and hands them to a BezierHeartAnimator, which flies them
 * upward. Construction measures the first heart bitmap to size the hearts and offsets, then reads
 * the styled attributes into the animator config; measureHeart has to run first because
 * initAttributes uses the values it sets. addHeart creates an ImageView showing one of the heart
 * icons, picked at random.
 */
package com.lanrozo.ui.live.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanrozo.R;

import java.util.Random;

public class HeartLayout extends RelativeLayout {

    public HeartAnimator animator;
    public final Random random = new Random();
    public final int bottomPadding = 0;
    public int heartHeight;
    public int heartWidth;
    public int horizontalOffset;
    public int maxOffset;
    public int swingOffset;
    public static final int[] heartIcons = new int[]{R.mipmap.icon_heart1, R.mipmap.icon_heart2, R.mipmap.icon_heart3, R.mipmap.icon_heart4, R.mipmap.icon_heart5};

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.measureHeart(context);
        this.initAttributes(attrs, 0);
    }

    public void addHeart() {
        ImageView imageView = new ImageView(this.getContext());
        // nextInt(5) returns 0 to 4, one index for each of the five entries in heartIcons.
        int index = this.random.nextInt(5);
        imageView.setImageResource(heartIcons[index]);
        this.animator.addHeart(imageView, this);
    }

    public final void measureHeart(Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_heart1);
        this.heartWidth = bitmap.getWidth();
        this.heartHeight = bitmap.getHeight();
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        // Twenty scaled pixels rounded to whole pixels: at scaledDensity 3 this is 60, so a 90 px
        // wide icon gives a horizontalOffset of 45 + 60 = 105.
        int fixOffsets = (int) (20.0F * density + 0.5F);
        this.horizontalOffset = heartWidth / 2 +  fixOffsets;
        this.swingOffset = this.heartHeight;
        // The bitmap is needed only for its size, so its pixel memory is released at once.
        bitmap.recycle();
    }

    public final void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyleAttr, 0);
        this.maxOffset = 30;
        // swingOffset starts as the heart height: 0 to 30 is lowered by 10, -30 to -1 is raised by
        // 10, and anything else, such as an 80 px height, becomes 30; the result is passed to the
        // config as pointX.
        if (this.swingOffset <= this.maxOffset && this.swingOffset >= 0) {
            this.swingOffset -= 10;
        } else if (this.swingOffset >= -this.maxOffset && this.swingOffset <= 0) {
            this.swingOffset += 10;
        } else {
            this.swingOffset = this.maxOffset;
        }

        HeartAnimator.AnimConfig config = HeartAnimator.AnimConfig.create(attributes, (float) this.maxOffset, (float) horizontalOffset, this.swingOffset, this.heartHeight, this.heartWidth);
        this.animator = new BezierHeartAnimator(config);
        attributes.recycle();
    }

    @Override
    public void clearAnimation() {
        // Each child's running animation is cleared before all children are removed from the
        // layout.
        for (int i = 0; i < this.getChildCount(); ++i) {
            this.getChildAt(i).clearAnimation();
        }
        this.removeAllViews();
    }
}
