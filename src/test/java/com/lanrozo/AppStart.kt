/*
 * Builds the activity that the package's launch intent names and allows up to 3 s for a dialog
 * fragment to appear. It then prints the visible text of the activity window and of each showing
 * dialog. The picture draws every showing dialog, centred over a dimmed backdrop, on top of the
 * drawn activity.
 */
package com.lanrozo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): boots the app through its launcher -- App, then the activity the
 * manifest names for MAIN/LAUNCHER -- against the backend stand-in, prints the visible text of the
 * screen that shows and saves a picture of it to target/start.png. Not one of the tests: surefire
 * runs it only when asked for by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart : AppUnderTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() runs create, start, post-create, resume and visible, so the first screen is laid
        // out before any text is read.
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // runCatching absorbs the timeout, so a launcher that shows no dialog goes on after 3 s.
        runCatching { waitFor(3_000) { dialogs(activity).isNotEmpty() } }
        val windows = listOf(activity.window.decorView) + dialogs(activity).mapNotNull { it.dialog?.window?.decorView }

        println("== ${activity.javaClass.simpleName}")
        windows.forEach { window -> texts(window).forEach { println(it) } }

        val root = activity.window.decorView
        // At the config's 360x640 dp and xhdpi (2x), a full-screen decor view makes this bitmap
        // 720x1280 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // Each dialog first darkens everything drawn so far with 0x99 (153/255, about 60%) black,
        // so a second dialog also dims the first.
        windows.drop(1).forEach { window ->
            canvas.drawColor(Color.argb(0x99, 0, 0, 0))
            canvas.save()
            // Centres the dialog: one 600 px wide on a 720 px screen starts at x = 60.
            canvas.translate((root.width - window.width) / 2f, (root.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
    }

    private fun dialogs(activity: Activity): List<DialogFragment> =
        (activity as? FragmentActivity)?.supportFragmentManager?.let { shown(it) } ?: emptyList()

    /**
     * Searches child fragment managers too; a dialog fragment counts only while its dialog is
     * showing.
     */
    private fun shown(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap {
        (if (it is DialogFragment && it.dialog?.isShowing == true) listOf(it) else emptyList()) +
            shown(it.childFragmentManager)
    }

    /**
     * Depth first in child order; a view that is not shown drops its whole subtree, and blank text
     * is skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
