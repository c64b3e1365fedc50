/*
 * Draws four L-shaped corner brackets and a scan-line image that sweeps from top to bottom without
 * end. While the view is attached, a ValueAnimator runs from 0 to 1 linearly over 5 s. Each update
 * moves the line's bounds to that fraction of the height and redraws. onSizeChanged builds the
 * bracket path from the new width and height.
 */
package com.lanrozo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanrozo.R;

public class ScanBorder extends View
{

    public final Path borderPath = new Path();

    public final Paint borderPaint = new Paint();

    /**
     * Length in pixels of each bracket arm; the scan line is also inset by this much on both
     * sides.
     */
    public final int cornerLength = 50;

    /**
     * Stroke width in pixels; the stroke is centred on the path, so half of it at the view edges
     * falls outside the view.
     */
    public final int borderWidth = 10;

    public Drawable scanLine;

    public ValueAnimator scanAnimator;

    public ScanBorder(Context context)
    {
        super(context);
        initView(context);
    }

    public ScanBorder(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public ScanBorder(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context)
    {
        scanLine = ContextCompat.getDrawable(context, R.mipmap.qrcode_default_scan_line);

        borderPaint.setColor(Color.parseColor("#ff654f"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        // -1 is ValueAnimator.INFINITE, so the sweep restarts each time it ends.
        scanAnimator.setRepeatCount(-1);
        scanAnimator.setDuration(5000);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener(this::updateScanLine);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Runs only while attached and is cancelled on detach.
        scanAnimator.start();
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        scanAnimator.cancel();
    }

    private void updateScanLine(ValueAnimator valueAnimator)
    {
        final float ratio = (float) valueAnimator.getAnimatedValue();
        // With height 400 and ratio 0.25, lineY is 100, and the line image is centred on it using
        // its intrinsic height.
        final int lineY = (int) (ratio * getHeight());
        final int halfHeight = scanLine.getIntrinsicHeight() / 2;
        scanLine.setBounds(
                cornerLength,
                lineY - halfHeight,
                getWidth() - cornerLength,
                lineY + halfHeight);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The line is drawn first, so the brackets stay on top.
        scanLine.draw(canvas);
        canvas.drawPath(borderPath, borderPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        //左上角
        borderPath.moveTo(0, cornerLength);
        borderPath.lineTo(0, 0);
        borderPath.lineTo(cornerLength, 0);
        //右上角
        borderPath.moveTo(w - cornerLength, 0);
        borderPath.lineTo(w, 0);
        borderPath.lineTo(w, cornerLength);
        //左下角
        borderPath.moveTo(0, h - cornerLength);
        borderPath.lineTo(0, h);
        borderPath.lineTo(cornerLength, h);
        //右下角
        borderPath.moveTo(w - cornerLength, h);
        borderPath.lineTo(w, h);
        borderPath.lineTo(w, h - cornerLength);
    }
}
