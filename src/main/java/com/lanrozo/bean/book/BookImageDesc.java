/*
 * Holds one description picture's URL and pixel size and moves them through a Parcel as a string
 * and two ints. The one constructor reads a Parcel in the same url, width, height order
 * writeToParcel uses, and CREATOR wraps it so Book can rebuild its imageDesc list.
 */
package com.lanrozo.bean.book;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a book's description, with its size in pixels so the list can keep its aspect
 * ratio.
 */
public class BookImageDesc implements Parcelable {
    private String url;
    private int width;
    private int height;

    protected BookImageDesc(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly.
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<BookImageDesc> CREATOR = new Creator<BookImageDesc>() {
        @Override
        public BookImageDesc createFromParcel(Parcel in) {
            return new BookImageDesc(in);
        }

        @Override
        public BookImageDesc[] newArray(int size) {
            return new BookImageDesc[size];
        }
    };
}
