/*
 * Holds a single string resource identifier, named after a regular font.
 */
package com.jallenex.tsp;

public final class R$string {
    public static final int font_cathay_sans_regular = 2131886423;

    private R$string() {
    }
}
