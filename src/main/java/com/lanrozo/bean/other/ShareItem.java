/*
 * Holds share content built in one of two ways: text fields (title, description, link and image
 * URL) or a single bitmap. Whichever group the chosen constructor does not set stays null.
 */
package com.lanrozo.bean.other;

import android.graphics.Bitmap;

public class ShareItem {
    private String title;

    public String getTitle() {
        return title;
    }

    private String desc;

    public String getDesc() {
        return desc;
    }

    private String link;

    public String getLink() {
        return link;
    }

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ShareItem(String title, String desc, String link, String imgUrl) {
        this.title = title;
        this.desc = desc;
        this.link = link;
        this.imgUrl = imgUrl;
    }

    /**
     * With this constructor all four text getters return null, so consumers must check which kind
     * of item they have.
     */
    public ShareItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
