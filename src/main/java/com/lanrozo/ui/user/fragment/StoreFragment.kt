/*
 * Shows a store's data in a table whose title row and content rows scroll sideways together,
 * backed by a view model shared with the host activity. Each storeId change, and each year posted
 * on the "store" FlowBus channel, calls loadStoreData. The storeData result either fills the
 * content adapter or shows a no-network placeholder that retries when tapped. Sideways scrolling
 * is mirrored both ways: a content scroll moves the title row through getTitleScrollX, and a title
 * scroll moves the content rows through getContentScrollX and relativeScroll.
 */
package com.lanrozo.ui.user.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.FlowBus
import com.common.anko.dp
import com.common.wheel.DatePickDialogFragment
import com.lanrozo.adapter.StoreDataAdapter
import com.lanrozo.adapter.StoreDataFooterAdapter
import com.lanrozo.adapter.StoreDataTitleAdapter
import com.lanrozo.bean.user.StoreData
import com.lanrozo.databinding.FragmentStoreBinding
import com.lanrozo.ui.user.activity.StoreHealthActivity
import com.lanrozo.viewmodel.Data58ViewModel
import com.common.decoration.RecyclerLinearDivider
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import androidx.core.os.bundleOf
import unnamed.PlaceholderStateManager
import unnamed.TableScrollLinker as ScrollSync
import unnamed.onClick as clicks
import java.util.Calendar

class StoreFragment : Fragment(), ScrollSync {
    private var _binding: FragmentStoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so other fragments there see the same storeId, selected year
     * and storeData.
     */
    private val viewModel by sharedViewModel<Data58ViewModel>()
    private val mContentAdapter by lazy { StoreDataAdapter() }
    /**
     * Created on the first failure and dropped in onDestroyView, because it wraps
     * binding.container from the old view.
     */
    private var statusView: PlaceholderStateManager? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        statusView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resets the year to the current calendar year each time the view is created, replacing
        // any year picked earlier.
        viewModel.storeSelectedYear.value = Calendar.getInstance().get(Calendar.YEAR)
        initTopTitleScv()

        // The footer is appended after the content rows; its click opens StoreHealthActivity with
        // the current storeId under the key "shopId".
        binding.rvContent.adapter = ConcatAdapter(mContentAdapter, StoreDataFooterAdapter {
            val intent = Intent(context, StoreHealthActivity::class.java)
            intent.putExtras(bundleOf("shopId" to viewModel.storeId.value))
            startActivity(intent)
        })
        // Converts a content row's dx and dy into a title position and pixel offset, so the title
        // row lines up with the rows below.
        mContentAdapter.setOnRecyclerViewScrolledListener { _, dx, dy ->
            val topManager = binding.topTitleScv.layoutManager as? LinearLayoutManager
            val getPair = getTitleScrollX(dx, dy)
            topManager?.scrollToPositionWithOffset(getPair.first, getPair.second)
        }
        viewModel.storeData.observe(viewLifecycleOwner) {
            it.onResult { r ->
                onGetDataSuccess(r)
            }
            it.onFailure { t, r ->
                onGetDataFailure()
            }
        }
        // LiveData delivers the current value on registration if one is set, and then every later
        // change, so each delivery triggers a reload.
        viewModel.storeId.observe(viewLifecycleOwner) {
            viewModel.loadStoreData()
        }
        // Only the pair's first value is used, as the year; the second is ignored, and the year is
        // set before the reload is requested.
        FlowBus.with<Pair<Int, Int>>("store").register(viewLifecycleOwner) {
            viewModel.storeSelectedYear.value = it.first
            viewModel.loadStoreData()
        }
        binding.tvTime.clicks {
            showPicker()
        }
        viewModel.storeSelectedYear.observe(viewLifecycleOwner) {
            binding.tvTime.text = it.toString()
        }
    }


    private fun initTopTitleScv() {
        val topLayoutManager = LinearLayoutManager(context)
        topLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.topTitleScv.layoutManager = topLayoutManager
        binding.topTitleScv.setHasFixedSize(true)
        binding.topTitleScv.addItemDecoration(
            RecyclerLinearDivider(
                color = Color.parseColor("#c0bfbf")
            )
        )
        binding.topTitleScv.adapter = StoreDataTitleAdapter(requireContext())
        // Mirrors title scrolling into the content rows, the reverse of the listener set in
        // onViewCreated.
        binding.topTitleScv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dX: Int, dY: Int) {
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                val position = layoutManager.findFirstVisibleItemPosition()
                // 需要处理偏移量
                val firstVisibleItemView = layoutManager.getChildAt(0)
                if (null != firstVisibleItemView) {
                    val rightOffset: Int = layoutManager.getDecoratedRight(firstVisibleItemView)
                    val scrollPair = getContentScrollX(position, rightOffset)
                    mContentAdapter.relativeScroll(null, scrollPair.first, scrollPair.second)
                }
            }
        })
    }

    private fun onGetDataFailure() {
        if (statusView == null) {
            statusView = PlaceholderStateManager(binding.container)
        }
        // Gives the placeholder a 60dp top margin. If its layout params lack margins, new ones are
        // built from the existing width and height, using 0 when there are no params.
        statusView?.showNoNet(fun ViewGroup.() {
            val params = layoutParams as? ViewGroup.MarginLayoutParams
                ?: ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                )
            params.topMargin = 60.dp
            layoutParams = params
            // A tap switches to the loading state with the same 60dp margin and requests the data
            // again.
            clicks {
                statusView?.showLoading(fun ViewGroup.() {
                    val loadingParams = layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                        )
                    loadingParams.topMargin = 60.dp
                    layoutParams = loadingParams
                })
                viewModel.loadStoreData()
            }
        })
    }

    private fun onGetDataSuccess(date: List<StoreData>) {
        // Safe to call when no failure has happened, because statusView is then null.
        statusView?.clearStates()
        mContentAdapter.submitList(viewModel.map(date))
        // Posted so it runs after the new list is handled. It returns the list to the top and
        // resets every row's sideways offset to 0.
        binding.rvContent.post {
            binding.rvContent.smoothScrollToPosition(0)
            mContentAdapter.relativeScroll(null, 0, 0)
        }
    }

    private fun showPicker() {
        get<DatePickDialogFragment>().apply {
            // Hides month selection, so only a year can be chosen; the dialog instance comes from
            // Koin.
            setShowMonthSelect(false)
            show(this@StoreFragment.childFragmentManager, "store")
        }
    }
}
