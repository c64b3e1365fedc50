/*
 * Shows the user's balance and a grid of recharge options, and starts payment for the option the
 * user picks. onCreate sets up the views and registers three view-model observers before it asks
 * for data. userObserver fills the styled balance text. rechargeObserver fills the list and the
 * rate tip. loadObserver receives the created order and hands it to the Alipay or WeChat launcher
 * according to paymentMethod. A PayResultReceiver made in onCreate reports WeChat success, and
 * onDestroy unregisters it.
 */
package com.lanrozo.ui.user.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.common.anko.dp as dpToPx
import com.google.gson.Gson
import com.lanrozo.R
import com.lanrozo.adapter.RechargeInfoAdapter
import com.lanrozo.databinding.ActivityAccountBinding
import com.lanrozo.viewmodel.AccountViewModel
import com.lanrozo.widget.RecycleGridDivider
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AlipayLauncher
import unnamed.PriceFormatter
import unnamed.PayDialog
import unnamed.PayResultReceiver
import unnamed.ViewConstants as SpanFlags
import unnamed.ToastUtils
import unnamed.WxPayLauncher
import unnamed.onClick as clickListener
import unnamed.setStatusBarColorDefault

class AccountActivity : AppCompatActivity() {
    private val binding: ActivityAccountBinding by lazy {
        ActivityAccountBinding.inflate(layoutInflater)
    }
    private val viewModel: AccountViewModel by viewModel()
    private var receiver: PayResultReceiver? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.topBar.setNavigationOnClickListener {
            finish()
        }
        // Three options per row, with an 18 dp gap converted to pixels by the divider.
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        binding.rv.addItemDecoration(RecycleGridDivider(dpToPx(18)))
        val adapter = RechargeInfoAdapter()
        binding.rv.adapter = adapter
        binding.tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
        binding.bnRecharge.clickListener {
            // Tapping does nothing until the adapter has a selected option. The option's productId
            // and the chosen method string go to viewModel.pay, and the resulting order comes back
            // through loadObserver.
            adapter.selected?.let { info ->
                val dialog = PayDialog(this)
                dialog.setAlipayListener {
                    viewModel.pay(info.productId, "alipay_APP")
                    dialog.dismiss()
                }.setWxPayListener {
                    viewModel.pay(info.productId, "wxPay_APP")
                    dialog.dismiss()
                }
                    .show()
            }
        }
        viewModel.userObserver.observe(this) {
            it.onResult { bean ->
                val string = getString(R.string.price)
                val priceText = String.format(string, PriceFormatter.format(bean.userBalance))
                val spannableString = SpannableString(priceText)
                val mediumSpannableSize = AbsoluteSizeSpan(22, true)
                // The first character gets 22 dp and the rest gets 30 dp. For a 6-character text,
                // index 0 is 22 dp and indices 1 to 5 are 30 dp.
                spannableString.setSpan(mediumSpannableSize, 0, 1, SpanFlags.flag())
                val largeSpannableSize = AbsoluteSizeSpan(30, true)
                spannableString.setSpan(largeSpannableSize, 1, spannableString.length, SpanFlags.flag())
                binding.tvAccount.text = spannableString
            }
        }

        viewModel.rechargeObserver.observe(this) {
            it.onResult { list ->
                // Exchange rate shown from the first recharge option
                list.getOrNull(0)?.takeIf { item ->
                    item.productValue != 0
                }?.let {
                    // Only the first option feeds the tip. The takeIf above skips it when
                    // productValue is 0, which would be the divisor here, and then the tip text is
                    // left unchanged.
                    binding.tvTip.text = String.format("1元人民币=%d知识币", it.productPrice.div(it.productValue))
                }
                // The list is submitted even when the tip was skipped or the list is empty.
                adapter.submitList(list)
            }
        }
        viewModel.loadObserver.observe(this) {
            it.onResult { bean ->
                if (bean.paymentMethod == "alipay_APP") {
                    AlipayLauncher.pay(this, bean.alipayParam, object : AlipayLauncher.PayCallback {
                        override fun onSuccess() {
                            ToastUtils.show(this@AccountActivity, "支付成功")
                            // The balance is fetched again, so userObserver redraws the amount
                            // after an Alipay payment.
                            viewModel.getAccount()
                        }

                        override fun onError(error: String) {
                            ToastUtils.show(this@AccountActivity, error)
                        }
                    })
                } else if (bean.paymentMethod == "wxPay_APP") {
                    val builder = bean.toWxBuilder()
                    // The safe call skips setting ext when toWxBuilder returns null; otherwise
                    // orderInfo is stored in ext as Gson JSON.
                    builder?.ext = Gson().toJson(bean.orderInfo)
                    WxPayLauncher.launch(this, builder)
                }
            }
        }
        viewModel.getAccount()
        viewModel.getRechargeList()

        // WeChat success arrives as this broadcast action rather than as a callback. The listener
        // only shows a toast and does not refetch the balance.
        receiver = PayResultReceiver(this, "action_wx_pay_success").apply {
            setOnReceiverListener { action, data ->
                if ("action_wx_pay_success" == action) {
                    ToastUtils.show(this@AccountActivity, "支付成功")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        receiver?.unregister()
    }
}
