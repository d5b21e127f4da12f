/*
 * Maps each color resource name to its integer id as a public static final int, so code can name a
 * color, even in a switch label, without a string lookup. The fields are compile-time constants,
 * so the Java compiler copies each value into every class that reads it, and a changed number here
 * reaches those classes only once they are rebuilt. Values rise strictly down the list, from
 * 2131099692 for alert_red to 2131101620 for the last entry. So no two colors share an id, and
 * every color id lies above both animation ids and below every dimension id.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

/**
 * Final, and with its only constructor private, so the class can be neither subclassed nor
 * instantiated and is read only through its static fields.
 */
public final class R$color {
    public static final int alert_red = 2131099692;
    public static final int badge_bg_color = 2131099731;
    public static final int benefits_detail_page_color = 2131099736;
    public static final int benefits_detail_page_header_color = 2131099737;
    public static final int black = 2131099745;
    public static final int business_plus_background = 2131099881;
    public static final int cathay_jade_300 = 2131099943;
    /**
     * The eight numbered shades run one apart, 2131099945 for _10 up to 2131099952 for _80, but
     * nothing here enforces that spacing, so reaching one shade by adding an offset to another
     * holds only for this exact list.
     */
    public static final int chinese_sliver = 2131099944;
    public static final int chinese_sliver_10 = 2131099945;
    public static final int chinese_sliver_20 = 2131099946;
    public static final int chinese_sliver_30 = 2131099947;
    public static final int chinese_sliver_40 = 2131099948;
    public static final int chinese_sliver_50 = 2131099949;
    public static final int chinese_sliver_60 = 2131099950;
    public static final int chinese_sliver_70 = 2131099951;
    public static final int chinese_sliver_80 = 2131099952;
    public static final int cloudy_blue = 2131099956;
    public static final int cloudy_blue_50 = 2131099957;
    public static final int co_branded_card_indicator_inactive = 2131099958;
    public static final int co_branded_card_section_border = 2131099959;
    /**
     * The ids jump here from 2131099959 to 2131100076, a gap of 117, so the colors are not a dense
     * block and cannot serve as array indices counted from alert_red.
     */
    public static final int cx_light_grey_text = 2131100076;
    /**
     * The dark_cyan run 2131100120 to 2131100124 touches the dark_green run that follows, so
     * stepping one past dark_cyan_500 (2131100124 + 1 = 2131100125) lands on dark_green_100 rather
     * than failing.
     */
    public static final int dark_cyan_100 = 2131100120;
    public static final int dark_cyan_200 = 2131100121;
    public static final int dark_cyan_300 = 2131100122;
    public static final int dark_cyan_400 = 2131100123;
    public static final int dark_cyan_500 = 2131100124;
    public static final int dark_green_100 = 2131100125;
    public static final int dark_green_200 = 2131100126;
    public static final int dark_green_300 = 2131100127;
    public static final int dark_green_400 = 2131100128;
    public static final int dark_green_500 = 2131100129;
    /**
     * A secondary color is its base plus one for some tiers, such as gold (2131100187) and
     * gold_secondary (2131100188), but not for alto_diamond: its base is 2131100177 while
     * alto_diamond_secondary is 2131100182, after the exec and plus pairs, so pairs must be looked
     * up by name.
     */
    public static final int digital_membership_bg_alto_diamond = 2131100177;
    public static final int digital_membership_bg_alto_diamond_exec = 2131100178;
    public static final int digital_membership_bg_alto_diamond_exec_secondary = 2131100179;
    public static final int digital_membership_bg_alto_diamond_plus = 2131100180;
    public static final int digital_membership_bg_alto_diamond_plus_secondary = 2131100181;
    public static final int digital_membership_bg_alto_diamond_secondary = 2131100182;
    public static final int digital_membership_bg_diamond = 2131100183;
    public static final int digital_membership_bg_diamond_plus = 2131100184;
    public static final int digital_membership_bg_diamond_plus_secondary = 2131100185;
    public static final int digital_membership_bg_diamond_secondary = 2131100186;
    public static final int digital_membership_bg_gold = 2131100187;
    public static final int digital_membership_bg_gold_secondary = 2131100188;
    public static final int digital_membership_bg_green = 2131100189;
    public static final int digital_membership_bg_green_secondary = 2131100190;
    public static final int digital_membership_bg_silver = 2131100191;
    public static final int digital_membership_bg_silver_secondary = 2131100192;
    public static final int digital_membership_border_grey = 2131100193;
    public static final int digital_membership_border_transparent = 2131100194;
    public static final int digital_membership_gpay_bg = 2131100195;
    public static final int digital_membership_gpay_divider = 2131100196;
    public static final int digital_membership_text_dark_grey = 2131100197;
    public static final int digital_membership_text_white = 2131100198;
    /**
     * Names are used exactly as written, capitals included; greyishBrown sits between
     * digital_membership_text_white and hyperlink because names sort by character code and the ids
     * follow that order.
     */
    public static final int greyishBrown = 2131100349;
    public static final int hyperlink = 2131100373;
    public static final int lion_rock_page_background = 2131100408;
    public static final int lion_rock_page_brown = 2131100409;
    public static final int lion_rock_page_spi_Selected_dotColor = 2131100410;
    public static final int lion_rock_page_text_color_link = 2131100411;
    public static final int lion_rock_pass_cabin_class_text_color = 2131100412;
    public static final int lounge_passes_expire_msg_text = 2131100431;
    public static final int lounge_passes_expire_time_text = 2131100432;
    public static final int lounge_passes_header_divider_grey = 2131100433;
    public static final int lounge_passes_loading_card = 2131100434;
    public static final int lounge_passes_page_background = 2131100435;
    public static final int lounge_passes_shared_text = 2131100436;
    public static final int lounge_passes_summary_shared = 2131100437;
    public static final int lower_card_background = 2131100438;
    /**
     * Another jump, from 2131100438 to 2131101093 (655), separates lower_card_background from the
     * member_dashboard entries.
     */
    public static final int member_dashboard_diamond_exec_tier_progress = 2131101093;
    public static final int member_dashboard_diamond_exec_tier_top_bg = 2131101094;
    public static final int member_dashboard_diamond_plus_tier_top_bg = 2131101095;
    public static final int member_dashboard_diamond_plus_tier_top_bg_gradient_end = 2131101096;
    public static final int member_dashboard_diamond_plus_tier_top_bg_gradient_start = 2131101097;
    public static final int member_dashboard_diamond_tier_top_bg = 2131101098;
    public static final int member_dashboard_gold_tier_top_bg = 2131101099;
    /**
     * Within each liner pair the _end name sorts first, so the end color holds the smaller id, for
     * example 2131101100 for _1_end against 2131101101 for _1_start; choosing start and end by
     * comparing ids would swap them.
     */
    public static final int member_dashboard_gr_tier_liner_1_end = 2131101100;
    public static final int member_dashboard_gr_tier_liner_1_start = 2131101101;
    public static final int member_dashboard_gr_tier_liner_2_end = 2131101102;
    public static final int member_dashboard_gr_tier_liner_2_start = 2131101103;
    public static final int member_dashboard_green_tier_top_bg = 2131101104;
    public static final int member_dashboard_sliver_tier_top_bg = 2131101105;
    public static final int member_dashboard_status_points = 2131101106;
    public static final int miles_detail_page_text_color = 2131101114;
    public static final int mpo_benefit_tier_diamond_color = 2131101153;
    public static final int mpo_benefit_tier_gold_color = 2131101154;
    public static final int mpo_benefit_tier_grayout_color = 2131101155;
    public static final int mpo_benefit_tier_green_color = 2131101156;
    public static final int mpo_benefit_tier_silver_color = 2131101157;
    public static final int nav_header_bg_light = 2131101213;
    /**
     * The four background ids 2131101216 to 2131101219 and the four plain cabin ids 2131101220 to
     * 2131101223 follow the same order of cabins, so each plain id is its background id plus four
     * (business: 2131101216 and 2131101220); that relation comes only from this sorting.
     */
    public static final int ndc_cabin_class_bg_cx_business = 2131101216;
    public static final int ndc_cabin_class_bg_cx_economy = 2131101217;
    public static final int ndc_cabin_class_bg_cx_first = 2131101218;
    public static final int ndc_cabin_class_bg_cx_pey = 2131101219;
    public static final int ndc_cabin_class_cx_business = 2131101220;
    public static final int ndc_cabin_class_cx_economy = 2131101221;
    public static final int ndc_cabin_class_cx_first = 2131101222;
    public static final int ndc_cabin_class_cx_pey = 2131101223;
    /**
     * No field here holds 2131101224, so the ndc entries are not one unbroken run either.
     */
    public static final int ndc_divider_grey = 2131101225;
    public static final int ndc_hyper_link = 2131101226;
    public static final int ndc_hyperlink_text = 2131101227;
    public static final int ndc_page_background = 2131101228;
    public static final int ndc_payment_breakdown_button_title_text = 2131101229;
    public static final int ndc_supplement_grey = 2131101230;
    public static final int ndc_text_light_grey = 2131101231;
    public static final int ndc_text_primary_green = 2131101232;
    /**
     * The six neutral steps are consecutive, 2131101233 for neutral_100 through 2131101238 for
     * neutral_600, and profile_content then jumps to 2131101354.
     */
    public static final int neutral_100 = 2131101233;
    public static final int neutral_200 = 2131101234;
    public static final int neutral_300 = 2131101235;
    public static final int neutral_400 = 2131101236;
    public static final int neutral_500 = 2131101237;
    public static final int neutral_600 = 2131101238;
    public static final int profile_content = 2131101354;
    public static final int profile_rewards_loading_color = 2131101355;
    public static final int profile_rewards_note_color = 2131101356;
    public static final int purple_200 = 2131101364;
    public static final int purple_500 = 2131101365;
    public static final int purple_700 = 2131101366;
    public static final int rewards_badge_text_color = 2131101389;
    public static final int rewards_card_top_end_item_bg = 2131101390;
    public static final int rewards_card_top_end_item_text_color = 2131101391;
    public static final int rewards_page_color = 2131101392;
    /**
     * rippleColor, like greyishBrown, mixes capitals into its name and must be referenced with
     * exactly that spelling and case.
     */
    public static final int rippleColor = 2131101393;
    public static final int status_point_expiry_date_color = 2131101476;
    public static final int status_point_white = 2131101477;
    public static final int steel_grey = 2131101478;
    public static final int teal_200 = 2131101503;
    public static final int teal_700 = 2131101504;
    public static final int toolbar_border = 2131101544;
    /**
     * 2131101563 is skipped between this entry and tray_navigation_activity_background, so the
     * tray_navigation colors start at 2131101564 and run unbroken to 2131101575.
     */
    public static final int travel_notice_not_match_local_bg = 2131101562;
    public static final int tray_navigation_activity_background = 2131101564;
    public static final int tray_navigation_panel_background = 2131101565;
    public static final int tray_navigation_panel_booking_background = 2131101566;
    public static final int tray_navigation_panel_booking_month_text_background = 2131101567;
    public static final int tray_navigation_panel_legal_item_text = 2131101568;
    public static final int tray_navigation_panel_locate_booking = 2131101569;
    public static final int tray_navigation_panel_manage_booking = 2131101570;
    public static final int tray_navigation_panel_menu_item_separator = 2131101571;
    public static final int tray_navigation_panel_section_background = 2131101572;
    public static final int tray_navigation_panel_section_separator_background = 2131101573;
    public static final int tray_navigation_panel_text = 2131101574;
    public static final int tray_navigation_plus_text = 2131101575;
    /**
     * white at 2131101609 is followed by white_status_bar_color at 2131101618, a gap of nine.
     */
    public static final int white = 2131101609;
    public static final int white_status_bar_color = 2131101618;
    /**
     * The two gradient ids are adjacent and are the highest in the class, 2131101619 and
     * 2131101620.
     */
    public static final int year_end_banner_bg_gradient1 = 2131101619;
    public static final int year_end_banner_bg_gradient2 = 2131101620;

    /**
     * Empty and private, so no outside code can create an instance.
     */
    private R$color() {
    }
}
