/*
 * Shows a list of strings as an attached popup, one tappable row per string, and reports the
 * tapped text through ItemClickListener before closing. Callers store the strings and the marked
 * text with setItems or setUIData. onCreate then rebuilds the rows from those fields into
 * listLayout, which initViews looks up. A row is marked with a right-hand check icon and the main
 * color when its text equals selectedItem. selectedIndex is only stored and handed back by
 * getFlag.
 */
package com.lanrozo.view;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.DensityUtil;

import com.lanrozo.R;
import com.lanrozo.widget.AttachPopupView;

/**
 * Attached popup that lists strings and marks the selected one.
 */
public class ListPopupView extends AttachPopupView {
    @Override
    public int getImplLayoutId() {
        return R.layout.view_list_popup;
    }

    public ListPopupView(@NonNull Context context) {
        super(context);
    }

    public interface ItemClickListener {
        void onItemClick(String content);
    }

    /**
     * Returns the index given to setItems. setUIData and reset always store 0.
     */
    public int getFlag() {
        return selectedIndex;
    }

    public LinearLayout listLayout;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ItemClickListener itemClickListener;
    public int selectedIndex = -1;
    public String[] items;
    public String selectedItem;

    public void setItems(int flag, String[] items, String selectedItem) {
        this.selectedIndex = flag;
        this.items = items;
        this.selectedItem = selectedItem;
    }

    /** The rows, the first one marked. */
    public void setUIData(List<String> data) {
        // An empty list gives an empty array and a null selectedItem, so onCreate builds no rows
        // and marks none.
        setItems(0, data.toArray(new String[0]), data.isEmpty() ? null : data.get(0));
    }

    /** Marks the first row again. */
    public void reset() {
        if (items != null && items.length > 0) setItems(0, items, items[0]);
    }

    @Override
    public void onCreate() {
        listLayout.removeAllViews();
        // Rows are built from items alone, so items must be set before onCreate runs. A text that
        // appears more than once in items is marked on each of its rows.
        for (final String text : items) {
            final TextView textView = new TextView(getContext());
            if (text.equals(selectedItem)) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_right), null);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
            textView.setPadding(DensityUtil.dp2px(getContext(), 14), DensityUtil.dp2px(getContext(), 13), DensityUtil.dp2px(getContext(), 14), DensityUtil.dp2px(getContext(), 13));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 14 sp.
            textView.setTextSize(2, 14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(text);
            // The listener may be null. The popup is dismissed after every tap either way.
            textView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(text);
                dismiss();
            });
            listLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }
    }


    @Override
    public void initViews() {
        listLayout = findViewById(R.id.root);
    }

}
