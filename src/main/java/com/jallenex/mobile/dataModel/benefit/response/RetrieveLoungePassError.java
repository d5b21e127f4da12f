package com.jallenex.mobile.dataModel.benefit.response;

import java.io.Serializable;

/**
 * One entry of the "errors" list of the lounge pass retrieval response; the screen shows the first
 * one's message.
 */
public class RetrieveLoungePassError implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
