/*
 * Mutable in-app message record with title, body, creation time, numeric id, status and type
 * codes, and the owning user id.
 */
package com.lanrozo.bean.user;

public class Message {
    private String messageBody;
    /**
     * Creation time is a plain string and is not parsed here.
     */
    private String messageCreateTime;
    private int messageId;
    /**
     * Status and type are raw int codes with no named constants in this class; both are 0 until
     * set.
     */
    private int messageStatus;
    private String messageTitle;
    private int messageType;
    /**
     * A String, whereas messageId is an int.
     */
    private String userId;

    public String getMessageBody() {
        return messageBody;
    }

    public String getMessageCreateTime() {
        return messageCreateTime;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters just store the value; no null or empty check is done.
     */
    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setMessageCreateTime(String messageCreateTime) {
        this.messageCreateTime = messageCreateTime;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
