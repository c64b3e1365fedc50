/*
 * Describes one slide of a live session, made Parcelable so it can travel in Android Bundles and
 * Intents, and supplies a DiffUtil callback for list adapters. writeToParcel and CREATOR must stay
 * in lockstep: fields are written and read in the same order, and each nullable Int is preceded by
 * a presence flag. Slides are matched for diffing by pptId.
 */
package com.lanrozo.bean.live

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

class Ppt : Parcelable {
    var createTime: String?=null
    var liveId: Int? = null
    var pptId = 0
    var pptSort: Int? = null
    var pptStatus = 0
    var pptUrl: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createTime)

        // A flag of 0 stands for null; otherwise 1 is followed by the value, so liveId 7 writes 1
        // and then 7.
        if (liveId == null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeInt(liveId!!)
        }

        out.writeInt(pptId)

        if (pptSort == null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeInt(pptSort!!)
        }

        out.writeInt(pptStatus)
        out.writeString(pptUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ppt> = object : Parcelable.Creator<Ppt> {
            // Kotlin evaluates the arguments left to right, so the reads consume the parcel in
            // write order: createTime, flag, liveId, pptId, flag, pptSort, pptStatus, pptUrl.
            override fun createFromParcel(parcel: Parcel): Ppt {
                // Nullable ints are prefixed with a presence flag (0 = null)
                return Ppt(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Ppt?> {
                return arrayOfNulls(size)
            }
        }

        val diffCallback = object : DiffUtil.ItemCallback<Ppt>() {
            override fun areItemsTheSame(oldItem: Ppt, newItem: Ppt): Boolean {
                return oldItem.pptId == newItem.pptId
            }

            // A change to createTime, liveId or pptSort alone does not count as a content change.
            override fun areContentsTheSame(oldItem: Ppt, newItem: Ppt): Boolean {
                return oldItem.pptId == newItem.pptId
                        && oldItem.pptUrl == newItem.pptUrl
                        && oldItem.pptStatus == newItem.pptStatus
            }
        }
    }
    constructor(createTime: String?, liveId: Int? = null, pptId: Int, pptSort: Int? = null, pptStatus: Int, pptUrl: String?) {
        this.createTime = createTime
        this.liveId = liveId
        this.pptId = pptId
        this.pptSort = pptSort
        this.pptStatus = pptStatus
        this.pptUrl = pptUrl
    }

}
