/*
 * Holds the data for one dialog notice (creation time, id, image, a Redirect target, status and
 * title) and makes it Parcelable so it can be passed between Android components. writeToParcel and
 * the Parcel constructor must walk the six fields in the same order, and the nested Redirect is
 * written as a Parcelable of its own. CREATOR is the static hook Android calls to rebuild
 * instances.
 */
package com.lanrozo.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrozo.bean.Redirect;

public class Notice implements Parcelable {

    private String dialogCreateTime;
    private int dialogId;
    private String dialogImage;
    private Redirect dialogRedirect;
    private int dialogStatus;
    private String dialogTitle;

    public Notice() {
    }

    public String getDialogCreateTime() {
        return dialogCreateTime;
    }

    public int getDialogId() {
        return dialogId;
    }

    public String getDialogImage() {
        return dialogImage;
    }

    public Redirect getDialogRedirect() {
        return dialogRedirect;
    }

    public int getDialogStatus() {
        return dialogStatus;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogCreateTime(String dialogCreateTime) {
        this.dialogCreateTime = dialogCreateTime;
    }

    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

    public void setDialogImage(String dialogImage) {
        this.dialogImage = dialogImage;
    }

    public void setDialogRedirect(Redirect dialogRedirect) {
        this.dialogRedirect = dialogRedirect;
    }

    public void setDialogStatus(int dialogStatus) {
        this.dialogStatus = dialogStatus;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dialogCreateTime);
        dest.writeInt(this.dialogId);
        dest.writeString(this.dialogImage);
        // writeParcelable records the Redirect's class name before its contents, and also accepts
        // null, so a missing redirect survives the round trip.
        dest.writeParcelable(this.dialogRedirect, flags);
        dest.writeInt(this.dialogStatus);
        dest.writeString(this.dialogTitle);
    }

    /**
     * The reads mirror writeToParcel step by step; reordering either method, or adding a field to
     * only one, breaks every read that follows.
     */
    public Notice(Parcel in) {
        this.dialogCreateTime = in.readString();
        this.dialogId = in.readInt();
        this.dialogImage = in.readString();
        // Redirect's own class loader is handed over so the class name stored by writeParcelable
        // can be resolved when the object is recreated.
        this.dialogRedirect = in.readParcelable(Redirect.class.getClassLoader());
        this.dialogStatus = in.readInt();
        this.dialogTitle = in.readString();
    }

    /**
     * The framework finds this public static field by name; createFromParcel delegates to the
     * Parcel constructor and newArray only allocates.
     */
    public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
