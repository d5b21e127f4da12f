/*
 * Maps drawable resource names to distinct int ids that serve as keys for image lookups. Values
 * ascend in the names' alphabetical order, so names without the payment_ prefix, such as
 * btn_grey_delete and ic_dropdown_arrow, come before the rest and the selector_ names come after.
 */
package com.jallenex.mobile.payment;

public final class R$drawable {
    /**
     * A private constructor keeps the class from being instantiated; only its static fields are
     * meant to be read.
     */
    private R$drawable() {
    }

    /**
     * btn_grey_delete and payment_btn_grey_delete are two separate resources with different ids,
     * so swapping one name for the other selects a different drawable.
     */
    public static final int btn_grey_delete = 0x7f080198;

    public static final int ic_dropdown_arrow = 0x7f08041b;

    public static final int payment_asia_miles = 0x7f0807ca;

    public static final int payment_bg_card_selected = 0x7f0807cb;

    public static final int payment_bg_card_unselected = 0x7f0807cc;

    public static final int payment_bg_option_selected = 0x7f0807cd;

    public static final int payment_bg_option_unselected = 0x7f0807ce;

    public static final int payment_bg_rect_white = 0x7f0807cf;

    public static final int payment_bg_store_card_checkbox = 0x7f0807d0;

    public static final int payment_btn_grey_delete = 0x7f0807d1;

    public static final int payment_cobranded_card_promotion = 0x7f0807d2;

    public static final int payment_dot_line = 0x7f0807d3;

    public static final int payment_googlepay_button_content = 0x7f0807d4;

    public static final int payment_googlepay_button_no_shadow_background = 0x7f0807d5;

    public static final int payment_googlepay_button_overlay = 0x7f0807d6;

    public static final int payment_googlepay_mark = 0x7f0807d7;

    /**
     * The payment_home_mpo_ entries run consecutively from 0x7f0807d8 to 0x7f0807dc only because
     * their names sort together; code choosing among them must map each name explicitly rather
     * than offset from the first.
     */
    public static final int payment_home_mpo_diamond = 0x7f0807d8;

    public static final int payment_home_mpo_diamond_plus = 0x7f0807d9;

    public static final int payment_home_mpo_gold = 0x7f0807da;

    public static final int payment_home_mpo_green = 0x7f0807db;

    public static final int payment_home_mpo_silver = 0x7f0807dc;

    /**
     * The sequence jumps from 0x7f0807dc to 0x7f0807de here, and again from 0x7f0807e0 to
     * 0x7f0807e2 a few fields below, so no id may be computed from a neighbour.
     */
    public static final int payment_ic_launcher_background = 0x7f0807de;

    public static final int payment_ic_launcher_foreground = 0x7f0807df;

    public static final int payment_icon_amex = 0x7f0807e0;

    public static final int payment_icon_arrow_out_white_right = 0x7f0807e2;

    public static final int payment_icon_close_grey = 0x7f0807e3;

    public static final int payment_icon_delete_card = 0x7f0807e4;

    public static final int payment_icon_diners_club = 0x7f0807e5;

    public static final int payment_icon_error_red = 0x7f0807e6;

    public static final int payment_icon_jcb = 0x7f0807e7;

    public static final int payment_icon_master = 0x7f0807e8;

    public static final int payment_icon_new_card = 0x7f0807e9;

    public static final int payment_icon_promotion = 0x7f0807ea;

    public static final int payment_icon_reminder_gold = 0x7f0807eb;

    public static final int payment_icon_rupay = 0x7f0807ec;

    public static final int payment_icon_security_amex = 0x7f0807ed;

    public static final int payment_icon_security_master = 0x7f0807ee;

    public static final int payment_icon_security_visa = 0x7f0807ef;

    public static final int payment_icon_uatp = 0x7f0807f0;

    public static final int payment_icon_union_pay = 0x7f0807f1;

    public static final int payment_icon_visa = 0x7f0807f2;

    public static final int payment_miles_plus_cash = 0x7f0807f3;

    /**
     * The down and up arrow ids differ by one, but that adjacency comes from name order, not from
     * any pairing the class defines.
     */
    public static final int payment_secondary_arrow_down = 0x7f0807f5;

    public static final int payment_secondary_arrow_up = 0x7f0807f6;

    public static final int payment_security_code_card_back = 0x7f0807f7;

    public static final int payment_security_code_card_front = 0x7f0807f8;

    public static final int selector_city_selection_bg = 0x7f080860;

    public static final int selector_city_selection_text = 0x7f080861;
}
