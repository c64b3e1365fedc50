/*
 * Carries an address (an Area body, creation time, id, status, name, phone and user id) and
 * implements Parcelable so Android can copy it between components. writeToParcel writes the seven
 * fields in a fixed order. The Parcel constructor, which CREATOR calls, reads them back in that
 * same order, so the two must always change together.
 */
package com.lanrozo.bean.book;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    private Area addressBody;
    private String addressCreateTime;// 地址创建时间
    private int addressId;// 地址id
    private int addressStatus;// 地址状态
    private String name;// 用户姓名
    private String tel;// 用户手机
    private String userId;// 用户id

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in only one place shifts every later read. The Area class loader is passed so
     * readParcelable can resolve the nested object's class.
     */
    public Address(Parcel in) {
        addressBody = in.readParcelable(Area.class.getClassLoader());
        addressCreateTime = in.readString();
        addressId = in.readInt();
        addressStatus = in.readInt();
        name = in.readString();
        tel = in.readString();
        userId = in.readString();
    }

    public Area getAddressBody() {
        return addressBody;
    }

    public String getAddressCreateTime() {
        return addressCreateTime;
    }

    public int getAddressId() {
        return addressId;
    }

    public int getAddressStatus() {
        return addressStatus;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddressBody(Area addressBody) {
        this.addressBody = addressBody;
    }

    public void setAddressCreateTime(String addressCreateTime) {
        this.addressCreateTime = addressCreateTime;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAddressStatus(int addressStatus) {
        this.addressStatus = addressStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Android looks up this static field by name to rebuild single Address objects and typed
     * arrays when reading from a Parcel.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Forwards flags so the nested Area is written under the same flags. Any change to the
        // order below must be mirrored in the constructor.
        dest.writeParcelable(addressBody, flags);
        dest.writeString(addressCreateTime);
        dest.writeInt(addressId);
        dest.writeInt(addressStatus);
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(userId);
    }
}
