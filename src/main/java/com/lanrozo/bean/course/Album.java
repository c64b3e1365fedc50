/*
 * Describes an album for the home list and the player, with its courses as a list of Course. As a
 * home list entry it reports item type ITEM_NEW and category 2, while ConsultCase reports category
 * 1. Its ten fields pass through a Parcel in one fixed order shared by writeToParcel and the
 * Parcel constructor; courseId rides along so the receiver knows which course to start from.
 */
package com.lanrozo.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An album as the older screens read it (yuzhilaiCourse/album/{albumId}): shown in the home list
 * and handed to the voice player, which starts at courseId when one is set.
 */
public class Album implements HomeMultipleEntity, Parcelable {

    public String albumId;
    public String albumTitle;
    public String albumSubtitle;
    public String albumCover;
    public String shareUrl;
    public int albumType;
    // 专辑媒体类型, 0 视频
    public int albumMediaType;
    public boolean purchaseStatus;
    public List<Course> courseList;
    // 开始播放的课程
    public String courseId;

    /**
     * An album known only by its id; the voice player loads the rest.
     */
    public Album(String albumId) {
        // All other fields keep their defaults: null strings and list, 0 for both types, false for
        // purchaseStatus.
        this.albumId = albumId;
    }

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    public Album(Parcel in) {
        albumId = in.readString();
        albumTitle = in.readString();
        albumSubtitle = in.readString();
        albumCover = in.readString();
        shareUrl = in.readString();
        albumType = in.readInt();
        albumMediaType = in.readInt();
        purchaseStatus = in.readByte() != 0;
        // Rebuilt with Course.CREATOR to pair with writeTypedList in writeToParcel; a list written
        // as null reads back as null.
        courseList = in.createTypedArrayList(Course.CREATOR);
        courseId = in.readString();
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public String getAlbumId() {
        return albumId;
    }

    public int getAlbumType() {
        return albumType;
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * The kind is the media type, so 0 here means a video album.
     */
    public int getKind() {
        return albumMediaType;
    }

    public List<Course> getCourses() {
        return courseList;
    }

    public String getTitle() {
        return albumTitle;
    }

    public String getDescription() {
        return albumSubtitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCoverUrl() {
        return albumCover;
    }

    public boolean isPurchased() {
        return purchaseStatus;
    }

    @Override
    public int getItemType() {
        return ITEM_NEW;
    }

    @Override
    public int getItemCategory() {
        // Category 2 sets albums apart from consult cases, which return 1.
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(albumId);
        dest.writeString(albumTitle);
        dest.writeString(albumSubtitle);
        dest.writeString(albumCover);
        dest.writeString(shareUrl);
        dest.writeInt(albumType);
        dest.writeInt(albumMediaType);
        // purchaseStatus is one byte, 1 when purchased and 0 otherwise.
        dest.writeByte((byte) (purchaseStatus ? 1 : 0));
        dest.writeTypedList(courseList);
        dest.writeString(courseId);
    }
}
