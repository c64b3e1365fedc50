/*
 * Carries the values for a login request: phone number, verification code, WeChat id, nickname and
 * avatar. Each one is optional, and all five are parcelled as nullable strings in the order they
 * are declared.
 */
package com.lanrozo.bean

import android.os.Parcel
import android.os.Parcelable

data class LoginParam(
    var userTel: String? = null,        //手机号
    var captcha: String? = null,        //验证码
    var userWx: String? = null,         //微信号
    var userNickname: String? = null,   //昵称
    var userAvatar: String? = null      //头像
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields are written as null strings and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userTel);
        parcel.writeString(captcha)
        parcel.writeString(userWx)
        parcel.writeString(userNickname)
        parcel.writeString(userAvatar)
    }

    companion object CREATOR : Parcelable.Creator<LoginParam> {
        override fun createFromParcel(parcel: Parcel): LoginParam {
            val userTel: String? = parcel.readString()
            // Arguments are evaluated left to right, so the four remaining reads fill captcha,
            // userWx, userNickname and userAvatar in the order they were written.
            return LoginParam(
                userTel,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginParam?> {
            return arrayOfNulls(size)
        }
    }


}
