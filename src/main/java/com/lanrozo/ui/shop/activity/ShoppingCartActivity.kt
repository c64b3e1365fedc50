/*
 * Shows the shopping cart and lets the user choose books to settle. onCreate first wires the
 * views. It then observes the view model's books, totalCount and totalPrice. Next it connects the
 * adapter's click, check, update and delete callbacks to the view model. Last, it calls getData,
 * so the first list arrives once every observer is in place. Check-box changes update the totals
 * locally instead of fetching again.
 */
package com.lanrozo.ui.shop.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.decoration.RecyclerLinearDivider
import com.lanrozo.R
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.bean.book.Book
import com.lanrozo.databinding.ActivityShoppingCartBinding
import com.lanrozo.ui.shop.adapter.ShoppingCartAdapter
import com.lanrozo.viewmodel.ShoppingCartViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import splitties.bundle.putExtras
import splitties.intents.start

import unnamed.PriceFormatter
import unnamed.setStatusBarColorDefault

class ShoppingCartActivity : AppCompatActivity() {


    /**
     * Lazy, so the binding is inflated on first use in onCreate, when layoutInflater is ready.
     */
    private val binding: ActivityShoppingCartBinding by lazy {
        ActivityShoppingCartBinding.inflate(layoutInflater)
    }

    private val viewModel: ShoppingCartViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.swipe.setOnRefreshListener {
            viewModel.getData()
        }
        val adapter = ShoppingCartAdapter()
        val statusAdapter = StatusAdapter {}
        binding.rv.layoutManager = LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false)
        binding.rv.addItemDecoration(RecyclerLinearDivider())
        // The ConcatAdapter puts the status row after the cart rows.
        binding.rv.adapter = ConcatAdapter(adapter, statusAdapter)

        binding.submit.setOnClickListener {
            // Only rows marked checked go to order confirmation.
            val needBuys = adapter.currentList.filter {
                it.isChecked
            }
            OrderConfirmActivity.launch(this, needBuys)
        }

        viewModel.totalCount.observe(this) {
            // A count of zero disables the submit button and mutes its color; any other count
            // enables it. For example, a count of 3 puts 3 into the settle text.
            if (it == 0) {
                binding.submit.setBackgroundColor(ContextCompat.getColor(this, R.color.color99ff654f))
                binding.submit.isEnabled = false
            } else {
                binding.submit.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color))
                binding.submit.isEnabled = true
            }
            binding.submit.text = String.format(getString(R.string.settle), it)
        }

        viewModel.totalPrice.observe(this) {
            binding.price.text = String.format(getString(R.string.price), PriceFormatter.format(it))
        }
        viewModel.books.observe(this) {
            // Lists also arrive from the first getData, so finishRefresh runs only while a
            // pull-to-refresh is active.
            if (binding.swipe.isRefreshing) {
                binding.swipe.finishRefresh()
            }
            adapter.submitList(it)
            // The status adapter receives 2 for an empty list and 1 otherwise.
            if (it.isEmpty()) {
                statusAdapter.submit(2)
            } else {
                statusAdapter.submit(1)
            }
        }
        adapter.setItemClickEvent { book: Book ->
            start(BookDetailActivity) { extrasSpec ->
                putExtras(extrasSpec) {
                    this.book = book
                }
            }
        }
        adapter.setCheckUpdateEvent { price, count ->
            val pricePre = viewModel.totalPrice.value ?: 0
            viewModel.totalPrice.value = pricePre + price * count
            val countPre = viewModel.totalCount.value ?: 0
            viewModel.totalCount.value = countPre + count
        }
        adapter.setItemUpdateEvent {
            viewModel.update(it)
        }
        adapter.setItemDeleteEvent {
            // After a delete the list is fetched again (by delete, once the row is gone), so the
            // rows reflect the stored cart.
            viewModel.delete(it)
        }
        viewModel.getData()
    }

}
