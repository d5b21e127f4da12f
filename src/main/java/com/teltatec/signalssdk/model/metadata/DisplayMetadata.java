/*
 * Carries display measurements such as densities, dpi values and pixel sizes, all stored as
 * strings rather than numbers, so callers convert them before passing them in. The no-argument
 * constructor leaves every field null.
 */
package com.teltatec.signalssdk.model.metadata;

import java.io.Serializable;

public class DisplayMetadata implements Serializable {
    private String density;
    private String densityDpi;
    private String heightPixels;
    private String scaledDensity;
    private String widthPixels;
    private String xdpi;
    private String ydpi;

    public DisplayMetadata(String density, String densityDpi, String heightPixels, String scaledDensity, String widthPixels, String xdpi, String ydpi) {
        this.density = density;
        this.densityDpi = densityDpi;
        this.heightPixels = heightPixels;
        this.scaledDensity = scaledDensity;
        this.widthPixels = widthPixels;
        this.xdpi = xdpi;
        this.ydpi = ydpi;
    }

    public DisplayMetadata() {
    }
}
