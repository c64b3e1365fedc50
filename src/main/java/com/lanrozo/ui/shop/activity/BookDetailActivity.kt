package com.lanrozo.ui.shop.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.snackbar.Snackbar
import com.lanrozo.adapter.BookDetailHeader
import com.lanrozo.bean.book.Book
import com.lanrozo.databinding.ActivityBookDetailBinding
import com.lanrozo.ui.shop.adapter.BookDetailAdapter
import com.lanrozo.viewmodel.ShoppingCartViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import splitties.bundle.BundleSpec
import splitties.bundle.bundle
import splitties.bundle.withExtras
import splitties.intents.ActivityIntentSpec
import unnamed.onClick
import unnamed.setStatusBarColorDefault

/**
 * One book of the shop: pictures, price and description; it can be put in the cart or bought at
 * once.
 */
class BookDetailActivity : AppCompatActivity() {

    private val binding by lazy { ActivityBookDetailBinding.inflate(layoutInflater) }

    private val viewModel: ShoppingCartViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.topBar.setNavigationOnClickListener { finish() }
        // The book must be in the extras, because the companion reads it as a non-null Book.
        val book = withExtras(Companion) { book }
        val header = BookDetailHeader().apply {
            bannerLoop(this@BookDetailActivity)
            updateData(book)
        }
        // ConcatAdapter keeps this order: the header with banner and book data first, then one row
        // per detail image in book.imageDesc.
        binding.rv.adapter = ConcatAdapter(header, BookDetailAdapter(book.imageDesc))
        binding.cart.onClick {
            // Adding to the cart keeps the user on this screen; only the Snackbar confirms it.
            viewModel.save(book)
            Snackbar.make(binding.snackBar, "已加入购物车", Snackbar.LENGTH_SHORT).show()
        }
        binding.tvCart.onClick {
            startActivity(Intent(this, ShoppingCartActivity::class.java))
        }
        binding.sure.onClick {
            // Buying at once skips the cart, so the order holds just this one book.
            OrderConfirmActivity.launch(this, arrayListOf(book))
        }
    }

    /**
     * The spec is its own extras spec, so a caller may set book either through the extras handed
     * to start or through putExtras on the spec.
     */
    companion object : BundleSpec(), ActivityIntentSpec<BookDetailActivity, Companion> {
        override val klass: Class<BookDetailActivity> = BookDetailActivity::class.java
        override val extrasSpec: Companion
            get() = this
        var book: Book by bundle()
    }
}
