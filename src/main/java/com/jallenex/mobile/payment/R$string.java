/*
 * Maps string resource names to int ids; each id is a key for text looked up from resources at
 * runtime, so printing the int itself shows a number, not the text.
 */
package com.jallenex.mobile.payment;

public final class R$string {
    /**
     * Private so the class cannot be instantiated; callers read its static constants directly.
     */
    private R$string() {
    }

    public static final int payment_currency_hkd = 0x7f1202ea;

    public static final int payment_googlepay_button_content_description = 0x7f1202eb;

    public static final int payment_member_suffix = 0x7f1202ec;

    public static final int payment_miles_cash_adult_passenger = 0x7f1202ed;

    public static final int payment_miles_cash_banner_content = 0x7f1202ee;

    public static final int payment_miles_cash_banner_cta_label = 0x7f1202ef;

    public static final int payment_miles_cash_banner_title = 0x7f1202f0;

    public static final int payment_miles_cash_banner_used_miles_label = 0x7f1202f1;

    public static final int payment_miles_cash_cash_label = 0x7f1202f2;

    public static final int payment_miles_cash_confirm = 0x7f1202f3;

    public static final int payment_miles_cash_current_balance = 0x7f1202f4;

    public static final int payment_miles_cash_deduction_notice = 0x7f1202f5;

    public static final int payment_miles_cash_description = 0x7f1202f6;

    public static final int payment_miles_cash_flight_extras = 0x7f1202f7;

    public static final int payment_miles_cash_membership_number = 0x7f1202f8;

    public static final int payment_miles_cash_miles_label = 0x7f1202f9;

    public static final int payment_miles_cash_slider_instruction = 0x7f1202fa;

    public static final int payment_miles_cash_title = 0x7f1202fb;

    /**
     * The two payment_miles_validation ids are separate messages; which one appears is decided by
     * the caller, not by this class.
     */
    public static final int payment_miles_validation_duration = 0x7f1202fc;

    public static final int payment_miles_validation_invalid_number = 0x7f1202fd;

    public static final int payment_plus_sign = 0x7f1202fe;

    public static final int payment_promotion_box_description = 0x7f1202ff;

    /**
     * Three ids carry payment_promotion_box_title in their names; each resolves independently, and
     * nothing here fixes the order in which callers combine them.
     */
    public static final int payment_promotion_box_title_amicon = 0x7f120300;

    public static final int payment_promotion_box_title_part1 = 0x7f120301;

    public static final int payment_promotion_box_title_part2 = 0x7f120302;
}
