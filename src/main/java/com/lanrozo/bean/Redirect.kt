package com.lanrozo.bean

import splitties.bundle.with
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.lanrozo.ui.LiveTopicActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.app.App
import unnamed.AppLogger

/**
 * 根据 redirectType 跳转到 redirectId 指向的页面。
 */
@Parcelize
class Redirect(var redirectId: String, var redirectType: Int) : Parcelable {

    /**
     * 按 redirectType 自动跳转。
     *
     * @param context  启动 Activity 所需的 Context
     * @param callback redirectType 为 3 时接收 redirectId 的整数值
     */
    fun navigate(context: Context?, callback: ((Int) -> Unit)? = null) {
        try {
            when (redirectType) {
                1 -> VideoCourseActivity.launch(context, redirectId)
                2 -> H5Activity.launch(context, redirectId)
                // toInt throws on a non-numeric id; the outer catch logs it and the callback is
                // not called.
                3 -> callback?.invoke(redirectId.toInt())
                // A null context skips the launch, since startActivity needs a context.
                4 -> if (context != null) {
                    val spec = LiveTopicActivity.Companion
                    // The Intent is built from the application context, while the launch uses the
                    // caller's context.
                    val intent = Intent(App.getInstance(), spec.klass)
                    val extrasSpec = spec.extrasSpec
                    val extras = intent.extras ?: Bundle()
                    // the extras spec writes into the bundle only while it is attached
                    extras.with(extrasSpec) { topicColumnId = redirectId.toInt() }
                    intent.replaceExtras(extras)
                    context.startActivity(intent)
                }
                else -> Unit
            }
        } catch (e: Exception) {
            // Any failure, such as a bad id or launch error, is logged rather than crashing the
            // caller.
            AppLogger.e(e)
        }
    }
}
