/*
 * Describes a consult case for the home list, with its cover, share link and the VodPlayInfo that
 * holds its recording. In the home list it reports item type ITEM_CONSULT and category 1. isOdd is
 * the only field with a setter, so it can change after the case is built or unparceled. Its seven
 * fields move through a Parcel in one fixed order.
 */
package com.lanrozo.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A consult case as the older screens read it: shown two to a row in the home list and handed to
 * the voice player as a single recording.
 */
public class ConsultCase implements HomeMultipleEntity, Parcelable {

    public String caseId;
    public String caseTitle;
    public String caseSubtitle;
    public String caseCover;
    public String shareUrl;
    public VodPlayInfo vodPlayInfo;
    public boolean isOdd;

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    public ConsultCase(Parcel in) {
        caseId = in.readString();
        caseTitle = in.readString();
        caseSubtitle = in.readString();
        caseCover = in.readString();
        shareUrl = in.readString();
        // readParcelable needs VodPlayInfo's class loader to find the class named in the Parcel;
        // it pairs with writeParcelable in writeToParcel, and a null vodPlayInfo reads back as
        // null.
        vodPlayInfo = in.readParcelable(VodPlayInfo.class.getClassLoader());
        isOdd = in.readByte() != 0;
    }

    public static final Creator<ConsultCase> CREATOR = new Creator<ConsultCase>() {
        @Override
        public ConsultCase createFromParcel(Parcel in) {
            return new ConsultCase(in);
        }

        @Override
        public ConsultCase[] newArray(int size) {
            return new ConsultCase[size];
        }
    };

    public String getId() {
        return caseId;
    }

    public String getTitle() {
        return caseTitle;
    }

    public String getDescription() {
        return caseSubtitle;
    }

    public String getCoverUrl() {
        return caseCover;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public VodPlayInfo getVodPlayInfo() {
        return vodPlayInfo;
    }

    public boolean isOdd() {
        return isOdd;
    }

    public void setOdd(boolean odd) {
        isOdd = odd;
    }

    @Override
    public int getItemType() {
        return ITEM_CONSULT;
    }

    @Override
    public int getItemCategory() {
        // 1 marks a consult case; Album returns 2.
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(caseId);
        dest.writeString(caseTitle);
        dest.writeString(caseSubtitle);
        dest.writeString(caseCover);
        dest.writeString(shareUrl);
        // Writes the class name and then the content, which readParcelable in the constructor
        // expects.
        dest.writeParcelable(vodPlayInfo, flags);
        // isOdd goes last, as a byte 1 or 0, matching the constructor.
        dest.writeByte((byte) (isOdd ? 1 : 0));
    }
}
