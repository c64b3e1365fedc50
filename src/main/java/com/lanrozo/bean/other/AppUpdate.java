/*
 * Carries the app update details (download URL, file domain, latest version description and id, a
 * review flag and two integer codes) and lets Android pass them between components as a
 * Parcelable. writeToParcel flattens the seven fields in a fixed order. The Parcel constructor
 * reads them back in that same order. CREATOR is the static hook the framework calls to rebuild
 * single instances and typed arrays.
 */
package com.lanrozo.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * app更新bean
 */

public class AppUpdate implements Parcelable {

    private String androidDownloadUrl;
    private String fileDomain;
    private String latestVersionDesc;
    private String latestVersionId;
    private boolean reviewControl;
    private int updateStrategy;
    private int versionType;

    public AppUpdate() {
    }

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public String getFileDomain() {
        return fileDomain;
    }

    public String getLatestVersionDesc() {
        return latestVersionDesc;
    }

    public String getLatestVersionId() {
        return latestVersionId;
    }

    public int getUpdateStrategy() {
        return updateStrategy;
    }

    public int getVersionType() {
        return versionType;
    }

    public boolean isReviewControl() {
        return reviewControl;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }

    public void setFileDomain(String fileDomain) {
        this.fileDomain = fileDomain;
    }

    public void setLatestVersionDesc(String latestVersionDesc) {
        this.latestVersionDesc = latestVersionDesc;
    }

    public void setLatestVersionId(String latestVersionId) {
        this.latestVersionId = latestVersionId;
    }

    public void setReviewControl(boolean reviewControl) {
        this.reviewControl = reviewControl;
    }

    public void setUpdateStrategy(int updateStrategy) {
        this.updateStrategy = updateStrategy;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.androidDownloadUrl);
        dest.writeString(this.fileDomain);
        dest.writeString(this.latestVersionDesc);
        dest.writeString(this.latestVersionId);
        // The boolean goes in as one byte, 1 for true and 0 for false; the constructor turns it
        // back with != 0, so any nonzero byte reads as true.
        dest.writeByte((byte) (this.reviewControl ? 1 : 0));
        dest.writeInt(this.updateStrategy);
        dest.writeInt(this.versionType);
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them: moving or adding a field on
     * only one side shifts every later value, e.g. the review byte would be read as part of an
     * int.
     */
    public AppUpdate(Parcel in) {
        this.androidDownloadUrl = in.readString();
        this.fileDomain = in.readString();
        this.latestVersionDesc = in.readString();
        this.latestVersionId = in.readString();
        this.reviewControl = in.readByte() != 0;
        this.updateStrategy = in.readInt();
        this.versionType = in.readInt();
    }

    /**
     * Android looks up this public static field by name to unparcel the type; createFromParcel
     * delegates to the Parcel constructor and newArray only allocates an empty array of the given
     * size.
     */
    public static final Creator<AppUpdate> CREATOR = new Creator<AppUpdate>() {
        @Override
        public AppUpdate createFromParcel(Parcel source) {
            return new AppUpdate(source);
        }

        @Override
        public AppUpdate[] newArray(int size) {
            return new AppUpdate[size];
        }
    };
}
