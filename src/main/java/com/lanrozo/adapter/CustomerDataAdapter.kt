/*
 * Renders a paged customer table. Each row pairs a fixed-width name cell with a horizontally
 * scrolling strip of value cells, and all strips stay scrolled together. initRecyclerView
 * registers each strip in observerList and listens to its scrolls. A scroll stores the first
 * visible index and its right edge in firstPos and firstOffset, and relativeScroll pushes them to
 * every other strip. Rows built or bound later read the same two fields. setAllServiceNameList
 * should be called before rows bind, since createContentData reads that list.
 */
package com.lanrozo.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArrayMap
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.marginStart
import com.common.anko.dp as toIn
import com.lanrozo.R
import com.lanrozo.bean.CustomerDataTable.CustomerData
import com.common.decoration.RecyclerLinearDivider
import androidx.core.content.ContextCompat as ColorResolver
import unnamed.ViewConstants as ViewDefaults
import unnamed.intersectBy
import unnamed.subtractBy

class CustomerDataAdapter :
    PagingDataAdapter<CustomerData, CustomerDataAdapter.Vh>(CustomerDataDifferCallback()) {

    /**
     * Every strip registered by initRecyclerView, so scrolls can be mirrored; nothing in this
     * class removes entries.
     */
    private val observerList = HashSet<RecyclerView>()
    private var allServiceNameList: List<String>? = null
    /**
     * Index of the first visible cell in the strip last scrolled, or -1 before any scroll; with
     * firstOffset it is the position every row copies.
     */
    private var firstPos = -1
    /**
     * Right edge in pixels of that first visible cell, decorations included; -1 until the first
     * scroll.
     */
    private var firstOffset = -1

    inner class Vh(val root: FrameLayout) : RecyclerView.ViewHolder(root) {
        val titleText: TextView
        val contentRv: RecyclerView

        /**
         * Builds the row from three children stacked in the frame: an 80dp name cell, the value
         * strip pushed right by marginStart(80), and a 5dp half-transparent shadow at the same
         * start.
         */
        init {
            with(root) {
                titleText = AppCompatTextView(context).apply {
                    textSize = 13f
                    gravity = ViewDefaults.centerGravity()
                    setTextColor(
                        ColorResolver.getColor(
                            context,
                            R.color.mine_shaft
                        )
                    )
                    layoutParams = ViewGroup.LayoutParams(80.toIn(), ViewDefaults.matchParent())
                }.also {
                    addView(it)
                }
                contentRv = RecyclerView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewDefaults.matchParent(),
                        ViewDefaults.matchParent()
                    )
                    marginStart(80)
                    // Runs while the holder is constructed, so the strip is registered and aligned
                    // before its first bind.
                    this@CustomerDataAdapter.initRecyclerView(this)
                }.also {
                    addView(it)
                }
                View(context).apply {
                    layoutParams = ViewGroup.LayoutParams(5.toIn(), ViewDefaults.matchParent())
                    marginStart(80)
                    alpha = 0.5f
                    setBackgroundResource(R.mipmap.shadows_topbar_right)
                }.also {
                    addView(it)
                }
            }
        }
    }

    fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(
            RecyclerLinearDivider(
                color = Color.parseColor("#c0bfbf")
            )
        )
        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        val pos = this.firstPos
        val offset = this.firstOffset
        // Restores the shared horizontal scroll for newly created rows; a position of -1 or an
        // offset of 0 or -1 (nothing scrolled yet) is skipped.
        if(pos>=0 && offset >0){
            // Item pos+1 is placed to start at offset, which is exactly where the first visible
            // cell ended; e.g. cell 2 ending at 45px puts cell 3 at 45px.
            layoutManager.scrollToPositionWithOffset(pos+1,offset)
        }
        observerList += recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleItemView = layoutManager.getChildAt(0)?: return
                val firstVisibleItemRight = layoutManager.getDecoratedRight(firstVisibleItemView)
                this@CustomerDataAdapter.relativeScroll(recyclerView,firstVisibleItemPosition,firstVisibleItemRight)
            }
        })
    }

    fun setAllServiceNameList(list: List<String>) {
        allServiceNameList = list
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val customerData = getItem(position)
        holder.titleText.text = customerData?.customerName.orEmpty()
        // A new child adapter is attached on every bind, so a recycled strip shows this row's
        // values; 80.toIn() makes each cell as wide as the name cell.
        holder.contentRv.adapter = CustomerDataChildAdapter(createContentData(customerData), 80.toIn())
        // Unlike initRecyclerView, this also applies an offset of 0, re-aligning a recycled strip
        // that may still hold another row's scroll.
        if (firstPos != -1) {
            (holder.contentRv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(firstPos + 1, firstOffset)
        }
        // Even positions are white and odd ones grey, giving striped rows.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE)
        } else {
            holder.itemView.setBackgroundColor(ColorResolver.getColor(holder.itemView.context, R.color.colorF2F2F2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val root = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewDefaults.matchParent(), 28.toIn())
        }
        return Vh(root)
    }

    /**
     * Cells are age, balance and annual spending divided by 100 (12345 shows as "123.45"), keep
     * days, dormant days, then one service mark per known name; missing values show as 0, or 0.0
     * for the divided ones.
     */
    private fun createContentData(customerData: CustomerData?) =
        mutableListOf<String>().apply {
            add("${customerData?.customerAge ?: 0}")
            add("${(customerData?.customerBalance ?: 0) / 100f}")
            add("${(customerData?.annualSpending ?: 0) / 100f}")
            add("${customerData?.keepDays ?: 0}")
            add("${customerData?.dormantDays ?: 0}")
            compareDifferent(allServiceNameList ?: mutableListOf(), customerData?.serviceNameSet ?: mutableListOf()){
                add(it)
            }
        }

    /**
     * Marks the entries of the first result with "否", the entries of the second result
     * that are not marked yet with "是", and passes every mark to [finish].
     */
    private fun compareDifferent(service: List<String>, userService: List<String>,finish:(String)->Unit){
        // The comparator compares the names themselves, so only equal names count as equal.
        val diffB = service.subtractBy(userService) { o1, o2 -> o1.compareTo(o2) }
        // Names in diffB are marked first, so a name found in both results keeps "否".
        val arrayMap = ArrayMap<String, String>(diffB.size)
        diffB.forEach {
            arrayMap[it] = "否"
        }
        // A service name found in neither result gets no mark, which leaves that row with one cell
        // fewer.
        val diffA = service.intersectBy(userService) { o1, o2 -> o1.compareTo(o2) }
        diffA.forEach {
            if(arrayMap[it] == null){
                arrayMap[it] = "是"
            }
        }
        // Marks are emitted in the order of service, so each mark lines up with its column.
        service.forEach { name ->
            arrayMap[name]?.let { finish(it) }
        }
    }

    /**
     * Scrolls every other registered list to the given position and offset.
     */
    private fun relativeScroll(view: RecyclerView, firstPos: Int, right: Int){
        observerList.forEach {
            if(it != view){
                val layoutManager = it.layoutManager as LinearLayoutManager? ?: return@forEach
                // The shared fields are written only when another strip exists, so with one
                // registered strip they keep their old values.
                this.firstPos = firstPos
                firstOffset = right
                layoutManager.scrollToPositionWithOffset(firstPos + 1,firstOffset)
            }
        }
    }
}
