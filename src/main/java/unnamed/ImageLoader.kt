package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads images with Glide. `ImageLoader().load(context, url, options).into(imageView)`; the static
 * helpers load straight into a view.
 */
class ImageLoader {

    /**
     * Gives Java callers a load(context, url) overload that applies no options.
     */
    @JvmOverloads
    fun load(context: Context, url: String?, options: ImageOptions? = null): RequestBuilder<Drawable> =
        applyOptions(Glide.with(context).load(url), options)

    fun loadUri(context: Context, uri: Uri?, options: ImageOptions?): RequestBuilder<Drawable> =
        applyOptions(Glide.with(context).load(uri), options)

    /** Cancels a pending load into imageView and clears what it shows. */
    fun clear(context: Context, imageView: ImageView) {
        Glide.with(context).clear(imageView)
    }

    companion object {

        private fun applyOptions(request: RequestBuilder<Drawable>, options: ImageOptions?): RequestBuilder<Drawable> {
            // Null options leave the request exactly as Glide built it.
            options ?: return request
            var r = request
            // 0 stands for "none", so Glide is only given resource ids that were actually set.
            if (options.placeholder != 0) r = r.placeholder(options.placeholder)
            if (options.error != 0) r = r.error(options.error)
            // Circle wins over radius, so the two never combine. With a radius, CenterCrop runs
            // first so the corners are rounded on the cropped image.
            if (options.circle) r = r.circleCrop()
            else if (options.radius > 0) r = r.transform(CenterCrop(), RoundedCorners(options.radius))
            // The size is fixed only when both sides are positive; a single positive side is
            // ignored.
            if (options.width > 0 && options.height > 0) r = r.override(options.width, options.height)
            return r
        }

        /** Loads url into imageView with the given placeholder and error images. */
        @JvmStatic
        fun load(context: Context, url: String?, imageView: ImageView, placeholder: Int, error: Int) {
            // A destroyed activity makes Glide.with throw, so nothing is loaded then.
            if (!isValidContextForGlide(context)) return
            ImageLoader().load(context, url, ImageOptions.Builder().placeholder(placeholder).error(error).build())
                .into(imageView)
        }

        /** Loads an avatar cropped to a circle. */
        @JvmStatic
        fun loadAvatar(context: Context, url: String?, imageView: ImageView, placeholder: Int) {
            if (!isValidContextForGlide(context)) return
            // The placeholder also serves as the error image.
            ImageLoader().load(context, url, ImageOptions.Builder().placeholder(placeholder).error(placeholder).circle().build())
                .into(imageView)
        }

        /** False for a context whose activity is finishing or destroyed, where Glide must not start. */
        @JvmStatic
        fun isValidContextForGlide(context: Context?): Boolean {
            var c = context ?: return false
            // Unwraps wrappers until it reaches an activity. It stops at a null base or a wrapper
            // that is its own base, so the loop always ends. A context with no activity behind it
            // counts as valid.
            while (c !is Activity && c is ContextWrapper && c.baseContext != null && c.baseContext !== c) c = c.baseContext
            return !(c is Activity && (c.isDestroyed || c.isFinishing))
        }
    }
}
