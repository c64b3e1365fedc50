/*
 * Builds the view in code as a white frame holding a padded vertical RecyclerView, then fills it
 * with images. Data comes from LiveTopicViewModel, which is shared with the host activity through
 * sharedViewModel, so the images arrive from whatever loads that shared model. Each emission of
 * liveTopicObserver replaces the adapter's whole list.
 */
package com.lanrozo.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.adapter.ImageTextAdapter
import com.lanrozo.viewmodel.LiveTopicViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import splitties.dimensions.dip
import splitties.views.backgroundColor
import splitties.views.bottomPadding
import splitties.views.dsl.core.add
import splitties.views.dsl.core.frameLayout
import splitties.views.dsl.core.lParams
import splitties.views.dsl.core.matchParent
import splitties.views.dsl.recyclerview.recyclerView
import splitties.views.horizontalPadding
import splitties.views.verticalPadding

class LiveTopic1stFragment : Fragment() {
    private val viewModel by sharedViewModel<LiveTopicViewModel>()
    /**
     * Lazy creation keeps one adapter per fragment instance, so a recreated view reuses it.
     */
    private val rvAdapter by lazy { ImageTextAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return with(inflater.context) {
            frameLayout {
                backgroundColor = Color.WHITE
                add(recyclerView {
                    layoutManager = LinearLayoutManager(null, RecyclerView.VERTICAL, false)
                    adapter = rvAdapter
                    bottomPadding = dip(30)
                    horizontalPadding = dip(12)
                    verticalPadding = dip(10)
                    // With clipToPadding off, items scroll through the padding area instead of
                    // being cut at its edge.
                    clipToPadding = false
                }, lParams(matchParent, matchParent))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed and resume for a
        // new view.
        viewModel.liveTopicObserver.observe(viewLifecycleOwner) {
            rvAdapter.submitList(it.images)
        }
    }

}
