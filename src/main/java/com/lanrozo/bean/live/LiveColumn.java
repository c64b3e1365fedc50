/*
 * Holds one live column (its title, images, prices, purchase counts and status, along with its
 * live sessions and description blocks) and passes it between Android components as a Parcelable.
 * It also serves as a home-list entry through HomeMultipleEntity, reporting fixed item type and
 * category values. writeToParcel and the Parcel constructor handle the same eighteen fields in the
 * same order, nesting LiveRoomInfo and ImageText lists through their own CREATORs. Fields are
 * public and have getters but no setters.
 */
package com.lanrozo.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrozo.bean.ImageText;
import com.lanrozo.bean.course.HomeMultipleEntity;

import java.util.List;

public class LiveColumn implements HomeMultipleEntity, Parcelable {
    public int columnId;
    public String columnCreateTime;
    public int columnPurchaseNum;
    public String columnStartTime;
    public String columnSubtitle;
    public int columnPurchaseNumReal;
    public boolean hasPurchased;
    public String columnBgImg;
    public int columnStatus;
    public String columnCoverImg;
    public String columnEndImg;
    public int columnGroupPrice;
    public int columnPrice;
    public String columnTitle;
    public String columnDescUrl;
    public String purchaseGroupId;
    public List<LiveRoomInfo> liveList;
    public List<ImageText> columnDesc;

    /**
     * The only constructor declared. It reads fields in exactly the order writeToParcel writes
     * them, because the stream carries no field names and one misplaced read shifts every later
     * field.
     */
    public LiveColumn(Parcel in) {
        columnId = in.readInt();
        columnCreateTime = in.readString();
        columnPurchaseNum = in.readInt();
        columnStartTime = in.readString();
        columnSubtitle = in.readString();
        columnPurchaseNumReal = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        hasPurchased = in.readByte() != 0;
        columnBgImg = in.readString();
        columnStatus = in.readInt();
        columnCoverImg = in.readString();
        columnEndImg = in.readString();
        columnGroupPrice = in.readInt();
        columnPrice = in.readInt();
        columnTitle = in.readString();
        columnDescUrl = in.readString();
        purchaseGroupId = in.readString();
        // Each element is rebuilt by the LiveRoomInfo Parcel constructor, so that class's own
        // write and read order must agree too; a list written as null comes back null.
        liveList = in.createTypedArrayList(LiveRoomInfo.CREATOR);
        columnDesc = in.createTypedArrayList(ImageText.CREATOR);
    }

    public static final Creator<LiveColumn> CREATOR = new Creator<LiveColumn>() {
        @Override
        public LiveColumn createFromParcel(Parcel in) {
            return new LiveColumn(in);
        }

        @Override
        public LiveColumn[] newArray(int size) {
            return new LiveColumn[size];
        }
    };

    public String getColumnBgImg() {
        return columnBgImg;
    }

    public String getColumnCoverImg() {
        return columnCoverImg;
    }

    public String getColumnCreateTime() {
        return columnCreateTime;
    }

    public List<ImageText> getColumnDesc() {
        return columnDesc;
    }

    public String getColumnDescUrl() {
        return columnDescUrl;
    }

    public String getColumnEndImg() {
        return columnEndImg;
    }

    public int getColumnGroupPrice() {
        return columnGroupPrice;
    }

    public int getColumnId() {
        return columnId;
    }

    public int getColumnPrice() {
        return columnPrice;
    }

    public int getColumnPurchaseNum() {
        return columnPurchaseNum;
    }

    public int getColumnPurchaseNumReal() {
        return columnPurchaseNumReal;
    }

    public String getColumnStartTime() {
        return columnStartTime;
    }

    public int getColumnStatus() {
        return columnStatus;
    }

    public String getColumnSubtitle() {
        return columnSubtitle;
    }

    public String getColumnTitle() {
        return columnTitle;
    }

    public List<LiveRoomInfo> getLiveList() {
        return liveList;
    }

    public String getPurchaseGroupId() {
        return purchaseGroupId;
    }

    public boolean getHasPurchased() {
        return hasPurchased;
    }

    /**
     * Returns 1 for every column, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(columnId);
        dest.writeString(columnCreateTime);
        dest.writeInt(columnPurchaseNum);
        dest.writeString(columnStartTime);
        dest.writeString(columnSubtitle);
        dest.writeInt(columnPurchaseNumReal);
        // The flag travels as one byte, true as 1 and false as 0, and the constructor reverses
        // this.
        dest.writeByte((byte) (hasPurchased ? 1 : 0));
        dest.writeString(columnBgImg);
        dest.writeInt(columnStatus);
        dest.writeString(columnCoverImg);
        dest.writeString(columnEndImg);
        dest.writeInt(columnGroupPrice);
        dest.writeInt(columnPrice);
        dest.writeString(columnTitle);
        dest.writeString(columnDescUrl);
        dest.writeString(purchaseGroupId);
        // Written after all scalars and before columnDesc, the same place the constructor reads
        // liveList.
        dest.writeTypedList(liveList);
        dest.writeTypedList(columnDesc);
    }

    /**
     * Returns 2 for every column, separate from the item type value of 1.
     */
    @Override
    public int getItemCategory() {
        return 2;
    }
}
