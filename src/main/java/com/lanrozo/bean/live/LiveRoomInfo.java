/*
 * Holds one live session and passes it between Android components as a Parcelable. It covers play
 * and push URLs, cover and background images, title, status, price, purchase, like and online
 * counts, assistant contact, replay URLs, slide list, description, catalog and an optional extend
 * button. writeToParcel and the Parcel constructor handle all twenty-eight fields in one shared
 * order that differs from the field declaration order, ending with the nested ExtendInfo. Fields
 * are public, with getters but no setters.
 */
package com.lanrozo.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrozo.bean.ImageText;

import java.util.List;

public class LiveRoomInfo implements Parcelable {
    public int columnId;
    public String livePlayUrl;
    public String livePushUrl;
    public String liveCoverImg;
    public String livePushUrlDeadTime;
    public String liveSubtitle;
    public String liveTitle;
    public String liveStartTime;
    public String liveId;
    public int liveStatus;
    public int livePrice;
    public int livePurchaseNum;
    public boolean hasPurchased;
    public int liveLikeNum;
    public int liveOnlineNum;
    public String assistantUserId;

    public String liveBgImg;
    public int livePurchaseNumReal;
    public String liveEndImg;
    public String liveShareUrl;
    public String columnEndUrl;
    public List<String> liveReplayUrl;

    public List<ImageText> liveDesc;
    public List<ImageText> liveExtends;

    /**
     * Declared before livePpt but parcelled last of all, after assistantUserTel; the parcel order
     * is set by the constructor and writeToParcel, not by this list of fields.
     */
    public ExtendInfo liveExtendsButton;
    public List<String> livePpt;
    public List<ImageText> liveCatalog;
    public String assistantUserTel;

    /**
     * Reads in the exact order writeToParcel writes. The stream carries no field names, so a read
     * moved out of place hands its bytes to the wrong field and shifts every later one.
     */
    public LiveRoomInfo(Parcel in) {
        columnId = in.readInt();
        livePlayUrl = in.readString();
        livePushUrl = in.readString();
        liveCoverImg = in.readString();
        livePushUrlDeadTime = in.readString();
        liveSubtitle = in.readString();
        liveTitle = in.readString();
        liveStartTime = in.readString();
        liveId = in.readString();
        liveStatus = in.readInt();
        livePrice = in.readInt();
        livePurchaseNum = in.readInt();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        hasPurchased = in.readByte() != 0;
        liveLikeNum = in.readInt();
        liveOnlineNum = in.readInt();
        assistantUserId = in.readString();
        liveBgImg = in.readString();
        livePurchaseNumReal = in.readInt();
        liveEndImg = in.readString();
        liveShareUrl = in.readString();
        columnEndUrl = in.readString();
        // Paired with writeStringList; a null list comes back null and an empty one as an empty
        // list.
        liveReplayUrl = in.createStringArrayList();
        liveDesc = in.createTypedArrayList(ImageText.CREATOR);
        liveExtends = in.createTypedArrayList(ImageText.CREATOR);
        livePpt = in.createStringArrayList();
        liveCatalog = in.createTypedArrayList(ImageText.CREATOR);
        assistantUserTel = in.readString();
        // readParcelable finds the class recorded by writeParcelable and loads it with
        // ExtendInfo's class loader; a button written as null reads back as null.
        liveExtendsButton = in.readParcelable(ExtendInfo.class.getClassLoader());

    }

    /**
     * LiveColumn also uses this to rebuild its liveList entries.
     */
    public static final Creator<LiveRoomInfo> CREATOR = new Creator<LiveRoomInfo>() {
        @Override
        public LiveRoomInfo createFromParcel(Parcel in) {
            return new LiveRoomInfo(in);
        }

        @Override
        public LiveRoomInfo[] newArray(int size) {
            return new LiveRoomInfo[size];
        }
    };

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveSubtitle() {
        return liveSubtitle;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public boolean getHasPurchased() {
        return hasPurchased;
    }

    public String getAssistantUserId() {
        return assistantUserId;
    }

    public String getAssistantUserTel() {
        return assistantUserTel;
    }

    public String getColumnEndUrl() {
        return columnEndUrl;
    }

    public int getColumnId() {
        return columnId;
    }

    public String getLiveBgImg() {
        return liveBgImg;
    }

    public List<ImageText> getLiveCatalog() {
        return liveCatalog;
    }

    public String getLiveCoverImg() {
        return liveCoverImg;
    }

    public List<ImageText> getLiveDesc() {
        return liveDesc;
    }

    public String getLiveEndImg() {
        return liveEndImg;
    }

    public List<ImageText> getLiveExtends() {
        return liveExtends;
    }

    public ExtendInfo getLiveExtendsButton() {
        return liveExtendsButton;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getLiveLikeNum() {
        return liveLikeNum;
    }

    public int getLiveOnlineNum() {
        return liveOnlineNum;
    }

    public String getLivePlayUrl() {
        return livePlayUrl;
    }

    public List<String> getLivePpt() {
        return livePpt;
    }

    public int getLivePrice() {
        return livePrice;
    }

    public int getLivePurchaseNum() {
        return livePurchaseNum;
    }

    public int getLivePurchaseNumReal() {
        return livePurchaseNumReal;
    }

    public String getLivePushUrl() {
        return livePushUrl;
    }

    public String getLivePushUrlDeadTime() {
        return livePushUrlDeadTime;
    }

    public List<String> getLiveReplayUrl() {
        return liveReplayUrl;
    }

    public String getLiveShareUrl() {
        return liveShareUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the constructor; any added field must be written and read at the same
        // position in both.
        dest.writeInt(columnId);
        dest.writeString(livePlayUrl);
        dest.writeString(livePushUrl);
        dest.writeString(liveCoverImg);
        dest.writeString(livePushUrlDeadTime);
        dest.writeString(liveSubtitle);
        dest.writeString(liveTitle);
        dest.writeString(liveStartTime);
        dest.writeString(liveId);
        dest.writeInt(liveStatus);
        dest.writeInt(livePrice);
        dest.writeInt(livePurchaseNum);
        dest.writeByte((byte) (hasPurchased ? 1 : 0));
        dest.writeInt(liveLikeNum);
        dest.writeInt(liveOnlineNum);
        dest.writeString(assistantUserId);
        dest.writeString(liveBgImg);
        dest.writeInt(livePurchaseNumReal);
        dest.writeString(liveEndImg);
        dest.writeString(liveShareUrl);
        dest.writeString(columnEndUrl);
        // String lists and ImageText lists use different calls. Each must match its read side:
        // writeStringList pairs with createStringArrayList, and writeTypedList with
        // createTypedArrayList.
        dest.writeStringList(liveReplayUrl);
        dest.writeTypedList(liveDesc);
        dest.writeTypedList(liveExtends);
        dest.writeStringList(livePpt);
        dest.writeTypedList(liveCatalog);
        dest.writeString(assistantUserTel);
        // Written last, and flags are passed through to the nested object's writeToParcel.
        dest.writeParcelable(liveExtendsButton, flags);
    }

    /**
     * Static nested Parcelable for the optional button: text, target URL and a share flag,
     * parcelled in that order.
     */
    public static class ExtendInfo implements Parcelable {
        public String liveExtendsButtonText;
        public String liveExtendsButtonUrl;
        public boolean liveExtendsButtonUrlShare;

        /**
         * Reads text, URL, then the flag byte, matching writeToParcel below; any non-zero byte is
         * true.
         */
        public ExtendInfo(Parcel in) {
            liveExtendsButtonText = in.readString();
            liveExtendsButtonUrl = in.readString();
            liveExtendsButtonUrlShare = in.readByte() != 0;
        }

        public static final Creator<ExtendInfo> CREATOR = new Creator<ExtendInfo>() {
            @Override
            public ExtendInfo createFromParcel(Parcel in) {
                return new ExtendInfo(in);
            }

            @Override
            public ExtendInfo[] newArray(int size) {
                return new ExtendInfo[size];
            }
        };

        public String getLiveExtendsButtonText() {
            return liveExtendsButtonText;
        }

        public String getLiveExtendsButtonUrl() {
            return liveExtendsButtonUrl;
        }

        public boolean getLiveExtendsButtonUrlShare() {
            return liveExtendsButtonUrlShare;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(liveExtendsButtonText);
            dest.writeString(liveExtendsButtonUrl);
            // Encodes the share flag as 1 or 0 so the constructor's non-zero test recovers it.
            dest.writeByte((byte) (liveExtendsButtonUrlShare ? 1 : 0));
        }
    }
}
