/*
 * Holds integer ids for four custom attributes; R$styleable.paymentCTA lists these same values in
 * this order.
 */
package com.jallenex.mobile.payment;

public final class R$attr {
    private R$attr() {
    }

    public static final int paymentCTALabel = 0x7f04052e;

    public static final int paymentCTALeftIcon = 0x7f04052f;

    public static final int paymentCTARightIcon = 0x7f040530;

    public static final int paymentTotalFareLabel = 0x7f040531;
}
