/*
 * Shows statistics for one store in three tabs (store, beautician, customer) hosted in a
 * ViewPager2. The activity reads the selected store and the store list from its launch intent and
 * pushes the store id into its Data58ViewModel. When more than one store exists, a top-bar action
 * opens StoreListActivity with request code 1. A store returned from there replaces the title and
 * store id through onActivityResult.
 */
package com.lanrozo.ui.user.activity

import android.graphics.Color
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lanrozo.R
import com.lanrozo.bean.user.Store
import com.lanrozo.ui.user.fragment.BeauticianFragment
import com.lanrozo.ui.user.fragment.CustomerDataFragment
import com.lanrozo.ui.user.fragment.StoreFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrozo.viewmodel.Data58ViewModel
import com.lanrozo.widget.TopBar
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clearTranslucentFlags
import unnamed.setStatusBarColorDark

class StoreDataActivity : AppCompatActivity() {

    private val viewModel: Data58ViewModel by viewModel()

    private lateinit var topBar: TopBar

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1 is handled, and a result without a "selected_store"
        // extra changes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val selectedShop = data?.getParcelableExtra<Store>("selected_store")
            selectedShop?.let {
                topBar.setTitle(it.shopName)
                viewModel.setStoreId(it.shopId.toInt())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_data)
        setStatusBarColorDark(Color.TRANSPARENT)
        clearTranslucentFlags()
        // If either extra is missing, onCreate returns here without binding views or setting a
        // store id.
        val selectedShop = intent.getParcelableExtra<Store>("selected_store")?: return
        val storeList = intent.getParcelableArrayListExtra<Store>("store_list")?: return
        topBar = findViewById(R.id.tool_bar)
        topBar.setTitle(selectedShop.shopName)
                .setNavigationOnClickListener { onBackPressed() }
        val vp2 = findViewById<ViewPager2>(R.id.view_pager)
        val tab = findViewById<TabLayout>(R.id.tab)
        if (storeList.size>1){
            topBar.setRightText("切换门店")
                .setRightClickListener {
                    val intent = Intent(this, StoreListActivity::class.java)
                    // Copies all incoming extras, so the list screen gets the same "store_list"
                    // and "selected_store".
                    intent.putExtras(getIntent())
                    startActivityForResult(intent, 1)
                }
        }
        vp2.offscreenPageLimit = 1
        // Swiping is off, so pages change only through the tabs.
        vp2.isUserInputEnabled = false
        vp2.adapter = StoreFragmentAdapter()
        val titles = resources.getStringArray(R.array.storeData)
        // titles is indexed by page position, so the storeData array needs at least three entries.
        TabLayoutMediator(tab, vp2, true) { tabs, position -> tabs.text = titles[position] }
            .attach()
        // The store id is set after the pager and tabs are wired.
        viewModel.setStoreId(selectedShop.shopId.toInt())
    }

    inner class StoreFragmentAdapter : FragmentStateAdapter(this@StoreDataActivity) {
        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Fragments come from Koin. Position 0 and any unexpected position fall to
                // StoreFragment.
                1 -> get<BeauticianFragment>()
                2 -> get<CustomerDataFragment>()
                else -> get<StoreFragment>()
            }
        }
    }
}
