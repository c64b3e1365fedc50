/*
 * Parcelable record of one replay audio item: id, standard and high-quality play URLs, duration
 * and title. writeToParcel and CREATOR must keep the same field order.
 */
package com.lanrozo.bean

import android.os.Parcel
import android.os.Parcelable

class ReplayList(var audioId: String, val sdPlayUrl: String, val hqPlayUrl: String, var duration: Float = 0f, var audioTitle: String) :
  Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(audioId)
    out.writeString(sdPlayUrl)
    out.writeString(hqPlayUrl)
    out.writeFloat(duration)
    out.writeString(audioTitle)
  }

  companion object CREATOR : Parcelable.Creator<ReplayList> {
    override fun createFromParcel(parcel: Parcel): ReplayList {
      // Reads follow the write order: three strings, the float, then the title; a null string
      // makes !! throw.
      return ReplayList(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readFloat(), parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ReplayList?> {
      return arrayOfNulls(size)
    }
  }

}
