/*
 * Builds the activity banner views for the lower flipper on the learning home page. For each
 * position it inflates item_home_flipper and loads that LeanData.ActivityBean's activity_url into
 * the image, using the default banner as placeholder and error image.
 */
package com.lanrozo.ui.learn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lanrozo.R;
import com.lanrozo.bean.learn.LeanData;
import unnamed.ImageLoader;
import com.lanrozo.view.MyViewFlipperAdapter;

public class MyFlipperBottomAdapter extends MyViewFlipperAdapter<LeanData.ActivityBean> {


    public MyFlipperBottomAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position) {
        // A new view is inflated on every call, with no parent, so no view is reused between
        // positions.
        View storeFlipperItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_flipper, null);
        ImageView imageView = (ImageView) storeFlipperItemView.findViewById(R.id.iv_activity);
        // The data entry is cast to LeanData.ActivityBean, so the flipper's data list must hold
        // only that type.
        ImageLoader.load(getContext(), ((LeanData.ActivityBean) getData().get(position)).getActivity_url(), imageView, R.mipmap.icon_default_banner, R.mipmap.icon_default_banner);

        return storeFlipperItemView;
    }
}
