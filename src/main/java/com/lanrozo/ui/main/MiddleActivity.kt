/*
 * Routes an incoming link by the "linkType" value in its LinkProperties control parameters. "1"
 * opens a video course, "2" opens a live topic column, "3" opens a web page, and any other value
 * opens MainActivity. Every branch finishes, so the activity only passes control along. Without
 * the "lmLinkProperties" extra, nothing is started or finished.
 */
package com.lanrozo.ui.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.microquation.linkedme.android.util.LinkProperties
import com.lanrozo.ui.LiveTopicActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.viewmodel.RecommendViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import splitties.intents.start
import splitties.bundle.putExtras

/**
 * 中间页
 */
class MiddleActivity : AppCompatActivity() {
  private val viewModel: RecommendViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    intent.getParcelableExtra<LinkProperties>("lmLinkProperties")?.run {
      val controlParams: Map<String, String> = controlParams
      val linkType = controlParams["linkType"]

      // TextUtils.equals accepts null, so a missing linkType matches none of the cases and reaches
      // the MainActivity branch.
      if (TextUtils.equals("1", linkType)) {
        val albumId = controlParams["albumId"]
        val mediaType = controlParams["albumMediaType"]

        // For album media types other than "0", the activity just finishes.
        if (TextUtils.equals("0", mediaType)) {
          VideoCourseActivity.launch(this@MiddleActivity, albumId)
        }

        finish()
      } else if (TextUtils.equals("2", linkType)) {
        try {
          // A missing columnId finishes at once. A non-numeric value such as "abc" throws in toInt
          // and is caught below, which also finishes.
          val columnId = (controlParams["columnId"] ?: return finish()).toInt()

          start(LiveTopicActivity) { _, extrasSpec ->
            extrasSpec.run {
              this.topicColumnId = columnId
            }
          }
          finish()
        } catch (e: Exception) {
          finish()
        }
      } else if (TextUtils.equals("3", linkType)) {
        val url = controlParams["url"]

        H5Activity.launch(this@MiddleActivity, url)
        finish()
      } else {
        startActivity(Intent(this@MiddleActivity, MainActivity::class.java))
        finish()
      }
    }
  }
}
