/*
 * Runs the order confirmation screen: it shows the cart books handed over by launch, their total,
 * an address header and an invoice footer, then starts payment. Picking an address or entering an
 * invoice opens another screen, and its result comes back through onActivityResult. The address
 * goes into the view model, and the addressData observer rebuilds the list header from it.
 * Pressing confirm needs an address, then opens a sheet of two payment methods, and pay sends the
 * books to the view model. loadObserver hands the result to the matching launcher, and a broadcast
 * receiver handles the success signal of the second method.
 */
package com.lanrozo.ui.shop.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.lanrozo.R
import com.lanrozo.bean.PayField
import com.lanrozo.bean.book.Address
import com.lanrozo.bean.book.Book
import com.lanrozo.bean.pay.PayParams
import com.lanrozo.databinding.ActivityOrderConfirmBinding
import com.lanrozo.ui.shop.adapter.OrderConfirmInfoAdapter
import com.lanrozo.viewmodel.OrderConfirmViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.ActionSheetDialog
import unnamed.AlipayLauncher
import unnamed.BottomListDialog
import unnamed.PayResultReceiver
import unnamed.PriceFormatter.format as changeF2Y
import unnamed.ToastUtils
import unnamed.ViewConstants as VisibilityValues
import unnamed.WxPayLauncher
import unnamed.setStatusBarColorDefault

class OrderConfirmActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * later use sees the same views.
     */
    private val binding by lazy { ActivityOrderConfirmBinding.inflate(layoutInflater) }

    private lateinit var tvChooseType: TextView
    private lateinit var duty: TextView
    private lateinit var rise: TextView
    private lateinit var tvDuty: TextView
    private lateinit var tvRise: TextView
    private lateinit var edit: EditText

    /**
     * Holds the invoice returned under request code 1007. It is handed back to
     * InputInvoiceActivity when the user edits it again, and it is sent with each payment request.
     */
    private var invoiceInput: PayField.InvoiceInformation? = null
    private var contentAdapter: OrderConfirmInfoAdapter? = null
    /**
     * Stays null when the intent carries no "cartBooks" extra. The total then stays 0 and pay does
     * nothing.
     */
    private var books: List<Book>? = null

    /**
     * Set only inside pay. The broadcast listener reacts to a success action only once this is
     * non-null, so a broadcast arriving before any payment attempt is ignored.
     */
    private var params: PayParams? = null
    private var receiver: PayResultReceiver? = null

    private val viewModel: OrderConfirmViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.topBar.setTitle(getString(R.string.certain_pay)).setNavigationOnClickListener {
            finish()
        }
        // Reads the same key that launch writes.
        books = intent.getParcelableArrayListExtra<Book>("cartBooks")
        binding.rv.layoutManager = LinearLayoutManager(this)
        contentAdapter = OrderConfirmInfoAdapter(books).apply {
            setHeaderFooterEmpty(true, true)
        }

        // Placeholder header that prompts the user to add an address. setAddress replaces it once
        // an address is known.
        val addAddress = LayoutInflater.from(this)
            .inflate(R.layout.layout_add_address, binding.rv.parent as ViewGroup, false)

        val footer = LayoutInflater.from(this)
            .inflate(R.layout.layout_order_footer, binding.rv.parent as ViewGroup, false)

        // These lateinit footer views are assigned here, before any click handler or
        // onActivityResult can read them.
        tvChooseType = footer.findViewById(R.id.choose_type)
        rise = footer.findViewById(R.id.rise)
        tvRise = footer.findViewById(R.id.tv_rise)
        duty = footer.findViewById(R.id.duty)
        tvDuty = footer.findViewById(R.id.tv_duty)
        edit = footer.findViewById(R.id.edit)

        addAddress.setOnClickListener {
            AddressListActivity.launch(this, 1003)
        }
        tvChooseType.setOnClickListener {
            showBottomInvoice()
        }
        contentAdapter?.setHeaderView(addAddress)
        contentAdapter?.setFooterView(footer)
        binding.rv.adapter = contentAdapter

        // Sums quantity times price as integers. For example, books of 2 × 1500 and 1 × 999 give
        // 3999, and that value goes to the formatter before styling.
        var totalPrice = 0
        books?.forEach {
            totalPrice += it.quantity * it.price
        }
        binding.tvTotal.text = getSpannableString(changeF2Y(totalPrice))
        binding.tvSure.setOnClickListener {
            // The payment sheet opens only after an address exists in the view model.
            if (viewModel.addressData.value == null) {
                ToastUtils.show(this, "请选择收货地址")
                return@setOnClickListener
            }
            showPay()
        }

        viewModel.addressData.observe(this) { address ->
            setAddress(address)
        }

        // Picks the launcher by the payment method string that comes back with the result. Any
        // other method value is ignored without a message.
        viewModel.loadObserver.observe(this) { result ->
            result.onResult {
                if (it.paymentMethod == "alipay_APP") {
                    AlipayLauncher.pay(this, it.alipayParam,
                        object : AlipayLauncher.PayCallback {
                            override fun onSuccess() {
                                ToastUtils.show(this@OrderConfirmActivity, "支付成功")
                                PaySuccessActivity.launch(this@OrderConfirmActivity, params?.productType)
                            }

                            override fun onError(message: String) {
                                ToastUtils.show(this@OrderConfirmActivity, message)
                            }
                        })
                } else if (it.paymentMethod == "wxPay_APP") {
                    // The order info is serialized to JSON into ext, but only when toWxBuilder
                    // returns a builder.
                    val builder = it.toWxBuilder()?.apply {
                        ext = Gson().toJson(it.orderInfo)
                    }
                    WxPayLauncher.pay(this, builder)
                }
            }
            result.onFailure { _, text ->
                ToastUtils.show(this, text ?: "下单失败")
            }
        }

        // Called after both observers are attached, so their callbacks handle whatever this load
        // emits.
        viewModel.fetchData()

        // Listens for the "action_wx_pay_success" action. Success for the other method arrives
        // through the AlipayLauncher callback instead.
        receiver = PayResultReceiver(this, "action_wx_pay_success").apply {
            setOnReceiverListener { action, bundle ->
                if ("action_wx_pay_success" == action) {
                    if (params != null) {
                        ToastUtils.show(this@OrderConfirmActivity, "支付成功")
                        PaySuccessActivity.launch(this@OrderConfirmActivity, params?.productType)
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen or one that returns no data leaves the address and the invoice
        // unchanged.
        if (Activity.RESULT_OK == resultCode && data != null) {
            // 1003: address picked, 1007: invoice entered
            if (1003 == requestCode) {
                val address = data.getParcelableExtra<Address>("address")
                viewModel.setAddress(address)
            } else if (1007 == requestCode) {
                tvChooseType.text = getString(R.string.normal_invoice)
                invoiceInput = data.getParcelableExtra<PayField.InvoiceInformation>("invoice")
                // The title and tax number rows are shown only once an invoice has been entered.
                // Choosing position 0 in showBottomInvoice hides them again.
                rise.visibility = VisibilityValues.shown()
                tvRise.visibility = VisibilityValues.shown()
                duty.visibility = VisibilityValues.shown()
                tvDuty.visibility = VisibilityValues.shown()

                tvRise.text = invoiceInput?.invoiceTitle
                tvDuty.text = invoiceInput?.invoiceNumber
            }
        }
    }

    private fun showBottomInvoice() {
        val list = arrayOf(getString(R.string.no_invoice), getString(R.string.normal_invoice))
        // Position 0 matches the first entry of list and position 1 the second. Any other position
        // does nothing.
        BottomListDialog(this, list) { v, position ->
            when (position) {
                0 -> {
                    rise.visibility = VisibilityValues.hidden()
                    tvRise.visibility = VisibilityValues.hidden()
                    duty.visibility = VisibilityValues.hidden()
                    tvDuty.visibility = VisibilityValues.hidden()
                }
                1 -> InputInvoiceActivity.start(this, invoiceInput)
            }
        }.show()
    }

    /**
     * Each option starts the payment before it closes the sheet.
     */
    private fun showPay() {
        val actionSheetDialog = ActionSheetDialog(this)
        actionSheetDialog.setOnAlipayClickListener {
            pay("alipay_APP")
            actionSheetDialog.dismiss()
        }.setOnWxPayClickListener {
            pay("wxPay_APP")
            actionSheetDialog.dismiss()
        }.show()
    }

    /**
     * The spans use fixed character positions of the formatted text. Characters 0–2 get size 17
     * and the mine_shaft color, index 3 onward gets main_color, and bold starts at index 4. The
     * text must be at least 4 characters long, or the first two setSpan calls throw.
     */
    private fun getSpannableString(price: String): SpannableString {
        val string = String.format(getString(R.string.total_price), price)
        val spannableString = SpannableString(string)
        spannableString.setSpan(
            AbsoluteSizeSpan(17, true),
            0,
            3,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(15, true),
            3,
            4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(21, true),
            3,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.mine_shaft
                )
            ),
            0,
            3,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.main_color
                )
            ),
            3,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // EXCLUSIVE_EXCLUSIVE keeps the bold span from spreading to text inserted at either edge.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            4,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    private fun pay(paymentMethod: String) {
        books?.let {
            // params is stored before the request, so the later success handling can pass its
            // productType to PaySuccessActivity.
            params = PayParams("2", null, null)
            // Each book becomes one Product built from its quantity and its id converted to Int.
            // The trimmed text of the footer edit field and the current invoice go along with it.
            viewModel.pay(it.map { item ->
                PayField.Product(2, item.quantity, item.id.toInt())
            }, paymentMethod, edit.text.toString().trim(), invoiceInput)
        }
    }

    private fun setAddress(address: Address) {
        // A new header view is inflated every time addressData changes and replaces the previous
        // header. Clicking it reopens address selection with the same request code 1003.
        val headView= LayoutInflater.from(this)
                .inflate(R.layout.layout_book_order_header, binding.rv.parent as ViewGroup, false)
        headView.findViewById<TextView>(R.id.name).text = address.name
        headView.findViewById<TextView>(R.id.phone).text = address.tel
        headView.findViewById<TextView>(R.id.address).text = address.addressBody.fullAddress
        headView.setOnClickListener {
            AddressListActivity.launch(this, 1003)
        }
        contentAdapter?.setHeaderView(headView)
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy so the listener cannot fire on a
        // destroyed activity.
        receiver?.unregister()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, books: List<Book>) {
            context.startActivity(
                Intent(
                    context,
                    OrderConfirmActivity::class.java
                ).apply {
                    // Stored under "cartBooks", the key that onCreate reads back.
                    putExtra("cartBooks", books as ArrayList<Book>)
                }
            )
        }
    }
}
