/*
 * Shows a list of books loaded through the view model, followed by a status row for the load
 * state. Pull-to-refresh and the status row's retry both call getBooks again. Each result from
 * booksObserver stops the refresh indicator and updates both adapters. Tapping a book opens the
 * detail screen with that book in the extras.
 */
package com.lanrozo.ui.shop.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.databinding.FragmentBooksBinding
import com.lanrozo.ui.shop.activity.BookDetailActivity
import com.lanrozo.ui.shop.adapter.BookAdapter
import com.lanrozo.viewmodel.BookViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import splitties.intents.start

class BooksFragment : Fragment(R.layout.fragment_books) {
    private val viewModel: BookViewModel by viewModel()
    private val binding: FragmentBooksBinding by viewBinding(FragmentBooksBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipe.setOnRefreshListener {
            viewModel.getBooks()
        }

        // 配置 rv
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.addItemDecoration(RecyclerLinearDivider())

        // 图书列表 adapter
        val bookAdapter = BookAdapter {
            start(BookDetailActivity) { _, extras ->
                extras.book = it
            }
        }

        // 初始化、加载状态 adapter
        val statusAdapter = StatusAdapter {
            // 3: error state, retry loading
            if (it == 3) viewModel.getBooks()
        }

        // 配置适配器
        val concatAdapter = ConcatAdapter(bookAdapter, statusAdapter)
        // ConcatAdapter shows bookAdapter's rows first, so the status row always sits below the
        // books.
        binding.rv.adapter = concatAdapter

        // 初始化状态标志
        statusAdapter.submit(4)

        viewModel.getBooks()
        // Observing with viewLifecycleOwner ties updates to the view's lifetime. The refresh
        // indicator is finished before branching, so it stops on both success and failure.
        viewModel.booksObserver.observe(viewLifecycleOwner) { res ->
            binding.swipe.finishRefresh()

            res.onResult {
                bookAdapter.submitList(it.bookList)

                // 2: empty, 1: content loaded
                if (it.bookList.isEmpty()) {
                    statusAdapter.submit(2)
                } else {
                    statusAdapter.submit(1)
                }
            }

            // On failure the previous book list stays shown and only the status row changes, to
            // the state that allows retry.
            res.onFailure { _, _ ->
                statusAdapter.submit(3)
            }
        }
    }
}
