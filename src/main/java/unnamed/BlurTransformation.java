/*
 * Glide transformation that center-crops an image, then shrinks it to half the requested size and
 * blurs it with RenderScript's intrinsic blur. The cache key, equals and hashCode depend only on
 * the radius, so Glide treats two instances with equal radii as the same transformation.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

public class BlurTransformation extends CenterCrop {
    /**
     * Held weakly, so the transformation itself does not keep the context reachable.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Passed unchanged to ScriptIntrinsicBlur.setRadius, which accepts values above 0 and up to
     * 25.
     */
    public final float radius;

    public BlurTransformation(Context context, float radius) {
        this.contextRef = new WeakReference<>(context);
        this.radius = radius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap original = super.transform(pool, toTransform, outWidth, outHeight);
        // The output is half the target size, truncated by the int cast. For example, 301×200
        // becomes 150×100.
        return blurBitmap(contextRef.get(), original, radius, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int scaledWidth, int scaledHeight) {
        Bitmap outBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
        Bitmap blurredBmp = Bitmap.createBitmap(outBitmap);
        // A RenderScript context, script and two allocations are created for every call. All of
        // them are destroyed only after copyTo has moved the blurred pixels into blurredBmp.
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inAlloc = Allocation.createFromBitmap(renderScript, outBitmap);
        Allocation outAlloc = Allocation.createFromBitmap(renderScript, blurredBmp);
        blurScript.setRadius(radius);
        blurScript.setInput(inAlloc);
        blurScript.forEach(outAlloc);
        outAlloc.copyTo(blurredBmp);
        inAlloc.destroy();
        outAlloc.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return blurredBmp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must change whenever equals would: a radius of 10f writes the bytes of
        // "unnamed.BlurTransformation10.0".
        messageDigest.update(("unnamed.BlurTransformation" + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Float.compare matches the floatToIntBits used in hashCode, so NaN equals NaN while 0.0f
        // and -0.0f differ.
        return o instanceof BlurTransformation && Float.compare(((BlurTransformation) o).radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        return "unnamed.BlurTransformation".hashCode() * 31 + Float.floatToIntBits(radius);
    }
}
