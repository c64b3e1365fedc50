/*
 * Shares a web page from H5Activity. The page's script is played by calling the JsBridge objects
 * registered on the WebView directly. updateAppShareData supplies the title, description, link and
 * image as JSON, after which a share icon exists in the title bar; nativeShareAction opens the
 * share dialog straight away. Copying puts the shared link on the clipboard and leaves the dialog
 * open, while a share target logs its platform and dismisses the dialog.
 */
package com.lanrozo.home

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.view.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.JsBridge

/** Sharing a page (WeChat, Moments, copy link) through the share dialog. */
class ShareTest : AppUnderTest() {

    @Test
    fun pageSharedToWeChatAndItsLinkCopied() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val url = "https://app.vendor.example/app_html/activity/summit.html"
        val page = Robolectric.buildActivity(H5Activity::class.java, Intent(app, H5Activity::class.java).putExtra("url", url)).setup().get()
        // The web view is taken as the container's first child, so the page must add it there.
        val webView = page.findViewById<FrameLayout>(R.id.container).getChildAt(0) as WebView
        val script = shadowOf(webView).getJavascriptInterface("updateAppShareData") as JsBridge

        script.updateAppShareData("""{"title":"年度美业峰会","desc":"三天九场分享","link":"$url?from=share","imgUrl":"https://cdn.example/banner/summit.png"}""")
        // Idling the main looper lets anything the bridge call queued run before the title bar is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        fun shareDialog() = page.supportFragmentManager.findFragmentByTag("share") as DialogFragment?
        // a failure here shows as a toast (e.g. Gson reading ShareItem needs java.lang.ref opened on the JVM)
        tap(checkNotNull(page.findViewById<TitleBar>(R.id.top_bar).rightView) { "no share icon: " + ShadowToast.getTextOfLatestToast() })
        waitFor { shareDialog()?.dialog?.isShowing == true }

        tap(shareDialog()!!.requireView().findViewById<View>(R.id.tv_copy))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("$url?from=share", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(shareDialog()!!.dialog!!.isShowing)

        tap(shareDialog()!!.requireView().findViewById<View>(R.id.tv_wx))
        assertTrue(ShadowLog.getLogsForTag("ShareAction").any { it.msg.startsWith("share to WEIXIN:") })
        // The first dialog must be gone before the next share, so that the following wait sees a
        // new one.
        waitFor { shareDialog() == null }

        (shadowOf(webView).getJavascriptInterface("nativeShareAction") as JsBridge).nativeShareAction()
        waitFor { shareDialog()?.dialog?.isShowing == true }
        tap(shareDialog()!!.requireView().findViewById<View>(R.id.tv_wx_circle))
        assertTrue(ShadowLog.getLogsForTag("ShareAction").any { it.msg.startsWith("share to WEIXIN_CIRCLE:") })
    }
}
