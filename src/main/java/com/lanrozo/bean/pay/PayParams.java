/*
 * Gathers the fields of a payment request through setters, with nested types for invoice details,
 * attached order data and product lines. Only the nested InvoiceInformation is Parcelable, so it
 * can go into an Intent or Bundle by itself; PayParams is not. orderAttachParam is typed as a Gson
 * JsonObject, not as the nested OrderAttachParam class.
 */
package com.lanrozo.bean.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import java.util.List;

public class PayParams {
    private String addressId;
    /**
     * Deprecated together with productType; both are still set by the three-argument constructor
     * and have setters.
     */
    @Deprecated
    private String productId;
    @Deprecated
    private String productType;
    private String consigneeId;
    private String inviterId;
    private InvoiceInformation invoiceInformation;
    private String openid;
    /**
     * A raw JSON tree, so any keys can be put into it.
     */
    private JsonObject orderAttachParam;
    private String orderGroupId;
    private String orderRemark;
    private String orderType;
    private String paymentMethod;
    /**
     * Each entry carries its own type, quantity and id, unlike the single deprecated productType
     * and productId.
     */
    private List<Product> productList;

    public PayParams() {
    }

    /**
     * Sets only the two deprecated product fields and the consignee; every other field stays null.
     */
    public PayParams(String productType, String productId, String consigneeId) {
        this.consigneeId = consigneeId;
        this.productType = productType;
        this.productId = productId;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getConsigneeId() {
        return consigneeId;
    }

    public String getInviterId() {
        return inviterId;
    }

    public InvoiceInformation getInvoiceInformation() {
        return invoiceInformation;
    }

    public String getOpenid() {
        return openid;
    }

    public JsonObject getOrderAttachParam() {
        return orderAttachParam;
    }

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setInvoiceInformation(InvoiceInformation invoiceInformation) {
        this.invoiceInformation = invoiceInformation;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOrderAttachParam(JsonObject orderAttachParam) {
        this.orderAttachParam = orderAttachParam;
    }

    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Immutable invoice title and number that can be written to and rebuilt from a Parcel.
     */
    public static class InvoiceInformation implements Parcelable{
        private final String invoiceTitle;
        private final String invoiceNumber;

        public InvoiceInformation(String invoiceTitle, String invoiceNumber) {
            this.invoiceTitle = invoiceTitle;
            this.invoiceNumber = invoiceNumber;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        @Override
        public int describeContents() {
            // Zero: the object holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Title is written before number; the Parcel constructor must read them back in this
            // same order or the two values swap.
            dest.writeString(invoiceTitle);
            dest.writeString(invoiceNumber);
        }

        /**
         * Rebuilds from a Parcel made by writeToParcel, reading title first, then number.
         */
        public InvoiceInformation(Parcel in) {
            invoiceTitle=in.readString();
            invoiceNumber=in.readString();
        }

        /**
         * Android looks up this field by name to unparcel the class, so it must stay public,
         * static and named CREATOR.
         */
        public static final Creator<InvoiceInformation> CREATOR=new Creator<InvoiceInformation>() {
            @Override
            public InvoiceInformation createFromParcel(Parcel source) {
                return new InvoiceInformation(source);
            }

            @Override
            public InvoiceInformation[] newArray(int size) {
                return new InvoiceInformation[size];
            }
        };
    }

    /**
     * Has no accessors or constructor; its four fields start at null or zero.
     */
    public static class OrderAttachParam {
        private String storeAge;
        private String storeNum;
        private String storeType;
        private int lectureApplyId;
    }

    /**
     * One line of a product list; all three values are fixed at construction and have no getters.
     * productId is an int here, while PayParams keeps its productId as a String.
     */
    public static class Product {
        private final String productType;
        private final int productQuantity;
        private final int productId;

        /**
         * Argument order is type, quantity, id; quantity and id are both ints, so swapping them
         * still compiles.
         */
        public Product(String productType, int productQuantity,int productId) {
            this.productId=productId;
            this.productType = productType;
            this.productQuantity = productQuantity;
        }
    }
}
