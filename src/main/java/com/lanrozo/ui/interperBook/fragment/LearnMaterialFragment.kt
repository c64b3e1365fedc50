/*
 * Shows a book's learning material. It observes a view model shared with the host activity, and
 * each emitted result fills the cover, title, lecturer lines and an introduction list. It then
 * wires two buttons that open the mind-map and interpretation screens with the cached book.
 */
package com.lanrozo.ui.interperBook.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.ImageTextAdapter
import com.lanrozo.base.BaseKFragment
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.interpretBook.InterperBookDetails
import com.lanrozo.databinding.FragmentLearnMaterialBinding
import com.lanrozo.ui.interperBook.InterpretActivity
import com.lanrozo.ui.interperBook.MindMappingActivity
import com.lanrozo.ui.interperBook.viewmodel.InterperBookModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.ImageUrls

class LearnMaterialFragment : BaseKFragment() {
    private val binding by viewBinding(FragmentLearnMaterialBinding::bind)
    private val rvAdapter by lazy { ImageTextAdapter() }
    /**
     * sharedViewModel scopes the model to the activity, so sibling fragments observe the same book
     * result.
     */
    private val viewModel: InterperBookModel by sharedViewModel()
    private var interperBook: InterperBookDetails? = null

    override fun getLayoutId() = R.layout.fragment_learn_material

    override fun initView() {
        viewModel.interpretBookObserver.observe(this, {
            bindBook(it)
        })

    }

    private fun bindBook(it: ApiResult<InterperBookDetails>?) {
        // The book is cached before the context check, so a null wrapper or result still clears it
        // and later clicks see null.
        interperBook = it?.result
        // While detached, no view updates happen, but the cached book still changes.
        context?.let { context ->
            Glide.with(context)
                .load(ImageUrls.resolve(interperBook?.cover))
                .transform(RoundedCorners(3.dp))
                .placeholder(R.mipmap.icon_default_short)
                .error(R.mipmap.icon_default_short)
                .into(binding.imgItemBook)

            binding.tvLecturerType.text = interperBook?.lecturer ?: ""
            binding.tvItemHomeBookTitle.text = interperBook?.title ?: ""
            binding.tvItemHomeBookSubtitle.text = "主讲人: ${interperBook?.lecturer ?: ""}"

            // The layout manager, adapter and listeners are reassigned on every emission.
            binding.rv.layoutManager = LinearLayoutManager(context)
            binding.rv.adapter = rvAdapter
            rvAdapter.submitList(interperBook?.introduction)

            // These bindings are nullable, so the views exist only in some layout variants.
            binding.flMindMapping?.setOnClickListener { openMindMapping(it) }
            binding.flInterpret?.setOnClickListener { openInterpret(it) }
        }
    }

    private fun openMindMapping(view: View) {
        // This button does nothing until a book has arrived.
        interperBook?.let { MindMappingActivity.launch(context, it) }
    }

    private fun openInterpret(view: View) {
        // Unlike the mind map, this launches even when no book is cached.
        InterpretActivity.launch(context, interperBook)
    }
}
