/*
 * Maps dimension resource names to int ids that serve as lookup keys; the size a name suggests is
 * not encoded in the number itself.
 */
package com.jallenex.mobile.payment;

public final class R$dimen {
    private R$dimen() {
    }

    /**
     * Values are not contiguous (this one is followed by 0x7f070625), so code must not step or
     * offset through ids by arithmetic.
     */
    public static final int payment_card_item_type_margin = 0x7f070622;

    public static final int payment_cta_button_height = 0x7f070625;

    public static final int payment_elevation = 0x7f070626;

    public static final int payment_margin_0 = 0x7f070633;

    /**
     * Ids ascend in name order, not numeric-suffix order: payment_margin_10 (0x7f070634) sits
     * below payment_margin_2 (0x7f070639), so comparing ids says nothing about which margin is
     * larger.
     */
    public static final int payment_margin_10 = 0x7f070634;

    public static final int payment_margin_12 = 0x7f070635;

    public static final int payment_margin_14 = 0x7f070636;

    public static final int payment_margin_16 = 0x7f070637;

    public static final int payment_margin_18 = 0x7f070638;

    public static final int payment_margin_2 = 0x7f070639;

    public static final int payment_margin_20 = 0x7f07063a;

    public static final int payment_margin_24 = 0x7f07063b;

    public static final int payment_margin_4 = 0x7f07063c;

    public static final int payment_margin_40 = 0x7f07063d;

    public static final int payment_margin_6 = 0x7f07063e;

    public static final int payment_margin_8 = 0x7f07063f;

    public static final int payment_mini_height_48 = 0x7f070641;

    public static final int payment_mini_height_56 = 0x7f070642;

    public static final int payment_text_font_10 = 0x7f070654;

    public static final int payment_text_font_12 = 0x7f070655;

    public static final int payment_text_font_14 = 0x7f070656;

    public static final int payment_text_font_16 = 0x7f070657;

    public static final int payment_text_font_18 = 0x7f070658;

    public static final int payment_text_font_20 = 0x7f070659;

    public static final int payment_text_font_24 = 0x7f07065a;
}
