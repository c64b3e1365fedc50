/*
 * Pairs an image string with a text string, both read through getters.
 */
package com.lanrozo.bean.user;

public class SuperMember {
    private String img;
    private String text;

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }
}
