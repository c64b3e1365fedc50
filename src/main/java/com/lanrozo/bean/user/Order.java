/*
 * Models a placed order with product, fee, status, timestamps, addresses and a linked invoice,
 * book or lecture application, and can be passed between Android components as a Parcelable. Its
 * one constructor reads from a Parcel, and writeToParcel writes the same eighteen scalar values
 * and three Parcelables in the same order, so the two must change together. getItemType turns
 * productType into one of the ITEM_ constants for a multi-type list adapter.
 */
package com.lanrozo.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrozo.bean.LiveColumnData;
import com.lanrozo.bean.UserData;
import com.lanrozo.bean.book.Book;
import com.lanrozo.bean.pay.PayParams;

public class Order implements MultiItemEntity, Parcelable {
    /**
     * Item types returned by getItemType; ITEM_LECTURE is 11 so productType 11 maps to itself.
     */
    public static final int ITEM_CARD = 0;
    public static final int ITEM_BOOK = 1;
    public static final int ITEM_LIVE = 2;
    public static final int ITEM_LECTURE = 11;
    private final Book book;
    private final String orderRemark;
    private final String expressNo;
    private final String consigneeId;
    private final String inviterId;
    private final String outTradeNo;
    private final String productId;
    private final int productType;
    private final int productQuantity;
    private final int totalFee;
    private final int orderType;
    private final String orderGroupId;
    private final int orderStatus;
    private final String orderCreateTime;
    private final String orderFinishTime;
    private final String orderRefundTime;
    private final String paymentMethod;
    private final String clientOs;
    private final String orderAddress;
    private final PayParams.InvoiceInformation invoiceInformation;
    /**
     * Unlike the fields above, these are not final. liveColumn, orderAttachParam, user and
     * vipRecord are not written to the Parcel, so an Order rebuilt from one has them null;
     * lectureApply is written.
     */
    private LiveColumnData liveColumn;
    private PayParams.OrderAttachParam orderAttachParam;
    private UserData user;
    private LectureApply lectureApply;
    private VipRecord vipRecord;
    /**
     * Reads values in exactly the order writeToParcel writes them; reading an int where a String
     * was written, or skipping one, shifts every later field.
     */
    public Order(Parcel in) {
        outTradeNo = in.readString();
        inviterId = in.readString();
        consigneeId = in.readString();
        productType = in.readInt();
        productId = in.readString();
        productQuantity = in.readInt();
        totalFee = in.readInt();
        orderType = in.readInt();
        orderGroupId = in.readString();
        orderStatus = in.readInt();
        orderCreateTime = in.readString();
        orderFinishTime = in.readString();
        orderRefundTime = in.readString();
        orderRemark = in.readString();
        paymentMethod = in.readString();
        clientOs = in.readString();
        orderAddress = in.readString();
        expressNo = in.readString();

        // readParcelable gives back null where null was written, so invoiceInformation, book and
        // lectureApply may each be null.
        invoiceInformation = in.readParcelable(PayParams.InvoiceInformation.class.getClassLoader());
        book = in.readParcelable(Book.class.getClassLoader());
        lectureApply = in.readParcelable(Book.class.getClassLoader());
    }

    public Book getBook() {
        return book;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public LectureApply getLectureApply() {
        return lectureApply;
    }

    public LiveColumnData getLiveColumn() {
        return liveColumn;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public int getItemType() {
        // Maps productType to an ITEM_ constant: 1 to ITEM_CARD (0), 2 to ITEM_BOOK (1), 3 or 4 to
        // ITEM_LIVE (2), 11 to ITEM_LECTURE (11); any other value, such as 5, gives -1.
        if (productType == 1) return 0;
        else if (productType == 2) return 1;
        else if (productType == 3 || productType == 4) return 2;
        else if (productType == 11) return 11;
        return -1;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public int getProductType() {
        return productType;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public UserData getUser() {
        return user;
    }

    public VipRecord getVipRecord() {
        return vipRecord;
    }
    /**
     * The only setter in the class; vipRecord is otherwise null after unparcelling.
     */
    public void setVipRecord(VipRecord vipRecord) {
        this.vipRecord = vipRecord;
    }

    /**
     * Plain VIP begin and end times as strings, with no parsing or ordering check.
     */
    public static class VipRecord {
        private String vipBeginTime;
        private String vipEndTime;

        public String getVipBeginTime() {
            return vipBeginTime;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipBeginTime(String vipBeginTime) {
            this.vipBeginTime = vipBeginTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor; a new field must go at the same
        // position in both.
        dest.writeString(outTradeNo);
        dest.writeString(inviterId);
        dest.writeString(consigneeId);
        dest.writeInt(productType);
        dest.writeString(productId);
        dest.writeInt(productQuantity);
        dest.writeInt(totalFee);
        dest.writeInt(orderType);
        dest.writeString(orderGroupId);
        dest.writeInt(orderStatus);
        dest.writeString(orderCreateTime);
        dest.writeString(orderFinishTime);
        dest.writeString(orderRefundTime);
        dest.writeString(orderRemark);
        dest.writeString(paymentMethod);
        dest.writeString(clientOs);
        dest.writeString(orderAddress);
        dest.writeString(expressNo);

        // flags is passed through so nested objects see the same write context.
        dest.writeParcelable(invoiceInformation, flags);
        dest.writeParcelable(book, flags);
        dest.writeParcelable(lectureApply, flags);
    }

    /**
     * Android finds this public static CREATOR by name to rebuild Orders and arrays of them.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
