/*
 * Shows a paged customer-data list for the store chosen in a view model shared with the host
 * activity, with a row of titles above it. When the store id changes, the fragment resets the
 * paging parameters, drops the old customer LiveData and sends the new one's pages to the content
 * adapter. A load-state listener on that adapter switches a placeholder between no-data and
 * no-network screens, and tapping either shows loading and refreshes the adapter. Scrolling hides
 * or shows the bottom button, which opens the profile analysis screen for the current store.
 */
package com.lanrozo.ui.user.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.adapter.CustomerDataAdapter
import com.lanrozo.adapter.CustomerDataChildAdapter
import com.lanrozo.databinding.FragmentCustomerDataBinding
import com.lanrozo.ui.user.activity.CustomerProfileAnalysisActivity
import com.lanrozo.viewmodel.Data58ViewModel
import androidx.core.os.bundleOf
import unnamed.PlaceholderStateManager
import org.koin.androidx.viewmodel.ViewModelOwner
import unnamed.onClick
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CustomerDataFragment : Fragment() {

    private var _binding: FragmentCustomerDataBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the store id and titles are shared with anything else using that
     * activity's instance.
     */
    private val viewModel: Data58ViewModel by sharedViewModel(owner = {
        ViewModelOwner.from(this.requireActivity(), this.requireActivity())
    })

    /**
     * Created on the first empty or failed load and cleared with the view.
     */
    var mStatusView: PlaceholderStateManager? = null

    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    val mContentAdapter: CustomerDataAdapter by lazy { CustomerDataAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCustomerDataBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy adapter outlives the view, so without this each recreated view would add
        // another listener that still holds an old binding.
        loadStateListener?.let { mContentAdapter.removeLoadStateListener(it) }
        mStatusView = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sTitles = resources.getStringArray(R.array.customersData)

        val titles = sTitles.toMutableList()
        val titleAdapter = CustomerDataChildAdapter(titles, 80.dp, R.color.colorF2F2F2)
        mContentAdapter.initRecyclerView(binding.rvTop)
        loadStateListener = {
            when (it.refresh) {
                is LoadState.Error -> onFetchDataFailure()
                is LoadState.NotLoading -> {
                    // A finished refresh with zero items shows the no-data placeholder; any other
                    // finished refresh clears it, and loading states change nothing.
                    if (mContentAdapter.itemCount == 0) {
                        onFetchDataEmpty()
                    } else {
                        mStatusView?.clearStates()
                    }
                }
                else -> {}
            }
        }
        mContentAdapter.addLoadStateListener(loadStateListener!!)

        binding.rvTop.adapter = titleAdapter

        binding.rvContent.setHasFixedSize(true)
        binding.rvContent.adapter = mContentAdapter


        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            val showAnim: Animation =
                AnimationUtils.loadAnimation(context, R.anim.dialog_show)
            val hideAnim: Animation =
                AnimationUtils.loadAnimation(context, R.anim.dialog_hide)

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy means the user scrolled down; any other value, zero included,
                // shows the button again and replays the show animation.
                if (dy > 0) {
                    binding.bn.visibility = View.GONE
                    binding.bn.startAnimation(hideAnim)
                } else {
                    binding.bn.visibility = View.VISIBLE
                    binding.bn.startAnimation(showAnim)
                }
            }
        })

        binding.bn.setOnClickListener {
            val intent = Intent(context, CustomerProfileAnalysisActivity::class.java)
            // If no store id has been set yet, the extra carries null.
            intent.putExtras(bundleOf("shopId" to viewModel.storeId.value))
            startActivity(intent)
        }

        // Each emitted title list goes to both adapters, so the content rows and the title row use
        // the same names.
        viewModel.customerTitles.observe(viewLifecycleOwner) {
            titleAdapter.add(it)
            mContentAdapter.setAllServiceNameList(it)
        }

        // customerData builds a new LiveData on every read, so the one observed is kept to be
        // dropped when the store changes.
        var shownCustomerData: LiveData<*>? = null
        viewModel.storeId.observe(viewLifecycleOwner) {
            // 门店变化时刷新分页参数并重新订阅数据
            shownCustomerData?.removeObservers(viewLifecycleOwner)
            // Must run before customerData is read, so the new LiveData is built with the new
            // store's parameters.
            viewModel.refreshPagingParam(it)
            val customerData = viewModel.customerData
            shownCustomerData = customerData
            customerData?.observe(viewLifecycleOwner) { pd ->
                lifecycleScope.launchWhenCreated {
                    mContentAdapter.submitData(pd)
                }
            }
        }
    }

    private fun onFetchDataEmpty() {
        if (mStatusView == null) {
            mStatusView = PlaceholderStateManager(binding.container)
        }
        // Tapping the whole placeholder shows loading and refreshes; the refresh result then
        // reaches the load-state listener again.
        mStatusView?.showNoData(customNoDataLayout = fun ViewGroup.() {
            findViewById<TextView>(R.id.text)?.text = getString(R.string.no_customer_add_on_pc)
            onClick {
                mStatusView?.showLoading()
                mContentAdapter.refresh()
            }
        })
    }

    private fun onFetchDataFailure() {
        if (mStatusView == null) {
            mStatusView = PlaceholderStateManager(binding.container)
        }
        mStatusView?.showNoNet(fun ViewGroup.() {
            onClick {
                mStatusView?.showLoading()
                mContentAdapter.refresh()
            }
        })
    }
}
