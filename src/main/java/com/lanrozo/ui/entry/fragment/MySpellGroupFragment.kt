/*
 * Shows a paged list of the user's group entries for one status, with a footer adapter for load
 * states. initView wires the item callbacks, reads the "status" argument, pushes it into the view
 * model through getData and then starts observing the paging data. Cancel asks for confirmation
 * first, then deletes through the view model. A delete result hides the loading indicator, shows a
 * toast and reloads the list. Share turns the item's fields into a ShareItem for a reused share
 * dialog.
 */
package com.lanrozo.ui.entry.fragment

import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.google.gson.Gson
import com.lanrozo.R
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.base.BaseKFragment
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.databinding.FragmentMyEntryBinding
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.entry.adapter.SpellGroupAdapter
import com.lanrozo.ui.entry.viewmodel.SpellGroupViewModel
import com.lanrozo.ui.main.H5Activity

import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.ToastUtils

class MySpellGroupFragment : BaseKFragment() {

    /**
     * Set once an empty NotLoading result has been shown, and cleared when an error leaves the
     * list empty.
     */
    private var flag = false

    private val binding: FragmentMyEntryBinding by viewBinding(FragmentMyEntryBinding::bind)

    /**
     * Stays empty until initView reads it from the arguments, which happens before the first
     * getData call.
     */
    private var status: String = ""

    private val viewModel: SpellGroupViewModel by viewModel()

    private val mAdapter by lazy {
        SpellGroupAdapter {
            H5Activity.launch(context, it.groupUrl)
        }
    }

    /**
     * Only updates the view model's paging parameters, so callers follow it with
     * mAdapter.refresh() to load with the new status.
     */
    fun getData() {
        viewModel.refreshPagingParam(status)
    }


    override
    fun getLayoutId(): Int = R.layout.fragment_my_entry

    private var shareItem: ShareItem? = null

    private var mShareDialogFragment: ShareDialogFragment? = null
    override fun initView() {
        // The footer's retry callback re-runs the paging load.
        val stateAdapter = StatusAdapter { mAdapter.refresh() }
        mAdapter.setOnItemSingleCancelClickListener {

            val dialog: MessageTipDialog = get()

            dialog.setTitleText(getString(R.string.tip))
            dialog.setContentText("确认要取消此拼团？")
            dialog.setBtnText("确定")
            dialog.setShowCancel(true)

            // The loading indicator shown here is hidden only when getDelResult emits.
            dialog.setOnDialogButtonClickListener {
                showLoading()
                // A null groupId is sent as an empty string.
                viewModel.deleteGroupData(it.groupId.orEmpty())
            }
            dialog.show(childFragmentManager, "confirm")
        }

        mAdapter.setOnItemSingleShareClickListener {
            val json = JSONObject()
            json.put("desc", "超多好课!")

            json.put("link", it.groupUrl)
            json.put("imgUrl", it.lectureInfo?.lectureCover)
            json.put("title", it.lectureInfo?.lectureTitle)


            println("gggggggg$json")

            // The JSON keys must match ShareItem's field names for Gson to fill them. org.json
            // drops a key whose value is null, so a missing cover or title leaves that field
            // unset.
            shareItem = Gson().fromJson(json.toString(), ShareItem::class.java)

            // One dialog instance is created lazily and reused for every share.
            if (mShareDialogFragment == null) {
                mShareDialogFragment = ShareDialogFragment.getInstance()
            }
            mShareDialogFragment?.setShareItem(shareItem)

            if (mShareDialogFragment != null) {
                mShareDialogFragment?.show(childFragmentManager)
            }
        }
        mAdapter.setOnItemSingleEndClickListener {
            getData()
            mAdapter.refresh()
        }

        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(RecyclerLinearDivider(15.dp, 0))
            // ConcatAdapter puts the state footer after the loaded items.
            adapter = ConcatAdapter(
                    mAdapter,
                    stateAdapter
            )
        }
        binding.swipe.setOnRefreshListener {
            mAdapter.refresh()
        }
        mAdapter.addLoadStateListener {
            if (it.refresh is LoadState.Error) {
                if (binding.swipe.isRefreshing) {
                    binding.swipe.finishRefresh()
                }
                // The footer reports an error only when nothing is loaded, so items already on
                // screen stay visible.
                if (mAdapter.itemCount == 0) {
                    stateAdapter.submit(3)
                    flag = false
                }
            } else if (it.refresh is LoadState.NotLoading) {

                if (binding.swipe.isRefreshing) {
                    binding.swipe.finishRefresh()
                }
                // An empty list submits 2 in both branches, and a non-empty one submits 1.
                if (mAdapter.itemCount == 0 && !flag) {
                    stateAdapter.submit(2)
                    flag = true
                } else if (mAdapter.itemCount == 0) {
                    stateAdapter.submit(2)
                } else {
                    stateAdapter.submit(1)
                }
            }
        }
        stateAdapter.submit(4)
        // If the argument is missing, the null becomes the string "null".
        status = requireArguments().getString("status").toString()

        getData()

        // When getCourse returns null, no data is ever observed.
        viewModel.getCourse()?.observe(viewLifecycleOwner) {
            lifecycleScope.launchWhenCreated {
                mAdapter.submitData(it)
            }
        }

        viewModel.getDelResult().observe(viewLifecycleOwner) { it1 ->
            hideLoading()
            // A success message reloads the list so the cancelled entry disappears.
            it1.onMessage {
                ToastUtils.toast(
                        requireContext(),
                        it
                ).show()
                getData()
                mAdapter.refresh()
            }
            it1.onFailure { _, message ->
                message?.let {
                    ToastUtils.toast(
                            requireContext(),
                            it
                    ).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's timers so they do not keep running after the fragment is destroyed.
        mAdapter.cancelAllTimers()
    }


}
