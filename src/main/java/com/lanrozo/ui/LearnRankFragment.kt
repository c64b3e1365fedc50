/*
 * Shows a rank badge, a study time and a ranked list, switchable across five radio tabs, with the
 * name and avatar taken from viewModel.userInfo. Data comes from learnData in an activity-shared
 * LearnViewModel, whose list holds one entry per tab, each with rank, staySeconds and allRanks.
 * onViewCreated sets up the tabs, styles the views and observes learnData; each emission renders
 * entry 0, while a tab change renders entries 0 to 4 through setCurrentData. Both paths end in
 * notifyItemData, which picks the rank display, formats the time and submits the list.
 */
package com.lanrozo.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.common.anko.dp
import com.common.anko.gradient
import com.common.anko.radius
import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.LearnRankAdapter
import com.lanrozo.bean.course.Rank
import com.lanrozo.databinding.FragmentLearnRankBinding
import com.lanrozo.viewmodel.LearnViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.ImageUrls
import unnamed.LiveColumnLauncher

class LearnRankFragment: Fragment(R.layout.fragment_learn_rank) {
    private val binding by viewBinding(FragmentLearnRankBinding::bind)

    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same learnData and userInfo.
     */
    private val viewModel by sharedViewModel<LearnViewModel>()
    /**
     * Created on first use in onViewCreated and kept for the fragment's lifetime.
     */
    private val recyclerAdapter by lazy{ LearnRankAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the learnData observer is registered, so the tab listener exists before any
        // data arrives.
        setupPagers()
        binding.root.radius(5f.dp)
        binding.flLabel.gradient(endColor = "#fb9284", startColor = "#f2ac73", angle = 23, radius = 15.dp)
        binding.tvTag.gradient(endColor = "#FFA000", startColor = "#FFB845", angle = 225, radius = 2.dp)
        binding.flTop.gradient(endColor = "#FFFFFF", startColor = "#FFE6E4", angle = 135)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = recyclerAdapter
        binding.rv.addItemDecoration(RecyclerLinearDivider(12.dp, 0))
        // A null userInfo leaves the name empty, and Glide then shows only the placeholder avatar.
        binding.tvName.text = viewModel.userInfo?.userNickname
        Glide.with(this)
            .load(ImageUrls.resolve(viewModel.userInfo?.userAvatar))
            .placeholder(R.drawable.ic_default_avatar)
            .transform(CircleCrop())
            .into(binding.ivHead)

        // Every update renders the first entry, whichever tab is checked; the list must hold at
        // least one entry.
        viewModel.learnData.observe(viewLifecycleOwner){
            notifyItemData(it[0].rank, it[0].staySeconds, it[0].allRanks)
        }

    }
    /**
     * Indexed by rank minus one, so rank 1 maps to index 0 and rank 3 to index 2.
     */
    private val drawables = intArrayOf(
        R.drawable.ic_rank1,
        R.drawable.ic_rank2,
        R.drawable.ic_rank3,
    )
    /**
     * Picks one of three displays: ranks 1 to 3 get a medal image, negative ranks get the "未上榜"
     * text, and 0 or anything above 3 gets the number in a grey badge.
     */
    private fun notifyItemData(rank: Int, timeOfSeconds: Int, data: List<Rank>?) {
        if (rank in 1..3) {
            binding.tvRank.isVisible = false
            binding.ivRank.isVisible = true
            binding.ivRank.setImageResource(drawables[rank - 1])
        } else if (rank < 0) {
            binding.tvRank.isVisible = true
            binding.ivRank.isVisible = false
            binding.tvRank.text = "未上榜"
            // An existing FrameLayout.LayoutParams is changed in place; any other type is rebuilt
            // from its width and height, defaulting to 0 when null. Assigning it back makes the
            // view lay out again.
            binding.tvRank.layoutParams = binding.tvRank.layoutParams.let {
                when (it) {
                    is FrameLayout.LayoutParams -> it.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    else -> FrameLayout.LayoutParams(ViewGroup.LayoutParams(it?.width ?: 0, it?.height ?: 0)).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
            // Clears the grey badge that an earlier numeric rank may have set on this reused view.
            binding.tvRank.background = null
        } else {
            binding.tvRank.isVisible = true
            binding.ivRank.isVisible = false
            binding.tvRank.text = rank.toString()
            binding.tvRank.layoutParams = binding.tvRank.layoutParams.let {
                when (it) {
                    is FrameLayout.LayoutParams -> it.apply {
                        width = 24.dp
                    }
                    else -> FrameLayout.LayoutParams(ViewGroup.LayoutParams(it?.width ?: 0, it?.height ?: 0)).apply {
                        width = 24.dp
                    }
                }
            }
            binding.tvRank.setBackgroundColor(ContextCompat.getColor(binding.tvRank.context, R.color.colorECECEC))
            // A 12dp radius on the 24dp-wide view rounds the badge into a pill or circle.
            binding.tvRank.radius(12f.dp)
        }
        // Seconds become milliseconds for formatDuration, so 90 seconds is passed as 90000.
        binding.tvTime.text = LiveColumnLauncher.formatDuration((timeOfSeconds * 1000).toLong()) + "小时"
        // The callback runs once the adapter has taken the new list, then scrolls back to the
        // first row.
        recyclerAdapter.submitList(data) {
            binding.rv.scrollToPosition(0)
        }
    }

    private fun setupPagers(){
        // Index 0 matches the checked state and index 1 the unchecked state in the states array
        // below.
        val color = intArrayOf(ContextCompat.getColor(requireContext(), R.color.colorF66C5E), ContextCompat.getColor(requireContext(), R.color.color909090))
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)
        )
        val csl = ColorStateList(states, color)
        binding.rb1.setTextColor(csl)
        binding.rb2.setTextColor(csl)
        binding.rb3.setTextColor(csl)
        binding.rb4.setTextColor(csl)
        binding.rb5.setTextColor(csl)
        // the tab that currently carries the highlighted background
        var mPreview: View = binding.rb1
        // mPreview is captured by this listener and survives between calls. Each branch greys the
        // previous tab, whitens the new one and skips the swap when the same tab is checked again.
        binding.indicator.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    if (mPreview.id != checkedId) {
                        mPreview.setBackgroundColor(ContextCompat.getColor(mPreview.context, R.color.colorF2F2F2))
                        binding.rb1.setBackgroundColor(Color.WHITE)
                        mPreview = binding.rb1
                    }
                    setCurrentData(0)
                }
                R.id.rb2 -> {
                    if (mPreview.id != checkedId) {
                        mPreview.setBackgroundColor(ContextCompat.getColor(mPreview.context, R.color.colorF2F2F2))
                        binding.rb2.setBackgroundColor(Color.WHITE)
                        mPreview = binding.rb2
                    }
                    setCurrentData(1)
                }
                R.id.rb3 -> {
                    if (mPreview.id != checkedId) {
                        mPreview.setBackgroundColor(ContextCompat.getColor(mPreview.context, R.color.colorF2F2F2))
                        binding.rb3.setBackgroundColor(Color.WHITE)
                        mPreview = binding.rb3
                    }
                    setCurrentData(2)
                }
                R.id.rb4 -> {
                    if (mPreview.id != checkedId) {
                        mPreview.setBackgroundColor(ContextCompat.getColor(mPreview.context, R.color.colorF2F2F2))
                        binding.rb4.setBackgroundColor(Color.WHITE)
                        mPreview = binding.rb4
                    }
                    setCurrentData(3)
                }
                R.id.rb5 -> {
                    if (mPreview.id != checkedId) {
                        mPreview.setBackgroundColor(ContextCompat.getColor(mPreview.context, R.color.colorF2F2F2))
                        binding.rb5.setBackgroundColor(Color.WHITE)
                        mPreview = binding.rb5
                    }
                    setCurrentData(4)
                }
            }
        }
    }

    /**
     * Does nothing while learnData has no value; otherwise the list needs an entry at index, or
     * get throws.
     */
    private fun setCurrentData(index: Int){
        viewModel.learnData.value?.get(index)?.let {
            notifyItemData(it.rank, it.staySeconds, it.allRanks)

        }
    }

}
