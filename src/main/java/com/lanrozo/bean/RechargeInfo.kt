/*
 * Recharge product entry with DiffUtil callbacks that identify rows by productId.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil

class RechargeInfo(val productId: String, val productPrice: Int, val productValue: Int) {

    companion object {
        val differ = object : DiffUtil.ItemCallback<RechargeInfo>() {
            override fun areItemsTheSame(oldItem: RechargeInfo, newItem: RechargeInfo): Boolean {
                return oldItem.productId == newItem.productId
            }

            // A row with the same id but a changed price or value is rebound, e.g. price 600
            // becoming 500.
            override fun areContentsTheSame(oldItem: RechargeInfo, newItem: RechargeInfo): Boolean {
                return oldItem.productPrice == newItem.productPrice &&
                        oldItem.productValue == newItem.productValue
            }
        }
    }
}
