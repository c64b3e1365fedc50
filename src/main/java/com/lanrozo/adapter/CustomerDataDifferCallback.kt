/*
 * Tells the paging adapter how to diff customer rows: two rows are the same customer when the
 * names match, and unchanged when every shown number and the service names match.
 */
package com.lanrozo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import com.lanrozo.bean.CustomerDataTable.CustomerData
import org.koin.java.KoinJavaComponent as DependencyInjector

class CustomerDataDifferCallback : DiffUtil.ItemCallback<CustomerData>() {
    /**
     * Gson is fetched from Koin lazily, on the first content comparison.
     */
    private val gson by DependencyInjector.inject<Gson>(Gson::class.java)
    override fun areItemsTheSame(oldItem: CustomerData, newItem: CustomerData): Boolean {
        return oldItem.customerName == newItem.customerName
    }

    override fun areContentsTheSame(oldItem: CustomerData, newItem: CustomerData): Boolean {
        // Service names are compared by their JSON text, so the same names in a different order
        // count as a change.
        return oldItem.annualSpending == newItem.annualSpending &&
                oldItem.annualSpending == newItem.annualSpending &&
                oldItem.customerAge == newItem.customerAge &&
                oldItem.customerBalance == newItem.customerBalance &&
                oldItem.keepDays == newItem.keepDays &&
                oldItem.dormantDays == newItem.dormantDays &&
                gson.toJson(oldItem.serviceNameSet) == gson.toJson(newItem.serviceNameSet)
    }
}
