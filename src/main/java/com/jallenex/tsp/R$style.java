/*
 * Holds one style resource identifier, the TspBookingTheme theme.
 */
package com.jallenex.tsp;

public final class R$style {
    public static final int TspBookingTheme = 2131952769;

    private R$style() {
    }
}
