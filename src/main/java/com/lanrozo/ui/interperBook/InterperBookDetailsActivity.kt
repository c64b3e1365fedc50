/*
 * Shows the detail screen for one interpreted book: a video player, two tabbed fragments, a buy
 * bar, share and collect buttons, and payment by Alipay or WeChat. initView reads the book id,
 * stops any background media playback and asks InterperBookModel for the book. getData observes
 * interpretBookObserver; each successful result fills the price, shows or hides the buy bar,
 * rebuilds the player controller and sets the share content. browseObserver picks the video to
 * play, and playback progress flows back to the view model through the controller callbacks and
 * the ProgressManager. A payment goes through PayDialog and OrderPresenter to orderSuccess, and a
 * successful payment calls getData again.
 */
package com.lanrozo.ui.interperBook

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.anko.dp
import com.common.anko.dp as dpInt
import com.lanrozo.R
import com.lanrozo.base.BaseKActivity
import com.lanrozo.bean.interpretBook.InterperBookDetails
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.bean.pay.AlipayInfo
import com.lanrozo.bean.pay.PayParams
import com.lanrozo.bean.pay.WXpayInfo
import com.lanrozo.databinding.ActivityInterperBookDetailsBinding
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.interperBook.fragment.LearnMaterialFragment
import com.lanrozo.ui.interperBook.fragment.TeachSelectionFragment
import com.lanrozo.ui.interperBook.viewmodel.InterperBookModel
import com.lanrozo.ui.interperBook.viewmodel.MediaItemTeachViewModel
import com.lanrozo.util.ViewPager2Helper
import com.lanrozo.video.controller.VodController
import com.lanrozo.view.ScaleTransitionPagerTitleView
import com.lanrozo.video.GestureView
import com.umeng.socialize.UMShareAPI
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AlipayLauncher
import unnamed.OrderContract
import unnamed.OrderPresenter
import unnamed.PayDialog
import unnamed.PayResultReceiver
import unnamed.PlaceholderStateManager
import unnamed.PriceFormatter
import unnamed.ViewConstants as TextStyles
import unnamed.ToastUtils
import unnamed.ImageUrls
import unnamed.WxPayLauncher
import unnamed.onClick
import unnamed.setStatusBarColorDark
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.ProgressManager
import java.math.BigDecimal

/**
 * 解读书籍详情
 */
class InterperBookDetailsActivity : BaseKActivity(), OrderContract.View {

    /**
     * Puts the id in the intent under the key interperId; initView reads it back from there.
     */
    companion object {
        @JvmStatic
        fun launch(context: Context?, interperId: String?) {
            val intent = Intent(context, InterperBookDetailsActivity::class.java).apply {
                putExtra(InterperBookDetailsActivity.interperId, interperId)
            }
            context?.startActivity(intent)
        }

        const val interperId = "com.lanrozo.interperBook"

        /**
         * REQUEST_NEXT and REQUEST_PROGRESS are the tags passed to viewModel.setBroadcast from the
         * player callbacks.
         */
        const val REQUEST_NEXT = "com.lanrozo.albumTeach.next"

        const val REQUEST_PROGRESS = "com.lanrozo.albumTeach.progress"
    }

    /**
     * Inflated on first access; getLayoutId returns this root, so the same view tree is used from
     * then on.
     */
    private val binding by lazy {
        ActivityInterperBookDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Wraps the whole root, so showLoading covers the screen until clearStates is called on
     * success or failure.
     */
    private val mStatusView by lazy { PlaceholderStateManager(binding.root) }

    /**
     * Filled once in initViewPager; the pager adapter returns these exact instances by position,
     * index 0 being the materials tab and index 1 the selections tab.
     */
    private var frags = arrayListOf<Fragment>()

    /**
     * Built with parameter false and used here only to check and stop playback that is already
     * running.
     */
    private val mediaViewModel by viewModel<MediaItemTeachViewModel> { parametersOf(false) }

    private val viewModel by viewModel<InterperBookModel>()


    /**
     * Stays null until initPlayer runs, which only happens after a successful book result;
     * onCourseItemSelected dereferences it with !!.
     */
    private var controller: VodController? = null
    private var receiver: PayResultReceiver? = null

    var mShareDialogFragment: ShareDialogFragment? = null
    var interperBookDetails: InterperBookDetails? = null
    var orderPresenter: OrderPresenter? = null
    var params: PayParams? = null

    /**
     * Set from the launch intent in initView and reused by every later getData call.
     */
    private var mInterperId: String? = null


    private fun initDialog() {
        mShareDialogFragment = ShareDialogFragment.getInstance()
    }

    /**
     * Builds two titles; tapping a title sets the pager's current item, and ViewPager2Helper keeps
     * the indicator in step when the user swipes.
     */
    private fun initIndicator() {
        val tabs = arrayOf("学习资料", "讲书选集")
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.normalColor = ContextCompat.getColor(context, R.color.color999999)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.color000000)
                titleView.text = tabs[index]
                val type = TextStyles.typefaceStyle()
                titleView.setTypeface(titleView.typeface, type)
                titleView.textSize = 15f

                // The two calls set the left padding and then the right padding to 15dp, keeping
                // the top and bottom padding unchanged.
                titleView.setPadding(
                    15.dpInt(),
                    titleView.paddingTop,
                    titleView.paddingRight,
                    titleView.paddingBottom
                )
                titleView.setPadding(
                    titleView.paddingLeft,
                    titleView.paddingTop,
                    15.dpInt(),
                    titleView.paddingBottom
                )
                titleView.onClick { binding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 16dp lineWidth instead of matching the
                // title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = 3F.dp()
                indicator.lineWidth = 16F.dp()
                indicator.roundRadius = 1.5F.dp()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.setColors(ContextCompat.getColor(context, R.color.colorF66C5E))
                return indicator
            }
        }
        binding.indicator.setNavigator(commonNavigator)
        ViewPager2Helper.bindTabster(binding.indicator, binding.viewPager)
    }

    /**
     * Called from getData on each successful result, so every reload creates a new VodController
     * and a new ProgressManager that replace the earlier ones.
     */
    fun initPlayer() {
        controller = VodController(this)
        controller?.setEnableOrientation(true)
        controller?.setupControls()
        controller?.addControlComponent(GestureView(this))
        controller?.setOnVodCallback(object : VodController.OnVodCallback {
            override fun onSwitchAudio() {
                controller!!.hide()
            }

            override fun onShare() {
                //分享
                controller!!.hide()
                mShareDialogFragment?.show(supportFragmentManager)
            }

            override fun onNext() {
                // 下一集
                viewModel.setBroadcast(REQUEST_NEXT)
            }

            // Sends position as a fraction of duration, e.g. 30 of 120 gives 0.25; a zero duration
            // is skipped so no Infinity or NaN is sent.
            override fun onProgress(durationValue: Int, positionValue: Int) {
                if (durationValue != 0) {
                    viewModel.setBroadcast(REQUEST_PROGRESS, positionValue / durationValue.toFloat())
                }
            }

            override fun onPlayPosition() {
                viewModel.getLastPlayPosition()
            }

        })
        binding.videoView.setScreenScaleType(BaseVideoView.SCREEN_SCALE_16_9)
        binding.videoView.setVideoController(controller)
        binding.videoView.setProgressManager(object : ProgressManager() {
            // Uses the playProgress fraction and duration from browseObserver, with duration
            // scaled by 1000: 0.5 of 600 gives 300000. A fraction above 0.95 restarts at 0, and a
            // missing value also gives 0.
            override fun getSavedProgress(url: String?): Long {
                // 返回上一次的播放记录
                val value = viewModel.browseObserver.value
                val lastPrecent = value?.playProgress ?: 0f
                return if (lastPrecent > .95) {
                    0L
                } else {
                    val duration = value?.vodPlayInfo?.duration ?: 0f
                    (lastPrecent * (duration * 1000)).toLong()
                }
            }

            // Matches the reported URL against each video's sdPlayUrl in the current book result.
            // The call returns early when nothing matches or when the duration is 0.
            override fun saveProgress(url: String?, progress: Long) {

                // 播放记录更新
                val value = viewModel.interpretBookObserver.value
                value?.onResult { t ->
                    val sdVideo = t.videoList?.firstOrNull {
                        it.vodPlayInfo.sdPlayUrl == url
                    } ?: return@onResult
                    val duration = sdVideo.vodPlayInfo.duration * 1000
                    if (duration == 0f) return@onResult
                    val percent = progress / duration.toDouble()
                    // Rounding mode 4 is ROUND_HALF_UP: 45000 over a 120 duration (120000) is
                    // 0.375, which is reported as 0.38.
                    val precent = BigDecimal(percent).setScale(2, 4).toFloat()
                    viewModel.reportProgress(precent)
                }
            }
        })
        // Reads interperBookDetails, which getData assigns before it calls initPlayer.
        controller?.setThumb(ImageUrls.resolve(interperBookDetails?.thumb))
    }

    /**
     * Both fragments get the interperBookDetails value present at call time, under the key
     * "status".
     */
    private fun initViewPager() {
        val learnMaterialFragment = LearnMaterialFragment()
        val args1 = Bundle()
        args1.putParcelable("status", interperBookDetails)
        learnMaterialFragment.arguments = args1

        val albumTeachFragment = TeachSelectionFragment()
        val args2 = Bundle()
        args2.putParcelable("status", interperBookDetails)
        albumTeachFragment.arguments = args2
        frags.add(learnMaterialFragment)
        frags.add(albumTeachFragment)
        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.adapter = object : FragmentStateAdapter(this@InterperBookDetailsActivity) {
            override fun getItemCount(): Int {
                return frags.size
            }

            override fun createFragment(position: Int): Fragment {
                return frags[position]
            }
        }
    }

    /**
     * A null value is ignored. The current playback is released and the title is updated even when
     * the URL is empty, but playback starts only for a non-empty sdPlayUrl. Needs controller to be
     * set already.
     */
    private fun onCourseItemSelected(value: InterperBookDetails.TeachVideo?) {
        val vodInfo = value ?: return
        binding.videoView.release()
        controller!!.title = vodInfo.title
        if (vodInfo.vodPlayInfo.sdPlayUrl.isNullOrEmpty()) return

        binding.videoView.setUrl(vodInfo.vodPlayInfo.sdPlayUrl)
        binding.videoView.start()
    }

    /**
     * Sends a new request when an id is known, then re-registers the single observer so later
     * results, including those after a payment, redraw the screen.
     */
    fun getData() {
        mInterperId?.let { viewModel.getInterpretBook(it) }
        mStatusView.showLoading()
        viewModel.interpretBookObserver.removeObservers(this)
        viewModel.interpretBookObserver.observe(this) { result ->
            result.onResult {
                mStatusView.clearStates()
                // Earlier observers are removed each time getData runs, including after a
                // payment, so one result is handled by a single observer.
                interperBookDetails = it
                val details = interperBookDetails
                if (details != null) {
                    // A null price is formatted as 0L.
                    binding.includeBuy.tvBookDetailsBuy.text =
                        "￥ ${PriceFormatter.format(interperBookDetails?.price ?: 0L)} 立即购买"
                    // The buy bar is hidden only when hasPurchased is exactly true; null counts as
                    // not purchased.
                    binding.includeBuy.llBookDetailsBuy.visibility =
                        if (interperBookDetails?.hasPurchased == true) View.GONE else View.VISIBLE
                    initPlayer()
                    mShareDialogFragment?.setShareItem(
                        ShareItem(details.title, details.subtitle, details.shareUrl, ImageUrls.resolve(details.cover))
                    )
                }
            }
            // On failure the loading state is cleared and the message is shown; nothing else is
            // redrawn.
            result.onFailure { _, msg ->
                mStatusView.clearStates()
                ToastUtils.show(this, msg)
            }
        }
    }

    override fun getLayoutId(): View
        = binding.root

    /**
     * 支付按钮设置
     */
    fun initVideo() {
        // Must run before onDestroy, which calls detachView on this presenter with !!.
        orderPresenter = OrderPresenter(this)
        binding.includeBuy.tvBookDetailsBuy.setOnClickListener {
            // If the current value is not a success result, the click does nothing. Each click
            // opens a new dialog and replaces params.
            viewModel.interpretBookObserver.value?.onResult {
                val payDialog = PayDialog(this)
                params = PayParams("12", it.interpretId, null)
                // The channel string chosen here decides which orderSuccess overload, or
                // orderFail, the presenter calls back.
                payDialog.onAlipayClick {
                    orderPresenter!!.pay(this, "alipay_APP", params)
                    payDialog.dismiss()
                }.onWechatClick {
                    orderPresenter!!.pay(this, "wxPay_APP", params)
                    payDialog.dismiss()
                }.show()
            }
        }
    }

    override fun initView() {
        setStatusBarColorDark(Color.WHITE, true)

        // 停止后台媒体播放
        val mediaState = mediaViewModel.mediaPlayState.value
        // Playback is stopped only when a state exists and is not error, none or stopped.
        if (mediaState != null && mediaState.state != PlaybackStateCompat.STATE_ERROR &&
            mediaState.state != PlaybackStateCompat.STATE_NONE && mediaState.state != PlaybackStateCompat.STATE_STOPPED) {
            mediaViewModel.stop()
        }

        initDialog()
        // WeChat payment results arrive through this receiver and not through a callback; on a
        // matching action the book is reloaded so the buy bar can hide.
        receiver = PayResultReceiver(this, "action_wx_pay_success").apply {
            setOnReceiverListener { action, _ ->
                if ("action_wx_pay_success" == action) {
                    ToastUtils.show(this@InterperBookDetailsActivity, "支付成功")
                    getData()
                }
            }
        }
        // A locked screen blocks going back; full screen is exited first; only then does the
        // normal back path run.
        binding.ibBack.onClick {
            if (controller?.isLocked == true) {
                ToastUtils.show(this@InterperBookDetailsActivity, "请先解锁屏幕")
            } else if (binding.videoView.isFullScreen) {
                binding.videoView.stopFullScreen()
            } else onBackPressed()

        }
        binding.ibShare.onClick {
            //分享
            mShareDialogFragment!!.show(supportFragmentManager)
        }

        // May be null; getData then skips the request but still registers its observer.
        mInterperId = intent.getStringExtra(interperId)
        mInterperId?.let { viewModel.getInterpretBook(it) }
        mStatusView.showLoading()
        getData()
        // Each emission releases the current video and switches to the selected one.
        viewModel.browseObserver.observe(this) { onCourseItemSelected(it) }
        binding.ibCollect.onClick { viewModel.collectTeach() }
        // The view model provides a drawable resource id for the collect icon's current state.
        viewModel.collectButtonRes.observe(this) {
            binding.ibCollect.setImageResource(it)
        }

        // The pager is set up before the indicator, which binds to it; initVideo comes last and
        // creates the presenter that onDestroy needs.
        initViewPager()
        initIndicator()
        initVideo()
    }

    /**
     * The video view handles back first, for example to leave full screen. Otherwise playback is
     * released and the position saved before the screen closes.
     */
    override fun onBackPressed() {
        if (binding.videoView.onBackPressed()) return
        binding.videoView.release()
        viewModel.saveCurrentPlayPosition()
        super.onBackPressed()
    }

    /**
     * Releases the player and the share SDK's resources and detaches the presenter before the base
     * class is destroyed.
     */
    override fun onDestroy() {
        binding.videoView.release()
        UMShareAPI.get(this).release()
        orderPresenter!!.detachView()
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        time = System.currentTimeMillis()
    }

    private var time: Long = 0
    override fun orderFail(msg: String?) {
        ToastUtils.show(this, msg)
    }

    /**
     * A null info is ignored; on success a toast is shown and the book is reloaded, and on error
     * the message is shown.
     */
    override fun orderSuccess(alipayInfo: AlipayInfo?) {
        val alipay = alipayInfo ?: return
        AlipayLauncher.pay(this, alipay.payParam, object : AlipayLauncher.PayCallback {
            override fun onSuccess() {
                ToastUtils.show(this@InterperBookDetailsActivity, "支付成功")
                getData()
            }

            override fun onError(error: String) {
                ToastUtils.show(this@InterperBookDetailsActivity, error)
            }
        })
    }

    /**
     * Only starts the WeChat payment; success is handled by the receiver registered in initView.
     */
    override fun orderSuccess(wXpayInfo: WXpayInfo?) {
        if (wXpayInfo != null) {
            WxPayLauncher.launch(this, wXpayInfo.payParam)
        }
    }
}
