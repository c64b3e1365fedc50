/*
 * Holds a flat set of string and int fields for one course entry and lets Android pass it between
 * components inside a Parcel. writeToParcel writes all seventeen fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must always change together. Five fields have setters; the others keep what was read from
 * a parcel, or their Java defaults.
 */
package com.lanrozo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceBean implements Parcelable {


    /**
     * course_desc: 简介
     * course_share_url:分享url
     * course_text_url:文本内容html url
     * lecturer_desc:老师简介
     */

    private String album_id;
    private int like_num;
    private String course_id;
    private String course_url;
    private int course_length;
    private int course_freeLength;
    private String course_mark;
    private String course_name;
    private String img_plus;
    private String lecturer_name;
    private int isLike;
    private int isPaid;
    private int vip_enjoy;
    private String course_desc;//语音简介
    private String course_share_url;
    private String course_text_url;
    private String lecturer_desc;
    /**
     * Parcelable requires a public static field named CREATOR; Android calls it to rebuild
     * VoiceBean instances and typed arrays when reading a Parcel.
     */
    public static final Creator<VoiceBean> CREATOR = new Creator<VoiceBean>() {
        @Override
        public VoiceBean createFromParcel(Parcel in) {
            return new VoiceBean(in);
        }

        @Override
        public VoiceBean[] newArray(int size) {
            // The returned array holds only nulls; the caller fills its slots.
            return new VoiceBean[size];
        }
    };

    /**
     * Leaves every field at its Java default, so string getters return null and int getters return
     * 0 until something sets them.
     */
    public VoiceBean() {
    }

    /**
     * Reads strings with readString and ints with readInt in exactly the order writeToParcel
     * writes them. Adding, removing or reordering a field on one side only would shift every later
     * value into the wrong field, or make an int read consume string data.
     */
    protected VoiceBean(Parcel in) {
        album_id = in.readString();
        like_num = in.readInt();
        course_id = in.readString();
        course_url = in.readString();
        course_length = in.readInt();
        course_freeLength = in.readInt();
        course_mark = in.readString();
        course_name = in.readString();
        img_plus = in.readString();
        lecturer_name = in.readString();
        isLike = in.readInt();
        isPaid = in.readInt();
        vip_enjoy = in.readInt();
        course_desc = in.readString();
        course_share_url = in.readString();
        course_text_url = in.readString();
        lecturer_desc = in.readString();

    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this bit
     * mask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted, since every field is a plain string or int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(album_id);
        dest.writeInt(like_num);
        dest.writeString(course_id);
        dest.writeString(course_url);
        dest.writeInt(course_length);
        dest.writeInt(course_freeLength);
        dest.writeString(course_mark);
        dest.writeString(course_name);
        dest.writeString(img_plus);
        dest.writeString(lecturer_name);
        dest.writeInt(isLike);
        dest.writeInt(isPaid);
        dest.writeInt(vip_enjoy);
        dest.writeString(course_desc);
        dest.writeString(course_share_url);
        dest.writeString(course_text_url);
        dest.writeString(lecturer_desc);
    }

    /**
     * Only course id, url, name, like count and like state have setters, so these are the only
     * fields callers can change after construction.
     */
    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_url(String course_url) {
        this.course_url = course_url;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_url() {
        return course_url;
    }

    public int getCourse_length() {
        return course_length;
    }

    public int getCourse_freeLength() {
        return course_freeLength;
    }

    public String getCourse_mark() {
        return course_mark;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getImg_plus() {
        return img_plus;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public int getVip_enjoy() {
        return vip_enjoy;
    }

    public String getCourse_share_url() {
        return course_share_url;
    }

    public String getCourse_text_url() {
        return course_text_url;
    }

    /**
     * Returns the same shared instance held by the static CREATOR field.
     */
    public static Creator<VoiceBean> getCREATOR() {
        return CREATOR;
    }
}
