/*
 * Maps two launcher icon resource names to int ids used as lookup keys.
 */
package com.jallenex.mobile.payment;

public final class R$mipmap {
    private R$mipmap() {
    }

    public static final int payment_ic_launcher = 0x7f0f0016;

    public static final int payment_ic_launcher_round = 0x7f0f0017;
}
