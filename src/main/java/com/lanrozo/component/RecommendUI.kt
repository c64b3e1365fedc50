package com.lanrozo.component

import android.graphics.Outline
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
class RecommendUI {

    // banner 数据 → 图片地址
    object BannerTitleMapper : (BannerData) -> String? {
        /**
         * Returns the banner image as a URL, so the banner view can load it directly.
         */
        override fun invoke(data: BannerData) = data.image.toImageUrl()
    }

    // HomeShow 点击 → 按重定向跳转
    inner class HomeShowRedirectClickListener : (HomeShow) -> Unit {
        override fun invoke(data: HomeShow) = onRedirectClick(data)
        private fun onRedirectClick(data: HomeShow) {
            presenter.visitRedirect(data.redirect)
        }
    }

    // HomeShow 点击 → 按重定向跳转
    inner class HomeShowRedirectTapListener : (HomeShow) -> Unit {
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
         * Each call builds a new header whose label is always "直播上新".
         */
        override fun invoke(): HomeShowHeader = HomeShowHeader(NewLiveLabelSetter)
    }

    // 案例 item 点击 → 案例详情
    inner class CaseClickListener : (HomeGridData) -> Unit {
        override fun invoke(data: HomeGridData) = onCaseClick(data)
        private fun onCaseClick(data: HomeGridData) {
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
            presenter.visitHotspot(data.id)
        }
    }

    // 直播话题 item 点击 → 话题详情
    inner class LiveTopicClickListener : (Int) -> Unit {
        override fun invoke(data: Int) = onLiveTopicClick(data)
        private fun onLiveTopicClick(data: Int) {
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
         * Every bind restarts the shimmer. The cast throws if the item view is not a
         * ShimmerFrameLayout.
         */
        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as com.common.view.ShimmerFrameLayout).startShimmer()
        }
    }

    // 圆角裁剪 ViewOutlineProvider
    class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        /**
         * Reads the view's current size, so the outline must be invalidated when the size changes.
         * It only clips when the view has clipToOutline enabled.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }

}
