/*
 * Holds a payment result and converts its raw payParam for the chosen method: the String itself
 * for "alipay_APP", a WxBuilder built from map entries for "wxPay_APP", and null from both for any
 * other paymentMethod.
 */
package com.lanrozo.bean.pay

class PayResult {

    private val payParam: Any? = null
    /**
     * JvmName keeps these accessors from clashing on the JVM with the explicit getters and setters
     * below.
     */
    @get:JvmName("orderInfo") @set:JvmName("orderInfo") var orderInfo: OrderInfo? = null
    @get:JvmName("paymentMethod") @set:JvmName("paymentMethod") var paymentMethod: String? = null

    fun getOrderInfo(): OrderInfo? {
        return orderInfo
    }

    fun getPaymentMethod(): String? {
        return paymentMethod
    }

    fun getAlipayParam(): String? {
        // Both checks must pass: "alipay_APP" with a map payParam still gives null.
        return if ("alipay_APP" == paymentMethod && payParam is String)
            payParam
        else null
    }

    @get:JvmName("alipayParam") val alipayParam: String?
        get() = getAlipayParam()

    fun toWxBuilder(): WxBuilder? {
        return if (paymentMethod == "wxPay_APP") {
            // A non-map payParam still yields a builder with every field left null
            val map = payParam as? Map<*, *>
            WxBuilder().apply {
                appid = map?.get("appid") as? String
                noncestr = map?.get("noncestr") as? String
                packageX = map?.get("package") as? String
                partnerid = map?.get("partnerid") as? String
                prepayid = map?.get("prepayid") as? String
                sign = map?.get("sign") as? String
                // Each value must already be a String; a numeric timestamp, for example, ends up
                // null.
                timestamp = map?.get("timestamp") as? String
            }
        } else null
    }

    fun setOrderInfo(orderInfo: OrderInfo?) {
        this.orderInfo = orderInfo
    }

    fun setPaymentMethod(paymentMethod: String?) {
        this.paymentMethod = paymentMethod
    }
}
