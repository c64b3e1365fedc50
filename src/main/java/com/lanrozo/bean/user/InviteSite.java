/*
 * Holds an invite link and a list of image addresses, both mutable through setters.
 */
package com.lanrozo.bean.user;

import java.util.List;

public class InviteSite {
    /**
     * Stored by reference; the getter returns the same list the setter received.
     */
    private List<String> inviteImageList;
    private String inviteUrl;

    public List<String> getInviteImageList() {
        return inviteImageList;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteImageList(List<String> inviteImageList) {
        this.inviteImageList = inviteImageList;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }
}
