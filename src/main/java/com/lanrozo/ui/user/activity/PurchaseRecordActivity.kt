/*
 * Shows purchase records as two swipeable tabs, with the online and offline purchased fragments
 * taken from Koin. They sit in a ViewPager2 whose tabs are named from a parallel titles array. The
 * two fragments are added to the adapter before it is attached.
 */
package com.lanrozo.ui.user.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.lanrozo.databinding.ActivityPurchaseRecordBinding
import com.lanrozo.ui.user.OfflinePurchasedFragment
import com.lanrozo.ui.user.OnlinePurchasedFragment
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.getKoin
import unnamed.setStatusBarColorDefault

class PurchaseRecordActivity : AppCompatActivity() {

    private val binding by lazy { ActivityPurchaseRecordBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.topBar.setNavigationOnClickListener { finish() }
        val adapter = PageAdapter(supportFragmentManager, lifecycle)
        adapter.add(getKoin().get<OnlinePurchasedFragment>(OnlinePurchasedFragment::class, null, null))
        adapter.add(getKoin().get<OfflinePurchasedFragment>(OfflinePurchasedFragment::class, null, null))
        binding.viewPager.setAdapter(adapter)
        // The index order must match the add order above: position 0 is online and position 1 is
        // offline.
        val titles = arrayOf("线上课程", "线下课程")
        // The true flag makes the mediator rebuild the tabs whenever the adapter's data changes.
        TabLayoutMediator(binding.tab, binding.viewPager, true
        ) { tab: TabLayout.Tab, position: Int -> tab.text = titles[position] }.attach()
    }

    /**
     * Returns fragment instances supplied from outside, in place of building them in
     * createFragment.
     */
    inner class PageAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        private val mFragments: MutableList<Fragment> = ArrayList()
        /**
         * Doesn't notify the adapter, so every fragment is added before setAdapter is called.
         */
        fun add(fragment: Fragment) {
            mFragments.add(fragment)
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the same stored instance each time a position is requested.
            return mFragments[position]
        }

        override fun getItemCount(): Int {
            return mFragments.size
        }
    }
}
