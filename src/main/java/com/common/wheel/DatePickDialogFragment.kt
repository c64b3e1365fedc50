/*
 * Shows a bottom dialog for picking a year and, optionally, a month, and posts the pick on a
 * FlowBus channel named by the fragment's tag. onCreateView builds the whole layout in code and
 * keeps the two wheels in fields, which onClick and onItemSelected later read. onViewCreated then
 * stretches the window to full width and pins it to the bottom. setShowMonthSelect has to be
 * called before the view is built, because onCreateView reads the flag once to decide whether the
 * month wheel is added at all.
 */
package com.common.wheel

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.common.FlowBus
import com.common.anko.dp
import com.common.anko.dp as dpOffset
import com.common.anko.sp
import java.util.Calendar
import unnamed.NumberTextFormatter
import unnamed.OnItemSelectedListener
import unnamed.R
import unnamed.WheelAdapter
import unnamed.ViewConstants.bold
import unnamed.ViewConstants.center
import unnamed.ViewConstants.centerHorizontal
import unnamed.ViewConstants.horizontal
import unnamed.ViewConstants.matchParent
import unnamed.onClick as setOnClick
import unnamed.ViewConstants.vertical
import unnamed.ViewConstants.wrapContent

class DatePickDialogFragment : DialogFragment(), OnItemSelectedListener, View.OnClickListener {

    /**
     * Assigned only in onCreateView, so onClick and onItemSelected must not run before the view
     * exists.
     */
    private lateinit var yearSelector: WheelYearView
    private lateinit var monthSelector: WheelMonthView
    /**
     * Captured once when the fragment is created, so the current year and month that bound the
     * wheels stay fixed for the dialog's lifetime.
     */
    private val calendar = Calendar.getInstance()
    private var showMonthSelect: Boolean = true
    override fun onClick(v: View?) {
        // Falls back to the current year when the wheel reports no selection.
        val year = yearSelector.selectedItem as Int? ?: calendar.get(Calendar.YEAR)
        // The month is 1-based, matching setSelectedMonth(MONTH + 1) below, and is null whenever
        // the month wheel is hidden.
        val month = if (showMonthSelect) monthSelector.selectedItem as Int? else null
        // Receivers must subscribe with the same tag passed to show(), or with "non" if none was
        // given. Posting in the activity's scope keeps the send alive after this dialog is
        // dismissed.
        FlowBus.obtainBus<Pair<Int, Int?>>(tag ?: "non").post(requireActivity().lifecycleScope, year to month)
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LinearLayout(inflater.context).apply {
            orientation = vertical
            layoutParams = ViewGroup.LayoutParams(matchParent, dp(330))
            // The two calls set a 20dp top padding and then a 20dp bottom padding, each keeping
            // the other sides.
            setPadding(paddingLeft, dpOffset(20), paddingRight, paddingBottom)
            setPadding(paddingLeft, paddingTop, paddingRight, dpOffset(20))
            addView(AppCompatTextView(context).apply {
                text = "选择时间"
                textSize = 15f
                setTypeface(typeface, bold)
                setTextColor(Color.parseColor("#666666"))
                gravity = centerHorizontal
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            })
            addView(LinearLayout(context).apply {
                orientation = horizontal
                gravity = center
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    topMargin = dp(20)
                }
                yearSelector = WheelYearView(context).apply {
                    rightText = "年"
                    setShowDivider(true)
                    setDividerColor(Color.parseColor("#DDDDDD"))
                    isCyclic = true
                    textSize = sp(20f)
                    lineSpacing = dp(10)
                    rightTextMarginLeft = dp(10)
                    textFormatter = NumberTextFormatter("%04d")
                    layoutParams = ViewGroup.LayoutParams(wrapContent, wrapContent)
                    // Passes 2017 and the current year as the wheel's bounds before selecting the
                    // current year.
                    initialize(2017, calendar.get(Calendar.YEAR))
                    setSelectedYear(calendar.get(Calendar.YEAR))
                    // Only the year wheel reports selections, so onItemSelected always looks up
                    // positions in yearSelector.
                    setOnItemSelectedListener(this@DatePickDialogFragment)
                }
                monthSelector = WheelMonthView(context).apply {
                    rightText = "月"
                    setPadding(dpOffset(20), paddingTop, paddingRight, paddingBottom)
                    setPadding(paddingLeft, paddingTop, dpOffset(20), paddingBottom)
                    setShowDivider(true)
                    lineSpacing = dp(10)
                    rightTextMarginLeft = dp(10)
                    setDividerColor(Color.parseColor("#DDDDDD"))
                    isCyclic = true
                    textSize = sp(20f)
                    textFormatter = NumberTextFormatter("%02d")
                    setSelectedMonth(calendar.get(Calendar.MONTH) + 1)
                    // The year wheel starts on the current year, so months are capped at the
                    // current one from the start. For example, in May Calendar.MONTH is 4, giving
                    // the range 1 to 5.
                    setSelectableRange(1, calendar.get(Calendar.MONTH) + 1)
                    layoutParams = ViewGroup.LayoutParams(wrapContent, wrapContent)
                }
                addView(yearSelector)
                // The flag is read only here, so changing it after the view is built neither adds
                // nor removes the month wheel.
                if (showMonthSelect) {
                    addView(monthSelector)
                }
            })


            addView(LinearLayout(context).apply {
                orientation = horizontal
                setPadding(dpOffset(30), paddingTop, paddingRight, paddingBottom)
                setPadding(paddingLeft, paddingTop, dpOffset(30), paddingBottom)
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    topMargin = dp(30)
                }
                addView(AppCompatTextView(context).apply {
                    text = "取消"
                    textSize = 14f
                    setTextColor(Color.parseColor("#333333"))
                    // A width of 0 with weight 1 gives both buttons an equal share of the row.
                    layoutParams = LinearLayout.LayoutParams(0, dp(40), 1f)
                    gravity = center
                    background = GradientDrawable().apply {
                        setCornerRadius(dp(20).toFloat())
                        setColor(Color.parseColor("#ECECEC"))
                    }
                    setOnClick { dismissAllowingStateLoss() }
                })
                addView(AppCompatTextView(context).apply {
                    text = "确定"
                    textSize = 14f
                    setTextColor(Color.WHITE)
                    layoutParams = LinearLayout.LayoutParams(0, dp(40), 1f)
                    gravity = center
                    // Sets the start margin; params without margins are first copied into MarginLayoutParams by reflection
                    val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                    layoutParams = if (marginParams != null) {
                        MarginLayoutParamsCompat.setMarginStart(marginParams, dpOffset(20))
                        marginParams
                    } else {
                        // The constructor is looked up by the runtime classes of the arguments, so
                        // this picks MarginLayoutParams(ViewGroup.LayoutParams), which copies the
                        // width and height.
                        val args = arrayOf<Any>(
                            ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                        )
                        val constructor = ViewGroup.MarginLayoutParams::class.java
                            .getDeclaredConstructor(*args.map { it.javaClass }.toTypedArray())
                        constructor.isAccessible = true
                        constructor.newInstance(*args).also {
                            MarginLayoutParamsCompat.setMarginStart(it, dpOffset(20))
                        }
                    }
                    background = GradientDrawable().apply {
                        setCornerRadius(dp(20).toFloat())
                        setColor(Color.parseColor("#FF654F"))
                    }
                    // Routes taps on this button to onClick, which posts the selection; the cancel
                    // button only dismisses.
                    setOnClickListener(this@DatePickDialogFragment)
                })
            })
        }
    }

    override fun onItemSelected(wheelView: WheelView, adapter: WheelAdapter<*>, position: Int) {
        // With the month wheel hidden, its selectable range does not matter.
        if(!showMonthSelect) return
        // The position comes from the year wheel, the only one that has this listener. The -1
        // fallback never matches a real year, so it takes the else branch.
        val year = yearSelector.getItem(position) as Int? ?: -1
        // Months after the current one are not selectable in the current year
        if(year == calendar.get(Calendar.YEAR)) {
            monthSelector.setSelectableRange(1, calendar.get(Calendar.MONTH)+1)
        } else {
            // Every year other than the current one, including the -1 fallback, gets -1 for both
            // bounds instead of the current-month cap.
            monthSelector.setSelectableRange(-1, -1)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val window = dialog?.window
        // Reuses the window's own attributes so their other fields are kept. A fresh object is
        // made only when there is no window, and then the safe calls below leave it unused.
        val layoutParams = window?.attributes?: WindowManager.LayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.dimAmount = 0.4f
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = R.style.DialogAnim
        dialog?.window?.attributes = layoutParams
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_bottom)
    }

    /**
     * Call this before the dialog is shown; see the note in onCreateView.
     */
    fun setShowMonthSelect(showMonthSelect: Boolean) {
        this.showMonthSelect = showMonthSelect
    }

    companion object {
        /**
         * Returns an instance with the month wheel shown, which is the default.
         */
        fun newInstance() = DatePickDialogFragment()
    }
}
