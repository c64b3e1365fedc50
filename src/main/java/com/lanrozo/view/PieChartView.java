/*
 * Draws PieChartEntity items as filled wedges with white outlines, under a white centre disc, so
 * the chart shows as a ring. Each wedge also gets a dot and leader line ending at the left or
 * right edge, with its title and description. setData stores the list and starts a PieAnimation,
 * which rebuilds sweepAngles on each frame over 800 ms and redraws; onDraw reads those angles.
 * onMeasure sets the centre, radius and bounds used by both drawing and tap tests. getPercent is
 * taken as a share of the whole and multiplied by 360 degrees. A short tap reports the description
 * of the wedge in that direction.
 */
package com.lanrozo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.lanrozo.bean.other.PieChartEntity;

import java.util.List;

import unnamed.DensityUtil;

public class PieChartView extends View
{

    /**
     * Multiplied and then divided in the animation formula, so it cancels out.
     */
    public static final float PERCENT_MAX   = 100f;
    public static final int   ANIM_DURATION = 800;

    /**
     * Canvas angles run clockwise because y points down, so -90 is twelve o'clock.
     */
    public static final int START_ANGLE = -90;

    /**
     * Quadrants go clockwise from the upper right: 1 upper right, 2 lower right, 3 lower left, 4
     * upper left.
     */
    public static final int QUADRANT_1 = 1;
    public static final int QUADRANT_2 = 2;
    public static final int QUADRANT_3 = 3;
    public static final int QUADRANT_4 = 4;

    public final float strokeWidth = DensityUtil.dp2px(getContext(), 2f);

    public float radius;

    public final RectF bounds = new RectF();    //绘制矩形区域

    public Paint strokePaint;

    public Paint slicePaint;

    public Paint centerPaint;

    public Paint dotPaint;

    public Paint linePaint;

    public Paint textPaint;

    public float  centerX;     //原点X坐标
    public float  centerY;     //原点Y坐标
    public float  touchDownX;
    public float  touchDownY;
    /**
     * onDraw reads this by entity position.
     */
    public float[] sweepAngles;   //每个扇形的扫过角度
    public PieAnimation animation;
    public List<PieChartEntity> entities;

    /**
     * Gets the description of the tapped wedge.
     */
    public OnSliceClickListener quadrantListener;

    public PieChartView(Context context)
    {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 根据触摸点判断所在象限
     */
    public final int getQuadrant()
    {
        // Screen y grows downward, so touchDownY > centerY means below the centre. A touch exactly
        // on the vertical centre line counts as left, and one on the horizontal line counts as
        // upper.
        if (touchDownX > centerX)//第一象限或者第二象限
        {
            if (touchDownY > centerY)
                return QUADRANT_2;
            else return QUADRANT_1;
        }
        else //第三象限或者第四象限
        {
            if (touchDownY > centerY)
                return QUADRANT_3;
            else return QUADRANT_4;
        }
    }

    public final void drawSlice(Canvas canvas, float startAngle, float angle, int color, String title, String content)
    {

        // cY is startAngle + angle / 2, the wedge's middle direction; for start -90 and sweep 90,
        // cX is -90 and cY is -45, toward the upper right.
        float cX = startAngle * 2 + angle;
        float cY = cX / 2;
        double radian = cY * Math.PI / 180;//弧度

        float x = (float) Math.cos(radian);
        float y = (float) Math.sin(radian);

        // The elbow of the leader line lies 12 dp beyond the rim along that direction.
        float mX = (radius + DensityUtil.dp2px(getContext(), 12)) * x;
        float mY = (radius + DensityUtil.dp2px(getContext(), 12)) * y;

        dotPaint.setColor(color);
        // The dot sits 5 dp outside the rim and has a 2 dp radius.
        canvas.drawCircle(centerX + (radius + DensityUtil.dp2px(getContext(), 5)) * x,
                centerY + (radius + DensityUtil.dp2px(getContext(), 5)) * y,
                DensityUtil.dp2px(getContext(), 2),
                dotPaint);//点

        linePaint.setColor(color);
        canvas.drawLine(centerX + (radius + DensityUtil.dp2px(getContext(), 5)) * x,
                centerY + (radius + DensityUtil.dp2px(getContext(), 5)) * y,
                centerX + mX,
                centerY + mY,
                linePaint);//线
        String titleRes = title;
        //满足条件则向右画文字
        if (mX > 0)
        {
            // A wedge whose middle lies right of the centre gets a horizontal line to 14 dp inside
            // the end padding, since centerX * 2 is the view width. Both texts are right-aligned
            // there by subtracting their measured width, with baselines 5 dp above and 17 dp below
            // the line. A middle pointing straight up or down has mX 0 and takes the left branch.
            canvas.drawLine(centerX + mX, centerY + mY,
                    centerX * 2 - getPaddingEnd() - DensityUtil.dp2px(getContext(), 14), centerY + mY, linePaint);

            //title

            textPaint.setTextSize(DensityUtil.sp2px(getContext(), 13));//字体大小
            textPaint.setFakeBoldText(true);//字体是否为粗体
            textPaint.setColor(Color.parseColor("#333333"));

            canvas.drawText(titleRes, 0, titleRes.length(),
                    centerX * 2 - getPaddingEnd() - DensityUtil.dp2px(getContext(), 14) - textPaint.measureText(titleRes),
                    centerY + mY - DensityUtil.dp2px(getContext(), 5),
                    textPaint);//描述文字

            //content

            textPaint.setTextSize(DensityUtil.sp2px(getContext(), 12));//字体大小
            textPaint.setFakeBoldText(false);//字体是否为粗体
            textPaint.setColor(Color.parseColor("#666666"));

            canvas.drawText(content, 0, content.length(),
                    centerX * 2 - getPaddingEnd() - DensityUtil.dp2px(getContext(), 14) - textPaint.measureText(content),
                    centerY + mY + DensityUtil.dp2px(getContext(), 17),
                    textPaint);//详细内容
        }
        else
        {
            // Left side: the line runs to 14 dp inside the start padding, and the texts start
            // there, left-aligned.
            canvas.drawLine(centerX + mX, centerY + mY,
                    getPaddingStart() + DensityUtil.dp2px(getContext(), 14), centerY + mY, linePaint);

            //title

            textPaint.setTextSize(DensityUtil.sp2px(getContext(), 13));//字体大小
            textPaint.setFakeBoldText(true);//字体是否为粗体
            textPaint.setColor(Color.parseColor("#333333"));

            canvas.drawText(titleRes, 0, titleRes.length(),
                    getPaddingStart() + DensityUtil.dp2px(getContext(), 14),
                    centerY + mY - DensityUtil.dp2px(getContext(), 5),
                    textPaint);//描述文字

            //content

            textPaint.setTextSize(DensityUtil.sp2px(getContext(), 12));//字体大小
            textPaint.setFakeBoldText(false);//字体是否为粗体
            textPaint.setColor(Color.parseColor("#666666"));

            canvas.drawText(content, 0, content.length(),
                    getPaddingStart() + DensityUtil.dp2px(getContext(), 14),
                    centerY + mY + DensityUtil.dp2px(getContext(), 17),
                    textPaint);//详细内容
        }

    }

    /**
     * 根据触摸点的角度找到对应的扇形并回调监听器
     */
    public final void dispatchSliceClick()
    {
        if (entities == null || entities.isEmpty())
            return;

        float value = 0; //判断子项的位置
        double result = 0;
        int quadrant = getQuadrant();
        // result is the clockwise angle from twelve o'clock in degrees. For a touch 10 px off the
        // centre on both axes it gives 45 in quadrant 1, 135 in quadrant 2, 225 in quadrant 3 and
        // 315 in quadrant 4.
        switch (quadrant)
        {
            case QUADRANT_1:
                result = Math.atan2(touchDownX - centerX, centerY - touchDownY) * 180 / Math.PI;
                break;
            case QUADRANT_2:
                result = Math.atan2(touchDownY - centerY, touchDownX - centerX) * 180 / Math.PI + 90;
                break;
            case QUADRANT_3:
                result = Math.atan2(centerX - touchDownX, touchDownY - centerY) * 180 / Math.PI + 180;
                break;
            case QUADRANT_4:
                result = Math.atan2(centerY - touchDownY, centerX - touchDownX) * 180 / Math.PI + 270;
                break;
        }

        // value builds up each wedge's end angle, and the first wedge ending past result is the
        // hit. With shares 0.25 and 0.75 the ends are 90 and 360, so a tap at 135 selects the
        // second wedge. Only direction is tested, not distance from the centre, and a result of
        // exactly 0 matches no wedge.
        for (PieChartEntity pieChartEntity : entities)
        {

            value += pieChartEntity.getPercent() * 360;

            if (result != 0 && result < value)
            {
                if (quadrantListener != null)
                    quadrantListener.onSliceClick(pieChartEntity.getDescription());
                break;
            }

        }
    }

    /**
     * Runs from the constructor after the field initialisers, so strokeWidth is already set here.
     */
    public final void initPaints()
    {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);//消除锯齿
        strokePaint.setStyle(Paint.Style.STROKE); // 设置绘制模式
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.WHITE);//设置画笔颜色
        slicePaint = new Paint();
        slicePaint.setAntiAlias(true); // 消除锯齿
        slicePaint.setStyle(Paint.Style.FILL); // 设置绘制模式
        animation = new PieAnimation();
        animation.setDuration(ANIM_DURATION);

        //画布中心位置的颜色
        centerPaint = new Paint();
        centerPaint.setColor(Color.WHITE);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setAntiAlias(true);//消除锯齿

        //圆点
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);//消除锯齿

        //折线
        linePaint = new Paint();
        linePaint.setAntiAlias(true);//消除锯齿
        linePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1));

        //文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);//消除锯齿
    }

    /**
     * 清除动画
     */
    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops a PieAnimation that is still running.
        clearAnimation();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (entities == null || entities.isEmpty())
        {
            // With no data a plain grey disc is drawn; the centre disc still goes on top.
            slicePaint.setColor(Color.parseColor("#dadada"));
            canvas.drawCircle(centerX, centerY, radius, slicePaint);
        }
        else
        {
            // 从 -90度开始绘制
            float startAngle = START_ANGLE;
            for (int i = 0; i < entities.size(); i++)
            {
                slicePaint.setColor(entities.get(i).getColor());//绘制各个扇形
                // startAngle moves by the final sweep, not the animated one, so during the
                // animation each wedge starts at its final place and grows clockwise, leaving gaps
                // that close at the end.
                float sweepAngle = entities.get(i).getPercent() * 360;
                canvas.drawArc(bounds, startAngle, sweepAngles[i], true, slicePaint);
                // The fill comes first and the white outline on top, so neighbouring wedges are
                // set apart.
                canvas.drawArc(bounds, startAngle, sweepAngles[i], true, strokePaint);
                drawSlice(canvas, startAngle, sweepAngles[i], entities.get(i).getColor(), entities.get(i).getTitle(), entities.get(i).getDescription());
                startAngle += sweepAngle;
            }
        }

        // A disc of half the radius drawn last covers the inner half of every wedge.
        canvas.drawCircle(centerX, centerY, (float) (radius * 0.5), centerPaint);//绘制圆

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A quarter of the shorter side leaves room for leader lines and text. An 800 × 600 px
        // view gives radius 150, centre (400, 300) and bounds from 250 to 550 across and 150 to
        // 450 down.
        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 4f;
        centerX = getMeasuredWidth() / 2f; //原点X坐标，设置为居中位置
        centerY = getMeasuredHeight() / 2f; //原点Y坐标，设置为居中位置
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();

                break;
            case MotionEvent.ACTION_UP:
                // Up and down points closer than the touch slop count as a tap.
                float distance = (float) Math.sqrt(Math.pow(event.getX() - touchDownX, 2) + Math.pow(event.getY() - touchDownY, 2));
                if (distance < ViewConfiguration.get(getContext()).getScaledTouchSlop())
                {
                    dispatchSliceClick();
                }
                // Reset so the quadrant test starts fresh on the next press.
                touchDownX = 0;
                touchDownY = 0;
                break;
        }

        // Always consuming, including DOWN, keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setData(List<PieChartEntity> values)
    {
        // A null list keeps the previous data and only redraws.
        if (values == null)
        {
            invalidate();
            return;
        }
        this.entities = values;

        if (sweepAngles == null)
        {
            sweepAngles = new float[values.size()];
        }

        // The view animation calls PieAnimation.applyTransformation on each frame, and that
        // replaces sweepAngles.
        startAnimation(animation);
    }

    /**
     * 外部调用设置监听器
     */

    public void setOnQuadrantClickListener(OnSliceClickListener quadrantClickListener)
    {
        this.quadrantListener = quadrantClickListener;
    }

    public interface OnSliceClickListener
    {
        void onSliceClick(String description);
    }

    public class PieAnimation extends Animation
    {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t)
        {
            super.applyTransformation(interpolatedTime, t);

            // A fresh array each frame is sized to the current list.
            sweepAngles = new float[entities.size()];//进行初始化

            /*
             * 动画过程中按进度计算每个扇形的扫过角度
             */
            if (interpolatedTime < 1)
            {
                for (int i = 0; i < entities.size(); i++)
                {
                    // Equals percent × interpolatedTime × 360; a share of 0.5 halfway through
                    // gives 90 degrees.
                    sweepAngles[i] = entities.get(i).getPercent() * PERCENT_MAX * interpolatedTime / PERCENT_MAX * 360;
                }
            }
            else
            {
                // The last frame uses the exact full angle.
                for (int i = 0; i < entities.size(); i++)
                {
                    sweepAngles[i] = entities.get(i).getPercent() * 360;
                }
            }

            invalidate();
        }
    }
}
