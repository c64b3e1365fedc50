package unnamed

import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * What the live topic screen's content (LiveTopicContentUi) asks of its screen: the pages of its
 * two tabs, buying the topic and sharing it.
 */
interface LiveDetailPresenter {
    /**
     * Page index must match the tab order 简介, 目录.
     */
    fun generateFragmentAdapter(): FragmentStateAdapter

    /** way is the payment method, "alipay_APP" or "wxPay_APP". */
    fun pay(way: String)

    /** Takes a free topic without payment. */
    fun zeroDollarsPay()

    /**
     * Called from the share icon on the cover.
     */
    fun share()
}
