package unnamed

import android.app.Activity
import android.graphics.Bitmap
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/** Shares to one platform (WeChat, moments, ...) through the UMeng share SDK. */
object ShareUtils {

    /** Shares the picture itself. */
    @JvmStatic
    fun shareImage(activity: Activity, bitmap: Bitmap, media: SHARE_MEDIA) {
        // The activity drives the share, and the share goes only to the given platform.
        ShareAction(activity).setPlatform(media).withMedia(UMImage(activity, bitmap)).share()
    }

    /** Shares a link card: title, description and a thumbnail from imageUrl (none when empty). */
    @JvmStatic
    fun shareWeb(activity: Activity, url: String?, title: String?, desc: String?, imageUrl: String?, media: SHARE_MEDIA) {
        val web = UMWeb(url)
        web.setTitle(title)
        web.setDescription(desc)
        // An empty imageUrl is skipped rather than passed on, so the card goes out with no
        // thumbnail instead of an image built from an empty address.
        if (!imageUrl.isNullOrEmpty()) web.setThumb(UMImage(activity, imageUrl))
        ShareAction(activity).setPlatform(media).withMedia(web).share()
    }
}
