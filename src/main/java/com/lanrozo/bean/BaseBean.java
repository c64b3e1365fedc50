package com.lanrozo.bean;

import com.google.gson.JsonElement;

/**
 * The envelope of the older server's answers: status, msg and data. STATUS_OK (666) is success;
 * any other status is a failure whose msg says why (664: no account for this login yet).
 */
public class BaseBean {

    /**
     * This is the server's own status, not an HTTP code; a response with HTTP 200 can still carry
     * a failure status.
     */
    public static final int STATUS_OK = 666;

    private int status;
    private String msg;
    /**
     * The data is left as raw JSON, and each caller reads it into its own type.
     */
    private JsonElement data;

    public BaseBean(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
