/*
 * Records where playback of an album stands: the album id, cover and title, the current course id
 * and number, the progress within it, and the course total. It implements Parcelable, so an entry
 * can be passed between Android components. writeToParcel and the Parcel constructor reached
 * through CREATOR must handle the same seven fields in the same order.
 */
package com.lanrozo.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumPlayHistory implements Parcelable {
    private String albumId;
    private String albumPlayProgressCover;
    private String albumTitle;
    private int courseId;
    private int courseNo;
    private double courseProgress;
    private int courseSum;

    /**
     * Mirrors writeToParcel: three strings, then two ints, one double and one int. Any mismatch in
     * type or order shifts every value read after it.
     */
    public AlbumPlayHistory(Parcel in) {
        albumId = in.readString();
        albumPlayProgressCover = in.readString();
        albumTitle = in.readString();
        courseId = in.readInt();
        courseNo = in.readInt();
        // courseProgress is the only double, so it must sit between courseNo and courseSum in both
        // this constructor and writeToParcel.
        courseProgress = in.readDouble();
        courseSum = in.readInt();
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumPlayProgressCover() {
        return albumPlayProgressCover;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public double getCourseProgress() {
        return courseProgress;
    }

    public int getCourseSum() {
        return courseSum;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumPlayProgressCover(String albumPlayProgressCover) {
        this.albumPlayProgressCover = albumPlayProgressCover;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public void setCourseProgress(double courseProgress) {
        this.courseProgress = courseProgress;
    }

    public void setCourseSum(int courseSum) {
        this.courseSum = courseSum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in this object is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.albumId);
        parcel.writeString(this.albumPlayProgressCover);
        parcel.writeString(this.albumTitle);
        parcel.writeInt(this.courseId);
        parcel.writeInt(this.courseNo);
        parcel.writeDouble(this.courseProgress);
        parcel.writeInt(this.courseSum);
    }

    /**
     * Android finds this static factory by name to rebuild AlbumPlayHistory objects and arrays
     * from a Parcel.
     */
    public static final Creator<AlbumPlayHistory> CREATOR = new Creator<AlbumPlayHistory>() {
        @Override
        public AlbumPlayHistory createFromParcel(Parcel source) {
            return new AlbumPlayHistory(source);
        }

        @Override
        public AlbumPlayHistory[] newArray(int size) {
            return new AlbumPlayHistory[size];
        }
    };
}
