/*
 * Displays an interpretation document passed in as a Parcelable extra, listing its image-and-text
 * entries and showing or hiding a buy bar by purchase status. launch is the entry point: it stores
 * the details under the InterperBook key, and initView reads them back before filling the list.
 */
package com.lanrozo.ui.interperBook

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrozo.adapter.ImageTextAdapter
import com.lanrozo.base.BaseKActivity
import com.lanrozo.bean.interpretBook.InterperBookDetails
import com.lanrozo.databinding.ActivityMindMappingBinding
import unnamed.setStatusBarColorDefault

class InterpretActivity : BaseKActivity() {

    private val binding by lazy { ActivityMindMappingBinding.inflate(layoutInflater) }

    private val rvAdapter by lazy { ImageTextAdapter() }

    private var interperBook: InterperBookDetails? = null

    override fun getLayoutId(): View = binding.root

    override fun initView() {
        setStatusBarColorDefault(true)
        binding.toolBar.setNavigationOnClickListener { onBackPressed() }
        binding.toolBar.setTitle("解读文档")
        // This is null if the extra is missing, and every later use goes through safe calls, so
        // the screen still opens but the lecturer line shows "null".
        interperBook = intent.getParcelableExtra(InterperBook)
        binding.tvMappingLecturer.text = "${interperBook?.lecturer}讲书"
        binding.rv.layoutManager = LinearLayoutManager(this@InterpretActivity)
        binding.rv.adapter = rvAdapter
        // Only a purchase flag of true gets the full document; false or null gets the trial
        // entries.
        if (interperBook?.hasPurchased == true) {
            rvAdapter.submitList(interperBook?.document)
        } else {
            rvAdapter.submitList(interperBook?.documentTrial)
        }
        // Only an explicit false shows the buy bar, so a null hasPurchased hides it as a purchase
        // would, even though the trial list is shown.
        if (interperBook?.hasPurchased == false) {
            binding.includeBuy.llBookDetailsBuy.visibility = View.VISIBLE
            binding.includeBuy.tvBookDetailsTips.visibility = View.VISIBLE
            binding.includeBuy.tvBookDetailsBuy.visibility = View.GONE
        } else {
            binding.includeBuy.llBookDetailsBuy.visibility = View.GONE
        }
    }

    companion object {
        const val InterperBook = "com.lanrozo.interperBook"

        @JvmStatic
        fun launch(context: Context?, details: InterperBookDetails?) {
            val intent = Intent(context, InterpretActivity::class.java)
            intent.putExtra(InterperBook, details)
            // With a null context nothing is started.
            context?.startActivity(intent)
        }
    }
}
