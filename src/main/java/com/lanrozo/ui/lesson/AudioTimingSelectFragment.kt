/*
 * Shows a bottom sheet of four playback timer choices and stores the chosen one in the shared
 * AudioBrowseViewModel as an integer code before closing. The list is, in order: timer off, 30
 * minutes, 60 minutes, and stop after the current section. Clicks write the code to the view
 * model's `time` property. When the view is created, the code is read from `timing` and mapped
 * back to a label so the adapter can mark the current row. The two mappings must use the same code
 * for each label.
 */
package com.lanrozo.ui.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.newAppCompatTextViewInGroup as appCompatTextView
import com.common.anko.dp
import unnamed.newRecyclerViewInGroup as recyclerView
import unnamed.newLinearLayout as verticalLayout
import com.common.decoration.RecyclerLinearDivider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrozo.R
import com.lanrozo.adapter.RecyclerCommonAdapter
import com.lanrozo.viewmodel.AudioBrowseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.ViewConstants.matchParent
import unnamed.ViewConstants.textStyle
import unnamed.ViewConstants.verticalOrientation
import unnamed.ViewConstants.wrapContent

class AudioTimingSelectFragment : BottomSheetDialogFragment() {

    private val viewModel by sharedViewModel<AudioBrowseViewModel>()
    private val recyclerAdapter by lazy {
        // The order matters: the click handler compares against data[1] through data[3] by index,
        // and onViewCreated repeats these exact strings.
        val data = listOf("不开启", "30分钟", "60分钟", "播完本节")
        RecyclerCommonAdapter(data) {
            // The codes are not in list order: 30 minutes is 3, 60 minutes is 4, end of section is
            // 2, and anything else, which here is only data[0], is 1.
            if (it == data[1]) {
                viewModel.time = 3
            } else if (it == data[2]) {
                viewModel.time = 4
            } else if ((it == data[3])) {
                viewModel.time = 2
            } else {
                viewModel.time = 1
            }
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return context?.run {
            verticalLayout {
                layoutParams =
                    ViewGroup.LayoutParams(matchParent(), wrapContent())
                orientation = verticalOrientation()
                appCompatTextView {
                    layoutParams =
                        ViewGroup.LayoutParams(wrapContent(), wrapContent())
                    val top = dp(20)
                    val h = dp(10)
                    // Each setPadding call replaces one side and keeps the rest, ending with 12dp
                    // left, 20dp top and 10dp bottom.
                    setPadding(dp(12), paddingTop, paddingRight, paddingBottom)
                    setPadding(paddingLeft, top, paddingRight, paddingBottom)
                    setPadding(paddingLeft, paddingTop, paddingRight, h)
                    setTypeface(typeface, textStyle())
                    textSize = 15f
                    text = getString(R.string.play_timing)
                }
                recyclerView {
                    layoutParams =
                        ViewGroup.LayoutParams(matchParent(), wrapContent())
                    layoutManager = LinearLayoutManager(context)
                    adapter = recyclerAdapter
                    addItemDecoration(RecyclerLinearDivider())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).setBackgroundResource(R.drawable.bg_dialog_bottom)
        val timing = viewModel.timing
        // Any code other than 2, 3 or 4, including 1 and any unknown value, highlights the
        // timer-off label.
        when (timing) {
            3 -> recyclerAdapter.notifyPlayingItem("30分钟")
            4 -> recyclerAdapter.notifyPlayingItem("60分钟")
            2 -> recyclerAdapter.notifyPlayingItem("播完本节")
            else -> recyclerAdapter.notifyPlayingItem("不开启")
        }

    }


    companion object {
        fun newInstance() = AudioTimingSelectFragment()
    }


}
