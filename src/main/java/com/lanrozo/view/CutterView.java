package com.lanrozo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanrozo.databinding.ViewCutterBinding;

/**
 * The avatar cropper: the picture can be moved and zoomed under a square frame, and shutter()
 * gives what the frame shows.
 */
public class CutterView extends FrameLayout {

    private final ViewCutterBinding binding;

    public CutterView(Context context) {
        this(context, null);
    }

    public CutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewCutterBinding.inflate(LayoutInflater.from(context), this, true);
        // The picture always covers the frame, however far it is zoomed out.
        binding.cutterOrigin.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        binding.cutterOrigin.setOrientation(SubsamplingScaleImageView.ORIENTATION_0);
    }

    /** The picture to crop, as a uri string. */
    public void setSrc(String uri) {
        // A null uri is ignored and the current picture stays.
        if (uri == null) return;
        binding.cutterOrigin.setImage(ImageSource.uri(Uri.parse(uri)));
    }

    /** Turns the picture to the given angle (0, 90, 180 or 270). */
    public void rotate(int degrees) {
        binding.cutterOrigin.setOrientation(degrees);
    }

    /** Back to the whole picture, centred. */
    public void reset() {
        binding.cutterOrigin.resetScaleAndCenter();
    }

    /** What the frame shows now, or null while the picture is not loaded. */
    public Bitmap shutter() {
        View frame = binding.cutterFrame;
        // Before layout the frame has no size and no bitmap can be made from it, so null is
        // returned then as well.
        if (!binding.cutterOrigin.isReady() || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifts the drawing by the frame's offset so the part of the picture under the frame
        // lands at the bitmap's top-left. The bitmap is the frame's size.
        canvas.translate(-frame.getLeft(), -frame.getTop());
        binding.cutterOrigin.draw(canvas);
        return bitmap;
    }
}
