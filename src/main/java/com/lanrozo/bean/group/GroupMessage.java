/*
 * Plain holder for one group message: the id of the group it belongs to, its body text, its
 * creation time kept as a string, and the message id.
 */
package com.lanrozo.bean.group;

public class GroupMessage {
    /**
     * 所属家庭id
     */
    private int groupId;
    /**
     * Body and creation time are both strings, so this class does no parsing or date formatting.
     */
    private String groupMessageBody;
    private String groupMessageCreateTime;
    /**
     * This is the message's own id. groupId above identifies the group that owns it, and the two
     * must not be swapped.
     */
    private int groupMessageId;

    public int getGroupId() {
        return groupId;
    }

    public String getGroupMessageBody() {
        return groupMessageBody;
    }

    public String getGroupMessageCreateTime() {
        return groupMessageCreateTime;
    }

    public int getGroupMessageId() {
        return groupMessageId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupMessageBody(String groupMessageBody) {
        this.groupMessageBody = groupMessageBody;
    }

    public void setGroupMessageCreateTime(String groupMessageCreateTime) {
        this.groupMessageCreateTime = groupMessageCreateTime;
    }

    public void setGroupMessageId(int groupMessageId) {
        this.groupMessageId = groupMessageId;
    }
}
