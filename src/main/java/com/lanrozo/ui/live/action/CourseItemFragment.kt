/*
 * Lists a live item's catalog entries followed by its description entries in one RecyclerView. The
 * whole combined list is submitted again each time the activity-shared LiveBrowseViewModel emits a
 * new item on liveData.
 */
package com.lanrozo.ui.live.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.R
import com.lanrozo.adapter.ImageTextAdapter
import com.lanrozo.bean.ImageText
import com.lanrozo.bean.LiveItem
import com.lanrozo.viewmodel.LiveBrowseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CourseItemFragment : Fragment() {

    /**
     * Assigned in onViewCreated before the observer is registered, so setRvData never runs before
     * the adapter exists.
     */
    private lateinit var mRvAdapter: ImageTextAdapter

    companion object {
        fun createInstance(): CourseItemFragment {
            return CourseItemFragment()
        }
    }

    private val viewMode: LiveBrowseViewModel by sharedViewModel()

    private fun setRvData(item: LiveItem) {
        // Catalog entries come first, then description entries, and a null part is skipped. For
        // example, 2 catalog and 3 description entries give 5 rows in that order; with both null
        // an empty list is submitted.
        val list = mutableListOf<ImageText>()
        if (item.liveCatalog != null) {
            list.addAll(item.liveCatalog!!)
        }
        if (item.liveDesc != null) {
            list.addAll(item.liveDesc!!)
        }
        mRvAdapter.submitList(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_course_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mRvCourse = view.findViewById<RecyclerView>(R.id.rv)
        mRvCourse.layoutManager = LinearLayoutManager(context)
        mRvAdapter = ImageTextAdapter()
        mRvCourse.adapter = mRvAdapter
        viewMode.liveData.observe(viewLifecycleOwner) {
            setRvData(it)
        }
    }
}
