/*
 * Two int constants identifying raw resources, for lookups by id.
 */
package com.obvonia.ssbd;

public final class R$raw {
    public static final int ic_loading_animation = 2131820553;
    public static final int svg_tap_nfc = 2131820558;

    private R$raw() {
    }
}
