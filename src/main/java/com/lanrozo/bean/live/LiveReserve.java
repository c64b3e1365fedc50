/*
 * Carries a live-session reservation as a product id plus a nested OrderAttachParam that holds
 * store age, number and type as strings.
 */
package com.lanrozo.bean.live;

/**
 * 直播预约bean
 */
public class LiveReserve {

    /**
     * orderAttachParam : {"storeAge":"","storeNum":"","storeType":""}
     * productId :
     */

    private LiveReserve.OrderAttachParam orderAttachParam;
    private String productId;

    public LiveReserve.OrderAttachParam getOrderAttachParam() {
        return orderAttachParam;
    }

    public String getProductId() {
        return productId;
    }

    public void setOrderAttachParam(LiveReserve.OrderAttachParam orderAttachParam) {
        this.orderAttachParam = orderAttachParam;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Static nested class, so an OrderAttachParam can be created without an enclosing LiveReserve.
     * Its three fields are all strings.
     */
    public static class OrderAttachParam {
        /**
         * storeAge :
         * storeNum :
         * storeType :
         */

        private String storeAge;
        private String storeNum;
        private String storeType;

    }
}
