package com.lanrozo.bean;

import com.google.gson.JsonElement;

/** The newer envelope (code, msg, result) with the result left as raw JSON for the caller to read. */
public class NewBaseBean extends BaseEntity<JsonElement> {

    /**
     * This takes only code and msg, which go to BaseEntity; no result is passed in.
     */
    public NewBaseBean(int code, String msg) {
        super(code, msg);
    }
}
