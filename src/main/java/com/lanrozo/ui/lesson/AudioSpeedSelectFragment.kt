/*
 * Shows a bottom sheet listing playback speed labels and writes the chosen label to the
 * AudioBrowseViewModel that it shares with the host through Koin, then closes itself. When the
 * view is created, the current numeric speed is read back from the same view model and turned into
 * the label format so the adapter can mark that row. The label strings are both what the user sees
 * and the value passed to setSpeed.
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
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.ViewConstants.matchParent
import unnamed.ViewConstants.textStyle
import unnamed.ViewConstants.verticalOrientation
import unnamed.ViewConstants.wrapContent

class AudioSpeedSelectFragment : BottomSheetDialogFragment() {

    /**
     * Shared with the host's scope, so a speed set here is read through the same view model
     * instance the host holds.
     */
    private val viewModel by sharedViewModel<AudioBrowseViewModel>()
    /**
     * Built on first access, which can come from onCreateView or onViewCreated, so both use one
     * adapter instance.
     */
    private val recyclerAdapter by lazy {
        val data = listOf("0.5x", "0.75x", "1x", "1.25x", "1.5x", "2x")
        RecyclerCommonAdapter(data) {
            // The clicked label, such as "1.25x", is passed through as text, suffix included.
            viewModel.setSpeed(it.toString())
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null, and so no view, when the fragment has no context.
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
                    // Each of these three calls changes one side and keeps the others, giving 12dp
                    // left, 20dp top and 10dp bottom padding.
                    setPadding(dp(12), paddingTop, paddingRight, paddingBottom)
                    setPadding(paddingLeft, top, paddingRight, paddingBottom)
                    setPadding(paddingLeft, paddingTop, paddingRight, h)
                    setTypeface(typeface, textStyle())
                    textSize = 15f
                    text = getString(R.string.play_speed)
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
        val speed = viewModel.speed
        // The speed is formatted to match a label: 1.0 gives "1.0", stripTrailingZeros gives 1,
        // and the result is "1x"; 0.50 gives "0.5x". toPlainString avoids exponent forms such as
        // "1E+1" that toString can give after stripping zeros.
        recyclerAdapter.notifyPlayingItem((BigDecimal(speed.toString()).stripTrailingZeros()
            .toPlainString() + "x"))
    }


    companion object {
        fun newInstance() = AudioSpeedSelectFragment()
    }


}
