/*
 * Holds a user's VIP flags and their end-time strings, and lets them pass between components as a
 * Parcelable. writeToParcel writes the six booleans as ints and then the five nullable strings.
 * The Parcel constructor that CREATOR calls must read them back in exactly that order. middleVip
 * has no end-time field, so there are six ints but only five strings.
 */
package com.lanrozo.bean

import android.os.Parcel
import android.os.Parcelable

class VipInfo(
    var sVip: Boolean = false,
    var skillVip: Boolean = false,
    var dataVip: Boolean = false,
    var managementVip: Boolean = false,
    var marketingVip: Boolean = false,
    var middleVip: Boolean = false,
    var skillVipEndTime: String? = null,
    var sVipEndTime: String? = null,
    var dataVipTime: String? = null,
    var managementVipEndTime: String? = null,
    var marketingVipEndTime: String? = null
) :
    Parcelable {
    /**
     * Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes. Strings
     * are used as read with no !!, so a null end time stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Swapping two lines here without the same swap in the constructor would load one flag or date
     * into another field, with no error raised.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(if (sVip) 1 else 0)
            writeInt(if (skillVip) 1 else 0)
            writeInt(if (dataVip) 1 else 0)
            writeInt(if (managementVip) 1 else 0)
            writeInt(if (marketingVip) 1 else 0)
            writeInt(if (middleVip) 1 else 0)
            writeString(skillVipEndTime)
            writeString(sVipEndTime)
            writeString(dataVipTime)
            writeString(managementVipEndTime)
            writeString(marketingVipEndTime)
        }

    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipInfo> {
        override fun createFromParcel(parcel: Parcel): VipInfo {
            return VipInfo(parcel)
        }

        override fun newArray(size: Int): Array<VipInfo?> {
            return arrayOfNulls(size)
        }
    }

}
