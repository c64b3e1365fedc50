/*
 * A section header view that inflates header_learn into itself, binds its child views through
 * ButterKnife and shows the top line by default. setContent sets the title and decides whether the
 * "more" text is shown. The click on that text reads the stored listener only when it fires, so
 * setOnClickListener can later change the target. The other setters restyle the title text view or
 * toggle the top line.
 */
package com.lanrozo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrozo.R;

public class LearnHeader extends LinearLayout {
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_more)
    TextView tvMore;

    public String title="";
    @BindView(R.id.linen_top)
    View linenTop;
    @BindView(R.id.parent)
    RelativeLayout parent;

    public LearnHeader(Context context) {
        this(context,null);
    }

    public LearnHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this header as root attaches the layout and returns the header, so
        // binding finds the ids inside it.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.header_learn,this));
        linenTop.setVisibility(VISIBLE);
    }

    public void setContent(String title, OnclickListener onclickListener){

        this.title=title;
        tvClassName.setText(title);
        mOnclickListener=onclickListener;
        // With a null listener the more text is hidden and gets no click handler, so a later
        // setOnClickListener alone does not make it work.
        if(onclickListener==null){
            tvMore.setVisibility(GONE);
        } else {
            tvMore.setVisibility(VISIBLE);
            tvMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnclickListener!=null){
                        mOnclickListener.onClick(LearnHeader.this);
                    }
                }
            });
        }
    }

    public void setContent(int drawableId, String title, OnclickListener onclickListener){
        Drawable drawable=getResources().getDrawable(drawableId);
        // The drawable is placed 15 px in from the left edge at its minimum size; a compound
        // drawable needs bounds set before it is drawn.
        drawable.setBounds(15,0,drawable.getMinimumWidth()+15,drawable.getMinimumHeight());
        tvClassName.setCompoundDrawables(drawable,null,null,null);
        tvClassName.setTextColor(getResources().getColor(R.color.white));
        setContent(title,onclickListener);
    }
    public void setBackground(int id){
        tvClassName.setBackgroundResource(id);
    }

    public void setTitleSize(float size){
        tvClassName.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }
    public void setMargin(int left,int top,int right,int bottom){
        // -2 means WRAP_CONTENT for both sizes. The new params replace the old ones, so layout
        // rules from the title's existing params are not kept.
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(-2,-2);
        lp.setMargins(left,top,right,bottom);
        tvClassName.setLayoutParams(lp);
    }
    public void showLinenTop(boolean isShow){
        linenTop.setVisibility(isShow?VISIBLE:GONE);
    }
    private OnclickListener mOnclickListener;
    /**
     * Overloads View.setOnClickListener with the header's own listener type and only changes the
     * target of a more-text click already set up by setContent.
     */
    public void setOnClickListener(OnclickListener onclickListener){
        mOnclickListener=onclickListener;
    }
    public interface OnclickListener{
        void onClick(LearnHeader learnHeader);
    }

}
