/*
 * Shows a group's members and the current user's study time and rank in that group, all from group
 * data in a view model shared with the host screen. onViewCreated attaches the adapter and
 * observes groupData, and each emission goes through setDataUI. setDataUI fills the list and, if
 * the logged-in user is a member, fills the two header text views. Tapping a row opens the member
 * detail screen for that member.
 */
package com.lanrozo.ui.group.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.GroupInfoAdapter
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.group.Group
import com.lanrozo.bean.group.GroupMember
import com.lanrozo.databinding.FragmentGroupInfoBinding
import com.lanrozo.ui.group.activity.MemberDetailActivity
import com.lanrozo.viewmodel.GroupDetailViewModel

import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

import unnamed.ViewConstants.spanFlags

class GroupInfoFragment : Fragment(R.layout.fragment_group_info) {

    private fun joinSuccess(pair: Pair<Int, List<GroupMember>>) = pair.second.let {
        rvAdapter.submitList(it)
    }

    /**
     * Rebuilds the list from the last loaded group data, minus members whose ids are in the
     * removed list. Nothing changes if no group data has loaded yet.
     */
    private fun kickSuccess(pair: Pair<Int, List<String>>) = pair.second.let { ls ->
        viewModel.groupData.value?.result?.groupMembers?.filter { !ls.contains(it.groupMemberId) }
            ?.run {
                rvAdapter.submitList(toMutableList())
            }
    }

    private val binding by viewBinding(FragmentGroupInfoBinding::bind)
    private val viewModel: GroupDetailViewModel by sharedStateViewModel()
    private val rvAdapter by lazy { GroupInfoAdapter { MemberDetailActivity.launch(context, it) } }

    private fun setDataUI(group: ApiResult<Group>) = group.onResult {
        rvAdapter.submitList(it.groupMembers)

        // If the user id is null or not found, the header text views are left as they were.
        it.groupMembers?.firstOrNull { it.groupMemberId == viewModel.getUserData()?.userId }
            ?.apply {
                // albumPageStaySeconds is in seconds, and setTime expects milliseconds.
                setTime(albumPageStaySeconds * 1000)
                // Rank is the 1-based position in groupMembers order, so the third entry shows
                // "3".
                setRank((it.groupMembers!!.indexOf(this@apply) + 1).toString())
            }
    }

    private fun setRank(s: String) {
        SpannableString("$s 名\n组内排名").apply {
            // The first s.length characters (the number) get 36sp bold, and the rest of the text
            // gets 13sp.
            setSpan(AbsoluteSizeSpan(36, true), 0, s.length, spanFlags())
            setSpan(AbsoluteSizeSpan(13, true), s.length, length, spanFlags())
            setSpan(StyleSpan(Typeface.BOLD), 0, s.length, spanFlags())
        }.run { binding.tv2.text = this }
    }

    private fun setTime(millSeconds: Long) {
        var unit = "小时"
        var value = "%.2f".format(millSeconds / (1000 * 60 * 60f))
        // Uses the largest unit that is at least 1, so 5,400,000 ms gives "1.50 小时", 90,000 ms
        // gives "1.50 分钟" and 30,000 ms gives "30.00 秒".
        if (millSeconds < 1000 * 60 * 60) {
            unit = "分钟"
            value = "%.2f".format(millSeconds / (1000 * 60f))
            if (millSeconds < 1000 * 60) {
                unit = "秒"
                value = "%.2f".format(millSeconds / 1000f)
            }
        }
        SpannableString("$value $unit\n学习时长").apply {
            setSpan(AbsoluteSizeSpan(36, true), 0, value.length, spanFlags())
            setSpan(
                AbsoluteSizeSpan(13, true),
                value.length,
                length,
                spanFlags()
            )
            setSpan(StyleSpan(Typeface.BOLD), 0, value.length, spanFlags())
        }.run { binding.tv1.text = this }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = rvAdapter

        // Using viewLifecycleOwner stops the updates once the view is destroyed, so the binding is
        // not touched after that.
        viewModel.groupData.observe(viewLifecycleOwner) {
            setDataUI(it)
        }
    }
}
