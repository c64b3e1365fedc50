/*
 * Shows a four-column grid of menu entries loaded through SelfModel and routes taps by each
 * entry's redirect data. initView sends the menu request, builds the adapter and its click
 * listener, then observes menuResult. A result whose menu list is null shows a no-data view
 * instead of new items. Tapping an entry whose badge image is visible writes the current time to
 * BadgeStore under the menu title, then hides that badge.
 */
package com.lanrozo.ui.user.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrozo.R
import com.lanrozo.base.BaseKActivity
import com.lanrozo.databinding.ActivitySelfBinding
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.ui.user.adapter.SelfAdapter
import com.lanrozo.viewmodel.SelfModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setStatusBarColorDefault
import unnamed.BadgeStore

class SelfActivity : BaseKActivity() {

    private val viewModel: SelfModel by viewModel()

    private var mAdapter: SelfAdapter? = null

    private var noDataView: View? = null

    private val binding by lazy { ActivitySelfBinding.inflate(layoutInflater) }

    /**
     * Opens ParkActivity1 with the "type" extra set to "1"; only the PARKING_CODE menu value leads
     * here.
     */
    private fun navigationAddAddressActivity() {
        val intent = Intent(this, ParkActivity1::class.java)
        intent.putExtra("type", "1")
        startActivity(intent)
    }

    override fun getLayoutId(): View {
        return binding.root
    }

    override fun initView() {
        setStatusBarColorDefault(true)
        binding.topBar.setNavigationOnClickListener { onBackPressed() }

        viewModel.getMenuList()
        binding.rvSelf?.apply {
            mAdapter = SelfAdapter()
            layoutManager = GridLayoutManager(this@SelfActivity, 4)
            adapter = mAdapter
        }

        // The listener receives the tapped menu entry and its badge image view.
        mAdapter?.setOnItemSingleClickListener { menu, img ->
            // 标记已查看并隐藏角标
            if (img.visibility == View.VISIBLE) {
                // Stores today's value under the menu's title key, so the
                // badge stays hidden after the tap; the key is only written while the badge icon
                // is visible.
                BadgeStore(this@SelfActivity).put(menu.title, System.currentTimeMillis())
                img.visibility = View.GONE
            }

            // Type 2 opens the value as a page in H5Activity, and type 5 matches the value against
            // two fixed codes. Any other type or code does nothing beyond the badge update above.
            if (menu.redirect.type == 2) {
                H5Activity.launch(this, menu.redirect.value)
            } else if (menu.redirect.type == 5) {
                if (menu.redirect.value == "PARKING_CODE") {
                    navigationAddAddressActivity()
                } else if (menu.redirect.value == "TEACH_VIDEO") {
                    startActivity(Intent(this, TeachActivity::class.java))
                }
            }
        }
        // attachToRoot is false, so the view takes layout params from the list's parent but is not
        // added to it; the adapter shows it as its empty view.
        noDataView = layoutInflater.inflate(
            R.layout.layout_no_data1,
            binding.rvSelf?.parent as ViewGroup,
            false
        )
        viewModel.menuResult.observe(this) {
            if (it.result?.menuList != null) {
                mAdapter?.setNewData(it.result.menuList)
            } else {
                // setNewData is skipped here, so items already set on the adapter stay in place.
                mAdapter?.emptyView = noDataView
            }
        }

    }
}
