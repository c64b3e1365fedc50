/*
 * Describes one product with fifteen fields: id, type and status codes, prices, stock and sales
 * counts, title, subtitle, description and several image path strings. It can be flattened into an
 * Android Parcel and rebuilt through CREATOR and the Parcel constructor. These two must read and
 * write the same fifteen fields in the same order. The only declared constructor is the protected
 * Parcel one, and the class has no setters.
 */
package com.lanrozo.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchandiseListBean implements Parcelable {

    /**
     * createTime : 1516072680343
     * currentPrice : 500
     * imgOrder : qn/0IKh2k7mk2.png
     * merchandiseId : 1
     * merchandiseStatus :1 正常  2发售时间不到
     * merchandiseSubtitle :2018新款酷酷的
     * merchandiseType : 1
     * originalPrice : 50000
     * merchandiseAmount: 5888
     * merchandiseSalesVolume: 76
     *
     */

    private long createTime;
    /**
     * currentPrice, originalPrice, createTime and merchandiseId are long, while the status, type,
     * stock and sales values are int. The Parcel code below must keep these widths, using
     * writeLong/readLong for the longs and writeInt/readInt for the ints. A mismatch would misread
     * every later value.
     */
    private long currentPrice;
    private String imgCover;
    private String imgDetails;
    private String imgList;
    private String imgOrder;
    private String merchandiseDesc;
    private long merchandiseId;
    private int merchandiseStatus;
    private String merchandiseSubtitle;
    private String merchandiseTitle;
    private int merchandiseType;
    private long originalPrice;
    private int merchandiseAmount;
    private int merchandiseSalesVolume;

    public long getCreateTime() {
        return createTime;
    }

    public long getCurrentPrice() {
        return currentPrice;
    }

    public String getImgCover() {
        return imgCover;
    }

    public String getImgDetails() {
        return imgDetails;
    }

    public String getImgList() {
        return imgList;
    }

    public String getImgOrder() {
        return imgOrder;
    }

    public String getMerchandiseDesc() {
        return merchandiseDesc;
    }

    public long getMerchandiseId() {
        return merchandiseId;
    }

    public int getMerchandiseStatus() {
        return merchandiseStatus;
    }

    public String getMerchandiseSubtitle() {
        return merchandiseSubtitle;
    }

    public String getMerchandiseTitle() {
        return merchandiseTitle;
    }

    public int getMerchandiseType() {
        return merchandiseType;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public int getMerchandiseAmount() {
        return merchandiseAmount;
    }

    public int getMerchandiseSalesVolume() {
        return merchandiseSalesVolume;
    }

    /**
     * Reads the values in the order writeToParcel writes them. For example, the eighth read is
     * merchandiseId as a long, which matches the eighth write. If one position is moved or its
     * type changed, every field read after it gets shifted data.
     */
    protected MerchandiseListBean(Parcel in) {
        createTime = in.readLong();
        currentPrice = in.readLong();
        imgCover = in.readString();
        imgDetails = in.readString();
        imgList = in.readString();
        imgOrder = in.readString();
        merchandiseDesc = in.readString();
        merchandiseId = in.readLong();
        merchandiseStatus = in.readInt();
        merchandiseSubtitle = in.readString();
        merchandiseTitle = in.readString();
        merchandiseType = in.readInt();
        originalPrice = in.readLong();
        merchandiseAmount = in.readInt();
        merchandiseSalesVolume = in.readInt();
    }

    /**
     * Android uses this to unparcel the product. newArray returns an array of null slots of the
     * given size.
     */
    public static final Creator<MerchandiseListBean> CREATOR = new Creator<MerchandiseListBean>() {
        @Override
        public MerchandiseListBean createFromParcel(Parcel in) {
            return new MerchandiseListBean(in);
        }

        @Override
        public MerchandiseListBean[] newArray(int size) {
            return new MerchandiseListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(createTime);
        parcel.writeLong(currentPrice);
        parcel.writeString(imgCover);
        parcel.writeString(imgDetails);
        parcel.writeString(imgList);
        parcel.writeString(imgOrder);
        parcel.writeString(merchandiseDesc);
        parcel.writeLong(merchandiseId);
        parcel.writeInt(merchandiseStatus);
        parcel.writeString(merchandiseSubtitle);
        parcel.writeString(merchandiseTitle);
        parcel.writeInt(merchandiseType);
        parcel.writeLong(originalPrice);
        parcel.writeInt(merchandiseAmount);
        parcel.writeInt(merchandiseSalesVolume);
    }
}
