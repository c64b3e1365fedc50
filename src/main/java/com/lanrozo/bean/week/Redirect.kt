/*
 * Dispatches a navigation target by type code: redirectType 1 to 4 opens a video course, a web
 * page, a caller-supplied topic callback, or the live topic list.
 */
package com.lanrozo.bean.week

import android.content.Context

import com.lanrozo.ui.LiveTopicActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.main.H5Activity

import splitties.bundle.putExtras
import splitties.intents.intent
import unnamed.AppLogger

class Redirect(
    var redirectId: String,
    var redirectType: Int
) {
    /**
     * Unknown type codes do nothing. For types 3 and 4 a non-numeric redirectId throws
     * NumberFormatException, which the catch logs instead of propagating.
     */
    fun redirect(mContext: Context?, mTopic: ((Int) -> Unit)? = null) {
        try {
            when (redirectType) {
                1 -> {//直播间id
                    VideoCourseActivity.launch(mContext, redirectId)
                }
                2 -> {//h5的url
                    H5Activity.launch(mContext, redirectId)
                }
                3 -> {//话题的id
                    mTopic?.invoke(redirectId.toInt())
                }
                4 -> {//直播列表的id
                    // Type 4 needs a Context to start the activity; with a null mContext nothing
                    // opens.
                    mContext?.let {
                        LiveTopicActivity.intent { _, spec ->
                            putExtras(spec) {
                                topicColumnId = redirectId.toInt()
                            }
                        }.also {
                            mContext.startActivity(it)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.e(e)
        }
    }
}
