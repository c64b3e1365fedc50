/*
 * Shows a purchase screen for one album and lets the user pay by account balance, Alipay or
 * WeChat. onCreate reads the album details from intent extras, renders the cover, title and price,
 * and wires the view model's observers. canPayObserver drives the pay button, and userObserver
 * (refreshed by getAccount in onResume) decides whether the balance option is shown. Balance
 * results arrive on balancePayObserver, and third-party orders arrive on thirdPayObserver, which
 * starts the matching SDK. WeChat success comes back through a PayResultReceiver that is created
 * in onCreate and unregistered in onDestroy.
 */
package com.lanrozo.ui.lesson.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.common.anko.dp as dpToPx
import com.common.anko.sp as spToPx
import com.google.gson.Gson
import com.lanrozo.R
import com.lanrozo.databinding.ActivityCoursePayBinding
import com.lanrozo.ui.user.activity.AccountActivity
import com.lanrozo.viewmodel.CoursePayViewModel
import unnamed.AlipayLauncher
import unnamed.PriceFormatter
import androidx.core.content.ContextCompat as ColorResolver
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransform
import unnamed.PayResultReceiver
import unnamed.ToastUtils
import unnamed.ViewConstants as ViewFlags
import unnamed.WxPayLauncher
import unnamed.setStatusBarColorDefault
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoursePayActivity : AppCompatActivity() {

	private val viewModel by viewModel<CoursePayViewModel>()
	private val binding by lazy { ActivityCoursePayBinding.inflate(layoutInflater) }
	private var receiver: PayResultReceiver? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		setStatusBarColorDefault(true)
		binding.topBar.setNavigationOnClickListener { finish() }
		binding.bnRecharge.setOnClickListener {
			startActivity(Intent(this, AccountActivity::class.java))
		}
		// Without an albumId, onCreate stops here, so no price, observers or receiver are set up;
		// only the back and recharge buttons work.
		val albumId = intent.getStringExtra("albumId") ?: return
		val price = intent.getIntExtra("price", 0)
		val title = intent.getStringExtra("title")
		val subTitle = intent.getStringExtra("subTitle")
		val cover = intent.getStringExtra("cover")
		val mediaType = intent.getIntExtra("mediaType", -1)
		Glide.with(this)
			.load(cover)
			.placeholder(R.mipmap.icon_default_album)
			.error(R.mipmap.icon_default_album)
			.transform(CornerTransform(dpToPx(3)))
			.into(binding.cover)
		binding.title.text = title
		binding.subTitle.text = subTitle
		val s = PriceFormatter.format(price)
		binding.price.text = String.format("%s%s", getString(R.string.yuan_unit), s)
		// The first three characters of the formatted total get the dark colour and the rest get
		// the main colour.
		binding.tvTotal.text = SpannableString(String.format(getString(R.string.total_price), s)).apply {
			setSpan(ForegroundColorSpan(ColorResolver.getColor(this@CoursePayActivity, R.color.mine_shaft)), 0, 3, ViewFlags.spanFlags())
			setSpan(ForegroundColorSpan(ColorResolver.getColor(this@CoursePayActivity, R.color.main_color)), 3, length, ViewFlags.spanFlags())
		}
		binding.bnPay.setOnClickListener {
			// If no option is checked, the id is -1 and the click does nothing.
			when (binding.rg.checkedRadioButtonId) {
				R.id.rb_balance -> viewModel.pay(albumId)
				R.id.rb_alipay -> viewModel.pay(albumId, "alipay_APP")
				R.id.rb_wx -> viewModel.pay(albumId, "wxPay_APP")
			}
		}
		viewModel.canPayObserver.observe(this) {
			binding.bnPay.isEnabled = it
			binding.bnPay.setBackgroundResource(if (it) R.drawable.bg_ff654f_20 else R.drawable.bg_99ff654f_20)
		}
		viewModel.userObserver.observe(this) { result ->
			result.onResult { data ->
				if (data.userBalance == 0) {
					binding.rbBalance.visibility = ViewFlags.hiddenVisibility()
					binding.bnRecharge.visibility = ViewFlags.hiddenVisibility()
					return@onResult
				}
				binding.rbBalance.visibility = ViewFlags.shownVisibility()
				// canPay is recomputed only while balance is the chosen method. Because onResume
				// reloads the account, a recharge can re-enable the button; with a balance of 500
				// and a price of 800 it stays disabled and shows the shortfall suffix.
				if (binding.rbBalance.isChecked) {
					viewModel.setCanPay(data.userBalance >= price)
				}
				val amount = PriceFormatter.format(data.userBalance)
				if (data.userBalance < price) {
					binding.bnRecharge.visibility = ViewFlags.shownVisibility()
					binding.rbBalance.text = getSpanBalanceText(amount, "（不足支付）")
				} else {
					binding.bnRecharge.visibility = ViewFlags.hiddenVisibility()
					binding.rbBalance.text = getSpanBalanceText(amount)
				}
			}
			result.onFailure { code, msg ->
				binding.rbBalance.visibility = ViewFlags.hiddenVisibility()
				binding.bnRecharge.visibility = ViewFlags.hiddenVisibility()
			}
		}
		viewModel.balancePayObserver.observe(this) { result ->
			result.onMessage {
				ToastUtils.show(this, it)
				VideoCourseActivity.launch(this, albumId)
			}
			result.onFailure { _, msg -> ToastUtils.show(this, msg) }
		}
		viewModel.thirdPayObserver.observe(this) { result ->
			result.onResult {
				// paymentMethod is matched against the same strings passed to pay.
				if (it.paymentMethod == "alipay_APP") {
					AlipayLauncher.pay(this, it.alipayParam, object : AlipayLauncher.PayCallback {
						override fun onSuccess() {
							ToastUtils.show(this@CoursePayActivity, "支付成功")
							VideoCourseActivity.launch(this@CoursePayActivity, albumId)
						}

						override fun onError(error: String) {
							ToastUtils.show(this@CoursePayActivity, error)
						}
					})
				} else if (it.paymentMethod == "wxPay_APP") {
					// ext carries the serialized orderInfo; ?.apply sets it only when toWxBuilder
					// returns a builder.
					WxPayLauncher.launch(this, it.toWxBuilder()?.apply {
						ext = Gson().toJson(it.orderInfo)
					})
				}
			}
			result.onFailure { _, msg -> ToastUtils.show(this, msg) }
		}
		// Alipay and WeChat enable the button directly, while balance goes through setCanPay using
		// the last loaded balance, or 0 before any load.
		binding.rg.setOnCheckedChangeListener { group, checkedId ->
			when (group.checkedRadioButtonId) {
				R.id.rb_alipay -> {
					binding.bnPay.isEnabled = true
					binding.bnPay.setBackgroundResource(R.drawable.bg_ff654f_20)
				}
				R.id.rb_balance -> {
					viewModel.setCanPay((viewModel.userObserver.value?.result?.userBalance
							?: 0) >= price)
				}
				R.id.rb_wx -> {
					binding.bnPay.isEnabled = true
					binding.bnPay.setBackgroundResource(R.drawable.bg_ff654f_20)
				}
			}
		}
		// The button starts enabled only if the layout already has an option checked.
		viewModel.setCanPay(binding.rg.checkedRadioButtonId != -1)
		// WeChat success arrives asynchronously as this action. mediaType 0 opens the video
		// course, and any other value, including the default -1, opens the audio browser. The
		// balance and Alipay paths always open the video course.
		receiver = PayResultReceiver(this, "action_wx_pay_success").also {
			it.setOnReceiverListener { action, _ ->
				if ("action_wx_pay_success" == action) {
					ToastUtils.show(this, "支付成功")
					if (mediaType == 0) {
						VideoCourseActivity.launch(this, albumId)
					} else {
						startActivity(Intent(this, AudioBrowseActivity::class.java).putExtra("albumId", albumId))
					}
				}
			}
		}
	}

	/**
	 * The first four characters, the label and two spaces, are dark at 14sp and the rest is the
	 * main colour. For amount "12.00" with the six-character suffix, length is 18, start is 12,
	 * the unit spans 9 to 12 at 10sp and the suffix spans 12 to 18 at 14sp.
	 */
	private fun getSpanBalanceText(amount: String, ext: String? = ""): CharSequence {
		return SpannableString(String.format("余额  %s知识币%s", amount, ext)).apply {
			setSpan(ForegroundColorSpan(ColorResolver.getColor(this@CoursePayActivity, R.color.mine_shaft)), 0, 4, ViewFlags.spanFlags())
			setSpan(ForegroundColorSpan(ColorResolver.getColor(this@CoursePayActivity, R.color.main_color)), 4, length, ViewFlags.spanFlags())
			setSpan(AbsoluteSizeSpan(spToPx(14f).toInt()), 0, 4, ViewFlags.spanFlags())
			// the three characters before the suffix are the coin unit
			var start = length - (ext?.length ?: 0)
			setSpan(AbsoluteSizeSpan(spToPx(10f).toInt()), start - 3, start, ViewFlags.spanFlags())
			if (ext != null) setSpan(AbsoluteSizeSpan(spToPx(14f).toInt()), start, length, ViewFlags.spanFlags())
		}
	}

	override fun onResume() {
		super.onResume()
		// Reloads the balance on every resume, so returning from AccountActivity updates the
		// balance option.
		viewModel.getAccount()
	}

	override fun onDestroy() {
		super.onDestroy()
		// receiver stays null when onCreate returned early.
		receiver?.unregister()
	}

	companion object {
		@JvmStatic
		fun launch(context: Activity, albumId: String?, cover: String?, title: String?, subTitle: String?, price: Int, mediaType: Int) {
			context.run {
				val intent = Intent(this, CoursePayActivity::class.java)
				intent.putExtra("albumId", albumId)
				intent.putExtra("cover", cover)
				intent.putExtra("title", title)
				intent.putExtra("subTitle", subTitle)
				intent.putExtra("price", price)
				intent.putExtra("mediaType", mediaType)
				startActivity(intent)
			}
		}
	}
}
