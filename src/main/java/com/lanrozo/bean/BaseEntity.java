/*
 * Wraps a response with an integer code and a message, both fixed in the constructor, plus a typed
 * result that stays null until setResult is called.
 */
package com.lanrozo.bean;

public class BaseEntity<T> {
    private final int code;
    private final String msg;
    private T result;

    public BaseEntity(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    /** Same as getResult(). */
    public T getData() {
        return result;
    }

    /** Same as getMsg(). */
    public String getMessage() {
        return msg;
    }

    /**
     * This is the only setter, so result is the one field that can change after construction, and
     * it can be replaced any number of times.
     */
    public void setResult(T result) {
        this.result = result;
    }
}
