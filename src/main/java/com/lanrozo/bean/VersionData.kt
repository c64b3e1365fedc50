/*
 * Carries the app-update details and lets them pass between Android components as a Parcelable.
 * writeToParcel writes the five constructor fields, and the Parcel constructor that CREATOR calls
 * reads them back in that same order. updateStrategy drives both update checks.
 */
package com.lanrozo.bean

import android.os.Parcel
import android.os.Parcelable

data class VersionData(
    var fileDomain: String,
    var latestAndroidDownloadUrl: String,
    var updateStrategy: Int,//强制升级，弹框选升级，不升级
    var latestVersionDesc: String,
    var latestVersionId: String
) : Parcelable {
    private val strategyNone = 0
    private val strategySuggest = 1
    private val strategyForce = 2
    /**
     * Joined with no separator added and rebuilt on each read, so "cdn/" plus "app.apk" gives
     * "cdn/app.apk".
     */
    val fullDownloadUrl: String get() = fileDomain + latestAndroidDownloadUrl

    //是否需要升级
    val isUpdateNeeded: Boolean get() {
        // Any value other than 0 returns true, so 1, 2 and unknown codes all count.
        return updateStrategy != strategyNone
    }

    //强制升级状态
    fun isForceUpdate(): Boolean {
        // Only exactly 2 is forced, so 1 passes isUpdateNeeded but not this check.
        return updateStrategy == strategyForce
    }

    /**
     * The !! on each string throws if a null string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(fileDomain)
            writeString(latestAndroidDownloadUrl)
            writeInt(updateStrategy)
            writeString(latestVersionDesc)
            writeString(latestVersionId)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionData> {
        override fun createFromParcel(parcel: Parcel): VersionData {
            return VersionData(parcel)
        }

        override fun newArray(size: Int): Array<VersionData?> {
            return arrayOfNulls(size)
        }
    }
}
