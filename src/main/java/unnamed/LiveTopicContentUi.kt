/*
 * Builds the live topic screen's view tree in code and fills it from a LiveTopicState. The child
 * views are created as properties and assembled into root. Then init gets the pager's adapter from
 * the presenter, ties the two tabs to the pager and wires the buy button. bindData loads the cover
 * and texts and stores whether the topic is free, which the buy click reads. updateBuyButton locks
 * the button once the topic is bought.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.lanrozo.R
import com.lanrozo.util.ViewPager2Helper
import com.lanrozo.viewmodel.LiveTopicViewModel.LiveTopicState
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import splitties.dimensions.dip
import splitties.views.dsl.core.Ui
import java.util.Date

/**
 * Content of the live topic screen: the cover with title and numbers, the tabs 简介/目录 over the
 * presenter's pages, and the buy bar (price and a button that pays, or takes a free topic).
 */
class LiveTopicContentUi(override val ctx: Context, private val presenter: LiveDetailPresenter) : Ui {

    private val ivCover = ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val tvTitle = text(18f, Color.WHITE)
    private val tvSubtitle = text(13f, Color.WHITE)
    private val tvInfo = text(12f, Color.WHITE)
    private val tab = MagicIndicator(ctx)
    private val viewPager = ViewPager2(ctx)
    private val tvPrice = text(18f, ContextCompat.getColor(ctx, R.color.main_color))
    private val btnBuy = text(15f, Color.WHITE).apply {
        gravity = Gravity.CENTER
        setBackgroundColor(ContextCompat.getColor(ctx, R.color.main_color))
    }
    /**
     * The price takes the width left over (width 0, weight 1), and the button is a fixed 130dp at
     * the bar's full height; -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
     */
    private val buyBar = LinearLayout(ctx).apply {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        addView(tvPrice, LinearLayout.LayoutParams(0, -2, 1f).apply { marginStart = ctx.dip(15) })
        addView(btnBuy, LinearLayout.LayoutParams(ctx.dip(130), -1))
    }
    /**
     * Only bindData writes this; until it runs, a tap on the buy button opens the payment choice.
     */
    private var isFree = false

    /**
     * Property initializers run in order, so every view added here must be declared above root.
     * The pager gets height 0 with weight 1 and fills what the 210dp header, 44dp tabs and 50dp
     * buy bar leave.
     */
    override val root: View = LinearLayout(ctx).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        addView(FrameLayout(ctx).apply {
            addView(ivCover, FrameLayout.LayoutParams(-1, -1))
            // Black at alpha 0x66 (102 of 255) over the cover, under the white texts.
            addView(View(ctx).apply { setBackgroundColor(0x66000000) }, FrameLayout.LayoutParams(-1, -1))
            addView(LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                addView(tvTitle)
                addView(tvSubtitle, LinearLayout.LayoutParams(-2, -2).apply { topMargin = ctx.dip(6) })
                addView(tvInfo, LinearLayout.LayoutParams(-2, -2).apply { topMargin = ctx.dip(6) })
            }, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM).apply { setMargins(ctx.dip(15), 0, ctx.dip(15), ctx.dip(15)) })
            // Finishes only when ctx is an Activity; with any other context the tap does nothing.
            addView(icon(R.mipmap.ic_back_white) { (ctx as? Activity)?.finish() },
                FrameLayout.LayoutParams(ctx.dip(44), ctx.dip(44), Gravity.START or Gravity.TOP).apply { topMargin = ctx.dip(20) })
            addView(icon(R.mipmap.ic_share) { presenter.share() },
                FrameLayout.LayoutParams(ctx.dip(44), ctx.dip(44), Gravity.END or Gravity.TOP).apply { topMargin = ctx.dip(20) })
        }, LinearLayout.LayoutParams(-1, ctx.dip(210)))
        addView(tab, LinearLayout.LayoutParams(-1, ctx.dip(44)))
        addView(viewPager, LinearLayout.LayoutParams(-1, 0, 1f))
        addView(buyBar, LinearLayout.LayoutParams(-1, ctx.dip(50)))
    }

    /**
     * Runs after all property initializers, so root and the pager already exist here.
     */
    init {
        val titles = listOf("简介", "目录")
        viewPager.adapter = presenter.generateFragmentAdapter()
        tab.navigator = CommonNavigator(ctx).apply {
            isAdjustMode = true
            adapter = TabPagerAdapter(titles) { index -> viewPager.currentItem = index }
        }
        ViewPager2Helper.bindViewPager2(tab, viewPager)
        // A free topic is taken at once. Otherwise item 0 pays with alipay_APP and the other item
        // pays with wxPay_APP.
        btnBuy.setOnClickListener {
            if (isFree) {
                presenter.zeroDollarsPay()
            } else {
                AlertDialog.Builder(ctx)
                    .setTitle("选择支付方式")
                    .setItems(arrayOf(ctx.getString(R.string.alipay), "微信支付")) { _, which ->
                        presenter.pay(if (which == 0) "alipay_APP" else "wxPay_APP")
                    }
                    .show()
            }
        }
    }

    fun bindData(state: LiveTopicState) {
        // ifEmpty falls back to the cover only for an empty background url, not for a blank one.
        ImageLoader().load(ctx, state.backgroundUrl.ifEmpty { state.coverUrl },
            ImageOptions.Builder().placeholder(R.mipmap.icon_default_banner).error(R.mipmap.icon_default_banner).build())
            .into(ivCover)
        tvTitle.text = state.title
        tvSubtitle.text = state.subtitle
        // startTime is read as epoch milliseconds, and 0 or less leaves the date out; for example,
        // 12 students and 5 lessons give "12人已报名 · 共5课时".
        val start = if (state.startTime > 0) " · 开课时间 " + LiveColumnLauncher.CHINESE_MONTH_DAY_TIME_FORMAT.get()?.format(Date(state.startTime)) else ""
        tvInfo.text = "${state.studentCount}人已报名 · 共${state.lessonCount}课时$start"
        isFree = state.isFree
        tvPrice.text = if (isFree) "免费" else "￥" + PriceFormatter.format(state.price)
        // The not-bought branch resets both the text and isEnabled, so a later unpurchased state
        // re-enables a button that updateBuyButton disabled; displayOrder 4 picks the live text.
        if (state.isPurchased) {
            updateBuyButton(state.displayOrder == 4)
        } else {
            btnBuy.text = if (isFree) "免费报名" else "立即购买"
            btnBuy.isEnabled = true
        }
    }

    /** After the topic is bought: the button only says so, or that a lesson is live now (live true). */
    fun updateBuyButton(live: Boolean) {
        btnBuy.text = if (live) "直播中，去目录观看" else "已购买"
        btnBuy.isEnabled = false
    }

    private fun text(size: Float, color: Int) = TextView(ctx).apply {
        textSize = size
        setTextColor(color)
    }

    private fun icon(res: Int, click: () -> Unit) = ImageView(ctx).apply {
        scaleType = ImageView.ScaleType.CENTER
        setImageResource(res)
        setOnClickListener { click() }
    }
}
