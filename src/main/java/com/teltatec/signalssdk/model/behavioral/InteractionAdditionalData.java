package com.teltatec.signalssdk.model.behavioral;

import java.io.Serializable;

/**
 * Screen facts recorded with a keyboard or touch interaction: when it started, the screen and real
 * screen size in pixels, and the orientation. The setters return this, so they can be chained.
 */
public class InteractionAdditionalData implements Serializable {
    private final String timestamp;
    private Integer screenWidth;
    private Integer screenHeight;
    private Integer realScreenWidth;
    private Integer realScreenHeight;
    private Integer orientation;

    public InteractionAdditionalData(String timestamp) {
        this.timestamp = timestamp;
    }

    public InteractionAdditionalData setScreenWidth(Integer screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public InteractionAdditionalData setScreenHeight(Integer screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public InteractionAdditionalData setRealScreenWidth(Integer realScreenWidth) {
        this.realScreenWidth = realScreenWidth;
        return this;
    }

    public InteractionAdditionalData setRealScreenHeight(Integer realScreenHeight) {
        this.realScreenHeight = realScreenHeight;
        return this;
    }

    public InteractionAdditionalData setOrientation(Integer orientation) {
        this.orientation = orientation;
        return this;
    }
}
