/*
 * Holds the int resource IDs of two fonts.
 */
package com.zenlabex.sbd;

public final class R$font {
    public static final int cathaysans_rg = 2131296263;
    public static final int gtwalsheim_rg = 2131296270;

    private R$font() {
    }
}
