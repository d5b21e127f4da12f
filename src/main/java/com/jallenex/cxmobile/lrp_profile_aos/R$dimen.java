/*
 * Gives each dimension resource name its integer id as a compile-time constant that callers read
 * statically. The ids rise strictly from 2131165617 to 2131167061, all above every color id and
 * below every drawable id, so within these classes a dimension id cannot equal any other kind. The
 * numbers are only handles to entries: changing one here changes which entry a caller reaches, and
 * callers that were compiled earlier keep the old value until they are rebuilt.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

public final class R$dimen {
    /**
     * The six home_screen_header ids are consecutive, 2131165617 through 2131165622.
     */
    public static final int home_screen_header_bell_width_height = 2131165617;
    public static final int home_screen_header_height = 2131165618;
    public static final int home_screen_header_unread_tv_height = 2131165619;
    public static final int home_screen_header_unread_tv_margin_right = 2131165620;
    public static final int home_screen_header_unread_tv_margin_top = 2131165621;
    public static final int home_screen_header_unread_tv_width = 2131165622;
    public static final int lounge_passes_non_shareable_blank = 2131165685;
    public static final int lounge_passes_shareable_blank = 2131165686;
    /**
     * Gaps are uneven: lounge_passes_shareable_blank at 2131165686 to this 2131166100 is 414, and
     * membership_card_qrcode_width_and_height at 2131166317 to payment_margin_20 at 2131166778 is
     * 461.
     */
    public static final int margin_16 = 2131166100;
    public static final int membership_card_qrcode_width_and_height = 2131166317;
    public static final int payment_margin_20 = 2131166778;
    /**
     * The remark_bar ids are 2131166851, 853, 854, 857, 859, 860 and 861 in their last three
     * digits, skipping 852, 855, 856 and 858, so the group is not contiguous.
     */
    public static final int remark_bar_msg_margin_bottom = 2131166851;
    public static final int remark_bar_msg_margin_left_narrow = 2131166853;
    public static final int remark_bar_msg_margin_left_wide = 2131166854;
    public static final int remark_bar_msg_margin_top = 2131166857;
    public static final int remark_bar_msg_text_size = 2131166859;
    public static final int remark_bar_start_icon_margin = 2131166860;
    public static final int remark_bar_start_icon_transparent_margin_left = 2131166861;
    public static final int tray_navigation_booking_airport_text_size = 2131167036;
    public static final int tray_navigation_booking_item_content_top_bottom_padding = 2131167037;
    public static final int tray_navigation_booking_item_top_bottom_padding = 2131167038;
    public static final int tray_navigation_booking_sub_page_layout_padding = 2131167039;
    public static final int tray_navigation_booking_sub_page_text_padding_bottom = 2131167040;
    public static final int tray_navigation_booking_sub_page_text_padding_left = 2131167041;
    public static final int tray_navigation_booking_sub_page_text_padding_right = 2131167042;
    public static final int tray_navigation_booking_sub_page_text_padding_top = 2131167043;
    public static final int tray_navigation_booking_sub_page_text_size = 2131167044;
    /**
     * After the four booking_tv day and month sizes (2131167045 to 2131167048), no field holds
     * 2131167049 or 2131167050 before menu_item_empty_row at 2131167051.
     */
    public static final int tray_navigation_menu_item_booking_tv_day_height = 2131167045;
    public static final int tray_navigation_menu_item_booking_tv_day_width = 2131167046;
    public static final int tray_navigation_menu_item_booking_tv_month_height = 2131167047;
    public static final int tray_navigation_menu_item_booking_tv_month_width = 2131167048;
    public static final int tray_navigation_menu_item_empty_row = 2131167051;
    public static final int tray_navigation_menu_item_height = 2131167052;
    public static final int tray_navigation_menu_item_height_and_width = 2131167053;
    public static final int tray_navigation_menu_item_icon_padding = 2131167054;
    /**
     * menu_item_separator at 2131167057 follows menu_item_icon_padding at 2131167054, skipping
     * 2131167055 and 2131167056.
     */
    public static final int tray_navigation_menu_item_separator = 2131167057;
    public static final int tray_navigation_menu_item_text_padding = 2131167058;
    public static final int tray_navigation_no_booking_item_content_top_bottom_padding = 2131167059;
    public static final int tray_navigation_no_booking_item_reminder_top_bottom_padding = 2131167060;
    public static final int tray_navigation_section_height = 2131167061;

    private R$dimen() {
    }
}
