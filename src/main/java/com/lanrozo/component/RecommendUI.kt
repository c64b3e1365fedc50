/*
 * Builds and drives the home recommendation page: it inflates the fragment layout and a separate
 * weekly-broadcast block, wires every list, banner and button to the presenter's visit* calls, and
 * appends three code-built sections below the layout's content. Every data-driven block starts
 * hidden in init. The bind* methods push data into the adapters and reveal a block; most reveal it
 * only for a non-empty list, while the top-3 pager and the weekly block are shown whenever they
 * are bound. setupWeekList attaches the weekly list's adapter and click handlers, and
 * bindWeekBroadcast fills that block and reveals it.
 */
package com.lanrozo.component

import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrozo.R
import com.lanrozo.adapter.AlbumAdapter
import com.lanrozo.adapter.ConsultantAdapter
import com.lanrozo.adapter.HomeHorizontalAdapter
import com.lanrozo.adapter.HomeInterperBookAdapter
import com.lanrozo.adapter.HomeLiveAdapter
import com.lanrozo.adapter.HomeShowAdapter
import com.lanrozo.adapter.LectureEntryAdapter
import com.lanrozo.adapter.LiveTopicHomeAdapter
import com.lanrozo.adapter.Top3Adapter
import com.lanrozo.adapter.Top3CourseAdapter
import com.lanrozo.adapter.Top3LiveAdapter
import com.lanrozo.bean.COLLEGE_DATA
import com.lanrozo.bean.COLLEGE_FREE
import com.lanrozo.bean.COLLEGE_MANAGEMENT
import com.lanrozo.bean.COLLEGE_MARKETING
import com.lanrozo.bean.COLLEGE_SKILL
import com.lanrozo.bean.HomeData
import com.lanrozo.bean.HomeLiveTopic
import com.lanrozo.bean.LIVE
import com.lanrozo.bean.LiveColumnData
import com.lanrozo.bean.PAGE_LIVE
import com.lanrozo.bean.week.WeekEntity
import com.lanrozo.databinding.ActivityHomeWeekBroadcastBinding
import com.lanrozo.databinding.FragmentHomeRecommendBinding
import com.lanrozo.databinding.ItemWeekBroadcastBinding
import com.lanrozo.view.HomePageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener
import unnamed.DensityUtil
import unnamed.RecommendNavigator
import unnamed.onClick
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import com.lanrozo.adapter.HomeShowHeader
import com.lanrozo.bean.AlbumData
import com.lanrozo.bean.BannerData
import com.lanrozo.bean.Consultant
import com.lanrozo.bean.HomeGridData
import com.lanrozo.bean.HomeShow
import com.lanrozo.bean.interpretBook.HomeInterperBook
import com.lanrozo.bean.lecture.LectureEntity
import com.lanrozo.bean.week.WeekLive
import unnamed.toFullUrl as toImageUrl

// RecommendUI 负责首页推荐页的视图层：点击监听器、列表头标题、占位 item 与圆角裁剪。
// 点击事件通过 presenter 的 visit* 方法跳转。
class RecommendUI(private val context: Context, private val presenter: RecommendNavigator) {

    // banner 数据 → 图片地址
    object BannerTitleMapper : (BannerData) -> String? {
        /**
         * Converts the banner's image field to a full URL; the banner adapter built in init hands
         * this to Glide for each page.
         */
        override fun invoke(data: BannerData) = data.bannerImg.toImageUrl()
    }

    // HomeShow 点击 → 按重定向跳转
    inner class HomeShowRedirectClickListener : (HomeShow) -> Unit {
        /**
         * Given to showAdapter; only the item's redirect value is forwarded to the presenter.
         */
        override fun invoke(data: HomeShow) = onRedirectClick(data)
        private fun onRedirectClick(data: HomeShow) {
            presenter.visitRedirect(data.redirect)
        }
    }

    // HomeShow 点击 → 按重定向跳转
    inner class HomeShowRedirectTapListener : (HomeShow) -> Unit {
        /**
         * Does the same forwarding as HomeShowRedirectClickListener and is given to liveAdapter.
         */
        override fun invoke(data: HomeShow) = onRedirectTap(data)
        private fun onRedirectTap(data: HomeShow) {
            presenter.visitRedirect(data.redirect)
        }
    }

    // 列表头标题："直播上新"
    object NewLiveLabelSetter : (TextView) -> Unit {
        override fun invoke(header: TextView) = setLabel(header)
        private fun setLabel(header: TextView) {
            header.text = "直播上新"
        }
    }

    // 列表头标题："课程上新"
    object NewCourseLabelSetter : (TextView) -> Unit {
        override fun invoke(header: TextView) = setLabel(header)
        private fun setLabel(header: TextView) {
            header.text = "课程上新"
        }
    }

    // 创建标题为"直播上新"的列表头
    object HomeShowHeaderFactory : () -> HomeShowHeader {
        /**
         * Used for the live list's header; the show list's header is built directly with
         * NewCourseLabelSetter in init.
         */
        override fun invoke(): HomeShowHeader = HomeShowHeader(NewLiveLabelSetter)
    }

    // 案例 item 点击 → 案例详情
    inner class CaseClickListener : (HomeGridData) -> Unit {
        override fun invoke(data: HomeGridData) = onCaseClick(data)
        private fun onCaseClick(data: HomeGridData) {
            // Only the grid item's id is passed on, not the whole item.
            presenter.visitCaseDetail(data.id)
        }
    }

    // 讲座 item 点击 → 讲座详情
    inner class LectureClickListener : (LectureEntity) -> Unit {
        override fun invoke(data: LectureEntity) = onLectureClick(data)
        private fun onLectureClick(data: LectureEntity) {
            presenter.visitLectureDetail(data)
        }
    }

    // 解读书 item 点击 → 解读书详情
    inner class InterpretBookClickListener : (HomeInterperBook) -> Unit {
        override fun invoke(data: HomeInterperBook) = onInterpretBookClick(data)
        private fun onInterpretBookClick(data: HomeInterperBook) {
            presenter.visitinterperBookDetail(data)
        }
    }

    // 一周直播 item 点击 → 详情
    inner class OneWeekClickListener : (WeekLive) -> Unit {
        override fun invoke(data: WeekLive) = onOneWeekClick(data)
        private fun onOneWeekClick(data: WeekLive) {
            presenter.visitOneWeekDetail(data)
        }
    }

    // 咨询师 item 点击 → 咨询师详情
    inner class ConsultantClickListener : (Consultant) -> Unit {
        override fun invoke(data: Consultant) = onConsultantClick(data)
        private fun onConsultantClick(data: Consultant) {
            presenter.visitConsultantDetail(data)
        }
    }

    // 热点 item 点击 → 热点详情
    inner class HotspotClickListener : (HomeGridData) -> Unit {
        override fun invoke(data: HomeGridData) = onHotspotClick(data)
        private fun onHotspotClick(data: HomeGridData) {
            // Passes the item's id; the "more" button in init calls the same presenter method with
            // null instead.
            presenter.visitHotspot(data.id)
        }
    }

    // 直播话题 item 点击 → 话题详情
    inner class LiveTopicClickListener : (Int) -> Unit {
        override fun invoke(data: Int) = onLiveTopicClick(data)
        private fun onLiveTopicClick(data: Int) {
            // The adapter already delivers a bare Int, which is forwarded unchanged.
            presenter.visitLiveTopicDetail(data)
        }
    }

    // 专辑 item 点击 → 专辑详情
    inner class AlbumClickListener : (AlbumData) -> Unit {
        override fun invoke(data: AlbumData) = onAlbumClick(data)
        private fun onAlbumClick(data: AlbumData) {
            presenter.visitAlbumDetail(data)
        }
    }

    // 占位 item —— 绑定时启动闪烁动画
    class ShimmerItemAdapter(layout: com.common.view.ShimmerFrameLayout) :
        com.lanrozo.adapter.SingleItemAdapter(layout) {
        /**
         * Starts the shimmer again on every bind. The cast throws if the holder's view is not a
         * ShimmerFrameLayout.
         */
        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as com.common.view.ShimmerFrameLayout).startShimmer()
        }
    }

    // 圆角裁剪 ViewOutlineProvider
    class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        /**
         * Rounds the view's full bounds. For example, radius 8f on a 100×50 view gives the rect
         * (0, 0, 100, 50) with 8-pixel corners. The view clips to this outline only when
         * clipToOutline is turned on for it.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }


    // ---------------------- 页面 ----------------------
    private val binding = FragmentHomeRecommendBinding.inflate(LayoutInflater.from(context))
    /**
     * Inflated here without a parent. init adds its root to the page content, and the
     * bindWeekBroadcast and setupWeekList methods fill it.
     */
    private val weekBinding = ActivityHomeWeekBroadcastBinding.inflate(LayoutInflater.from(context))

    /** The page: pull to refresh asks the presenter to reload every section. */
    val root: SmartRefreshLayout get() = binding.root

    /**
     * The unchecked cast types the banner to BannerData, so setAdapter, setDatas and the click
     * listener all work on BannerData.
     */
    @Suppress("UNCHECKED_CAST")
    private val banner = binding.vBanner as Banner<BannerData, BannerImageAdapter<BannerData>>
    private val showAdapter = HomeShowAdapter(HomeShowRedirectClickListener())
    private val liveAdapter = HomeLiveAdapter(HomeShowRedirectTapListener())
    private val newAdapter = AlbumAdapter(AlbumClickListener())
    private val hotspotAdapter = HomeHorizontalAdapter(HotspotClickListener())
    private val caseAdapter = HomeHorizontalAdapter(CaseClickListener())
    private val consultantAdapter = ConsultantAdapter(ConsultantClickListener())
    private val topCourseAdapter = Top3CourseAdapter(AlbumClickListener())
    /**
     * Only the column's columnId reaches the presenter.
     */
    private val topLiveAdapter = Top3LiveAdapter { presenter.visitLiveDetail(it.columnId) }
    private val liveTopicAdapter = LiveTopicHomeAdapter(LiveTopicClickListener())
    /**
     * The adapter may report a null lecture; let skips it, so no navigation happens.
     */
    private val lectureAdapter = LectureEntryAdapter { it?.let(LectureClickListener()) }
    private val bookAdapter = HomeInterperBookAdapter(InterpretBookClickListener())
    private val weekAdapter = WeekLiveAdapter(OneWeekClickListener())
    /**
     * Set by bindWeekBroadcast. While it is null, tapping the notice details does nothing.
     */
    private var weekColumnUrl: String? = null

    // Sections appended in code below the ones of the layout: header row plus list.
    private val topicSection = section("直播专题", null, liveTopicAdapter, RecyclerView.VERTICAL)
    private val lectureSection = section("精彩讲座", { presenter.visitLectureList() }, lectureAdapter, RecyclerView.VERTICAL)
    private val bookSection = section("解读书单", { presenter.visitInterperBookList() }, bookAdapter, RecyclerView.HORIZONTAL)

    init {
        // A pull to refresh only calls presenter.getData; the refreshed data comes back through
        // the bind methods.
        root.setOnRefreshListener { presenter.getData() }
        // The adapter starts with no data; bindData supplies the pages through setDatas.
        banner.setAdapter(object : BannerImageAdapter<BannerData>(null) {
            override fun onBindView(holder: BannerImageHolder, data: BannerData, position: Int, size: Int) {
                Glide.with(holder.imageView).load(BannerTitleMapper(data))
                    .placeholder(R.mipmap.icon_default_album).into(holder.imageView)
            }
        })
        // A banner tap navigates by the banner's bannerRedirect value, not by its image.
        banner.setOnBannerListener(OnBannerListener { data, _ -> presenter.visitRedirect(data.bannerRedirect) })
        (context as? LifecycleOwner)?.let { banner.addBannerLifecycleObserver(it) }
        binding.tvSkill.onClick { presenter.visitAlbumList(COLLEGE_SKILL) }
        binding.tvManage.onClick { presenter.visitAlbumList(COLLEGE_MANAGEMENT) }
        binding.tvMarket.onClick { presenter.visitAlbumList(COLLEGE_MARKETING) }
        binding.tvData.onClick { presenter.visitAlbumList(COLLEGE_DATA) }
        binding.tvLive.onClick { presenter.visitAlbumList(PAGE_LIVE) }
        binding.ivFree.onClick { presenter.visitAlbumList(COLLEGE_FREE) }
        // The pager gets the screen width and two page adapters, course first and live second.
        // Each browse callback opens the album list that matches its page.
        binding.viewPager.adapter = Top3Adapter(DensityUtil.getScreenWidth(context), arrayOf<RecyclerView.Adapter<*>>(topCourseAdapter, topLiveAdapter)).apply {
            setOnCourseBrowseCallback { presenter.visitAlbumList(COLLEGE_SKILL) }
            setOnLiveBrowseCallback { presenter.visitAlbumList(PAGE_LIVE) }
        }
        // ConcatAdapter puts a single header row ahead of the items. The show and live lists
        // differ only in the header label and the item adapter.
        binding.rvShow.adapter = ConcatAdapter(HomeShowHeader(NewCourseLabelSetter), showAdapter)
        binding.rvLive.adapter = ConcatAdapter(HomeShowHeaderFactory(), liveAdapter)
        binding.rvNew.adapter = newAdapter
        binding.rvHotspot.adapter = hotspotAdapter
        binding.rvCase.adapter = caseAdapter
        binding.rvConsultant.adapter = consultantAdapter
        binding.vMoreHotspot.onClick { presenter.visitHotspot(null) }
        binding.vMoreCase.onClick { presenter.visitCaseList() }
        binding.vMoreConsultant.onClick { presenter.visitConsultantList() }
        // Assumes the scroll view's only child is a LinearLayout; the cast throws otherwise. The
        // order of the addView calls fixes the on-screen order: topics, week, lectures, then
        // books.
        val content = binding.nsv.getChildAt(0) as LinearLayout
        content.addView(topicSection)
        content.addView(weekBinding.root)
        content.addView(lectureSection)
        content.addView(bookSection)
        // Everything stays hidden until its data is bound. The banner is not in this list, because
        // bindData sets its visibility directly.
        for (v in listOf(binding.bgTop, binding.llShow, binding.llLive, binding.bgNew, binding.bgHotspot,
                binding.bgCase, binding.bgConsultant, topicSection, weekBinding.root, lectureSection, bookSection)) {
            v.isVisible = false
        }
    }

    /** A header row (title, and "look more" when [more] is given) over a list of [adapter]. */
    private fun section(title: String, more: (() -> Unit)?, adapter: RecyclerView.Adapter<*>, listOrientation: Int): LinearLayout {
        // Stacks a HomePageView header row above a RecyclerView. When more is null, no look-more
        // action is supplied.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(HomePageView(context).apply { addRow(title, null, null, more) })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, listOrientation, false)
                // Turns off the list's own nested scrolling, so scrolling is left to the page's
                // outer scroll view.
                isNestedScrollingEnabled = false
                this.adapter = adapter
            })
        }
    }

    /**
     * A null or empty list is still submitted, which clears the adapter, and the section is then
     * hidden. For example, bindLectures(emptyList()) empties the lecture list and hides
     * lectureSection.
     */
    private fun <T> show(section: android.view.View, adapter: ListAdapter<T, *>, list: List<T>?) {
        adapter.submitList(list)
        section.isVisible = !list.isNullOrEmpty()
    }

    /** Resumes the banner's turning when the page comes back to the front. */
    fun refresh() {
        // Starts the banner's auto-turning again.
        banner.start()
    }

    /**
     * Sections missing from this response are cleared and hidden, and a null bannerList becomes an
     * empty banner that is hidden.
     */
    fun bindData(data: HomeData) {
        banner.setDatas(data.bannerList.orEmpty())
        binding.vBanner.isVisible = !data.bannerList.isNullOrEmpty()
        // The free-album cover falls back to the same default image while it loads and if it
        // fails.
        Glide.with(binding.ivFree).load(data.freeAlbumCover.toImageUrl())
            .placeholder(R.mipmap.icon_default_free).error(R.mipmap.icon_default_free).into(binding.ivFree)
        // homeShows is split by type. For example, four shows with one of type LIVE put three in
        // llShow and one in llLive.
        show(binding.llShow, showAdapter, data.homeShows?.filter { it.type != LIVE })
        show(binding.llLive, liveAdapter, data.homeShows?.filter { it.type == LIVE })
        show(binding.bgNew, newAdapter, data.latestAlbumList)
        // Short videos and cases are both wrapped in HomeGridData, so one adapter class serves
        // both lists.
        show(binding.bgHotspot, hotspotAdapter, data.shortVideoList?.map { HomeGridData(it) })
        show(binding.bgCase, caseAdapter, data.caseList?.map { HomeGridData(it) })
        show(binding.bgConsultant, consultantAdapter, data.counselorList)
    }

    /**
     * The course and live pages share bgTop, so it is shown even when this list is empty.
     */
    fun bindAlbumHotspots(list: List<AlbumData>) {
        topCourseAdapter.submitList(list)
        binding.bgTop.isVisible = true
    }

    fun bindLiveHotspots(list: List<LiveColumnData>) {
        topLiveAdapter.submitList(list)
        binding.bgTop.isVisible = true
    }

    fun bindLiveTopics(list: List<HomeLiveTopic>) = show(topicSection, liveTopicAdapter, list)

    fun bindLectures(list: List<LectureEntity>) = show(lectureSection, lectureAdapter, list)

    fun bindInterperBooks(list: List<HomeInterperBook>) = show(bookSection, bookAdapter, list)

    /**
     * The weekly list scrolls horizontally. Until bindWeekBroadcast runs, the block stays hidden
     * and weekColumnUrl is null.
     */
    fun setupWeekList() {
        weekBinding.rvWeekBroadcastList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        weekBinding.rvWeekBroadcastList.adapter = weekAdapter
        weekBinding.llHomeWeekRemind.onClick { presenter.visitWeekRemind() }
        weekBinding.tvWeekBroadcastNoticeDetails.onClick { weekColumnUrl?.let { presenter.visitWeekDetail(it) } }
        // The notice shows the first live in the list, so tapping it opens that same first item
        // through the same listener the list uses.
        weekBinding.clWeekBroadcastNotice.onClick { weekAdapter.currentList.firstOrNull()?.let(OneWeekClickListener()) }
    }

    /**
     * The column's first live becomes the notice. With an empty liveList the notice is hidden and
     * its fields keep their old text.
     */
    fun bindWeekBroadcast(data: WeekEntity) {
        val column = data.weeklyLiveColumn
        weekColumnUrl = column.columnDescUrl
        weekBinding.tvWeekColumnTitle.text = column.columnTitle
        weekBinding.tvWeekBroadcastName.text = column.columnSubtitle
        val next = column.liveList.firstOrNull()
        weekBinding.clWeekBroadcastNotice.isVisible = next != null
        if (next != null) {
            weekBinding.tvWeekBroadcastTime.text = next.liveTime
            weekBinding.tvWeekBroadcastNoticeName.text = next.liveTitle
            weekBinding.tvWeekBroadcastNoticeTime.text = next.liveStartTime
            // liveStartTime fills both the notice time and the start-time view.
            weekBinding.tvWeekBroadcastStartTime.text = next.liveStartTime
            Glide.with(weekBinding.imgWeekBroadcastNotice).load(next.liveCoverImg2.toImageUrl())
                .placeholder(R.mipmap.icon_default_short).into(weekBinding.imgWeekBroadcastNotice)
        }
        // The label reflects the push flag from the response.
        weekBinding.tvReservation.text = if (data.pushIsOpen) "已开启提醒" else "开启提醒"
        weekAdapter.submitList(column.liveList)
        // The block is revealed on every bind, even when the live list is empty.
        weekBinding.root.isVisible = true
    }

    // 本周直播列表
    class WeekLiveAdapter(private val event: (WeekLive) -> Unit) :
        ListAdapter<WeekLive, WeekLiveAdapter.Vh>(WeekLive.differ) {
        /**
         * current is set on each bind, so a tap reports the item bound to this holder rather than
         * looking it up by position.
         */
        inner class Vh(val vb: ItemWeekBroadcastBinding) : RecyclerView.ViewHolder(vb.root) {
            var current: WeekLive? = null

            init {
                itemView.onClick { current?.let(event) }
            }
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
            Vh(ItemWeekBroadcastBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Vh, position: Int) {
            val data = getItem(position)
            holder.current = data
            holder.vb.tvItemWeekTime.text = data.liveTime
            // Status 4 reads "直播中" in main_color, and status 2 reads "看回放" in color333333. Any
            // other status shows the live's title in color333333.
            holder.vb.tvItemWeekLiveStatus.text = when (data.liveStatus) {
                4 -> "直播中"
                2 -> "看回放"
                else -> data.liveTitle
            }
            holder.vb.tvItemWeekLiveStatus.setTextColor(ContextCompat.getColor(holder.itemView.context,
                if (data.liveStatus == 4) R.color.main_color else R.color.color333333))
            Glide.with(holder.vb.imgItemWeekBroadcast).load(data.liveCoverImg2.toImageUrl())
                .placeholder(R.mipmap.icon_default_short).into(holder.vb.imgItemWeekBroadcast)
        }
    }
}
