/*
 * Holds one offline course order as plain Serializable fields: fee, headcount, course, contact
 * details, shop, tutor, platform, status, times and payment type.
 */
package com.lanrozo.bean.user;

import java.io.Serializable;

/**
 *课程线下订单
 */

public class CourseUnderOrderBean implements Serializable {

    /**
     * The fee is an int, while the two time fields are longs.
     */
    private int pay_money;//费用

    private String course_under_name;

    private String course_under_id;//课程id

    private String order_id;//我们自己的订单id

    private String order_platform;//订单平台

    private long createtime;

    private long finishtime;

    private String link_address;

    private String link_name;

    private String link_phone;

    private int person_num;

    /**
     * order_status is a String, not a numeric code, so it must be compared as text.
     */
    private String order_status;

    private String shop_name;

    private String user_id;//只有线上才会有

    private String tutor_name;

    private String pay_type;//支付方式

    public String getCourse_under_name() {
        return course_under_name;
    }

    public String getLink_address() {
        return link_address;
    }

    public String getLink_name() {
        return link_name;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public int getPay_money() {
        return pay_money;
    }

    public int getPerson_num() {
        return person_num;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTutor_name() {
        return tutor_name;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * This is the only setter in the class, so user_id is the one value a caller can change after
     * the object is built.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
