// Stand-in for the Banner 1.x API (youth Banner 1.x is not served): the served 2.2.3 Banner with
// the 1.x members its older callers use. Items given to update() are drawn by the ImageLoader
// into full-size pages; clicks report the page position to a 1.x OnBannerListener.
// Layouts of those callers name com.youth.banner.ImageBanner.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageBanner extends Banner<Object, BannerImageAdapter<Object>> {
    private ImageLoader imageLoader;

    public ImageBanner(Context context) {
        super(context);
    }

    public ImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageBanner setImageLoader(ImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public ImageBanner setDelayTime(int delayTime) {
        setLoopTime(delayTime);
        return this;
    }

    public ImageBanner setOnBannerListener(OnBannerListener listener) {
        setOnBannerListener((data, position) -> listener.OnBannerClick(position));
        return this;
    }

    /** Shows these items, one page each, and starts turning them. */
    public void update(List<?> items) {
        List<Object> pages = new ArrayList<>(items);
        if (getAdapter() == null) {
            setAdapter(new BannerImageAdapter<Object>(pages) {
                @Override
                public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                    ImageView view = imageLoader != null ? imageLoader.createImageView(parent.getContext())
                            : new ImageView(parent.getContext());
                    view.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return new BannerImageHolder(view);
                }

                @Override
                public void onBindView(BannerImageHolder holder, Object data, int position, int size) {
                    if (imageLoader != null) imageLoader.displayImage(holder.itemView.getContext(), data, holder.imageView);
                }
            });
        } else {
            setDatas(pages);
        }
        start();
    }

    public void startAutoPlay() {
        start();
    }

    public void stopAutoPlay() {
        stop();
    }

    public void releaseBanner() {
        destroy();
    }

    /** The 1.x click listener: the position of the page clicked. */
    public interface OnBannerListener {
        void OnBannerClick(int position);
    }
}
