/*
 * Shows a live session's slide images, lets the assistant unlock locked slides, and opens unlocked
 * ones in ImagePreviewActivity. Everything comes from LiveBrowseViewModel, shared with the host
 * activity. liveData supplies the slides and drives the empty placeholder, unlock() requests an
 * unlock, and mPptLockLivaData reports whether it succeeded so a toast can show it.
 */
package com.lanrozo.ui.live.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.R
import com.lanrozo.image.browse.ImagePreviewActivity
import com.lanrozo.ui.live.adapter.PptItemAdapter
import com.lanrozo.viewmodel.LiveBrowseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.lanrozo.widget.ConfirmDialog
import unnamed.ToastUtils
import unnamed.ViewGroupUtils
import unnamed.toFullUrl

class PptItemFragment : Fragment() {

    /**
     * Inflated on the first empty list and reused afterwards, being added to or removed from the
     * list's parent as the data changes.
     */
    private var empty: View? = null

    private lateinit var mRvAdapter: PptItemAdapter

    private val viewMode: LiveBrowseViewModel by sharedViewModel()

    private fun showAlertDialog(id: Int) {
        ConfirmDialog.AlertDialogBuilder(requireActivity())
            .setTitle(getString(R.string.tip))
            .setMessage("是否解锁该图片")
            .setPositiveListener { _ ->
                viewMode.unlock(id)
            }.setNegativeListener(null)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ppt_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mRvPpt = view.findViewById<RecyclerView>(R.id.rv)
        mRvPpt.layoutManager = LinearLayoutManager(context)
        mRvAdapter = PptItemAdapter(this) { item ->
            if (item.pptStatus != 2) {
                // A locked picture can only be unlocked by the assistant; everyone else waits
                if (viewMode.userInfo?.userId == viewMode.liveData.value?.assistantUserId) {
                    showAlertDialog(item.pptId)
                } else {
                    ToastUtils.show(context, "等待解锁")
                }
            } else {
                // The preview gets every slide URL from the adapter plus the tapped slide's URL
                // expanded by toFullUrl.
                ImagePreviewActivity.launch(requireActivity(), mRvAdapter.getPptUrls(), item.pptUrl.toFullUrl())
            }
        }
        mRvPpt.adapter = mRvAdapter
        viewMode.liveData.observe(viewLifecycleOwner) { item ->
            mRvAdapter.submitList(item.pptList)
            // The placeholder is placed in the RecyclerView's parent, so that parent must be a
            // ViewGroup. A null or empty pptList adds it, and a non-empty list removes it.
            val group = mRvPpt.parent as ViewGroup
            if (item.pptList.isNullOrEmpty()) {
                if (empty == null) {
                    empty = layoutInflater.inflate(R.layout.layout_no_data1, group, false)
                    empty!!.findViewById<TextView>(R.id.text).text = getString(R.string.no_ppt)
                }
                ViewGroupUtils.addChild(empty, group)
            } else {
                ViewGroupUtils.removeChild(group, empty)
            }
        }
        viewMode.mPptLockLivaData.observe(viewLifecycleOwner) {
            ToastUtils.show(context, if (it) "解锁成功" else "解锁失败")
        }
    }
}
