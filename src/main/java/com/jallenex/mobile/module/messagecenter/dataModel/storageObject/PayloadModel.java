package com.jallenex.mobile.module.messagecenter.dataModel.storageObject;

import java.io.Serializable;

/**
 * One name/value entry attached to a message, for example name "url" with the link to open, or a
 * display hint such as "bottom_sheet". Stored with its message, so it is Serializable.
 */
public class PayloadModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public PayloadModel() {
    }

    public PayloadModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
