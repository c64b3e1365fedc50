/*
 * Holds a user's avatar, id, nickname, balance, points, phone and membership type and end time. It
 * extends Login, so it can be used wherever a Login is expected, and it inherits Login's
 * Serializable.
 */
package com.lanrozo.bean.user;

public class UserBean extends Login {

    /**
     * user_avatar : aassbbb
     * user_id : 2
     * user_nickname : aaassss
     * user_nowmoney : 0
     * user_points : 0
     */

    private String user_avatar;
    private String user_id;
    private String user_nickname;
    /**
     * Balance and points are ints, while vip_end_time is a long.
     */
    private int user_nowmoney;
    private int user_points;
    private String user_tel;
    private long vip_end_time;
    private int vip_type;

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }
    /**
     * user_id is the only field with a setter, so it is the one value a caller can replace after
     * the object is built.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public String getUser_nickname() {
        return user_nickname;
    }

    public int getUser_nowmoney() {
        return user_nowmoney;
    }

    public int getUser_points() {
        return user_points;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }

    public int getVip_type() {
        return vip_type;
    }
}
