/*
 * Maps layout resource names to int ids that are passed to inflation or content-setting calls to
 * build screens and list items. The 23 values form one unbroken run in alphabetical name order.
 */
package com.jallenex.mobile.payment;

public final class R$layout {
    /**
     * Private constructor so the class is never instantiated; only the static ids are used.
     */
    private R$layout() {
    }

    public static final int payment_activity_city_selection = 0x7f0d0325;

    public static final int payment_activity_security_code_intro = 0x7f0d0326;

    public static final int payment_activity_store_card_intro = 0x7f0d0327;

    public static final int payment_activity_three_ds_webview = 0x7f0d0328;

    public static final int payment_googlepay_button = 0x7f0d0329;

    /**
     * payment_item_single_text_selection falls between the activity and layout groups purely by
     * name order; its value says nothing about where it is used.
     */
    public static final int payment_item_single_text_selection = 0x7f0d032a;

    public static final int payment_layout_card_icon_item = 0x7f0d032b;

    public static final int payment_layout_checkbox_item = 0x7f0d032c;

    public static final int payment_layout_cobranded_card_promotion_banner_item = 0x7f0d032d;

    public static final int payment_layout_cta = 0x7f0d032e;

    public static final int payment_layout_dialog = 0x7f0d032f;

    public static final int payment_layout_dialog_origin_style = 0x7f0d0330;

    public static final int payment_layout_divider_item = 0x7f0d0331;

    public static final int payment_layout_header_label_item = 0x7f0d0332;

    public static final int payment_layout_label_item = 0x7f0d0333;

    public static final int payment_layout_miles_cash_banner_compose = 0x7f0d0334;

    public static final int payment_layout_new_card_item = 0x7f0d0335;

    public static final int payment_layout_options_item = 0x7f0d0336;

    public static final int payment_layout_reminder_item = 0x7f0d0337;

    public static final int payment_layout_stored_card_item = 0x7f0d0338;

    public static final int payment_layout_terms_item = 0x7f0d0339;

    public static final int payment_miles_cash_bottom_sheet_layout = 0x7f0d033a;

    /**
     * The run ends at 0x7f0d033b, 22 above payment_activity_city_selection at 0x7f0d0325, matching
     * the 23 entries; that spacing is incidental and not a range for code to loop over.
     */
    public static final int payment_month_year_picker = 0x7f0d033b;
}
