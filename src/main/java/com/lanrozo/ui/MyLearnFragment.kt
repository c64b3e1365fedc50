/*
 * Shows the user's learning time on a summary screen. It observes the activity-shared
 * LearnViewModel, sums the per-category seconds into a total, and fills the category text views
 * with two-line styled text built by createSpan. When the total is zero, it instead puts a prompt
 * with a clickable CollegeLinkSpan into tvSkill, which opens the course list. The time card's
 * background is clipped to rounded corners through RoundOutlineProvider, and the group icon opens
 * MyGroupActivity.
 */
package com.lanrozo.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.common.anko.dp
import com.common.property.FragmentViewBindingProperty
import com.common.property.getValue
import com.lanrozo.R
import com.lanrozo.databinding.FragmentMyLearnBinding
import com.lanrozo.ui.group.activity.MyGroupActivity
import com.lanrozo.ui.lesson.activity.CollegeCourseActivity
import com.lanrozo.viewmodel.LearnViewModel
import com.lanrozo.app.App
import androidx.core.content.ContextCompat as ColorCompat
import com.common.property.DialogFragmentViewBindingProperty as DialogViewBindingProperty
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import unnamed.onClick as setOnClickAction
import unnamed.ViewConstants.spanFlags
import unnamed.LiveColumnLauncher

class MyLearnFragment : Fragment(R.layout.fragment_my_learn) {
    // Dialog fragments use their own binding property variant
    private val binding: FragmentMyLearnBinding by if ((this as Fragment) is DialogFragment) {
        DialogViewBindingProperty { fragment: Fragment -> FragmentMyLearnBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty { fragment: Fragment -> FragmentMyLearnBinding.bind(fragment.requireView()) }
    }
    /**
     * Koin resolves the model with the host activity as owner, so this fragment shares one
     * LearnViewModel instance with the activity and its other fragments; NONE skips locking, so
     * the property must only be touched from the main thread.
     */
    private val viewModel: LearnViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<LearnViewModel>(
            null,
            { ViewModelOwner.from(requireActivity(), requireActivity()) },
            null
        )
    }

    /**
     * Builds two lines: the label at 13dp in gray, then the formatted time at 16dp in a darker
     * color. The second AbsoluteSizeSpan argument makes the sizes dp rather than px.
     */
    private fun createSpan(desc: String, time: String): SpannableString {
        val content = "${desc}\n${time}"
        val spannable = SpannableString(content)
        val colorDesc = ForegroundColorSpan(ColorCompat.getColor(requireContext(), R.color.color666666))
        val sizeDesc = AbsoluteSizeSpan(13, true)
        val colorTime = ForegroundColorSpan(ColorCompat.getColor(requireContext(), R.color.mine_shaft))
        val sizeTime = AbsoluteSizeSpan(16, true)
        spannable.setSpan(colorDesc, 0, desc.length, spanFlags())
        spannable.setSpan(sizeDesc, 0, desc.length, spanFlags())
        // The time spans start at desc.length, so they also cover the newline; for "技能课程" (4
        // chars), the label spans cover 0..4 and the time spans run from 4 to the end.
        spannable.setSpan(colorTime, desc.length, spannable.length, spanFlags())
        spannable.setSpan(sizeTime, desc.length, spannable.length, spanFlags())
        return spannable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bgTime = binding.bgTime
        val radius = 5f.dp
        // Without clipToOutline, the outline only affects shadows; enabling it makes the view's
        // drawing follow the rounded rectangle.
        bgTime.clipToOutline = true
        bgTime.outlineProvider = RoundOutlineProvider(radius)
        binding.ivGroup.setOnClickAction {
            startActivity(Intent(context, MyGroupActivity::class.java))
        }
        // Runs on each emission while the view lifecycle is active, recomputing every value from
        // scratch.
        viewModel.learnData.observe(viewLifecycleOwner) {
            var totalTime = 0
            var skillTime = 0
            var manageTime = 0
            var marketTime = 0
            var dataTime = 0
            var freeTime = 0
            // Entries arrive in the order: skill, manage, market, data, free
            it.forEachIndexed { index, cTime ->
                totalTime += cTime.staySeconds
                // Every entry adds to the total, but only indices 0 to 4 fill a category; a sixth
                // entry counts in the total only, and missing entries leave their category at
                // zero.
                when (index) {
                    0 -> skillTime = cTime.staySeconds
                    1 -> manageTime = cTime.staySeconds
                    2 -> marketTime = cTime.staySeconds
                    3 -> dataTime = cTime.staySeconds
                    4 -> freeTime = cTime.staySeconds
                }
            }
            // staySeconds are seconds, so multiplying by 1000 passes milliseconds to
            // formatDuration.
            binding.tvTotal.text = LiveColumnLauncher.formatDuration((totalTime * 1000).toLong())

            if (totalTime == 0) {
                val temp = "您还未学习任何课程，现在去学习>>"
                val spannable = SpannableString(temp)
                // The offsets match this exact string: 0..12 is grayed, 12..15 is the link, and
                // the closing ">>" gets no span, so editing the text means updating the offsets.
                spannable.setSpan(
                    ForegroundColorSpan(ColorCompat.getColor(requireContext(), R.color.color666666)),
                    0,
                    12,
                    spanFlags()
                )
                spannable.setSpan(CollegeLinkSpan(), 12, 15, spanFlags())
                binding.tvSkill.highlightColor = Color.TRANSPARENT
                // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent
                // highlight hides the selection color a tap would otherwise paint.
                binding.tvSkill.movementMethod = LinkMovementMethod.getInstance()
                binding.tvSkill.text = spannable
            } else {
                binding.tvSkill.text = createSpan("技能课程", LiveColumnLauncher.formatDuration((skillTime * 1000).toLong()))
                binding.tvManage.text = createSpan("管理课程", LiveColumnLauncher.formatDuration((manageTime * 1000).toLong()))
                binding.tvMarket.text = createSpan("营销课程", LiveColumnLauncher.formatDuration((marketTime * 1000).toLong()))
                binding.tvData.text = createSpan("58大数据", LiveColumnLauncher.formatDuration((dataTime * 1000).toLong()))
                binding.tvFree.text = createSpan("免费课程", LiveColumnLauncher.formatDuration((freeTime * 1000).toLong()))
            }
        }
    }

    /**
     * Computes the outline from the view's current width and height, with a corner radius already
     * converted to pixels by the caller.
     */
    class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }

    /**
     * Declared inner so onClick can call the fragment's startActivity; the intent uses the
     * application instance as its context.
     */
    inner class CollegeLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(
                Intent(
                    App.getInstance(),
                    CollegeCourseActivity.klass
                )
            )
        }

        /**
         * Keeps the default link styling from super, then drops the underline and sets a fixed
         * color in place of the TextView's link color.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = Color.parseColor("#F66C5E")
        }
    }
}
