/*
 * Builds a popup panel of playback-speed and time choices shown as radio buttons, using a portrait
 * or landscape layout picked by the orientation given at construction. Construction inflates the
 * layout, binds five speed buttons and four time buttons, then checks the defaults. Each button
 * gets a listener holding its 1-based index and a weak reference back to the panel, and forwards
 * taps to the ChoiceListener. The close button (portrait) or the background space (landscape) asks
 * the listener to dismiss.
 */
package com.lanrozo.video.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.lanrozo.R;

import java.lang.ref.WeakReference;

public class MoreChoiceView extends FrameLayout {

    /**
     * 1 means portrait and 2 landscape, as noted where it is compared; the value is fixed for the
     * life of the view.
     */
    public final int orientation;

    public RadioButton speedButton1;
    public RadioButton timeButton1;
    public RadioButton speedButton2;
    public RadioButton timeButton2;
    public RadioButton speedButton3;
    public RadioButton timeButton3;
    public RadioButton speedButton4;
    public RadioButton timeButton4;
    public RadioButton speedButton5;
    public ChoiceListener listener;


    public MoreChoiceView(@NonNull Context context) {
        // Defaults to portrait, with speed choice 2 and time choice 1 checked.
        this(context, 1 /* Configuration.ORIENTATION_PORTRAIT */, 2, 1);
    }


    public MoreChoiceView(@NonNull Context context, int orientation, int defSpeed, int defTime) {
        super(context);
        this.orientation = orientation;
        inflateLayout(defSpeed, defTime);
    }

    /**
     * 根据是否为竖屏加载不同的布局
     *
     * @param defSpeed 默认的速度值-->影响选中项
     */
    public final void inflateLayout(int defSpeed, int defTime) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getApplicationContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only values 1 and 2 inflate a layout. Each layout wires its own dismiss trigger, and
        // both lead to onDismiss.
        if (orientation == 1 /* Configuration.ORIENTATION_PORTRAIT */) {
            layoutInflater.inflate(R.layout.view_portrait_player_more_choice, this);
            findViewById(R.id.ib_close).setOnClickListener(this::onCloseClick);
        } else if (orientation == 2 /* Configuration.ORIENTATION_LANDSCAPE */) {
            layoutInflater.inflate(R.layout.view_landscape_player_more_choice, this);
            findViewById(R.id.space).setOnClickListener(this::onBackgroundClick);
        }
        // Binding must follow inflation, and defaults must follow binding, because selectDefaults
        // uses the button fields.
        bindButtons();
        selectDefaults(defSpeed, defTime);
    }

    /**
     * 1 竖屏  2 横屏
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * 关闭弹窗按钮
     */
    private void onCloseClick(View v) {
        if (listener != null) listener.onDismiss();
    }

    /**
     * 弹窗背景以捕获点击事件
     */
    private void onBackgroundClick(View v) {
        if (listener != null) listener.onDismiss();
    }

    /**
     * 绑定View
     */
    public final void bindButtons() {
        speedButton1 = findViewById(R.id.speed1);
        speedButton2 = findViewById(R.id.speed2);
        speedButton3 = findViewById(R.id.speed3);
        speedButton4 = findViewById(R.id.speed4);
        speedButton5 = findViewById(R.id.speed5);

        timeButton1 = findViewById(R.id.time1);
        timeButton2 = findViewById(R.id.time2);
        timeButton3 = findViewById(R.id.time3);
        timeButton4 = findViewById(R.id.time4);

        // These indices are what the ChoiceListener receives: 1 to 5 for speed and 1 to 4 for
        // time. Mapping them to actual rates or durations is left to the listener.
        speedButton1.setOnClickListener(new SpeedClickListener(this, 1));
        speedButton2.setOnClickListener(new SpeedClickListener(this, 2));
        speedButton3.setOnClickListener(new SpeedClickListener(this, 3));
        speedButton4.setOnClickListener(new SpeedClickListener(this, 4));
        speedButton5.setOnClickListener(new SpeedClickListener(this, 5));

        timeButton1.setOnClickListener(new TimeClickListener(this, 1));
        timeButton2.setOnClickListener(new TimeClickListener(this, 2));
        timeButton3.setOnClickListener(new TimeClickListener(this, 3));
        timeButton4.setOnClickListener(new TimeClickListener(this, 4));
    }

    /**
     * 设置默认选中效果
     *
     * @param defSpeed 默认的速度值
     */
    public void selectDefaults(int defSpeed, int defTime) {
        // Any speed value outside 1 to 5 falls through default into case 2. setChecked does not
        // fire the click listeners, so the defaults never notify ChoiceListener.
        switch (defSpeed) {
            case 1:
                speedButton1.setChecked(true);
                break;
            default:
            case 2:
                speedButton2.setChecked(true);
                break;
            case 3:
                speedButton3.setChecked(true);
                break;
            case 4:
                speedButton4.setChecked(true);
                break;
            case 5:
                speedButton5.setChecked(true);
                break;
        }
        // Time has no default branch, so a value outside 1 to 4 leaves every time button
        // unchecked.
        switch (defTime) {
            case 1:
                timeButton1.setChecked(true);
                break;
            case 2:
                timeButton2.setChecked(true);
                break;
            case 3:
                timeButton3.setChecked(true);
                break;
            case 4:
                timeButton4.setChecked(true);
                break;
        }
    }

    public static class SpeedClickListener implements View.OnClickListener {
        /**
         * A weak reference keeps the listener from holding the panel reachable; once the panel is
         * collected, a click does nothing.
         */
        public final WeakReference<MoreChoiceView> viewRef;
        public final int value;

        public SpeedClickListener(MoreChoiceView view, int choice) {
            viewRef = new WeakReference<>(view);
            this.value = choice;
        }

        @Override
        public void onClick(View v) {
            MoreChoiceView view = viewRef.get();
            if (view != null && view.listener != null)
                view.listener.onSpeedSelected(value);
        }
    }

    public static class TimeClickListener implements View.OnClickListener {
        public final WeakReference<MoreChoiceView> viewRef;
        public final int value;

        public TimeClickListener(MoreChoiceView view, int choice) {
            viewRef = new WeakReference<>(view);
            this.value = choice;
        }

        @Override
        public void onClick(View v) {
            MoreChoiceView view = viewRef.get();
            // Same lookup as SpeedClickListener, but forwards the time index instead.
            if (view != null && view.listener != null)
                view.listener.onTimeSelected(value);
        }
    }

    public void setOnButtonClickListener(ChoiceListener l) {
        listener = l;
    }

    public interface ChoiceListener {

        void onSpeedSelected(int speed);//选择速度

        void onTimeSelected(int time);//选择时间

        void onDismiss();//关闭弹窗
    }
}
