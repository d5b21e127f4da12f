/*
 * Pairs the paymentCTA attribute id array with index constants naming each slot; for example,
 * index 2 holds 0x7f040530, the value of R$attr.paymentCTARightIcon.
 */
package com.jallenex.mobile.payment;

public final class R$styleable {
    private R$styleable() {
    }

    /**
     * Reordering this array without updating the index constants below would make each index read
     * the wrong attribute.
     */
    public static final int[] paymentCTA = { 0x7f04052e, 0x7f04052f, 0x7f040530, 0x7f040531 };

    public static final int paymentCTA_paymentCTALabel = 0;

    public static final int paymentCTA_paymentCTALeftIcon = 1;

    public static final int paymentCTA_paymentCTARightIcon = 2;

    public static final int paymentCTA_paymentTotalFareLabel = 3;
}
