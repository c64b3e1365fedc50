/*
 * Drives one row's group countdown with a one-second interval, refreshing the countdown text on
 * each tick.
 */
package com.lanrozo.ui.entry.adapter

import android.os.CountDownTimer
import android.view.View
import com.lanrozo.bean.SpellGroupEntity
import unnamed.LiveColumnLauncher

class SpellGroupCountdownTimer(
    millis: Long,
    private val holder: SpellGroupAdapter.ViewHolder,
    private val adapter: SpellGroupAdapter,
    private val entity: SpellGroupEntity
) : CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        holder.tvSpellGroupCountdown.text = "拼团倒计时：" + LiveColumnLauncher.formatDuration(millisUntilFinished)
    }

    /**
     * Hides the same views as an already-expired bind, then reports the end through the adapter's
     * listener.
     */
    override fun onFinish() {
        holder.tvSpellGroupMembercount.visibility = View.GONE
        holder.llSpellGroup.visibility = View.GONE
        adapter.mOnItemSingleEndClickListener?.invoke(entity)
    }
}
