/*
 * Shows one staff member's store data as a table whose header row and content rows scroll sideways
 * together, driven by the activity-shared Data58ViewModel. A new store id loads the staff list. A
 * successful list selects its first entry and loads that staff's data, which is mapped and handed
 * to the content adapter. Choosing another staff member in the popup, or a time selection arriving
 * on the "staff" FlowBus channel, stores the choice and reloads the data. Failures and empty
 * results replace the content with a placeholder; clicking it shows loading and repeats the load
 * that failed.
 */
package com.lanrozo.ui.user.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.FlowBus
import com.common.anko.dp as dpInt
import com.common.anko.dp as dpOf
import com.common.wheel.DatePickDialogFragment
import com.lanrozo.R
import com.lanrozo.adapter.StoreDataAdapter
import com.lanrozo.adapter.StoreDataTitleAdapter
import com.lanrozo.bean.user.BeauticianStuff
import com.lanrozo.bean.user.StoreData
import com.lanrozo.databinding.FragmentBeauticianBinding
import com.lanrozo.viewmodel.Data58ViewModel
import com.common.decoration.RecyclerLinearDivider
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.PlaceholderStateManager
import unnamed.StaffListAdapter
import unnamed.TableScrollLinker
import unnamed.onClick

class BeauticianFragment : Fragment(), TableScrollLinker {
    private var _binding: FragmentBeauticianBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, so callbacks must be
     * tied to viewLifecycleOwner or run only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Both popups are built on first use, then reused, and cleared with the view so the next view
     * builds new ones anchored to its own widgets.
     */
    private var staffDataWindow: ListPopupWindow? = null
    private var modeWindow: ListPopupWindow? = null
    /**
     * Created lazily on the first failure or empty result and attached to binding.container.
     */
    var mStatusView: PlaceholderStateManager? = null

    private val viewModel: Data58ViewModel by sharedViewModel()
    private val mContentAdapter by lazy { StoreDataAdapter() }
    /**
     * Lazy because requireContext only works once the fragment is attached; the first use comes
     * from view callbacks.
     */
    private val beauticianAdapter by lazy { StaffListAdapter(requireContext()) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBeauticianBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding and view-bound helpers so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
        mStatusView = null
        staffDataWindow = null
        modeWindow = null
    }

    override fun onPause() {
        super.onPause()
        // Dismisses open popups so they do not outlive the visible fragment.
        modeWindow?.dismiss()
        staffDataWindow?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initTopTitleScv()
        binding.rvContent.adapter = mContentAdapter
        // Passes the content scroll deltas to getTitleScrollX and scrolls the header to the
        // returned position and offset, keeping the header aligned with the content.
        mContentAdapter.setOnRecyclerViewScrolledListener { rv, dx, dy ->
            val layoutManager = binding.topTitleScv.layoutManager as? LinearLayoutManager
            val p = getTitleScrollX(dx, dy)
            layoutManager?.scrollToPositionWithOffset(p.first, p.second)
        }
        viewModel.selectedStaff.observe(viewLifecycleOwner) {
            binding.tvBeautician.text = it?.staffName
        }
        // The pair's second element decides the mode: non-null is treated as monthly, null as
        // yearly, for both the labels and the time text.
        viewModel.staffSelectedTime.observe(viewLifecycleOwner){ mode ->
            binding.tvStandard.text = viewModel.getTimeSelectMode(false, mode?.second)
            binding.tvTime.text = viewModel.getTimeString(mode?.first, mode?.second)
            binding.tvTag.text = viewModel.getTimeSelectMode(true, mode?.second)
        }
        viewModel.staffs.observe(viewLifecycleOwner) { res ->
            res.onResult ( ::onFetchStaffSuccess )
            // A failed staff-list fetch passes true, which clears the staff list and selection, so
            // a retry reloads the staff list.
            res.onFailure { code, msg ->
                onFetchStaffDataFailure(true)
            }
        }
        viewModel.staffData.observe(viewLifecycleOwner) { res ->
            res.onResult ( ::onFetchStaffDataSuccess )
            res.onFailure { code, msg ->
                onFetchStaffDataFailure(false)
            }
        }
        // Each store id change, including the current value delivered on observe, restarts the
        // chain from the staff list.
        viewModel.storeId.observe(viewLifecycleOwner){
            viewModel.loadStaffs()
        }
        // Events are registered against viewLifecycleOwner, so they stop with the view; each one
        // stores the time selection before reloading so the load uses it.
        FlowBus.with<Pair<Int, Int?>>("staff").register(viewLifecycleOwner){
            viewModel.setSelectTime(it.first, it.second)
            viewModel.loadStaffData()
        }
        binding.tvBeautician.onClick {
            showStaffList()
        }
        binding.tvStandard.onClick {
            showTimeSelectMode()
        }
        binding.tvTime.onClick {
            // Opens the picker in the current mode: month selection when the stored time has a
            // second element.
            val showMonth = viewModel.staffSelectedTime.value?.second != null
            showTimeSelectedDialog(showMonth)
        }

    }

    private fun initTopTitleScv() {
        binding.topTitleScv.run {
            // Horizontal so the header cells line up with the content columns.
            val manager = LinearLayoutManager(this@BeauticianFragment.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = manager
            setHasFixedSize(true)
            addItemDecoration(RecyclerLinearDivider(1, Color.parseColor("#c0bfbf")))
            adapter = StoreDataTitleAdapter(requireContext())
            // 标题横向滚动时，同步内容列表的滚动位置
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = rv.layoutManager as? LinearLayoutManager
                        ?: return
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    layoutManager.getChildAt(0)?.let { child ->
                        val y: Int = layoutManager.getDecoratedRight(child)
                        getContentScrollX(firstPosition,y).run {
                            mContentAdapter.relativeScroll(null, first, second)
                        }
                    }
                }
            })
        }
    }

    private fun applyMarginTo(view: ViewGroup) {
        // Both the placeholder and the loading view get a 60 dp top margin so the header stays
        // visible above them.
        val margin = dpOf(60)
        val layoutParams =
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = margin
            } ?: run {
                val width = view.layoutParams?.width ?: 0
                val height = view.layoutParams?.height ?: 0
                ViewGroup.MarginLayoutParams::class.java.getDeclaredConstructor( ViewGroup.LayoutParams::class.java ).run {
                    isAccessible = true
                    newInstance( ViewGroup.LayoutParams(width,height)).apply {
                        topMargin = margin
                    }
                }
            }
        view.layoutParams = layoutParams
    }

    /**
     * 获取美容师失败
     */
    fun onFetchStaffDataFailure(noStaff:Boolean){
        // true means the staff list itself failed, so the list and the selected staff are reset
        // before the placeholder is shown.
        if (noStaff){
            beauticianAdapter.setItems(null)
            viewModel.setSelectStaff(null)
        }
        if (mStatusView == null){
            mStatusView = PlaceholderStateManager(binding.container)
        }
        mStatusView?.showNoNet {
            applyMarginTo(it)
            it.onClick(RetryLoadingClick(this,noStaff))
        }
    }

    /**
     * Shows the loading state, then repeats the staff-list load when noStaff is true, otherwise
     * the staff data load.
     */
    private class RetryLoadingClick (val fragment:BeauticianFragment,val noStaff:Boolean):(View)->Unit{
        override fun invoke(it: View) {
            fragment.mStatusView?.showLoading {
                fragment.applyMarginTo(it)
            }
            if (noStaff) {
                fragment.viewModel.loadStaffs()
            } else {
                fragment.viewModel.loadStaffData()
            }
        }

    }


    /**
     * 获取美容师数据成功，数据为空时显示空状态
     */
    fun onFetchStaffDataSuccess(data: List<StoreData>){
        // Clears any earlier placeholder before the new list is shown; an empty list brings the
        // no-data state back at the end.
        mStatusView?.clearStates()
        mContentAdapter.submitList(viewModel.run {
            // The month flag comes from the same stored time pair as the labels, so the rows are
            // mapped in the mode currently on screen.
            map(data, staffSelectedTime.value?.second != null)
        })
        // Posted so the scroll back to the first row runs on the view's queue after the current
        // work rather than during the submission.
        binding.rvContent.post{
            binding.rvContent.smoothScrollToPosition(0)
        }
        if (data.isEmpty()) {
            onFetchStaffEmpty()
        }
    }

    /**
     * 获取美容师数据为空
     * @param noStaff true:美容师列表为空 false：查询的时间段数据为空
     */
    private fun onFetchStaffEmpty(noStaff:Boolean = false){
        // true is used only when the store has no staff at all; false means the chosen time range
        // returned nothing, and the message shown differs to match.
        if (noStaff){
            beauticianAdapter.setItems(null)
            viewModel.setSelectStaff(null)
        }
        if (mStatusView == null){
            mStatusView = PlaceholderStateManager(binding.container)
        }
        mStatusView?.showNoData{
            applyMarginTo(it)
            it.findViewById<TextView>(R.id.text)?.run {
                text = if (noStaff){
                    "暂无美容师数据，请到PC端登录店务管理系统添加"
                }else{
                    "暂无数据，请稍后再试"
                }
            }
            it.onClick(RetryEmptyClick(this,noStaff))
        }
    }

     /**
      * Behaves like RetryLoadingClick but is attached to the no-data view: it shows loading, then
      * reloads the staff list or the data depending on noStaff.
      */
     private class RetryEmptyClick (val fragment: BeauticianFragment, val noStaff:Boolean):(View)->Unit{
        override fun invoke(it: View) {
            fragment.mStatusView?.showLoading {
                fragment.applyMarginTo(it)
            }
            if (noStaff) {
                fragment.viewModel.loadStaffs()
            } else {
                fragment.viewModel.loadStaffData()
            }
        }

    }

    fun onFetchStaffSuccess(data: List<BeauticianStuff>){
        beauticianAdapter.setItems(data)
        if (data.isNotEmpty()){
            // Auto-selects the first staff member so data loads without any user action, e.g. a
            // list of three loads data for entry 0.
            viewModel.setSelectStaff(data[0])
            viewModel.loadStaffData()
        }else{
            onFetchStaffEmpty(true)
        }
    }

    private fun showStaffList(){
        // Built once; later calls only show the existing window, whose adapter already holds the
        // latest staff items.
        if (staffDataWindow == null) {
            staffDataWindow = ListPopupWindow(requireContext())
            staffDataWindow?.run {
                width = ListPopupWindow.WRAP_CONTENT
                height =ListPopupWindow.WRAP_CONTENT
                anchorView = binding.tvBeautician
                setAdapter(beauticianAdapter)
                verticalOffset = dpInt(10)
                isModal = true
                // Selecting a staff member reloads the data at once for the same time selection.
                setOnItemClickListener { parent, view, position, id ->
                    val item = beauticianAdapter.getItem(position)
                    viewModel.setSelectStaff(item)
                    viewModel.loadStaffData()
                    staffDataWindow?.dismiss()
                }
            }
        }
        staffDataWindow?.show()
    }
    private fun showTimeSelectMode(){
        if (modeWindow == null) {
            modeWindow = ListPopupWindow(requireContext())
            modeWindow?.run {
                width = ListPopupWindow.WRAP_CONTENT
                height =ListPopupWindow.WRAP_CONTENT
                anchorView = binding.tvStandard
                setDropDownGravity(Gravity.BOTTOM)
                verticalOffset = dpInt(10)
                isModal = true
                // Position 1 ("按月") opens the picker with month selection; position 0 opens it
                // without.
                val items = arrayOf("按年", "按月")
                setAdapter(ArrayAdapter(requireContext(),R.layout.spinner_dropdown_item,items))
                setOnItemClickListener { parent, view, position, id ->
                    val showMonth = position == 1
                    showTimeSelectedDialog(showMonth)
                    modeWindow?.dismiss()
                }
            }
        }
        modeWindow?.show()
    }
    private fun showTimeSelectedDialog(showMonth:Boolean){
        // The dialog comes from Koin and is shown under the "staff" tag in the child fragment
        // manager.
        get<DatePickDialogFragment>().apply {
            setShowMonthSelect(showMonth)
        }.show(childFragmentManager,"staff")
    }

    /**
     * Keeps the TableScrollLinker default that maps the header's first position and edge to a
     * content scroll.
     */
    override fun getContentScrollX(position: Int, x: Int): Pair<Int, Int> {
        return super.getContentScrollX(position, x)
    }

    override fun getTitleScrollX(position: Int, x: Int): Pair<Int, Int> {
        return super.getTitleScrollX(position, x)
    }
}
