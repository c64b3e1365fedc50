/*
 * Holds the joinerName, joinerAvatar, joinerId and joinerTel strings and makes them Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order, or the values come
 * back in the wrong fields.
 */
package com.lanrozo.bean

import android.os.Parcel
import android.os.Parcelable

class GroupJoiner(
    var joinerName: String?,
    var joinerAvatar: String?,
    var joinerId: String?,
    var joinerTel: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.joinerName)
        out.writeString(this.joinerAvatar)
        out.writeString(this.joinerId)
        out.writeString(this.joinerTel)
    }

    companion object CREATOR : Parcelable.Creator<GroupJoiner> {
        /**
         * Reads the four strings back in the order writeToParcel wrote them: name, avatar, id,
         * then tel.
         */
        override fun createFromParcel(parcel: Parcel): GroupJoiner {
            return GroupJoiner(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupJoiner?> {
            return arrayOfNulls(size)
        }
    }
}
