/*
 * Wraps a list of purchase orders. Each order holds buyer contact and address, product details,
 * price and quantity, payment data, status codes, and timestamps for creation, dispatch, arrival
 * and completion. Each order entry is Parcelable: its Parcel constructor reads twenty-four values
 * in exactly the sequence writeToParcel writes them, so the two must always change together.
 * outTradeStatus is the only field with a setter, so a caller can change the payment status of an
 * existing entry. Every other field can only be read through getters.
 */
package com.lanrozo.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Order {

    /**
     * No code in this class assigns this field, so it stays null unless filled from outside. The
     * getter returns this same list.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean implements Parcelable {
        /**
         * addressId : 1
         * clientOs : aid
         * createTime : 1516112376204
         * currentPrice : 500
         * expressInformation : 韵达
         * imgOrder : qn/0IKh2k7mk2.png
         * invoiceStatus : 1
         * merchandiseId : 1
         * merchandiseQuantity : 1
         * merchandiseSubtitle : 2018新款酷酷的
         * outTradeNo : 0UcRBgBV543
         * outTradeStatus : 1
         * paySign :
         * payWay : ali
         * totalFee : 500
         */

        private String address;
        /**
         * Unlike the long ids in Address and MerchandiseListBean, addressId and merchandiseId are
         * int here. They are therefore parcelled with writeInt and readInt.
         */
        private int addressId;
        private String clientOs;//ios/aid
        private long createTime;
        /**
         * currentPrice is a long but totalFee is an int, and the Parcel calls must keep those two
         * widths.
         */
        private long currentPrice;
        private String expressInformation;
        private String imgOrder;
        private int invoiceStatus;
        private int merchandiseId;
        private int merchandiseQuantity;//购买数量
        private String merchandiseSubtitle;
        private String merchandiseTitle;
        private String name;
        private String outTradeNo;
        private int outTradeStatus;//0 未支付（默认）rn 1支付
        private String paySign;
        private String payWay;//ali/web
        private String remark;
        private long finishTime;//完成时间
        private long receiveTime;//到货时间
        private long sendTime;//发货时间

        /**
         * This changes only the in-memory value. A copy already written to a Parcel keeps the old
         * status until it is written again.
         */
        public void setOutTradeStatus(int outTradeStatus) {
            this.outTradeStatus = outTradeStatus;
        }

        /**
         * The read order follows writeToParcel, not the field declarations. sendTime comes at
         * position 19, between remark and tel, while finishTime and receiveTime are read last at
         * positions 23 and 24.
         */
        protected OrderListBean(Parcel in) {
            address = in.readString();
            addressId = in.readInt();
            clientOs = in.readString();
            createTime = in.readLong();
            currentPrice = in.readLong();
            expressInformation = in.readString();
            imgOrder = in.readString();
            invoiceStatus = in.readInt();
            merchandiseId = in.readInt();
            merchandiseQuantity = in.readInt();
            merchandiseSubtitle = in.readString();
            merchandiseTitle = in.readString();
            name = in.readString();
            outTradeNo = in.readString();
            outTradeStatus = in.readInt();
            paySign = in.readString();
            payWay = in.readString();
            remark = in.readString();
            sendTime = in.readLong();
            // tel, totalFee and userId are declared further down the class, but they take
            // positions 20 to 22 in the Parcel.
            tel = in.readString();
            totalFee = in.readInt();
            userId = in.readString();
            finishTime = in.readLong();
            receiveTime = in.readLong();
        }

        /**
         * Android uses this to unparcel each order. newArray returns an array of null slots of the
         * requested size.
         */
        public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
            @Override
            public OrderListBean createFromParcel(Parcel in) {
                return new OrderListBean(in);
            }

            @Override
            public OrderListBean[] newArray(int size) {
                return new OrderListBean[size];
            }
        };

        public String getAddress() {
            return address;
        }

        public int getAddressId() {
            return addressId;
        }

        public String getClientOs() {
            return clientOs;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getCurrentPrice() {
            return currentPrice;
        }

        public String getExpressInformation() {
            return expressInformation;
        }

        public String getImgOrder() {
            return imgOrder;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public int getMerchandiseId() {
            return merchandiseId;
        }

        public int getMerchandiseQuantity() {
            return merchandiseQuantity;
        }

        public String getMerchandiseSubtitle() {
            return merchandiseSubtitle;
        }

        public String getMerchandiseTitle() {
            return merchandiseTitle;
        }

        public String getName() {
            return name;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public int getOutTradeStatus() {
            return outTradeStatus;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getRemark() {
            return remark;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public long getReceiveTime() {
            return receiveTime;
        }

        public long getSendTime() {
            return sendTime;
        }

        public String getTel() {
            return tel;
        }

        public int getTotalFee() {
            return totalFee;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * These three fields are declared after the getters. Java allows that, and they are still
         * part of the Parcel layout above.
         */
        private String tel;
        /**
         * The class neither computes nor checks this value. The sample header fits the rule:
         * currentPrice 500 with merchandiseQuantity 1 gives totalFee 500.
         */
        private int totalFee;//应付款项=商品单价*商品数量（不包含运费）
        private String userId;

        @Override
        public int describeContents() {
            // Zero means the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(address);
            parcel.writeInt(addressId);
            parcel.writeString(clientOs);
            parcel.writeLong(createTime);
            parcel.writeLong(currentPrice);
            parcel.writeString(expressInformation);
            parcel.writeString(imgOrder);
            parcel.writeInt(invoiceStatus);
            parcel.writeInt(merchandiseId);
            parcel.writeInt(merchandiseQuantity);
            parcel.writeString(merchandiseSubtitle);
            parcel.writeString(merchandiseTitle);
            parcel.writeString(name);
            parcel.writeString(outTradeNo);
            parcel.writeInt(outTradeStatus);
            parcel.writeString(paySign);
            parcel.writeString(payWay);
            parcel.writeString(remark);
            parcel.writeLong(sendTime);
            parcel.writeString(tel);
            parcel.writeInt(totalFee);
            parcel.writeString(userId);
            parcel.writeLong(finishTime);
            parcel.writeLong(receiveTime);
        }
    }
}
