/*
 * Carries four strings (openid, unionid, nickname and img_url) between Android components through
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel is read back sequentially.
 */
package com.lanrozo.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class WxInfo implements Parcelable {

    public String openid;

    public String unionid;

    public String nickname;

    public String img_url;

    public WxInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.openid);
        dest.writeString(this.unionid);
        dest.writeString(this.nickname);
        dest.writeString(this.img_url);
    }

    /**
     * Reads in the exact order that writeToParcel wrote. Reordering either side would shift values
     * into the wrong fields.
     */
    public WxInfo(Parcel in) {
        this.openid = in.readString();
        this.unionid = in.readString();
        this.nickname = in.readString();
        this.img_url = in.readString();
    }

    public static final Parcelable.Creator<WxInfo> CREATOR = new Parcelable.Creator<WxInfo>() {
        @Override
        public WxInfo createFromParcel(Parcel source) {
            return new WxInfo(source);
        }

        @Override
        public WxInfo[] newArray(int size) {
            return new WxInfo[size];
        }
    };
}
