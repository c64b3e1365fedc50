/*
 * Pairs the list of all service names with one page of customer rows for a table.
 */
package com.lanrozo.bean

data class CustomerDataTable(
    var allServiceNameList: List<String>,
    var customerDataPage: PageData<CustomerData>
) {

    /**
     * True once current reaches or passes total, e.g. current 3, total 3.
     */
    val isLastPage get() = customerDataPage.current >= customerDataPage.total

    data class CustomerData(
        var customerName: String,
        var customerAge: Int,
        var customerBalance: Int,
        var annualSpending: Int,
        var keepDays: Int,
        var dormantDays: Int,
        var serviceNameSet: List<String>,
    )
}
