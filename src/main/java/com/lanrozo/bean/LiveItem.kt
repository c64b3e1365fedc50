/*
 * Holds one live session's data, chooses which screen opens when it is tapped, and flattens itself
 * into an Android Parcel. openDetail reads liveStatus, livePrice, purchaseStatus (through
 * isPurchased) and columnId, then launches either the live page with liveId or a web page with
 * liveEndUrl or columnDescUrl. writeToParcel and the CREATOR's createFromParcel must handle the
 * fields in exactly the same order, since a Parcel is read back by position. Nullable lists and
 * objects are preceded by a 0/1 presence flag, and lists also by their size. Nested items are
 * written by their own writeToParcel and read back by their type's creator.
 */
package com.lanrozo.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.lanrozo.bean.live.Ppt
import com.lanrozo.ui.live.action.LiveBrowseActivity
import com.lanrozo.ui.main.H5Activity
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a mutable var, so routing and parceling use whatever values are current at
 * call time; replayList has no default and comes last, so callers must pass it by position or by
 * name.
 */
class LiveItem(
        var purchaseStatus: Int,
        var livePlayUrl: String?,
        var liveSubtitle: String?,
        var liveTitle: String?,
        var liveId: String?,
        var liveLikeNum: Int,
        var liveOnlineNum: Int,
        var livePrice: Int,
        var liveTime: String?,
        var assistantUserId: String?,
        var liveBgImg: String?,
        var liveShareUrl: String?,
        var columnEndUrl: String?,
        var liveDesc: List<ImageText>?,
        var liveExtends: List<ImageText>?,
        var liveCoverImg: String?,
        var liveCoverImg2: String?,
        var pptList: List<Ppt>?,
        var liveCatalog: List<ImageText>?,
        var liveExtendsButton: ExtendInfo?,
        var liveFloatingButtonList: List<LiveFloatingButton>?,
        @LiveState var liveStatus: Int,
        var learnStatus: Int,
        var columnDescUrl: String? = null,
        var livePreviewUrl: String? = null,
        var liveEndUrl: String? = null,
        var anonymousComment: Boolean = false,
        var columnId: Int = 0,
        var replayList: List<ReplayList>?
) : Parcelable {
    /* 状态为2或4且免费或已购买时进入直播页，否则打开对应的H5页面 */
    fun openDetail(context: Context) {
        // Negative and positive columnId take separate branches with the same routing rules; in
        // each, statuses 2 and 4 are checked before any other status.
        if (columnId < 0) {
            // Example: liveStatus 4, livePrice 0 and purchaseStatus 0 still open the live page for
            // liveId, because the session is free.
            if (liveStatus == 2 || liveStatus == 4) {
                if (livePrice == 0 || isPurchased) {
                    LiveBrowseActivity.launch(context, liveId)
                } else {
                    if (liveStatus == 1) {
                        H5Activity.launch(context, liveEndUrl)
                    } else {
                        H5Activity.launch(context, columnDescUrl)
                    }
                }
            } else {
                // Statuses other than 2 and 4 go to a web page: status 1 opens liveEndUrl, and any
                // other status, such as 3, opens columnDescUrl.
                if (liveStatus == 1) {
                    H5Activity.launch(context, liveEndUrl)
                } else {
                    H5Activity.launch(context, columnDescUrl)
                }
            }
        } else if (columnId > 0) {
            // Example: columnId 7, liveStatus 2, livePrice 990 and purchaseStatus 1 make
            // isPurchased true, so the live page opens; with purchaseStatus 0 the call falls
            // through to columnDescUrl.
            if (liveStatus == 2 || liveStatus == 4) {
                if (isPurchased || livePrice == 0) {
                    LiveBrowseActivity.launch(context, liveId)
                } else {
                    if (liveStatus == 1) {
                        H5Activity.launch(context, liveEndUrl)
                    } else {
                        H5Activity.launch(context, columnDescUrl)
                    }
                }
            } else {
                if (liveStatus == 1) {
                    H5Activity.launch(context, liveEndUrl)
                } else {
                    H5Activity.launch(context, columnDescUrl)
                }
            }
        }
    }

    /**
     * Only purchaseStatus 1 counts as bought; 0, 2 or any other value means not purchased, so a
     * paid session routes to a web page.
     */
    val isPurchased: Boolean
        get() = purchaseStatus == 1

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the fixed order that createFromParcel reads them. Adding, removing or
     * reordering a field here needs the identical change there, or every later value is read from
     * the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.purchaseStatus)
        dest.writeString(this.livePlayUrl)
        dest.writeString(this.liveSubtitle)
        dest.writeString(this.liveTitle)
        dest.writeString(this.liveId)
        dest.writeInt(this.liveLikeNum)
        dest.writeInt(this.liveOnlineNum)
        dest.writeInt(this.livePrice)
        dest.writeString(this.liveTime)
        dest.writeString(this.assistantUserId)
        dest.writeString(this.liveBgImg)
        dest.writeString(this.liveShareUrl)
        dest.writeString(this.columnEndUrl)
        // Nullable list encoding: a 0 flag for null, otherwise 1, then the size, then each
        // element. For example, two descriptions write 1, 2, item one, item two; an empty list
        // writes 1, 0 and reads back as an empty list, not null.
        if (this.liveDesc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.liveDesc!!.size)
            for (i in this.liveDesc!!) {
                i.writeToParcel(dest, flags)
            }
        }
        if (this.liveExtends == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.liveExtends!!.size)
            for (i in this.liveExtends!!) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.liveCoverImg)
        dest.writeString(this.liveCoverImg2)
        if (this.pptList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.pptList!!.size)
            for (i in this.pptList!!) {
                i.writeToParcel(dest, flags)
            }
        }
        if (this.liveCatalog == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.liveCatalog!!.size)
            for (i in this.liveCatalog!!) {
                i.writeToParcel(dest, flags)
            }
        }
        // A single nested object gets only the presence flag, with no size, followed by the
        // object's own fields.
        if (this.liveExtendsButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.liveExtendsButton!!.writeToParcel(dest, flags)
        }
        if (this.liveFloatingButtonList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.liveFloatingButtonList!!.size)
            for (i in this.liveFloatingButtonList!!) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(this.liveStatus)
        dest.writeInt(this.learnStatus)
        dest.writeString(this.columnDescUrl)
        dest.writeString(this.livePreviewUrl)
        dest.writeString(this.liveEndUrl)
        // The Boolean is stored as int 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (this.anonymousComment) 1 else 0)
        dest.writeInt(this.columnId)
        if (this.replayList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.replayList!!.size)
            for (i in this.replayList!!) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveItem> = object : Parcelable.Creator<LiveItem> {
            // Reads in the writer's exact order, rebuilding each list from its flag and size, then
            // passes every value to the constructor by position.
            override fun createFromParcel(source: Parcel): LiveItem {
                val purchaseStatus = source.readInt()
                val livePlayUrl = source.readString()
                val liveSubtitle = source.readString()
                val liveTitle = source.readString()
                val liveId = source.readString()
                val liveLikeNum = source.readInt()
                val liveOnlineNum = source.readInt()
                val livePrice = source.readInt()
                val liveTime = source.readString()
                val assistantUserId = source.readString()
                val liveBgImg = source.readString()
                val liveShareUrl = source.readString()
                val columnEndUrl = source.readString()
                var liveDesc: MutableList<ImageText>?
                liveDesc = if (source.readInt() == 0) {
                    null
                } else {
                    val liveDescSize = source.readInt()
                    // Preallocates the list with the written size; parcelableCreator resolves
                    // ImageText's creator, which parses each element in turn.
                    val liveDescArray: MutableList<ImageText> = java.util.ArrayList(liveDescSize)
                    for (i in 0 until liveDescSize) {
                        liveDescArray.add(parcelableCreator<ImageText>().createFromParcel(source))
                    }
                    liveDescArray
                }
                var liveExtends: MutableList<ImageText>?
                liveExtends = if (source.readInt() == 0) {
                    null
                } else {
                    val liveExtendsSize = source.readInt()
                    val liveExtendsArray: MutableList<ImageText> = java.util.ArrayList(liveExtendsSize)
                    for (i in 0 until liveExtendsSize) {
                        liveExtendsArray.add(parcelableCreator<ImageText>().createFromParcel(source))
                    }
                    liveExtendsArray
                }
                val liveCoverImg = source.readString()
                val liveCoverImg2 = source.readString()
                var pptList: MutableList<Ppt>?
                pptList = if (source.readInt() == 0) {
                    null
                } else {
                    val pptListSize = source.readInt()
                    val pptListArray: MutableList<Ppt> = java.util.ArrayList(pptListSize)
                    for (i in 0 until pptListSize) {
                        // Ppt and ReplayList are read through their CREATOR fields directly, while
                        // the other nested types go through parcelableCreator.
                        pptListArray.add(Ppt.CREATOR.createFromParcel(source))
                    }
                    pptListArray
                }
                var liveCatalog: MutableList<ImageText>?
                liveCatalog = if (source.readInt() == 0) {
                    null
                } else {
                    val liveCatalogSize = source.readInt()
                    val liveCatalogArray: MutableList<ImageText> = java.util.ArrayList(liveCatalogSize)
                    for (i in 0 until liveCatalogSize) {
                        liveCatalogArray.add(parcelableCreator<ImageText>().createFromParcel(source))
                    }
                    liveCatalogArray
                }
                // Matches the flag-only encoding used for liveExtendsButton, so no size is read
                // here.
                val liveExtendsButton = if (source.readInt() == 0) null else parcelableCreator<ExtendInfo>().createFromParcel(source)
                var liveFloatingButtonList: MutableList<LiveFloatingButton>?
                liveFloatingButtonList = if (source.readInt() == 0) {
                    null
                } else {
                    val liveFloatingButtonListSize = source.readInt()
                    val liveFloatingButtonListArray: MutableList<LiveFloatingButton> = java.util.ArrayList(liveFloatingButtonListSize)
                    for (i in 0 until liveFloatingButtonListSize) {
                        liveFloatingButtonListArray.add(parcelableCreator<LiveFloatingButton>().createFromParcel(source))
                    }
                    liveFloatingButtonListArray
                }
                val liveStatus = source.readInt()
                val learnStatus = source.readInt()
                val columnDescUrl = source.readString()
                val livePreviewUrl = source.readString()
                val liveEndUrl = source.readString()
                val anonymousComment = source.readInt() != 0
                val columnId = source.readInt()
                var replayList: MutableList<ReplayList>?
                replayList = if (source.readInt() == 0) {
                    null
                } else {
                    val replayListSize = source.readInt()
                    val replayListArray: MutableList<ReplayList> = java.util.ArrayList(replayListSize)
                    for (i in 0 until replayListSize) {
                        replayListArray.add(ReplayList.CREATOR.createFromParcel(source))
                    }
                    replayListArray
                }
                // Argument order must match the constructor's parameter order; several adjacent
                // parameters share a type, so swapping two of them would still compile.
                return LiveItem(purchaseStatus, livePlayUrl, liveSubtitle, liveTitle, liveId,
                        liveLikeNum, liveOnlineNum, livePrice, liveTime, assistantUserId, liveBgImg,
                        liveShareUrl, columnEndUrl, liveDesc, liveExtends, liveCoverImg,
                        liveCoverImg2, pptList, liveCatalog, liveExtendsButton, liveFloatingButtonList,
                        liveStatus, learnStatus, columnDescUrl, livePreviewUrl, liveEndUrl,
                        anonymousComment, columnId, replayList)
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<LiveItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
