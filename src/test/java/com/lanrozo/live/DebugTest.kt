package com.lanrozo.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.RecommendFragment
import com.lanrozo.ui.main.MainActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class DebugTest : AppUnderTest() {
    fun dump(v: View, d: Int = 0) {
        val t = if (v is TextView) " '" + v.text + "'" else ""
        println("  ".repeat(d) + v.javaClass.simpleName + " vis=" + v.visibility + " shown=" + v.isShown + " " + v.width + "x" + v.height + t)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }

    @Test
    fun weekly() {
        signIn(); audioService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var page: View? = null
        waitFor { page = main.fragment<RecommendFragment>()?.view; page?.findText("本周时讯") != null }
        val lives = page!!.findViewById<RecyclerView>(R.id.rv_week_broadcast_list)
        println("BEFORE " + (lives.parent.parent.parent as View).height)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        println("AFTER1s " + (lives.parent.parent.parent as View).height)
        main.window.decorView.requestLayout()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        println("AFTER relayout " + (lives.parent.parent.parent as View).height + " rows=" + lives.childCount)
        val cl = lives.parent.parent.parent as ViewGroup
        cl.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        println("MEASURE cl=" + cl.measuredHeight + " child=" + cl.getChildAt(0).measuredWidth + "x" + cl.getChildAt(0).measuredHeight + " childcount=" + cl.childCount + " lp=" + cl.getChildAt(0).layoutParams)
        val ll = cl.getChildAt(0)
        ll.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        println("MEASURE ll=" + ll.measuredWidth + "x" + ll.measuredHeight)
        var v: View = lives
        while (v.parent is View) { v = v.parent as View; println("UP " + v.javaClass.name + " " + v.width + "x" + v.height + " vis=" + v.visibility) }
        page!!.findViewById<View>(R.id.ll_home_week_remind).performClick()
        println("DIALOG " + ShadowDialog.getLatestDialog())
        ShadowDialog.getShownDialogs().forEach { println("SHOWN $it"); dump(it.window!!.decorView) }
    }
}
