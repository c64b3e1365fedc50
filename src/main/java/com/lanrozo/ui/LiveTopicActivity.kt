/*
 * Shows one live topic column, chosen by the topicColumnId intent extra, as a two-page pager with
 * a buy flow. onCreate asks the view model for the topic and observes three LiveData streams.
 * Topic data builds the share dialog once and rebinds the UI. Payment orders go to the launcher
 * picked by paymentMethod. Zero-cost purchases update the buy button directly. The UI calls back
 * through pay, zeroDollarsPay and share. A receiver created in onCreate and unregistered in
 * onDestroy refreshes the buy button when a payment-success broadcast arrives.
 */
package com.lanrozo.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.viewmodel.LiveTopicViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import splitties.bundle.BundleSpec
import splitties.bundle.bundle
import splitties.bundle.withExtras
import splitties.intents.ActivityIntentSpec
import splitties.intents.activitySpec
import unnamed.AlipayLauncher
import unnamed.LiveDetailPresenter
import unnamed.LiveTopicContentUi
import unnamed.PayResultReceiver
import unnamed.WxPayLauncher
import unnamed.setStatusBarColorDefault
import unnamed.toast

class LiveTopicActivity : AppCompatActivity(), LiveDetailPresenter {

    /**
     * Delegating to activitySpec lets callers build this activity's launch intent with ExtrasSpec
     * extras.
     */
    companion object : ActivityIntentSpec<LiveTopicActivity, ExtrasSpec> by activitySpec(ExtrasSpec)

    // Intent extras read by this activity
    object ExtrasSpec : BundleSpec() {
        var topicColumnId: Int by bundle()
    }

    val viewModel: LiveTopicViewModel by viewModel()

    override fun generateFragmentAdapter(): FragmentStateAdapter {
        return object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                // Position 1 gets the second fragment, which is given createResult so an activity
                // it starts can trigger a reload. Every other position gets the first fragment.
                // Both come from Koin through get.
                return if (position == 1) {
                    get<LiveTopic2ndFragment>().apply {
                        setActivityResultLauncher(createResult)
                    }
                } else {
                    get<LiveTopic1stFragment>()
                }
            }
        }
    }

    /**
     * This is registered in a property initializer, before the activity starts, as the result API
     * requires. On RESULT_OK the topic is fetched again with the same extra; any other result code
     * is ignored.
     */
    private val createResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            withExtras(ExtrasSpec) {
                viewModel.getLiveTopic(topicColumnId)
            }
        }
    }

    private var mShareDialogFragment: ShareDialogFragment? = null

    private var receiver: PayResultReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ui = LiveTopicContentUi(this, this)
        setContentView(ui.root)
        setStatusBarColorDefault(true)
        withExtras(ExtrasSpec) {
            viewModel.getLiveTopic(topicColumnId)
        }
        viewModel.liveTopicObserver.observe(this) {
            // The share dialog is built from the first emission only. Later emissions rebind the
            // UI but keep the original share item.
            if (mShareDialogFragment == null) {
                val shareItem = ShareItem(
                    it.title,
                    it.subtitle,
                    it.description,
                    it.coverUrl
                )
                mShareDialogFragment = ShareDialogFragment.getInstance().apply {
                    setShareItem(shareItem)
                }
            }
            ui.bindData(it)
        }
        viewModel.thirdPayObserver.observe(this) { result ->
            result.onResult {
                // Only these two paymentMethod values start a payment; any other value does
                // nothing.
                if (it.paymentMethod == "alipay_APP") {
                    AlipayLauncher.launch(this,
                        it.alipayParam,
                        object : AlipayLauncher.PayCallback {
                            override fun onSuccess() {
                                toast("支付成功")
                                // payStatus is true only when the current topic's displayOrder
                                // equals 4. A null topic gives false.
                                val payStatus = viewModel.liveTopicObserver.value?.displayOrder == 4
                                ui.updateBuyButton(payStatus)
                            }
                            override fun onError(error: String) {
                                toast(error)
                            }
                        })
                } else if (it.paymentMethod == "wxPay_APP") {
                    val builder = it.toWxBuilder()
                    // The order info is written as JSON into the builder's ext field. If
                    // toWxBuilder returns null, the assignment is skipped and null is passed to
                    // launch.
                    builder?.ext = Gson().toJson(it.orderInfo)
                    WxPayLauncher.launch(this, builder)
                }
            }
            result.onFailure { _, message ->
                toast(message)
            }
        }

        viewModel.zeroPayObserver.observe(this) { result ->
            result.onMessage {
                toast("支付成功")
                val payStatus = viewModel.liveTopicObserver.value?.displayOrder == 4
                ui.updateBuyButton(payStatus)
                // Every section's data is marked purchased in place on the current value, without
                // posting a new value to observers.
                viewModel.liveTopicObserver.value?.sections?.forEach {
                    it.data?.purchaseStatus = 1
                }
            }
            result.onFailure { _, message ->
                toast(message)
            }
        }

        // The receiver is registered for a single action, and the listener checks that same action
        // string again before updating the button.
        receiver = PayResultReceiver(
            this,
            "action_wx_pay_success"
        ).apply {
            setOnReceiverListener { action, _ ->
                if ("action_wx_pay_success" == action) {
                    toast("支付成功")
                    val payStatus = viewModel.liveTopicObserver.value?.displayOrder == 4
                    ui.updateBuyButton(payStatus)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here keeps the receiver from outliving the activity.
        receiver?.unregister()
    }


    override fun pay(way: String) {
        viewModel.pay(way)
    }

    override fun zeroDollarsPay() {
        viewModel.zeroDollarsPay()
    }

    override fun share() {
        // Does nothing until the first topic emission has created the dialog.
        mShareDialogFragment?.show(supportFragmentManager)
    }

}
