/*
 * A Serializable record of one notice item: an image string, an int type, an id and a name. All
 * four are set once by the constructor.
 */
package com.lanrozo.bean.user;

import java.io.Serializable;

public class NoticeBean implements Serializable{
    private String active_img;
    private int active_type;//类型
    private String obj_id;//活动id
    private String obj_name;//名字
    /**
     * The arguments are taken in field declaration order. There are no setters, so each instance
     * keeps these values.
     */
    public NoticeBean(String active_img, int active_type, String obj_id, String obj_name) {
        this.active_img = active_img;
        this.active_type = active_type;
        this.obj_id = obj_id;
        this.obj_name = obj_name;
    }

    public String getObj_name() {
        return obj_name;
    }

    public String getActive_img() {
        return active_img;
    }

    public int getActive_type() {
        return active_type;
    }

    public String getObj_id() {
        return obj_id;
    }


}
