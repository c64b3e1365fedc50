/*
 * Holds one course record (identifiers, text, sort and status numbers, playback progress, a nested
 * VodPlayInfo and the coursePpt string list) and moves it between Android components as a
 * Parcelable. writeToParcel emits eleven values in a fixed order, and the Parcel constructor reads
 * them back in exactly that order, so the two must be edited together. The getters and setters
 * only read and assign the public fields, so both paths reach the same state.
 */
package com.lanrozo.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Course implements Parcelable {

    public String courseId;
    public String courseTitle;
    public int courseSort;
    // 播放的进度
    public float coursePlayProgress;
    public VodPlayInfo vodPlayInfo;
    public String courseCreateTime;
    public String albumId;
    public String courseBody;
    public String courseSubtitle;
    public List<String> coursePpt;
    public int courseStatus;

    /**
     * This is the only constructor, so no no-argument constructor exists for Java code to call.
     * Each read takes the next value from the Parcel, so the order here must match writeToParcel
     * one for one. For example, swapping courseSort and courseStatus here would quietly trade
     * their numbers, while putting a readString where a readFloat was written would misread every
     * later value.
     */
    public Course(Parcel in) {
        albumId = in.readString();
        courseBody = in.readString();
        courseCreateTime = in.readString();
        courseId = in.readString();
        // This is read as a float at the fifth position, matching writeFloat on the write side.
        coursePlayProgress = in.readFloat();
        courseSort = in.readInt();
        courseStatus = in.readInt();
        courseSubtitle = in.readString();
        courseTitle = in.readString();
        // readParcelable needs a class loader that can find VodPlayInfo, and VodPlayInfo's own
        // loader provides it. A null written by writeParcelable comes back as null.
        vodPlayInfo = in.readParcelable(VodPlayInfo.class.getClassLoader());
        // createStringArrayList builds a new ArrayList, or returns null if a null list was
        // written, so coursePpt may be null after unparcelling.
        coursePpt = in.createStringArrayList();
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds a Course from a
     * Parcel.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            // This returns an array of nulls for the caller to fill.
            return new Course[size];
        }
    };

    public String getAlbumId() {
        return albumId;
    }

    public String getCourseBody() {
        return courseBody;
    }

    public String getCourseCreateTime() {
        return courseCreateTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public float getCoursePlayProgress() {
        return coursePlayProgress;
    }

    /**
     * This returns the stored list itself, not a copy, so changes made through it change this
     * Course.
     */
    public List<String> getCoursePpt() {
        return coursePpt;
    }

    public int getCourseSort() {
        return courseSort;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public String getCourseSubtitle() {
        return courseSubtitle;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public VodPlayInfo getVodPlayInfo() {
        return vodPlayInfo;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setCourseBody(String courseBody) {
        this.courseBody = courseBody;
    }

    public void setCourseCreateTime(String courseCreateTime) {
        this.courseCreateTime = courseCreateTime;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCoursePlayProgress(float coursePlayProgress) {
        this.coursePlayProgress = coursePlayProgress;
    }

    public void setCoursePpt(List<String> coursePpt) {
        this.coursePpt = coursePpt;
    }

    public void setCourseSort(int courseSort) {
        this.courseSort = courseSort;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public void setCourseSubtitle(String courseSubtitle) {
        this.courseSubtitle = courseSubtitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setVodPlayInfo(VodPlayInfo vodPlayInfo) {
        this.vodPlayInfo = vodPlayInfo;
    }

    @Override
    public int describeContents() {
        // 0 means that none of the written values are special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(albumId);
        dest.writeString(courseBody);
        dest.writeString(courseCreateTime);
        dest.writeString(courseId);
        dest.writeFloat(coursePlayProgress);
        dest.writeInt(courseSort);
        dest.writeInt(courseStatus);
        dest.writeString(courseSubtitle);
        dest.writeString(courseTitle);
        // writeParcelable records VodPlayInfo's class name before its fields, which is why the
        // constructor uses readParcelable with a class loader.
        dest.writeParcelable(vodPlayInfo, flags);
        // This must stay last to match the constructor's final createStringArrayList.
        dest.writeStringList(coursePpt);
    }
}
