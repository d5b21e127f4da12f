package com.teltatec.signalssdk.model.pointer;

import java.io.Serializable;

/**
 * Whether keyboard interactions are collected, and whether their text is.
 */
public class KeyboardParams implements Serializable {
    private Boolean enabled;
    private Boolean textEnabled;

    public Boolean getEnabled() {
        return this.enabled;
    }

    public Boolean getTextEnabled() {
        return this.textEnabled;
    }
}
