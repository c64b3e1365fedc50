/*
 * Binds paged spell-group entries to list rows, picking the status text, background and visible
 * views from groupStatus and, for open groups, running a per-row CountDownTimer until expiredTime.
 * Each ViewHolder keeps the entity last bound to it, so click handlers registered once at creation
 * report the current item. Timers are held on the holder, so a rebind can cancel the previous one,
 * and in countDownMap, so cancelAllTimers can stop all of them. When a countdown has already run
 * out at bind time or finishes later, the end listener is invoked with the item.
 */
package com.lanrozo.ui.entry.adapter

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.SpellGroupEntity
import com.lanrozo.databinding.ItemSpellGroupBinding
import unnamed.ClickUtils
import unnamed.PriceFormatter
import unnamed.ImageUrls
import unnamed.LiveColumnLauncher

/**
 * The event callback receives the bound item when a row's root view is clicked;
 * SpellGroupEntity.differ is passed as the paging adapter's diff callback.
 */
class SpellGroupAdapter(private val event: (SpellGroupEntity) -> Unit) :
    PagingDataAdapter<SpellGroupEntity, SpellGroupAdapter.ViewHolder>(SpellGroupEntity.differ) {

    private var mOnItemSingleCancelClickListener: ((SpellGroupEntity) -> Unit)? = null
    private var mOnItemSingleShareClickListener: ((SpellGroupEntity) -> Unit)? = null
    /**
     * Internal rather than private so SpellGroupCountdownTimer can invoke it from onFinish.
     */
    internal var mOnItemSingleEndClickListener: ((SpellGroupEntity) -> Unit)? = null
    /**
     * Keyed by the countdown TextView's hash code, so a recycled row that starts a new timer
     * overwrites its old entry and the map holds one timer per row view.
     */
    private val countDownMap: SparseArray<CountDownTimer?>? = SparseArray()

    /**
     * Cancels each timer in the map but leaves the entries in place.
     */
    fun cancelAllTimers() {
        if (countDownMap == null) return
        for (i in 0..<countDownMap.size()) {
            countDownMap[countDownMap.keyAt(i)]?.cancel()
        }
    }

    fun setOnItemSingleCancelClickListener(block: (SpellGroupEntity) -> Unit) {
        mOnItemSingleCancelClickListener = block
    }

    fun setOnItemSingleEndClickListener(block: (SpellGroupEntity) -> Unit) {
        mOnItemSingleEndClickListener = block
    }

    fun setOnItemSingleShareClickListener(block: (SpellGroupEntity) -> Unit) {
        mOnItemSingleShareClickListener = block
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item ends the bind early, so the row's views keep whatever they last showed.
        if (item == null) return
        // Stored for the holder's click handlers, which read it at click time rather than
        // capturing it.
        holder.currentData = item
        val spanColor = ForegroundColorSpan(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.colorF66C5E
            )
        )
        // 0 is shown as an open group and -1 as a failed one; any other value falls through to the
        // success branch.
        if (item.groupStatus == 0) {
            holder.tvSpellGroupStatus.text = "拼团中"
            holder.tvSpellGroupStatus.setBackgroundResource(R.drawable.shape_solid_fff66c5e_r3)
            holder.tvSpellGroupTime.text = "开团时间：" + (item.createTime ?: "")
            // Missing counts are taken as 0, so with groupMemberCount 5 and currentMemberCount 3
            // the row shows 2.
            val needMember = (item.groupMemberCount ?: 0) - (item.currentMemberCount ?: 0)
            holder.tvSpellGroupShowStatus.visibility = View.GONE
            holder.llSpellGroup.visibility = View.VISIBLE
            holder.tvSpellGroupMembercount.visibility = View.VISIBLE
            holder.tvSpellGroupMembercount.text = "还差" + needMember + "人即可成团"
            //变色的字符串，Spannable 转换成 SpannableString
            val spanAfterText = SpannableStringBuilder(
                holder.tvSpellGroupMembercount.text.toString()
            )
            // Colours characters 2 and 3, right after the two-character prefix: for needMember 2
            // the text is 还差2人即可成团 and the span covers 2人, while for 12 it covers only the digits
            // 12.
            val afterIndexOne: Int = 2
            val afterIndexTwo: Int = 4
            val flagOne: Int = Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            spanAfterText.setSpan(spanColor, afterIndexOne, afterIndexTwo, flagOne)
            //设置效果
            holder.tvSpellGroupMembercount.text = spanAfterText
            // Captures this bound item directly instead of going through currentData.
            holder.tvSpellGroupShare.setOnClickListener { v: View? ->
                mOnItemSingleShareClickListener?.invoke(
                    item
                )
            }
            // If parseDateTime returns null the expiry counts as 0, the difference is negative,
            // and the else branch treats the group as ended.
            val countdownMillis = (LiveColumnLauncher.parseDateTime(item.expiredTime)?.time ?: 0L) - System.currentTimeMillis()
            // A recycled holder may still run the timer of the item it showed before; cancelling
            // it stops that timer from writing into this row.
            holder.countDownTimer?.cancel()

            if (countdownMillis > 0) {
                // start() returns the timer itself, so the holder keeps the running instance.
                holder.countDownTimer = SpellGroupCountdownTimer(
                    countdownMillis,
                    holder,
                    this,
                    item
                ).start()

                // 保存 Timer 到 Map
                countDownMap?.put(holder.tvSpellGroupCountdown.hashCode(), holder.countDownTimer)
            } else {
                //倒计时已经是0了
                holder.llSpellGroup.visibility = View.GONE
                holder.tvSpellGroupMembercount.visibility = View.GONE
                // Called during binding, so the end callback fires every time an expired open
                // group is bound.
                mOnItemSingleEndClickListener?.invoke(item)
            }
        } else if (item.groupStatus == -1) {
            holder.tvSpellGroupStatus.text = "拼团失败"
            holder.tvSpellGroupStatus.setBackgroundResource(R.drawable.shape_solid_ffef0707_r3)
            holder.tvSpellGroupTime.text = "退款时间：" + (item.finishTime ?: "")
            holder.llSpellGroup.visibility = View.GONE
            holder.tvSpellGroupMembercount.visibility = View.GONE
            holder.tvSpellGroupShowStatus.visibility = View.VISIBLE
            holder.tvSpellGroupShowStatus.text = "已退款"
        } else {
            holder.tvSpellGroupStatus.text = "拼团成功"
            holder.tvSpellGroupStatus.setBackgroundResource(R.drawable.shape_solid_ff06bd03_r3)
            holder.tvSpellGroupTime.text = "成团时间：" + (item.fullTime ?: "")
            holder.llSpellGroup.visibility = View.GONE
            holder.tvSpellGroupMembercount.visibility = View.GONE
            holder.tvSpellGroupShowStatus.visibility = View.VISIBLE
            holder.tvSpellGroupShowStatus.text = "已成团"
        }

        // Title, price and cover are set for every status, after the branch.
        holder.tvSpellGroupTitle.text = item.lectureInfo?.lectureTitle
        // PriceFormatter runs only when groupPrice is present.
        val price = item.lectureInfo?.groupPrice?.let { PriceFormatter.format(it) }
        holder.tvSpellGroupPrice.text = "￥${price}"
        // RoundedCorners gets 6 dp converted to pixels, and the same default image serves as both
        // placeholder and error image.
        Glide.with(holder.itemView.context)
            .load(ImageUrls.resolve(item.lectureInfo?.lectureCover))
            .transform(RoundedCorners(6.dp))
            .placeholder(R.mipmap.icon_default_short)
            .error(R.mipmap.icon_default_short)
            .into(holder.imgSpellGroupIcon)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSpellGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Inner so the click handlers can reach the adapter's event and cancel listener.
     */
    inner class ViewHolder(binding: ItemSpellGroupBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        val imgSpellGroupIcon: ImageView = binding.imgSpellGroupIcon
        val tvSpellGroupTime: TextView = binding.tvSpellGroupTime
        val tvSpellGroupPrice: TextView = binding.tvSpellGroupPrice
        val tvSpellGroupStatus: TextView = binding.tvSpellGroupStatus
        val tvSpellGroupTitle: TextView = binding.tvSpellGroupTitle
        val tvSpellGroupMembercount: TextView = binding.tvSpellGroupMembercount
        val tvSpellGroupCountdown: TextView = binding.tvSpellGroupCountdown
        val tvSpellGroupCancel: TextView = binding.tvSpellGroupCancel
        val tvSpellGroupShare: TextView = binding.tvSpellGroupShare
        val llSpellGroup: LinearLayout = binding.llSpellGroup
        val tvSpellGroupShowStatus: TextView = binding.tvSpellGroupShowStatus
        /**
         * view and cancel only hold the Unit returned by setOnClickListener; what matters is that
         * the handlers are registered once per holder, and a click is ignored when
         * ClickUtils.isFastClick() returns true.
         */
        var view = binding.root.setOnClickListener {
            if (!ClickUtils.isFastClick()) {
                currentData?.let { event(it) }
            }
        }
        var cancel = binding.tvSpellGroupCancel.setOnClickListener {
            if (!ClickUtils.isFastClick()) {
                currentData?.let { mOnItemSingleCancelClickListener?.invoke(it) }
            }
        }
        /**
         * Null until the first bind, so clicks before then do nothing.
         */
        var currentData: SpellGroupEntity? = null
        /**
         * The timer started by the last bind of an open group, cancelled at the start of the next
         * open-group bind.
         */
        var countDownTimer: CountDownTimer? = null

    }
}
