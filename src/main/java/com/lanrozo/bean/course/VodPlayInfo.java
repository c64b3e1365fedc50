/*
 * Holds the playback details for one video: a duration string, a media type string and six play
 * URL strings. It parcels all eight values.
 */
package com.lanrozo.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

public class VodPlayInfo implements Parcelable {

    /**
     * Duration is kept as a string; nothing here parses it into a number.
     */
    public String duration;
    public String hdPlayUrl;
    public String fdPlayUrl;
    public String mediaType;
    public String ldPlayUrl;
    public String sdPlayUrl;
    public String odPlayUrl;
    public String hqPlayUrl;

    /**
     * Reads in the same order writeToParcel writes: duration, fd, hd, hq, ld, mediaType, od, sd.
     * This order is alphabetical rather than the field declaration order, so both sides must be
     * edited together.
     */
    public VodPlayInfo(Parcel in) {
        duration = in.readString();
        fdPlayUrl = in.readString();
        hdPlayUrl = in.readString();
        hqPlayUrl = in.readString();
        ldPlayUrl = in.readString();
        mediaType = in.readString();
        odPlayUrl = in.readString();
        sdPlayUrl = in.readString();
    }

    public static final Creator<VodPlayInfo> CREATOR = new Creator<VodPlayInfo>() {
        @Override
        public VodPlayInfo createFromParcel(Parcel in) {
            return new VodPlayInfo(in);
        }

        @Override
        public VodPlayInfo[] newArray(int size) {
            return new VodPlayInfo[size];
        }
    };

    /**
     * Only duration, hqPlayUrl, mediaType and sdPlayUrl have getters; the other URLs are read
     * through their public fields.
     */
    public String getDuration() {
        return duration;
    }

    public String getHqPlayUrl() {
        return hqPlayUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getSdPlayUrl() {
        return sdPlayUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHqPlayUrl(String hqPlayUrl) {
        this.hqPlayUrl = hqPlayUrl;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(duration);
        dest.writeString(fdPlayUrl);
        dest.writeString(hdPlayUrl);
        dest.writeString(hqPlayUrl);
        dest.writeString(ldPlayUrl);
        dest.writeString(mediaType);
        dest.writeString(odPlayUrl);
        dest.writeString(sdPlayUrl);
    }
}
