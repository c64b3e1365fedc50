/*
 * Parcelable pair of a type string and its keyword list, written and read back in that order.
 */
package com.lanrozo.bean

import android.os.Parcel
import android.os.Parcelable

class SearchKeyword(var type: String, var keywords: List<String>) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(type)
    out.writeStringList(keywords)
  }

  companion object CREATOR : Parcelable.Creator<SearchKeyword> {
    override fun createFromParcel(parcel: Parcel): SearchKeyword {
      // createStringArrayList rebuilds the list from writeStringList; a null type or list fails
      // the !! check.
      return SearchKeyword(parcel.readString()!!, parcel.createStringArrayList()!!)
    }

    override fun newArray(size: Int): Array<SearchKeyword?> {
      return arrayOfNulls(size)
    }
  }
}
