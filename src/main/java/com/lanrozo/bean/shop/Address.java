/*
 * Holds a list of shipping address entries, each of which can be flattened into an Android Parcel
 * and rebuilt from one. A Parcel is read back by position, so each entry's writeToParcel and its
 * Parcel constructor must handle the same fields in the same order with the same types. The
 * entries have getters but no setters.
 */
package com.lanrozo.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 收货地址
 */

public class Address {

    /**
     * No code in this class assigns this field, so it stays null unless filled from outside. The
     * getter returns this same list, not a copy, so callers share and can change it.
     */
    private List<AddressListBean> addressList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    public static class AddressListBean implements Parcelable {
        /**
         * addressId : 1
         * addressStatus : 1
         * createTime : 1516112048127
         */

        private String address;
        private long addressId;
        private int addressStatus;//1 默认 0 否
        private long createTime;
        private String name;
        private String tel;
        private String userId;

        /**
         * Reads the values in exactly the order writeToParcel writes them: one string, a long, an
         * int, a long, then three strings. Reading in any other order or with another type would
         * put values into the wrong fields.
         */
        protected AddressListBean(Parcel in) {
            address = in.readString();
            addressId = in.readLong();
            addressStatus = in.readInt();
            createTime = in.readLong();
            name = in.readString();
            tel = in.readString();
            userId = in.readString();
        }

        /**
         * The Parcel framework calls this to rebuild entries. newArray only allocates an array of
         * null slots of the requested size.
         */
        public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
            @Override
            public AddressListBean createFromParcel(Parcel in) {
                return new AddressListBean(in);
            }

            @Override
            public AddressListBean[] newArray(int size) {
                return new AddressListBean[size];
            }
        };

        public String getAddress() {
            return address;
        }

        public long getAddressId() {
            return addressId;
        }

        public int getAddressStatus() {
            return addressStatus;
        }

        public long getCreateTime() {
            return createTime;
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

        @Override
        public int describeContents() {
            // Zero means the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(address);
            parcel.writeLong(addressId);
            parcel.writeInt(addressStatus);
            parcel.writeLong(createTime);
            parcel.writeString(name);
            parcel.writeString(tel);
            parcel.writeString(userId);
        }
    }
}
