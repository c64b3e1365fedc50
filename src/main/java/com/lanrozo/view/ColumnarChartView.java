/*
 * setData copies the values and labels into the view's own lists and asks for a redraw. onDraw
 * then splits the padded width into equal slots, one per value, and draws each bar up from a
 * shared baseline in proportion to the largest value. Room for text is measured from the text
 * paint's line height.
 */
package com.lanrozo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanrozo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;

/**
 * Bar chart: one column per value, scaled to the largest value, with the value above the column
 * and its label below.
 */
public class ColumnarChartView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> values = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();

    public ColumnarChartView(Context context) {
        this(context, null);
    }

    public ColumnarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(DensityUtil.sp2px(context, 10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * values[i] is drawn over labels[i]; a value without a label gets none.
     */
    public void setData(List<Integer> values, List<String> labels) {
        this.values.clear();
        // Because the lists are copied, later changes to the caller's lists show only after
        // setData is called again. A null list throws here.
        this.values.addAll(values);
        this.labels.clear();
        this.labels.addAll(labels);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = values.size();
        if (count == 0) return;
        float lineHeight = textPaint.getFontSpacing();
        float left = getPaddingLeft();
        // One text line is kept above the tallest bar for its number, and one and a half lines
        // below the baseline for the labels.
        float top = getPaddingTop() + lineHeight;
        float bottom = getHeight() - getPaddingBottom() - lineHeight * 1.5f;
        float slot = (getWidth() - getPaddingRight() - left) / count;
        // max starts at 1, so all-zero data never divides by zero. Null values are skipped here
        // and drawn as 0 below.
        int max = 1;
        for (Integer value : values) {
            if (value != null && value > max) max = value;
        }
        for (int i = 0; i < count; i++) {
            int value = values.get(i) == null ? 0 : values.get(i);
            float centerX = left + slot * i + slot / 2;
            // Bar height is proportional: with top 20, bottom 220 and max 50, a value of 25 gives
            // barTop 220 − 200×25/50 = 120.
            float barTop = bottom - (bottom - top) * value / max;
            // Each bar is half its slot wide and centred in the slot.
            canvas.drawRect(centerX - slot / 4, barTop, centerX + slot / 4, bottom, barPaint);
            // Subtracting descent lifts the number's lowest strokes clear of the bar top.
            canvas.drawText(String.valueOf(value), centerX, barTop - textPaint.descent(), textPaint);
            if (i < labels.size()) canvas.drawText(labels.get(i), centerX, bottom + lineHeight, textPaint);
        }
    }
}
