/*
 * Describes one on-demand video as a duration, a media type and several nullable play URLs, and
 * lets it pass between components as a Parcelable. writeToParcel writes the float first and then
 * seven strings. The Parcel constructor that CREATOR calls reads them back in the same order.
 */
package com.lanrozo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * With the defaults, duration is 0 and every string is null, and these values round-trip
 * unchanged.
 */
class VodPlayInfo(
    var duration: Float = 0F,
    var fdPlayUrl: String? = null,
    var hdPlayUrl: String? = null,
    var hqPlayUrl: String? = null,
    var ldPlayUrl: String? = null,
    var mediaType: String? = null,
    var odPlayUrl: String? = null,
    var sdPlayUrl: String? = null
) :
    Parcelable {
    /**
     * mediaType sits between ldPlayUrl and odPlayUrl. Moving it on only one side would shift every
     * later string into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeFloat(duration)
            writeString(fdPlayUrl)
            writeString(hdPlayUrl)
            writeString(hqPlayUrl)
            writeString(ldPlayUrl)
            writeString(mediaType)
            writeString(odPlayUrl)
            writeString(sdPlayUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VodPlayInfo> {
        override fun createFromParcel(parcel: Parcel): VodPlayInfo {
            return VodPlayInfo(parcel)
        }

        override fun newArray(size: Int): Array<VodPlayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
