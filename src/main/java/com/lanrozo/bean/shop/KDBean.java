/*
 * Holds the result of a delivery tracking query: an overall status string, an int result, the no,
 * order and brand strings, and a list of tracking entries. Each entry carries a message, a time
 * string, its own status and reason strings, and a nested shop record. All three types implement
 * Serializable, so the whole object graph can be serialized together. Any field type added to them
 * must also be Serializable.
 */
package com.lanrozo.bean.shop;

import java.io.Serializable;
import java.util.List;

public class KDBean implements Serializable{

    /**
     * data : [{"context":"测试文本","time":"2018-01-24 08:04:15"},{"context":"测试文本","time":"2018-01-23 18:59:50"}]
     * status : 200
     * res :0
     * brand : 韵达
     */

    private String status;
    private String no;
    private int res;
    private String brand;
    private String order;
    /**
     * This is the only field with a setter, so callers can replace the entry list. The getter
     * returns this same list reference.
     */
    private List<DataBean> data;

    /**
     * The code is returned as a String, so callers must compare it as text, for example with
     * "200".equals, and not as a number.
     */
    public String getStatus() {
        return status;//200：物流状态查询成功rn201：快递单号错误rn203：快递公司不存在rn204：快递公司识别失败rn205：没有信息rn408：验证码错误
    }

    public String getOrder() {
        return order;
    }

    public String getNo() {
        return no;
    }

    public int getRes() {
        return res;
    }

    public String getBrand() {
        return brand;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * context : 测试文本
         * time : 2018-01-24 08:04:15
         */


        private ShopInfoBean shop_info;
        /**
         * No code here assigns shop_info, so getShop_info can return null and callers must check
         * for it.
         */
        public static class ShopInfoBean implements Serializable {
            private String shop_name;
            private String shop_code;
            private String shop_phone;

            public String getShop_code() {
                return shop_code;
            }

            public String getShop_phone() {
                return shop_phone;
            }

            public String getShop_name() {
                return shop_name;
            }
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        private String context;

        public String getContext() {
            return context;
        }

        private String time;

        public String getTime() {
            return time;
        }

        /**
         * This per-entry status is separate from KDBean's own status field.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        private String reason;

        public String getReason() {
            return reason;
        }
    }
}
