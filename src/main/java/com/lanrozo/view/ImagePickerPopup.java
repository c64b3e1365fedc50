/*
 * Gives AttachPopupView the popup_image_picker layout and fills its RecyclerView with the caller's
 * adapter as a vertical list.
 */
package com.lanrozo.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrozo.R;
import com.lanrozo.widget.AttachPopupView;

/**
 * The folder list of the image picker, dropped down under the folder name.
 */
public class ImagePickerPopup extends AttachPopupView {
    private final RecyclerView.Adapter<?> adapter;

    public ImagePickerPopup(@NonNull Context context, RecyclerView.Adapter<?> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_image_picker;
    }

    @Override
    public void initViews() {
        // The adapter kept from the constructor is attached here, where the popup layout's views
        // can be found.
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }
}
