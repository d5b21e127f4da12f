/*
 * Serializable pair of a message key and placeholder text; LegModel.getMsgId parses the number in
 * the key, taking the part after an underscore if there is one, to derive a leg status.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

public class DescriptionMsgModel implements Serializable {
    private String key;
    private String placeholders;

    public String getKey() {
        return key;
    }

    public String getPlaceholders() {
        return placeholders;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPlaceholders(String placeholders) {
        this.placeholders = placeholders;
    }
}
