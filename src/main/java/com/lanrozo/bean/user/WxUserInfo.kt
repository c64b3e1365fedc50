/*
 * Carries three nullable user strings across Android Parcels by hand, writing each value and
 * reading it back by position.
 */
package com.lanrozo.bean.user

import android.os.Parcel
import android.os.Parcelable

data class WxUserInfo(
    var unionid: String?,
    var nickname: String?,
    var img_url: String?
) : Parcelable {
    val imgUrl: String? get() = img_url

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(unionid)
            writeString(nickname)
            writeString(img_url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WxUserInfo> = Creator()
    }

    class Creator : Parcelable.Creator<WxUserInfo> {
        /**
         * Reads must match the write order in writeToParcel, since a Parcel stores no field names.
         */
        override fun createFromParcel(source: Parcel) = with(source) {
            WxUserInfo(
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<WxUserInfo?> = arrayOfNulls(size)
    }
}
