/*
 * Holds a redirect target as an id string and an int type, usable both as a Parcelable and through
 * Java serialization.
 */
package com.lanrozo.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Redirect implements Parcelable, Serializable {

    public String redirectId;
    public int redirectType;

    /**
     * Reads redirectId and then redirectType, the order in which writeToParcel writes them.
     */
    public Redirect(Parcel in) {
        redirectId = in.readString();
        redirectType = in.readInt();
    }

    /**
     * Because CREATOR is static, Java serialization skips it; only redirectId and redirectType are
     * serialized.
     */
    public static final Creator<Redirect> CREATOR = new Creator<Redirect>() {
        @Override
        public Redirect createFromParcel(Parcel in) {
            return new Redirect(in);
        }

        @Override
        public Redirect[] newArray(int size) {
            return new Redirect[size];
        }
    };

    public String getRedirectId() {
        return redirectId;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public void setRedirectId(String redirectId) {
        this.redirectId = redirectId;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(redirectId);
        dest.writeInt(redirectType);
    }
}
