/*
 * A Switch that can be told not to flip itself, and that leaves a mark under the tag key
 * my_switch_tag when a state change comes from a tap or drag rather than from code.
 * setOnClickListener turns toggling off, so a tap only runs the listener, which then sets the
 * state itself through setChecked. setChecked makes the view clickable again after dispatchClick
 * has blocked it. consumeClickFlag reads the mark and clears it in one step.
 */
package com.lanrozo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import com.lanrozo.R;

public class MySwitch extends Switch {

    public MySwitch(Context context) {
        super(context);
    }

    public MySwitch(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MySwitch(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public boolean toggleable=true;

    /**
     * Clicks stay off until the next setChecked, so a second tap cannot reach the listener while
     * the first is still being handled.
     */
    private void dispatchClick(OnClickListener listener,View v){
        //避免循环触发监听
        setClickable(false);
        setTag(R.id.my_switch_tag,true);
        if(listener!=null){
            listener.onClick(v);
        }
    }

    //判断是否须要执行的点击监听器
    public boolean consumeClickFlag(){
        // Read-once: returns true only when the mark is set, and clears it, so a second call right
        // after returns false.
        boolean executing = (getTag(R.id.my_switch_tag) == Boolean.TRUE);
        setTag(R.id.my_switch_tag,null);
        return executing;
    }

    public final MySwitch setToggleable(boolean toggleAble) {
        this.toggleable = toggleAble;
        return this;
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        //过滤滑动事件
        if(!toggleable && event.getAction()==MotionEvent.ACTION_MOVE){
            // Returning false drops the drag, so a switch that is not toggleable cannot be slid
            // over; other actions still go through the normal filter.
            return false;
        }
        return super.onFilterTouchEventForSecurity(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if(action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_CANCEL){
            // A slide of the thumb does not pass through toggle, so on up or cancel the mark is
            // set here as well and the change still counts as user-made.
            boolean executing = getTag(R.id.my_switch_tag) == Boolean.TRUE;
            if(!executing){
                //如果是手动触摸使开关产生切换状态,则表示没点击,没执行到toggle方法,所以下面手动重新赋值
                setTag(R.id.my_switch_tag,true);
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void toggle() {
        // 只有允许切换时才调用super.toggle()
        if(toggleable){
            //点击发生时，给开关tag上点击标记
            setTag(R.id.my_switch_tag,true);
            //开关切换
            super.toggle();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        //手动设置开关会触发
        super.setChecked(checked);
        //对开关开放点击
        setClickable(true);
    }

    /**
     * Every call, even with a null listener, disables toggling.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        //禁用本身带的切换状态功能
        setToggleable(false);
        super.setOnClickListener(view -> {
            dispatchClick(onClickListener,view);
        });
    }
}
