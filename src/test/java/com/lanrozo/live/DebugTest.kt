package com.lanrozo.live

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.AppUnderTest
import com.lanrozo.R
import com.lanrozo.ui.lesson.RecommendFragment
import com.lanrozo.ui.main.MainActivity
import org.junit.Test
import org.robolectric.Robolectric

class DebugTest : AppUnderTest() {
    @Test
    fun weekly() {
        signIn(); audioService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var page: View? = null
        waitFor { page = main.fragment<RecommendFragment>()?.view; page?.findText("本周时讯") != null }
        val lives = page!!.findViewById<RecyclerView>(R.id.rv_week_broadcast_list)
        val cl = lives.parent.parent.parent as ViewGroup
        val lp = cl.getChildAt(0).layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        println("LP w=" + lp.width + " h=" + lp.height + " top=" + lp.topToTop + " dimW=" + lp.matchConstraintDefaultWidth + " maxW=" + lp.matchConstraintMaxWidth + " maxH=" + lp.matchConstraintMaxHeight + " cw=" + lp.constrainedWidth + " cl.minH=" + cl.minimumHeight + " cl.maxH=" + (cl as androidx.constraintlayout.widget.ConstraintLayout).maxHeight + " cl.lp=" + cl.layoutParams.width + "x" + cl.layoutParams.height + " cl.vis=" + cl.visibility + " child.vis=" + cl.getChildAt(0).visibility)
        cl.requestLayout(); cl.getChildAt(0).requestLayout()
        cl.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        println("MEASURE cl=" + cl.measuredHeight + " child=" + cl.getChildAt(0).measuredWidth + "x" + cl.getChildAt(0).measuredHeight)
        var v: View = cl
        while (v.parent is View) { v = v.parent as View; println("UP " + v.javaClass.name + " " + v.width + "x" + v.height + " vis=" + v.visibility + " lp=" + v.layoutParams?.width + "x" + v.layoutParams?.height) }
    }
}
