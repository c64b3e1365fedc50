/*
 * Hands each load the image viewer asks for to Glide, into a one-off target whose start, ready and
 * failed callbacks are passed straight to the viewer's LoadCallback.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import byc.imagewatcher.ImageWatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the pictures of the big-image viewer (ImageWatcher) with Glide and reports each stage to
 * the viewer.
 */
class PictureLoader : ImageWatcher.Loader {
    override fun load(context: Context, uri: Uri, loadCallback: ImageWatcher.LoadCallback) {
        Glide.with(context).load(uri).into(object : CustomTarget<Drawable>() {
            // The transition is ignored, so the drawable goes to the viewer at once.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                loadCallback.onResourceReady(resource)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                loadCallback.onLoadStarted(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                loadCallback.onLoadFailed(errorDrawable)
            }

            // Nothing is passed on when Glide clears the target, so the viewer is not told.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
