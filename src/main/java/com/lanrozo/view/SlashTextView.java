/*
 * A TextView that draws a gray diagonal line across itself after its normal content.
 */
package com.lanrozo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lanrozo.R;
import unnamed.DensityUtil;

public class SlashTextView extends AppCompatTextView {

    private Paint paint;

    public SlashTextView(Context context) {
        super(context);
        init();
    }

    public SlashTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlashTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setTextSize(DensityUtil.sp2px(getContext(), 3.0F));
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.gray));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // super.onDraw runs first so the line lies over the text; getHeight() / 4 is integer
        // division, so a 30 px tall view gets a line from y 7 on the left to y 23 on the right.
        canvas.drawLine(0F, getHeight() / 4, getWidth(), getHeight() - getHeight() / 4, paint);
    }
}
