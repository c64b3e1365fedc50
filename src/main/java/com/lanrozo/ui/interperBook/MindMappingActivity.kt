/*
 * Shows a book's mind map as a list, using details passed in through the Intent extra that launch
 * writes. The list is followed by a status footer in a ConcatAdapter. A purchase tips bar appears
 * only when the book is not purchased and has mind map entries. Everything is set up once in
 * initView.
 */
package com.lanrozo.ui.interperBook

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.base.BaseKActivity
import com.lanrozo.bean.interpretBook.InterperBookDetails
import com.lanrozo.databinding.ActivityMindMappingBinding
import com.lanrozo.ui.interperBook.Adapter.MindMappingAdapter
import unnamed.setStatusBarColorDefault

class MindMappingActivity : BaseKActivity() {

    private val binding by lazy { ActivityMindMappingBinding.inflate(layoutInflater) }

    private val rvAdapter by lazy { MindMappingAdapter() }

    private var interperBook: InterperBookDetails? = null

    override fun getLayoutId(): View {
        return binding.root
    }

    override fun initView() {
        setStatusBarColorDefault(true)
        binding.toolBar.setNavigationOnClickListener {
            onBackPressed()
        }
        // A missing extra leaves interperBook null, which hides the buy bar and shows an empty
        // list.
        interperBook = intent.getParcelableExtra(interperBookDetails)
        // StringBuilder appends a null lecturer as the text "null".
        binding.tvMappingLecturer.text = StringBuilder().append(interperBook?.lecturer).append("讲书").toString()
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = rvAdapter
        val statusAdapter = StatusAdapter { }
        binding.rv.adapter = ConcatAdapter(rvAdapter, statusAdapter)
        // Submitting null clears the list.
        rvAdapter.submitList(interperBook?.mindMap)
        // A null mindMap is not counted as empty here, so it falls through to submit(1).
        if (interperBook?.mindMap?.isEmpty()==true) {
            binding.includeBuy.llBookDetailsBuy.visibility = View.GONE
            statusAdapter.submit(2)
        } else {
            statusAdapter.submit(1)
        }
        interperBook?.let {
            rvAdapter.isHasPurchased(it.hasPurchased)
        }

        // Not yet purchased and there is content: show the purchase tips bar only
        if(interperBook?.hasPurchased == false&&(interperBook?.mindMap?.size?:0)>0){
            binding.includeBuy.llBookDetailsBuy.visibility = View.VISIBLE
            binding.includeBuy.tvBookDetailsTips.visibility = View.VISIBLE
            binding.includeBuy.tvBookDetailsBuy.visibility = View.GONE
        }else{
            binding.includeBuy.llBookDetailsBuy.visibility = View.GONE

        }

    }

    companion object {

        /**
         * This is the key under which launch stores the details and initView reads them back.
         */
        const val interperBookDetails = "com.lanrozo.interperBookDetails"

        @JvmStatic
        fun launch(context: Context?, details: InterperBookDetails?) {
            val starter = Intent(context, MindMappingActivity::class.java)
                .putExtra(interperBookDetails, details)
            // A null context means the activity is never started.
            context?.startActivity(starter)
        }
    }
}
