/*
 * Holds one album's details and derives display text from them. albumType picks a college label
 * and a fixed display price. The purchase and VIP checks decide whether the pay line and the
 * join-button text appear. Both text methods return null once access is granted.
 */
package com.lanrozo.bean

import android.content.Context
import android.content.res.Resources
import com.lanrozo.R
import unnamed.PriceFormatter

// albumType values
const val COLLEGE_SKILL = 1
const val COLLEGE_MANAGEMENT = 2
const val COLLEGE_MARKETING = 3
const val COLLEGE_DATA = 4
const val COLLEGE_FREE = 5
const val COLLEGE_MIDDLE = 6
/**
 * Like COLLEGE_FREE, PAGE_LIVE has no branch of its own, so getAlbumTypeLabel gives it the
 * free-area label and displayPrice gives null.
 */
const val PAGE_LIVE = 7

class AlbumData(var purchaseStatus: Boolean = false, var albumPrice: Int = 0, var accessPermission: Boolean = false, var albumCover: String?,
                var albumId: String,//专辑id
                var albumMediaCover: String?,
                var albumMediaType: Int = 0, //专辑视频播放类型
                var albumSubtitle: String, //副标题
                var albumTitle: String, //专辑标题
                var albumCreateTime: String, //上新属性
                var albumType: Int = 0, //课程道场id
                var albumViews: Int = 0, //播放量
                var collectStatus: Boolean = false, //收藏状态
                var lecturerIntro: String, //讲师描述
                var lecturerName: String, //专辑讲师
                var albumAudioImg: String?,
                var shareUrl: String,
                var lecturerCover: String,
                var albumDesc: List<ImageText> = listOf(),
                var albumLabels: List<String> = listOf(),
                var courseList: List<CourseData>,
                var exerciseList: List<Exercises> = listOf(),
                var albumExerciseDesc: ExerciseDesc? = null,
                var albumGroupPrice: Int = 0, // 拼团价格
                var albumGroupMemberLimit: Int = 0,//拼团人数
                val purchaseUrl: String? = null) { //购买链接
    val isMediaTypeZero get() = albumMediaType == 0

    fun getAlbumTypeLabel(ctx: Context) = when (albumType) {
            COLLEGE_SKILL -> ctx.getString(R.string.skill_college)
            COLLEGE_MANAGEMENT -> ctx.getString(R.string.manage_college)
            COLLEGE_MARKETING -> ctx.getString(R.string.market_college)
            COLLEGE_MIDDLE -> ctx.getString(R.string.middle_college)
            COLLEGE_DATA -> ctx.getString(R.string.data_college)
            else -> ctx.getString(R.string.free_area)
        }

    /**
     * Fixed per albumType and independent of albumPrice; free, middle, live and the default 0 all
     * yield null.
     */
    val displayPrice: String?
        get() {
            when (albumType) {
                COLLEGE_SKILL, COLLEGE_DATA -> return "998.0"
                COLLEGE_MANAGEMENT, COLLEGE_MARKETING -> return "1998.0"
                else -> return null
            }
        }

    fun getAlbumLabel(index: Int): String? {
        // The size check turns an index past the end into null instead of an exception, e.g. two
        // labels with index 2 gives null.
        return albumLabels.takeIf { it.size > index }?.get(index)
    }

    fun getCoursePayText(resource: Resources, userData: UserData?): String? {
        // Outside the middle college, access comes from sVip (not for new users), a zero price or
        // a purchase; a new sVip user with price 300 and no purchase still sees the pay text.
        val isPurchased = if (albumType != COLLEGE_MIDDLE) {
            (userData?.vipInfo?.sVip == true && userData?.isNewUser != true) || // 新手用户需要单独购买
                    albumPrice == 0 ||
                    purchaseStatus == true
        } else {
            true
        }

        return if (isPurchased) null
        else {
            // Fills the course_pay format string with the formatted albumPrice.
            String.format(resource.getString(R.string.course_pay),
                PriceFormatter.format(albumPrice))
        }
    }

    fun getJoinButtonText(resource: Resources, userData: UserData?): String? {
        // Middle-college access depends only on middleVip; null userData yields false, since a
        // null chain compared with true is false.
        return (if (albumType == COLLEGE_MIDDLE) {
            userData?.vipInfo?.middleVip == true
        } else {
            // && binds tighter than ||, so the sVip and new-user checks form one term, matching
            // getCoursePayText.
            userData?.vipInfo?.sVip == true && userData?.isNewUser != true ||
                    purchaseStatus == true ||
                    albumPrice == 0
        }).let {
            if (it) null
            else {
                // Without access, middle albums get join_middle and every other type join_super.
                when (albumType) {
                    COLLEGE_MIDDLE -> resource.getString(R.string.join_middle)
                    else -> resource.getString(R.string.join_super)
                }
            }
        }
    }
}
