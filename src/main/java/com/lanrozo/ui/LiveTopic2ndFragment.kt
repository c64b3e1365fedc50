/*
 * Shows a topic's live-lesson catalog: a white 50dp header with a rounded catalog button that
 * opens a chapter popup and a lesson-count label, above a pull-to-refresh list. Data comes from
 * the shared LiveTopicViewModel. A pull refresh calls getLiveTopic with the topic id from the host
 * activity's extras, and each liveTopicObserver emission fills the popup, the adapter and the
 * count, then ends the refresh. Tapping a lesson goes through play, which checks purchase and live
 * status and may ask for confirmation before starting LiveBrowseActivity. That launch uses a
 * launcher the host passes in through setActivityResultLauncher.
 */
package com.lanrozo.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.decoration.LinearDivider
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lanrozo.R
import com.lanrozo.adapter.LiveTopicCatalogAdapter
import com.lanrozo.bean.LiveItem
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.ui.live.action.LiveBrowseActivity
import com.lanrozo.view.ListPopupView
import com.lanrozo.viewmodel.LiveTopicViewModel

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import splitties.bundle.withExtras
import splitties.dimensions.dip
import splitties.views.dsl.core.add
import splitties.views.dsl.core.frameLayout
import splitties.views.dsl.core.horizontalLayout
import splitties.views.dsl.core.imageView
import splitties.views.dsl.core.lParams
import splitties.views.dsl.core.matchParent
import splitties.views.dsl.core.startMargin
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.view
import splitties.views.dsl.core.wrapContent
import splitties.views.dsl.recyclerview.recyclerView
import splitties.views.horizontalPadding

import unnamed.ToastUtils
import unnamed.UserPrefs

class LiveTopic2ndFragment : Fragment() {
    /**
     * sharedViewModel scopes the ViewModel to the host activity, so the activity and this fragment
     * read the same LiveData.
     */
    private val viewModel: LiveTopicViewModel by sharedViewModel()
    /**
     * Created lazily on first use; the adapter's click callback sends each tapped LiveItem to
     * play.
     */
    private val rvAdapter by lazy { LiveTopicCatalogAdapter({ v -> play(v) }) }
    private var tvDesc: TextView? = null
    var smartRefreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var popup: ListPopupView? = null

    /**
     * Null until setActivityResultLauncher is called; while it is null, launch builds the intent
     * but starts nothing.
     */
    private var createResult: ActivityResultLauncher<Intent>? = null

    /**
     * Checks run in a fixed order. An item whose purchaseStatus is not 1 is rejected before its
     * liveStatus is read. liveStatus 3 and 1 only show a toast. Statuses 2 and 4 get the same
     * handling, and any other status falls through with no action and no message.
     */
    private fun play(item: LiveItem) {
        if (item.purchaseStatus != 1) {
            ToastUtils.toast(requireContext(), "请先购买课程").show()
            return
        }
        if (item.liveStatus == 3) {
            ToastUtils.toast(requireContext(), "直播尚未开始").show()
            return
        }
        if (item.liveStatus == 1) {
            ToastUtils.toast(requireContext(), "直播已结束").show()
            return
        }
        if (item.liveStatus == 2) {
            // learnStatus 1 launches at once. Otherwise the dialog's confirm button both launches
            // and reports the item through viewModel.confirm, and cancelling does neither.
            if (item.learnStatus == 1) {
                launch(item.liveId)
            } else {
                // The dialog instance comes from Koin through get and is shown on
                // childFragmentManager under the tag "confirm".
                get<MessageTipDialog>().apply {
                    setTitleText(this@LiveTopic2ndFragment.getString(R.string.tip))
                    setContentText("确认播放该课程进行学习吗？")
                    setBtnText("确定")
                    setShowCancel(true)
                    setOnDialogButtonClickListener {
                        launch(item.liveId)
                        viewModel.confirm(item.liveId)
                    }
                    show(this@LiveTopic2ndFragment.childFragmentManager, "confirm")
                }
            }
            return
        }

        if (item.liveStatus == 4) {
            if (item.learnStatus == 1) {
                launch(item.liveId)
            } else {
                get<MessageTipDialog>().apply {
                    setTitleText(this@LiveTopic2ndFragment.getString(R.string.tip))
                    setContentText("确认播放该课程进行学习吗？")
                    setBtnText("确定")
                    setShowCancel(true)
                    setOnDialogButtonClickListener {
                        launch(item.liveId)
                        viewModel.confirm(item.liveId)
                    }
                    show(this@LiveTopic2ndFragment.childFragmentManager, "confirm")
                }
            }
            return
        }
    }

    fun launch(liveId: String?) {
        // An empty user token stops the launch silently; the liveId extra is put even when it is
        // null.
        if (UserPrefs.userToken.isNotEmpty()) {
            val intent = Intent(requireContext(), LiveBrowseActivity::class.java).apply {
                putExtra("liveId", liveId)
            }
            createResult?.launch(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.context.frameLayout {
            add(horizontalLayout {
                gravity = Gravity.CENTER_VERTICAL
                setBackgroundColor(Color.WHITE)

                popup = ListPopupView(context).apply {
                    setAnchor(this@horizontalLayout)
                }
                add(textView {
                    textSize = 13f
                    text = "直播目录"
                    gravity = Gravity.CENTER
                    horizontalPadding = dip(10)
                    background = GradientDrawable().apply {
                        setColor(ContextCompat.getColor(context, R.color.colorF2F2F2))
                        // FloatArray(8) holds an x and a y radius for each of the four corners,
                        // all 15dp in pixels; for example, density 3 gives 45px on every corner.
                        setCornerRadii(FloatArray(8) { context.resources.displayMetrics.density * 15f })
                        setColor(Color.parseColor("#F7F7F7"))
                        setCornerRadii(FloatArray(8) { context.resources.displayMetrics.density * 15f })
                    }
                    setTextColor(ContextCompat.getColor(context, R.color.color666666))
                    compoundDrawablePadding = dip(5)
                    // The drop icon goes in the right slot for left-to-right layouts and in the
                    // left slot otherwise, so it always trails the text.
                    setCompoundDrawablesWithIntrinsicBounds(
                        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) 0 else R.drawable.ic_drop,
                        0,
                        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) R.drawable.ic_drop else 0,
                        0
                    )
                    // The popup is anchored to the header bar built above, so the chapter list
                    // opens from it.
                    setOnClickListener {
                        popup?.show()
                    }
                }, lParams(wrapContent, dip(30)) {
                    startMargin = dip(10)
                })
                // Kept in a field so the observer in onViewCreated can write the lesson count into
                // it.
                tvDesc = textView {
                    textSize = 12f
                    setTextColor(ContextCompat.getColor(context, R.color.colorB6B6B6))
                }
                add(tvDesc!!, lParams(wrapContent, wrapContent) {
                    startMargin = dip(10)
                })
            }, lParams(matchParent, dip(50)))
            recyclerView = recyclerView {
                layoutManager = LinearLayoutManager(null, RecyclerView.VERTICAL, false)
                adapter = rvAdapter
                addItemDecoration(LinearDivider(color = ContextCompat.getColor(context, R.color.colorECECEC)))
            }
            smartRefreshLayout = view(::SmartRefreshLayout) {
                setEnableOverScrollBounce(true)
                setEnableOverScrollDrag(true)
                // context here is the view's context and must be an Activity for the cast to
                // succeed. The spinner stops only when liveTopicObserver emits and calls
                // finishRefresh.
                setOnRefreshListener {
                    // The topic id is read from the host activity's intent extras
                    val activity = context as Activity
                    activity.withExtras(LiveTopicActivity.ExtrasSpec) {
                        viewModel.getLiveTopic(topicColumnId)
                    }
                }
                setRefreshHeader(ClassicsHeader(context).apply {
                    setAccentColorId(R.color.color909090)
                })
            }
            // The 50dp top margin keeps the list below the 50dp header. The RecyclerView is then
            // added as the refresh layout's content.
            add(smartRefreshLayout!!, lParams(matchParent, matchParent) {
                topMargin = dip(50)
            })
            smartRefreshLayout!!.addView(recyclerView!!, lParams(matchParent, matchParent))
            // Added last, so this 5dp shadow strip at the same 50dp offset draws over the top edge
            // of the list.
            add(imageView {
                alpha = 0.4f
                setImageResource(R.mipmap.shadows_topbar)
            }, lParams(matchParent, dip(5)) {
                topMargin = dip(50)
            })
        }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops any further launches from this fragment, and nulling the field makes
        // later launch calls do nothing.
        createResult?.unregister()
        createResult = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is set here because the popup is only created in onCreateView. post waits
        // until the list is laid out. getHeaderPosition maps the chosen chapter to an adapter
        // position, and an offset of 0 pins that header to the top.
        popup?.setOnItemClickListener {
            recyclerView?.post {
                val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                val scrollTo = rvAdapter.getHeaderPosition(it)
                layoutManager?.scrollToPositionWithOffset(scrollTo, 0)
            }
        }
        // Each emission fills the popup, the adapter and the count label; for example, itemCount
        // 12 formats as "12堂课".
        viewModel.liveTopicObserver.observe(viewLifecycleOwner) {
            smartRefreshLayout?.finishRefresh()
            popup?.setUIData(it.chapterTitles)
            rvAdapter.submit(it.sections)
            tvDesc?.text = String.format("%d堂课", it.itemCount)
        }

        // Only successful results are handled. data.ext is cast to String and passed to
        // modifyTheItem, so an ext of any other type would throw.
        viewModel.confirmObserver.observe(viewLifecycleOwner) { data ->
            data.onSuccess { _, _ ->
                rvAdapter.modifyTheItem(data.ext as String)
            }
        }
    }

    /**
     * The host supplies the launcher here; until it does, no lesson can be opened.
     */
    fun setActivityResultLauncher(createResult: ActivityResultLauncher<Intent>) {
        this.createResult = createResult
    }
}
