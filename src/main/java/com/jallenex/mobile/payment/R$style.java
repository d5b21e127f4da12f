/*
 * Maps three style names to int ids, for use wherever a style resource id is expected.
 */
package com.jallenex.mobile.payment;

public final class R$style {
    private R$style() {
    }

    public static final int PaymentDialogThemeOriginal = 0x7f13023c;

    public static final int PaymentImmersionTheme = 0x7f13023d;

    public static final int PaymentInputFieldTheme = 0x7f13023e;
}
