package com.teltatec.signalssdk.model.pointer;

import java.io.Serializable;

/**
 * Regular expressions of the screens and fields whose behavioral data is not collected: gestures,
 * touches on the keyboard, and keyboard events.
 */
public class BehavioralBlackList implements Serializable {
    private String gestures;
    private String touchKeyboard;
    private String eventKeyboard;

    /**
     * The kinds of behavioral data a black list entry applies to.
     */
    public enum BehavioralBlackListType {
        GESTURES,
        TOUCH_KEYBOARD,
        EVENT_KEYBOARD
    }

    public String getGestures() {
        return this.gestures;
    }

    public String getTouchKeyboard() {
        return this.touchKeyboard;
    }

    public String getEventKeyboard() {
        return this.eventKeyboard;
    }
}
