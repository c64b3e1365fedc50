package unnamed

import android.content.Context
import android.widget.Toast

/** Short messages at the bottom of the screen. */
object ToastUtils {

    /** Shows msg; nothing happens without a context. */
    @JvmStatic
    fun show(context: Context?, msg: CharSequence?) {
        // A null context shows nothing instead of throwing.
        context ?: return
        toast(context, msg).show()
    }

    /**
     * Another name for show, with the same null handling.
     */
    @JvmStatic
    fun showToast(context: Context?, msg: CharSequence?) = show(context, msg)

    /** A toast for msg that the caller shows. */
    @JvmStatic
    @JvmOverloads
    fun toast(context: Context, msg: CharSequence?, duration: Int = Toast.LENGTH_SHORT): Toast =
        Toast.makeText(context, msg, duration)
}

/** Shows msg as a toast from this context. */
fun Context?.toast(msg: CharSequence?) = ToastUtils.show(this, msg)
