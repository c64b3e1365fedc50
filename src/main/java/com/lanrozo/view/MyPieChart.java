/*
 * Draws a pie chart whose slices can be tapped. onDraw sums the entries and draws each one as an
 * arc, clockwise from 3 o'clock. It labels each slice with its percentage at the end of a short
 * leader line and stores the slice's start and end angles on its PieEntry. onTouchEvent turns a
 * press inside the circle into an angle with getSweep and matches it against those stored angles.
 * It then selects the matching slice, deselects the rest, redraws and reports the index, so taps
 * only resolve after at least one draw.
 */
package com.lanrozo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyPieChart extends View {
    private List<PieEntry> pieEntries;
    private Paint paint;
    /**
     * radius is the drawn size of unselected slices; sRadius is the outer size used for selected
     * slices and as the base for radius.
     */
    private float radius;
    private float sRadius;


    private OnItemClickListener listener;
    /**
     * Cached by onDraw for use in onTouchEvent and getSweep.
     */
    private float centerY;
    private float centerX;

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public MyPieChart(Context context) {
        super(context);
        init();
    }

    public MyPieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPieChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        pieEntries = new ArrayList<>();
        paint = new Paint();
        paint.setTextSize(DensityUtil.sp2px(getContext(),15));
        paint.setAntiAlias(true);
    }


    public void setRadius(float radius) {
        // Sets the outer radius; zero lets onDraw derive it from the view size.
        this.sRadius = radius;
    }

    public void setPieEntries(List<PieEntry> pieEntries) {
        // The list is held as given, and onDraw writes the slice angles into its entries.
        this.pieEntries = pieEntries;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sum of all numbers; for example, entries 1, 1 and 2 give 4.
        float total = 0;
        for (int i = 0; i < pieEntries.size(); i++) {
            total = total + pieEntries.get(i).getNumber();
        }
        float startC = 0;

        // The view's pivot, which defaults to the middle of the view.
        centerX = this.getPivotX();
        centerY = this.getPivotY();


        if (sRadius==0) {
            // Set only while zero, so the first draw uses half the smaller side, with integer
            // division (301x200 gives 100), and the value then stays until setRadius is called.
            sRadius = (this.getWidth() > this.getHeight() ? this.getHeight() : this.getWidth()) / 2;
        }
        // Unselected slices are inset by dp2px(5), so a selected slice drawn at sRadius stands
        // out.
        radius=sRadius- DensityUtil.dp2px(getContext(),5);

        for (int i = 0; i < pieEntries.size(); i++) {
            float sweepAngle;
            // With no positive total, the slices share the circle by integer division: 3 entries
            // get 120 degrees each, 7 get 51. An empty list never enters this loop.
            if (total <= 0) {
                sweepAngle = 360 / pieEntries.size();
            } else {
                // For example, numbers 1, 1 and 2 with total 4 give sweeps of 90, 90 and 180.
                sweepAngle = (pieEntries.get(i).getNumber() / total) * 360;
            }
            paint.setColor(getResources().getColor(pieEntries.get(i).getColorRes()));
            // The bounding square of the arc is sized by sRadius when the entry is selected and by
            // radius otherwise.
            RectF rect = new RectF(centerX - (pieEntries.get(i).isSelected() ? sRadius : radius),
                    centerY - (pieEntries.get(i).isSelected() ? sRadius : radius),
                    centerX + (pieEntries.get(i).isSelected() ? sRadius : radius),
                    centerY + (pieEntries.get(i).isSelected() ? sRadius : radius));
            canvas.drawArc(rect, startC, sweepAngle, true, paint);
            // A label is drawn for a slice with a positive number when the total is positive, or,
            // when the total is not positive, for a slice whose number is not positive; zero
            // slices of a positive total get no label.
            if ((pieEntries.get(i).getNumber() > 0 && total > 0) || (total <= 0 && pieEntries.get(i).getNumber() <= 0)) {


                // The slice's middle angle; for 1, 1 and 2 it is 45, 135 and 270, which picks the
                // quadrant branch below.
                float tempC = sweepAngle / 2 + startC;
                // "00.00" pads to two integer digits: 25 becomes "25.00" and 5 becomes "05.00".
                DecimalFormat decimalFormat = new DecimalFormat("00.00");
                paint.setColor(Color.BLACK);

                //第一象限所有角
                if (tempC >= 0 && tempC < 90) {
                    //角度—〉弧度
                    float startX = (float) (centerX + (pieEntries.get(i).isSelected() ? sRadius : radius) * Math.cos(tempC * Math.PI / 180));
                    float startY = (float) (centerY + (pieEntries.get(i).isSelected() ? sRadius : radius) * Math.sin(tempC * Math.PI / 180));

                    // The leader line runs dp2px(10) further out along the same angle. Screen y
                    // grows downward, so 0 to 90 degrees is the lower right.
                    float endX = (float) (startX + DensityUtil.dp2px(getContext(),10) * Math.cos(tempC * Math.PI / 180));
                    float endY = (float) (startY + DensityUtil.dp2px(getContext(),10) * Math.sin(tempC * Math.PI / 180));
                    canvas.drawLine(startX, startY, endX, endY, paint);

                    if (total==0){
                        canvas.drawText(decimalFormat.format(0) + "%", endX, endY + paint.getTextSize() / 2, paint);
                    }else {
                        canvas.drawText(decimalFormat.format(pieEntries.get(i).getNumber() / total * 100) + "%", endX, endY + paint.getTextSize() / 2, paint);
                    }

                    //第二象限所有角
                } else if (tempC >= 90 && tempC < 180) {
                    // Measured from the 180-degree direction so that cos and sin stay positive;
                    // the x offset is subtracted to go left.
                    double angle = 180 - tempC;
                    float startX = (float) (centerX - (pieEntries.get(i).isSelected() ? sRadius : radius) * Math.cos(angle * Math.PI / 180));
                    float startY = (float) (centerY + (pieEntries.get(i).isSelected() ? sRadius : radius) * Math.sin(angle * Math.PI / 180));

                    float endX = (float) (startX - DensityUtil.dp2px(getContext(),10) * Math.cos(angle * Math.PI / 180));
                    float endY = (float) (startY + DensityUtil.dp2px(getContext(),10) * Math.sin(angle * Math.PI / 180));

                    canvas.drawLine(startX, startY, endX, endY, paint);
                    if (total==0){

                        // Labels on the left side are moved left by 3.5 text sizes so the text
                        // ends near the line.
                        canvas.drawText(decimalFormat.format(0) + "%", (float) (endX - paint.getTextSize() * 3.5), endY + paint.getTextSize() / 2, paint);
                    }else {
                        canvas.drawText(decimalFormat.format(pieEntries.get(i).getNumber() / total * 100) + "%", (float) (endX - paint.getTextSize() * 3.5), endY + paint.getTextSize() / 2, paint);
                    }

                    //第三象限所有角
                } else if (tempC >= 180 && tempC < 270) {
                    // Measured from 270 degrees (straight up), with sin for the x offset and cos
                    // for the y offset, and both subtracted.
                    double angle = 270 - tempC;
                    float startX = (float) (centerX - (pieEntries.get(i).isSelected() ? sRadius : radius) * Math.sin(angle * Math.PI / 180));
                    float startY = (float) (centerY - (pieEntries.get(i).isSelected() ? sRadius : radius) * Math.cos(angle * Math.PI / 180));

                    float endX = (float) (startX - DensityUtil.dp2px(getContext(),10) * Math.sin(angle * Math.PI / 180));
                    float endY = (float) (startY - DensityUtil.dp2px(getContext(),10) * Math.cos(angle * Math.PI / 180));

                    canvas.drawLine(startX, startY, endX, endY, paint);

                    if (total==0){
                        canvas.drawText(decimalFormat.format(0) + "%", (float) (endX - paint.getTextSize() * 3.5), endY, paint);
                    }else{
                        canvas.drawText(decimalFormat.format(pieEntries.get(i).getNumber() / total * 100) + "%", (float) (endX - paint.getTextSize() * 3.5), endY, paint);
                    }

                    //第四象限所有角
                } else if (tempC >= 270 && tempC < 360) {
                    // Upper right: measured back from 360, with the y offset subtracted to go up.
                    double angle = 360 - tempC;
                    float startX = (float) (centerX + (pieEntries.get(i).isSelected() ? sRadius : radius) * Math.cos(angle * Math.PI / 180));
                    float startY = (float) (centerY - (pieEntries.get(i).isSelected() ? sRadius : radius) * Math.sin(angle * Math.PI / 180));


                    float endX = (float) (startX + DensityUtil.dp2px(getContext(),10) * Math.cos(angle * Math.PI / 180));
                    float endY = (float) (startY - DensityUtil.dp2px(getContext(),10) * Math.sin(angle * Math.PI / 180));

                    canvas.drawLine(startX, startY, endX, endY, paint);

                    if (total==0){
                        canvas.drawText(decimalFormat.format(0) + "%", endX, endY, paint);
                    }else {
                        canvas.drawText(decimalFormat.format(pieEntries.get(i).getNumber() / total * 100) + "%", endX, endY, paint);
                    }
                }


            }


            // onTouchEvent matches presses against these stored angles.
            pieEntries.get(i).setStartC(startC);
            pieEntries.get(i).setEndC(startC + sweepAngle);

            startC = startC + sweepAngle;


        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                // Only presses within radius count, even where a selected slice is drawn out to
                // sRadius.
                if (Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2) <= Math.pow(radius, 2)) {
                    float sweep = getSweep(x, y);
                    for (int i=0;i<pieEntries.size();i++) {

                        // The range is half-open, so a tap exactly on a boundary picks the later
                        // slice; the matching entry is selected and reported, and every other
                        // entry is deselected.
                        if (sweep>=pieEntries.get(i).getStartC()&&sweep<pieEntries.get(i).getEndC()){
                            pieEntries.get(i).setSelected(true);
                            if (listener!=null){
                                listener.onItemClick(i);
                            }
                        }else {
                            pieEntries.get(i).setSelected(false);
                        }
                    }
                    invalidate();

                }

                break;
        }
        // The press is passed on to View, whose return value decides whether later events of the
        // gesture arrive.
        return super.onTouchEvent(event);
    }

    /**
     * 得到滑动角度，顺时针，起始角度是3点钟位置
     */
    private float getSweep(float x, float y) {
        // Returns the angle in the same clockwise-from-3-o'clock convention as drawArc: a point 10
        // px left of and 10 px below the center gives atan(1) = 45, then 180 - 45 = 135.
        float sweep;
        float absX = Math.abs(x - centerX);
        float absY = Math.abs(y - centerY);
        // On the vertical axis absX is 0, so the ratio is infinite and the angle is 90 degrees.
        double v = Math.abs(absY / absX);
        double v1 = Math.atan(v);
        double v2 = Math.toDegrees(v1);
        if (x - centerX >= 0 && y - centerY >= 0) {
            sweep = (float) v2;
        } else if (x - centerX <= 0 && y - centerY >= 0) {
            sweep = (float) (180 - v2);
        } else if (x - centerX <= 0 && y - centerY <= 0) {
            sweep = (float) (v2 + 180);
        } else {
            sweep = (float) (360 - v2);
        }
        return sweep;
    }


    /**
     * One slice: number is its value, colorRes a color resource id and selected whether it is
     * drawn enlarged; onDraw writes startC and endC.
     */
    public static class PieEntry {
        private float number;
        private float startC;
        private float endC;
        private int colorRes;
        private boolean selected;

        public PieEntry(float number, int colorRes, boolean selected) {
            this.number = number;
            this.colorRes = colorRes;
            this.selected = selected;
        }

        public float getStartC() {
            return startC;
        }

        public void setStartC(float startC) {
            this.startC = startC;
        }

        public float getEndC() {
            return endC;
        }

        public void setEndC(float endC) {
            this.endC = endC;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public float getNumber() {
            return number;
        }

        public void setNumber(float number) {
            this.number = number;
        }

        public int getColorRes() {
            return colorRes;
        }

        public void setColorRes(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    public interface OnItemClickListener {
        /**
         * pos is the entry's index in the list passed to setPieEntries.
         */
        void onItemClick(int pos);
    }
}
