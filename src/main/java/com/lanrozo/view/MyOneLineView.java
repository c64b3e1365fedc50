package com.lanrozo.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanrozo.R;

import unnamed.DensityUtil;

/**
 * Row view with a left icon, a title and a subtitle, inflated from layout_my_item; setters return
 * this so calls can be chained.
 */
public class MyOneLineView extends LinearLayout
{

    public ImageView iconView;
    public TextView  titleView;
    public TextView  subtitleView;

    public MyOneLineView(
            Context context)
    {
        this(context, null);
    }

    public MyOneLineView(
            Context context,
            @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyOneLineView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyle)
    {
        // Every constructor funnels here, so the child views are always looked up before any
        // setter can run.
        super(context, attrs, defStyle);
        initView();
    }

    public void initView()
    {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // returned view is this same object.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_my_item, this, true);
        iconView = view.findViewById(R.id.iv_left);
        titleView = view.findViewById(R.id.tv_text);
        subtitleView = view.findViewById(R.id.tv_subtitle);
    }

    public MyOneLineView setIconRes(int iconRes)
    {
        iconView.setImageResource(iconRes);
        return this;
    }

    public MyOneLineView setSubtitle(String subtitle)
    {
        subtitleView.setText(subtitle);
        return this;
    }

    public MyOneLineView setTitle(String title)
    {
        titleView.setText(title);
        return this;
    }

    public MyOneLineView setTitleSize(int size)
    {
        // Size is taken as scaled pixels, so 16 means 16sp and follows the user's font scale
        // setting.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public MyOneLineView setTitleTypeface(Typeface typeface)
    {
        titleView.setTypeface(typeface);
        return this;
    }

    /** Hears a tap on a row set up with setOnRootClickListener; the row's tag is its number. */
    public interface OnRootClickListener {
        void onRootClick(View view);
    }

    /** A row of text. */
    public MyOneLineView init(String textContent) {
        return setTextContent(textContent);
    }

    /** A row with an icon, text, text on the right and, when showArrow, an arrow. */
    public MyOneLineView initMine(int iconRes, String textContent, String textRight, boolean showArrow) {
        setIconRes(iconRes);
        setTextContent(textContent);
        setRightText(textRight);
        findViewById(R.id.olv_arrow).setVisibility(showArrow ? VISIBLE : GONE);
        return this;
    }

    /** A row of text and an input field with a hint, without icon. */
    public MyOneLineView initItemWidthEditNoIcon(String textContent, String editHint) {
        iconView.setVisibility(GONE);
        setTextContent(textContent);
        getEditText().setVisibility(VISIBLE);
        getEditText().setHint(editHint);
        return this;
    }

    /** A row of text and a field showing editContent that cannot be edited. */
    public MyOneLineView initItemWidthEditNoIconNoEdit(String textContent, String editContent) {
        initItemWidthEditNoIcon(textContent, "");
        setEditText(editContent);
        getEditText().setEnabled(false);
        return this;
    }

    /** A row of text, an input field with a hint and text on the right. */
    public MyOneLineView initTextAndRightTextWithEdit(String textContent, String editHint, String rightText) {
        initItemWidthEditNoIcon(textContent, editHint);
        return setRightText(rightText);
    }

    /** A row of text and text on the right. */
    public MyOneLineView initTextAndRighrtText(String textContent, String rightText) {
        iconView.setVisibility(GONE);
        setTextContent(textContent);
        return setRightText(rightText);
    }

    public MyOneLineView setTextContent(CharSequence textContent) {
        titleView.setText(textContent);
        return this;
    }

    public MyOneLineView setTextContentSize(int size) {
        return setTitleSize(size);
    }

    public MyOneLineView setRightText(String rightText) {
        TextView right = findViewById(R.id.olv_right);
        right.setText(rightText);
        return showRightText(true);
    }

    public String getRightText() {
        return ((TextView) findViewById(R.id.olv_right)).getText().toString();
    }

    public MyOneLineView showRightText(boolean show) {
        findViewById(R.id.olv_right).setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public MyOneLineView setRightTextColor(int colorRes) {
        ((TextView) findViewById(R.id.olv_right)).setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public EditText getEditText() {
        return findViewById(R.id.olv_edit);
    }

    public MyOneLineView setEditText(String text) {
        getEditText().setText(text);
        return this;
    }

    public String getEditContent() {
        return getEditText().getText().toString().trim();
    }

    public MyOneLineView setEditInputType(int inputType) {
        getEditText().setInputType(inputType);
        return this;
    }

    public MyOneLineView setEditMaxLength(int maxLength) {
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    /** Which of the dividers above and below the row show. */
    public MyOneLineView showDivider(boolean top, boolean bottom) {
        findViewById(R.id.olv_divider_top).setVisibility(top ? VISIBLE : GONE);
        findViewById(R.id.olv_divider_bottom).setVisibility(bottom ? VISIBLE : GONE);
        return this;
    }

    /** The height of the divider above the row, in dp. */
    public MyOneLineView setDividerTopHigiht(int heightDp) {
        View divider = findViewById(R.id.olv_divider_top);
        divider.getLayoutParams().height = DensityUtil.dp2px(getContext(), heightDp);
        divider.requestLayout();
        return this;
    }

    /** A tap on the row goes to listener, with tag as the row's tag. */
    public MyOneLineView setOnRootClickListener(final OnRootClickListener listener, int tag) {
        setTag(tag);
        setOnClickListener(listener::onRootClick);
        return this;
    }
}
