/*
 * Adapts the banner library's ImageLoader to unnamed.ImageLoader.load, passing the path's string
 * form and icon_default_banner for both drawable arguments; a null path throws.
 */
package com.lanrozo.view;

import android.content.Context;
import android.widget.ImageView;

import com.lanrozo.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        unnamed.ImageLoader.load(context,path.toString(),imageView,R.mipmap.icon_default_banner,R.mipmap.icon_default_banner);
    }
}
