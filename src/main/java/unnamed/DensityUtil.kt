package unnamed

import android.content.Context

/** dp and sp to pixels, and the screen width, for the given context's display. */
object DensityUtil {

    @JvmStatic
    fun density(context: Context): Float = context.resources.displayMetrics.density

    /**
     * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int = (dpValue * density(context) + 0.5f).toInt()

    /**
     * scaledDensity includes the user's font size setting.
     */
    @JvmStatic
    fun sp2px(context: Context, spValue: Float): Int =
        (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
