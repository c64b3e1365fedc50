/*
 * Pairs an integer event code with an optional payload whose type the caller chooses.
 */
package com.lanrozo.bean;

public class EventCenter<T> {

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    /**
     * Both constructors overwrite this -1 default, so callers never see it.
     */
    private int eventCode = -1;
    private T data;

    public int getEventCode() {
        return this.eventCode;
    }

    public T getData() {
        return this.data;
    }

}
