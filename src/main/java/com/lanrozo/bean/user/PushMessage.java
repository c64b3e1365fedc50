/*
 * Mutable push record: id, time, title, body and extra parameters held as one string, plus a
 * nested type with a redirect id and redirect type.
 */
package com.lanrozo.bean.user;

public class PushMessage {

    private String body;
    /**
     * Kept as a raw string; nothing in this class turns it into an ExtParameters object.
     */
    private String extParameters;
    private String pushId;
    private String pushTime;
    private String title;

    public String getBody() {
        return body;
    }

    public String getExtParameters() {
        return extParameters;
    }

    public String getPushId() {
        return pushId;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setExtParameters(String extParameters) {
        this.extParameters = extParameters;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A non-static inner class, so creating one in Java needs an enclosing PushMessage instance,
     * as in push.new ExtParameters().
     */
    public class ExtParameters {
        private String redirectId;
        /**
         * An int code with no named values here; 0 until set.
         */
        private int redirectType;

        public String getRedirectId() {
            return redirectId;
        }

        public int getRedirectType() {
            return redirectType;
        }

        public void setRedirectId(String redirectId) {
            this.redirectId = redirectId;
        }

        public void setRedirectType(int redirectType) {
            this.redirectType = redirectType;
        }
    }
}
