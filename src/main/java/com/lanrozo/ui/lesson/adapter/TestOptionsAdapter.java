/*
 * Presents one exercise's answer options and records taps. A boolean mode selects single or
 * multiple choice, a list of adapter positions tracks which options are checked, and an optional
 * listener hears each new check. setNewOptionsData must run before any tap, because it sets the
 * mode and creates the position list.
 */
package com.lanrozo.ui.lesson.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.ExerciseOptions;

import java.util.ArrayList;
import java.util.List;

public class TestOptionsAdapter extends BaseQuickAdapter<ExerciseOptions, BaseViewHolder> {

    private boolean isSingle;

    /**
     * Holds the adapter positions of the checked options. Each setNewOptionsData call replaces it
     * with an empty list.
     */
    private ArrayList<Integer> intArray;

    private OnOptionsCheckedListener onOptionsCheckedListener;

    public TestOptionsAdapter() {
        super(R.layout.item_test_options);
    }

    public void setNewOptionsData(List<ExerciseOptions> optionsData, boolean isSingle) {
        this.isSingle = isSingle;
        super.setNewData(optionsData);
        intArray = new ArrayList<>(optionsData.size());
    }

    public void setOnOptionsCheckedListener(OnOptionsCheckedListener onOptionsCheckedListener) {
        this.onOptionsCheckedListener = onOptionsCheckedListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExerciseOptions item) {
        TextView view = helper.getView(R.id.checkbox);
        helper.setText(R.id.checkbox, item.getValue());
        view.setSelected(item.isChecked());
        // The click listener is reattached on every bind and captures this row's item and view.
        // Each tap therefore updates the item's checked flag and the view's selected state
        // together.
        helper.itemView.setOnClickListener(v -> {
            if (isSingle){
                // In single mode the first tap checks its option and notifies the listener with
                // true. Every later tap returns early, so the answer cannot change.
                if (intArray.size() > 0) return;
                item.setChecked(true);
                view.setSelected(item.isChecked());
                intArray.add(helper.getAdapterPosition());
                if (onOptionsCheckedListener != null){
                    onOptionsCheckedListener.onChecked(true);
                }
            }else {
                if (item.isChecked()){
                    // In multiple mode the last checked option cannot be unchecked. The Integer
                    // cast makes remove delete the position by value rather than by index. Only a
                    // newly checked option notifies the listener, with false.
                    if (intArray.size() == 1) return;
                    item.setChecked(false);
                    view.setSelected(item.isChecked());
                    intArray.remove((Integer) helper.getAdapterPosition());
                }else{
                    item.setChecked(true);
                    view.setSelected(item.isChecked());
                    intArray.add(helper.getAdapterPosition());
                    if (onOptionsCheckedListener != null){
                        onOptionsCheckedListener.onChecked(false);
                    }
                }
            }
        });
    }

    public interface OnOptionsCheckedListener{
        void onChecked(boolean single);
    }
}
