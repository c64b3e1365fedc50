/*
 * Holds one delivery address as four strings and turns it into display text: getAreaText joins
 * province, city and district with no separator, and getFullAddress puts the street detail after
 * that. It implements Parcelable so it can travel in an Intent or Bundle, and the Parcel
 * constructor must read the four strings in the same order writeToParcel writes them.
 */
package com.lanrozo.bean.book;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The place part of a delivery address: province, city, district and the street detail.
 */
public class Area implements Parcelable {
    private String province;
    private String city;
    private String district;
    private String detail;

    public Area(String province, String city, String district, String detail) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.detail = detail;
    }

    protected Area(Parcel in) {
        province = in.readString();
        city = in.readString();
        district = in.readString();
        detail = in.readString();
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetail() {
        return detail;
    }

    /** Province, city and district run together, as the picker shows them. */
    public String getAreaText() {
        // With province "A", city "B" and district "C" the result is "ABC"; a null part is
        // formatted as the text "null".
        return String.format("%s%s%s", province, city, district);
    }

    /** The area followed by the street detail. */
    public String getFullAddress() {
        return getAreaText() + detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads; a new field must go at the same spot in both
        // or every later field is read into the wrong place.
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(detail);
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
