/*
 * Holds one live column's data and picks the screen it opens. navigate branches first on the sign
 * of columnId, then on columnStatus, and then on whether the column is free (columnPrice 0) or
 * bought (isPurchased). Each branch launches either the live browse screen with a liveId from
 * liveList, or an H5 page with columnEndUrl or columnDescUrl.
 */
package com.lanrozo.bean

import android.content.Context
import com.lanrozo.ui.live.action.LiveBrowseActivity
import com.lanrozo.ui.main.H5Activity

class LiveColumnData {
    /**
     * 专栏id
     */
    var columnId: Int = 0
    /**
     * 专栏标题
     */
    var columnTitle: String? = null
    /**
     * 副标题
     */
    var columnSubtitle: String? = null
    /**
     * 专栏描述信息
     */
    var columnDesc: List<ImageText>? = null
    /**
     * 购买人数
     */
    var columnPurchaseNum: Int = 0
    /**
     * 封面图片url
     */
    var columnCoverImg: String? = null
    /**
     * 专栏背景图片url
     */
    var columnBgImg: String? = null
    /**
     * 直播间url
     */
    var liveEndUrl: String? = null
    /**
     * 原价
     */
    var columnPrice: Int = 0
    /**
     * 团购价
     */
    var columnGroupPrice: Int = 0
    /**
     * 专栏状态，取值见 OFF_SHELF、LIVE_OVER、AVAILABLE_PLAYBACK、AVAILABLE_RESERVE、LIVING
     */
    var columnStatus: Int = 0
    /**
     * 详情页地址
     */
    var columnDescUrl: String? = null
    /**
     * 购买状态 1: 已购买 0：未购买
     */
    var purchaseStatus: Int = 0
    /**
     * 	专栏结束URL
     */
    var columnEndUrl: String? = null
    /**
     * 团购id
     */
    var purchaseGroupId: String? = null

    /**
     * 专栏时间
     */
    var columnStartTime: String? = null
    /**
     * 是否为头条专栏
     */
    var topicColumn: Boolean? = false
    /**
     * navigate reads the first item here for negative ids, and the first item whose liveStatus is
     * LIVING for positive ids.
     */
    var liveList: List<LiveItem>? = null

    /**
     * Only purchaseStatus 1 (PURCHASED) counts as bought; 0 and any other value count as not
     * bought.
     */
    fun isPurchased(): Boolean {
        return purchaseStatus == PURCHASED
    }

    /**
     * When columnId is 0, neither branch matches and nothing is launched.
     */
    fun navigate(context: Context) {
        when {
            // Example: status 2 (AVAILABLE_PLAYBACK), price 0 and purchaseStatus 0 gives the live
            // browse screen.
            columnId < 0 -> {
                //大专栏
                if ((columnStatus == AVAILABLE_PLAYBACK || columnStatus == LIVING)
                        && (columnPrice == 0 || isPurchased())) {
                    // A null or empty liveList passes a null liveId.
                    LiveBrowseActivity.launch(context, liveList?.getOrNull(0)?.liveId)
                } else if (columnStatus == LIVE_OVER) {
                    // LIVE_OVER opens the end page even when the column was bought.
                    H5Activity.launch(context, columnEndUrl)
                } else {
                    H5Activity.launch(context, columnDescUrl)
                }
            }
            // Unlike negative ids, status 2 (playback) here falls to the description page.
            columnId > 0 -> {
                //小专栏
                if (columnStatus == LIVING && (isPurchased() || columnPrice == 0)) {
                    // If no item is LIVING, the liveId passed is null.
                    LiveBrowseActivity.launch(context, liveList?.find { it.liveStatus == LIVING }?.liveId)
                } else if (columnStatus == LIVE_OVER) {
                    H5Activity.launch(context, columnEndUrl)
                } else {
                    H5Activity.launch(context, columnDescUrl)
                }
            }
        }
    }

}
