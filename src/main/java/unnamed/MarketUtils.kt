package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object MarketUtils {

    /** Opens the app's page in the installed app store; says so when there is none. */
    @JvmStatic
    fun openMarket(context: Context, packageName: String) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(context, "未找到应用商店")
        }
    }
}
