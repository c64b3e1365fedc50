/*
 * Pairs a type string with a list of keyword strings and parcels the two in that order.
 */
package com.lanrozo.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchTag implements Parcelable {

    public String type;
    public List<String> keywords;

    public SearchTag(Parcel in) {
        type = in.readString();
        // createStringArrayList builds a new ArrayList, or returns null when writeStringList was
        // given null, so keywords may be null after unparcelling.
        keywords = in.createStringArrayList();
    }

    public static final Creator<SearchTag> CREATOR = new Creator<SearchTag>() {
        @Override
        public SearchTag createFromParcel(Parcel in) {
            return new SearchTag(in);
        }

        @Override
        public SearchTag[] newArray(int size) {
            return new SearchTag[size];
        }
    };

    /**
     * This returns the stored list, not a copy.
     */
    public List<String> getKeywords() {
        return keywords;
    }

    public String getType() {
        return type;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeStringList(keywords);
    }
}
