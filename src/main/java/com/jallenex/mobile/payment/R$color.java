/*
 * Maps color resource names to distinct int ids that act as lookup keys, not as color values
 * themselves.
 */
package com.jallenex.mobile.payment;

public final class R$color {
    private R$color() {
    }

    public static final int payment_dialog_bg = 0x7f06068c;

    public static final int payment_dialog_origin_bg = 0x7f06068d;

    public static final int payment_dialog_origin_botton_text = 0x7f06068e;

    public static final int payment_dialog_origin_card_bg = 0x7f06068f;

    public static final int payment_full_screen_pop_up_title_color = 0x7f060690;

    public static final int payment_grey_bg = 0x7f060691;

    public static final int payment_half_transparent = 0x7f060692;

    public static final int payment_header_label_grey = 0x7f060693;

    /**
     * Values skip from 0x7f060693 to 0x7f060697 here, so ids cannot be derived from one another by
     * arithmetic.
     */
    public static final int payment_terms_title_color = 0x7f060697;
}
