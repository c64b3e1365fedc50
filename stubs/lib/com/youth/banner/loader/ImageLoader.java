// Stand-in for the Banner 1.x image loader (youth Banner 1.x is not served; 2.2.3 is, and has no
// loader): draws one banner item into the page's ImageView. Used by ImageBanner.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
