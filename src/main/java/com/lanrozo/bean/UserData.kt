/*
 * Carries a user's account data between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order and encoding. Booleans
 * travel as 0/1 ints, and the nullable userStatus and vipInfo are each preceded by a presence
 * flag. appVersion is never parcelled, so it comes back null after a round trip.
 */
package com.lanrozo.bean

import android.os.Parcel
import android.os.Parcelable

class UserData(
    var isNewUser: Boolean,
    var token: String?,
    var userAvatar: String,
    var userBalance: Int,
    var userId: String,
    var userNickname: String,
    var userPoints: Int,
    var userTel: String,
    val userStatus: Int?,
    val learnSeconds: Int = 0,
    val albumHoldNum: Int = 0,
    @Deprecated("abandoned by back-end", ReplaceWith(expression = "agentUser"))
    var userType: Int,
    val agentUser: Boolean,
    var userWx: String?,
    var vipInfo: VipInfo?,
    val userCreateTime: String?
) : Parcelable {
    // Not written to the parcel
    var appVersion: String? = null

    /**
     * A null status gives false; only a non-null value equal to 2 gives true.
     */
    val isStatusTwo get() = userStatus != null && userStatus == 2

    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            // Arguments are passed by constructor position, so each read here must line up with
            // the matching write in writeToParcel; a single mismatch shifts every later field.
            return UserData(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) VipInfo.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isNewUser) 1 else 0)
        parcel.writeString(token)
        parcel.writeString(userAvatar)
        parcel.writeInt(userBalance)
        parcel.writeString(userId)
        parcel.writeString(userNickname)
        parcel.writeInt(userPoints)
        parcel.writeString(userTel)
        // A lone 0 means null, while 1 is followed by the value, which is why the reader checks
        // the flag before doing a second readInt.
        if (userStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userStatus)
        }
        parcel.writeInt(learnSeconds)
        parcel.writeInt(albumHoldNum)
        // userType is still written even though it is deprecated; dropping it on only one side
        // would misalign agentUser and every field after it.
        parcel.writeInt(userType)
        parcel.writeInt(if (agentUser) 1 else 0)
        parcel.writeString(userWx)
        if (vipInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // VipInfo's fields are written inline right after the 1 flag, and the reader hands the
            // same parcel position to VipInfo.CREATOR.
            vipInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(userCreateTime)
    }
}
