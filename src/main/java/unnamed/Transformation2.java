package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transformations.
 *
 * @param <T> The type of resource the transformation is passed and must return.
 */
public interface Transformation2<T> extends Key {
    /**
     * Returns a resource containing the transformed data from the given
     * resource.
     *
     * @param context   A {@link Context}.
     * @param resource  The {@link Resource} to transform.
     * @param outWidth  The target width.
     * @param outHeight The target height.
     * @return A non-null {@link Resource} containing the transformed data.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
