// Stand-in for ImageWatcher (byc.imagewatcher, not served here): a full-screen viewer laid over
// the activity that shows one of the pictures given to it, loaded through its Loader. A tap
// closes it, a long press is reported, and opening and closing are reported as state changes.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    private final ImageView picture;
    private Loader loader;
    private int errorImageRes;
    private OnPictureLongPressListener longPressListener;
    private OnStateChangedListener stateListener;
    private ImageView clicked;
    private List<Uri> urls;
    private int position;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(picture, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        picture.setOnClickListener(v -> dismiss());
        setOnClickListener(v -> dismiss());
        picture.setOnLongClickListener(v -> {
            if (longPressListener == null) return false;
            longPressListener.onPictureLongPress(picture, urls.get(position), position);
            return true;
        });
    }

    void setLoader(Loader loader) {
        this.loader = loader;
    }

    void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.longPressListener = listener;
    }

    void setOnStateChangedListener(OnStateChangedListener listener) {
        this.stateListener = listener;
    }

    /** Shows urls[position] (the picture of the clicked view) over the screen. */
    public void show(ImageView clicked, List<Uri> urls, int position) {
        this.clicked = clicked;
        this.urls = urls;
        this.position = position;
        setVisibility(VISIBLE);
        // Only urls[position] is loaded. The library's viewer also lets the user swipe to the
        // other urls, zoom with a pinch, and animate opening and closing, and this stub does none
        // of that.
        Uri uri = urls.get(position);
        loader.load(getContext(), uri, new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                picture.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                if (placeholder != null) picture.setImageDrawable(placeholder);
                else if (clicked != null) picture.setImageDrawable(clicked.getDrawable());
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null) picture.setImageDrawable(errorDrawable);
                else if (errorImageRes != 0) picture.setImageResource(errorImageRes);
            }
        });
        if (stateListener != null) {
            // The update hook fires once with 1f here, and once with 0f on dismiss. The library
            // calls it with each animated value while the viewer opens or closes.
            stateListener.onStateChangeUpdate(this, clicked, position, uri, 1f, STATE_ENTER_DISPLAYING);
            stateListener.onStateChanged(this, position, uri, STATE_ENTER_DISPLAYING);
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE && urls != null;
    }

    /** Closes the viewer; false when it was not showing. */
    public boolean dismiss() {
        if (!isShowing()) return false;
        setVisibility(GONE);
        Uri uri = urls.get(position);
        if (stateListener != null) {
            stateListener.onStateChangeUpdate(this, clicked, position, uri, 0f, STATE_EXIT_HIDING);
            stateListener.onStateChanged(this, position, uri, STATE_EXIT_HIDING);
        }
        urls = null;
        return true;
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback loadCallback);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }
}
