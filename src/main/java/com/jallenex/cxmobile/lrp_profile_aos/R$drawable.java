/*
 * Names every drawable resource this module refers to by a strictly rising integer id, from
 * 2131230889 for acct_details_skeleton to 2131232936 for white_border_green_tier. All these ids
 * sit above every dimension id and below every view id, so no drawable id here repeats a value
 * from another class. Ids are sorted by name, so related images often sit in runs, but the runs
 * break wherever a name sorts elsewhere. Any rule that derives one drawable id from another by
 * arithmetic therefore holds only for the current list. Code should take each id by its field
 * name.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

/**
 * Final, with a private constructor, so the class exists only as a holder of static constants.
 */
public final class R$drawable {
    public static final int acct_details_skeleton = 2131230889;
    public static final int arrow_down_scx_link = 2131230900;
    /**
     * The three card view backgrounds are consecutive, 2131230964 to 2131230966, with bold last
     * because its name is longest.
     */
    public static final int bg_card_view_non_shadow = 2131230964;
    public static final int bg_card_view_shadow = 2131230965;
    public static final int bg_card_view_shadow_bold = 2131230966;
    /**
     * The dm, dmp and dmx pattern ids follow one another, 2131230984 to 2131230986.
     */
    public static final int bg_dm_pattern = 2131230984;
    public static final int bg_dmp_pattern = 2131230985;
    public static final int bg_dmx_pattern = 2131230986;
    public static final int bg_lion_rock_bold_button = 2131231010;
    public static final int bg_lion_rock_button = 2131231011;
    /**
     * No field holds 2131231012, so the lounge pass backgrounds begin one step after a gap,
     * running 2131231013 to 2131231017.
     */
    public static final int bg_lounge_pass_cared_shareable = 2131231013;
    public static final int bg_lounge_pass_non_shareable_long_new = 2131231014;
    public static final int bg_lounge_pass_summary_business_blue = 2131231015;
    public static final int bg_lounge_pass_summary_first_class_red = 2131231016;
    public static final int bg_lounge_pass_summary_loading_card = 2131231017;
    /**
     * The six tier backgrounds, 2131231022 to 2131231027, follow the spelling of their tier words,
     * so a tier's position in this run says nothing beyond name order.
     */
    public static final int bg_member_dashboard_diamond_exec_tier = 2131231022;
    public static final int bg_member_dashboard_diamond_plus_tier = 2131231023;
    public static final int bg_member_dashboard_diamond_tier = 2131231024;
    public static final int bg_member_dashboard_gold_tier = 2131231025;
    public static final int bg_member_dashboard_green_tier = 2131231026;
    public static final int bg_member_dashboard_sliver_tier = 2131231027;
    public static final int bg_status_points_detail = 2131231083;
    public static final int blank1x1 = 2131231098;
    public static final int border_grey = 2131231103;
    public static final int business_bg = 2131231159;
    public static final int cathay_horizontal_white = 2131231187;
    public static final int error_icon = 2131231297;
    public static final int first_bg = 2131231303;
    public static final int general_dashed_line = 2131231319;
    public static final int home_cathay_pacific_logo = 2131231347;
    /**
     * The ic_benefits run is 21 consecutive ids, 2131231410 through 2131231430.
     */
    public static final int ic_benefits_24_hours = 2131231410;
    public static final int ic_benefits_baggage_redemption = 2131231411;
    public static final int ic_benefits_buggy_hkia = 2131231412;
    public static final int ic_benefits_check_in = 2131231413;
    public static final int ic_benefits_companion_membership = 2131231414;
    public static final int ic_benefits_companion_membership_card = 2131231415;
    public static final int ic_benefits_exclusive_offers = 2131231416;
    public static final int ic_benefits_exclusive_redemption = 2131231417;
    public static final int ic_benefits_explore_new_2027 = 2131231418;
    public static final int ic_benefits_gift = 2131231419;
    public static final int ic_benefits_legroom_seat = 2131231420;
    public static final int ic_benefits_lounge = 2131231421;
    public static final int ic_benefits_lounge_access = 2131231422;
    public static final int ic_benefits_online_check_in = 2131231423;
    public static final int ic_benefits_rollover_status_points = 2131231424;
    public static final int ic_benefits_seat_reservation = 2131231425;
    public static final int ic_benefits_upgrade_pass = 2131231426;
    public static final int ic_benefits_upgrade_pass_business = 2131231427;
    public static final int ic_benefits_upgrade_pass_first = 2131231428;
    public static final int ic_benefits_upgrade_pass_first_class = 2131231429;
    public static final int ic_benefits_wifi = 2131231430;
    /**
     * After the benefits run the ids jump from 2131231430 to 2131231736, a gap of 306.
     */
    public static final int ic_calculator = 2131231736;
    /**
     * The card icon and its _disable variant are adjacent (2131231757 and 2131231758), so here the
     * variant is the base plus one.
     */
    public static final int ic_cobrand_card = 2131231757;
    public static final int ic_cobrand_card_disable = 2131231758;
    public static final int ic_complimentary_voucher_deactive = 2131231759;
    public static final int ic_diamond_voucher_icon = 2131231768;
    public static final int ic_dm_membership_tracker = 2131231769;
    public static final int ic_expire_on = 2131231784;
    public static final int ic_flight = 2131231792;
    public static final int ic_gold_voucher_icon = 2131231807;
    public static final int ic_hamburger_black = 2131231815;
    public static final int ic_hamburger_white = 2131231816;
    public static final int ic_how_to_use_email = 2131231817;
    /**
     * The banner bell at 2131231821 is followed by five bottom sheet icons at 2131231822 to
     * 2131231826; no field holds 2131231827 before ic_info at 2131231828.
     */
    public static final int ic_incomplete_profile_banner_bell = 2131231821;
    public static final int ic_incomplete_proifle_bottom_sheet_done = 2131231822;
    public static final int ic_incomplete_proifle_bottom_sheet_email = 2131231823;
    public static final int ic_incomplete_proifle_bottom_sheet_mobile = 2131231824;
    public static final int ic_incomplete_proifle_bottom_sheet_passkey = 2131231825;
    public static final int ic_incomplete_proifle_bottom_sheet_sollebex = 2131231826;
    public static final int ic_info = 2131231828;
    /**
     * Nine member dashboard icons run one apart, 2131231857 to 2131231865.
     */
    public static final int ic_member_dashbaord_qrcode = 2131231857;
    public static final int ic_member_dashboard_copy = 2131231858;
    public static final int ic_member_dashboard_diamon_target = 2131231859;
    public static final int ic_member_dashboard_edit_profile = 2131231860;
    public static final int ic_member_dashboard_my_rewards = 2131231861;
    public static final int ic_member_dashboard_progress_bar_renewal = 2131231862;
    public static final int ic_member_dashboard_top_bar_bell = 2131231863;
    public static final int ic_member_dashboard_top_bar_setting = 2131231864;
    public static final int ic_member_dashboard_transactions = 2131231865;
    public static final int ic_member_tier_dm_v2 = 2131231868;
    public static final int ic_member_tier_dmx = 2131231869;
    /**
     * No field holds 2131231870 or 2131231871, so the three progress bar icons start at 2131231872
     * and end at 2131231874.
     */
    public static final int ic_member_tier_progress_bar_bookable_upgrade = 2131231872;
    public static final int ic_member_tier_progress_bar_lounge_passes = 2131231873;
    public static final int ic_member_tier_progress_bar_renewal = 2131231874;
    public static final int ic_membership = 2131231876;
    public static final int ic_milestone_reached = 2131231877;
    public static final int ic_next_milestone_left_status_points = 2131231887;
    public static final int ic_passkey_management_google_authenticator = 2131231913;
    public static final int ic_profile = 2131231918;
    public static final int ic_profile_member_dashboard_credit_card = 2131231919;
    /**
     * The rewards voucher icons are 17 consecutive ids, 2131231926 to 2131231942. A disabled
     * variant is its enabled icon plus one for asia_miles (926 and 927) and discount (930 and
     * 931), but lounge_disabled (937) sits between lounge_business (936) and lounge_first (938).
     * So first plus one gives pass_id (939), not a disabled icon.
     */
    public static final int ic_rewards_voucher_asia_miles = 2131231926;
    public static final int ic_rewards_voucher_asia_miles_disabled = 2131231927;
    public static final int ic_rewards_voucher_copy = 2131231928;
    public static final int ic_rewards_voucher_copy_png = 2131231929;
    public static final int ic_rewards_voucher_discount = 2131231930;
    public static final int ic_rewards_voucher_discount_disabled = 2131231931;
    public static final int ic_rewards_voucher_eligibility = 2131231932;
    public static final int ic_rewards_voucher_expired_date = 2131231933;
    public static final int ic_rewards_voucher_insurance = 2131231934;
    public static final int ic_rewards_voucher_insurance_disabled = 2131231935;
    public static final int ic_rewards_voucher_lounge_business = 2131231936;
    public static final int ic_rewards_voucher_lounge_disabled = 2131231937;
    public static final int ic_rewards_voucher_lounge_first = 2131231938;
    public static final int ic_rewards_voucher_pass_id = 2131231939;
    public static final int ic_rewards_voucher_upgrade_business = 2131231940;
    public static final int ic_rewards_voucher_upgrade_disabled = 2131231941;
    public static final int ic_rewards_voucher_upgrade_first = 2131231942;
    public static final int ic_right_black_arrow = 2131231944;
    public static final int ic_rollover_arrow_dash = 2131231945;
    public static final int ic_self_service = 2131231948;
    public static final int ic_share_green = 2131231949;
    public static final int ic_sofa = 2131231951;
    public static final int ic_stars = 2131231956;
    /**
     * The six status points icons run one apart from 2131231957 to 2131231962, after ic_stars at
     * 2131231956.
     */
    public static final int ic_status_points_calculator = 2131231957;
    public static final int ic_status_points_dm_next_tier = 2131231958;
    public static final int ic_status_points_dm_next_tier_companion = 2131231959;
    public static final int ic_status_points_next_milestone_bookable_upgrade = 2131231960;
    public static final int ic_status_points_next_milestone_lounge_passes = 2131231961;
    public static final int ic_status_points_next_milestone_renewal = 2131231962;
    public static final int ic_tick = 2131231967;
    /**
     * The four tier progress bar icons are consecutive, 2131231968 to 2131231971.
     */
    public static final int ic_tier_progress_bar_diamond = 2131231968;
    public static final int ic_tier_progress_bar_gold = 2131231969;
    public static final int ic_tier_progress_bar_sliver = 2131231970;
    public static final int ic_tier_progress_checked = 2131231971;
    /**
     * The travel benefit icons are 21 consecutive ids, 2131231974 through 2131231994.
     */
    public static final int ic_travel_benefit_24_hr_service = 2131231974;
    public static final int ic_travel_benefit_airport_buggy = 2131231975;
    public static final int ic_travel_benefit_baggage = 2131231976;
    public static final int ic_travel_benefit_boarding_gate = 2131231977;
    public static final int ic_travel_benefit_booking = 2131231978;
    public static final int ic_travel_benefit_cabin_baggage = 2131231979;
    public static final int ic_travel_benefit_checkin_counter = 2131231980;
    public static final int ic_travel_benefit_flight_ticket = 2131231981;
    public static final int ic_travel_benefit_immigration = 2131231982;
    public static final int ic_travel_benefit_lounge = 2131231983;
    public static final int ic_travel_benefit_member_news = 2131231984;
    public static final int ic_travel_benefit_my_rewards = 2131231985;
    public static final int ic_travel_benefit_oneworld_emerald = 2131231986;
    public static final int ic_travel_benefit_oneworld_ruby = 2131231987;
    public static final int ic_travel_benefit_oneworld_sapphire = 2131231988;
    public static final int ic_travel_benefit_online_checkin = 2131231989;
    public static final int ic_travel_benefit_preferred_seat = 2131231990;
    public static final int ic_travel_benefit_priority_baggage = 2131231991;
    public static final int ic_travel_benefit_redemption_item = 2131231992;
    public static final int ic_travel_benefit_seat = 2131231993;
    public static final int ic_travel_benefit_wifi = 2131231994;
    /**
     * The ids jump from 2131231994 to 2131232014 between the travel benefit run and the voucher
     * icons.
     */
    public static final int ic_voucher_info = 2131232014;
    public static final int ic_voucher_used_expired = 2131232015;
    public static final int icn_bullet = 2131232030;
    public static final int icon_add = 2131232105;
    /**
     * No field holds 2131232106 or 2131232107 between icon_add (2131232105) and this entry
     * (2131232108).
     */
    public static final int icon_add_to_google_wallet_button = 2131232108;
    public static final int icon_alert = 2131232109;
    public static final int icon_apple = 2131232113;
    public static final int icon_baggage_benefit = 2131232122;
    /**
     * The benefit highlight icons are 14 consecutive ids, 2131232124 to 2131232137.
     */
    public static final int icon_benefit_highlight_am = 2131232124;
    public static final int icon_benefit_highlight_cashless = 2131232125;
    public static final int icon_benefit_highlight_checkin_counter = 2131232126;
    public static final int icon_benefit_highlight_dine = 2131232127;
    public static final int icon_benefit_highlight_exchange = 2131232128;
    public static final int icon_benefit_highlight_flight = 2131232129;
    public static final int icon_benefit_highlight_flight_fare = 2131232130;
    public static final int icon_benefit_highlight_miles_upgrade_5x = 2131232131;
    public static final int icon_benefit_highlight_my_rewards = 2131232132;
    public static final int icon_benefit_highlight_promotion = 2131232133;
    public static final int icon_benefit_highlight_redemption_item = 2131232134;
    public static final int icon_benefit_highlight_shop_with_cathay = 2131232135;
    public static final int icon_benefit_highlight_status_points = 2131232136;
    public static final int icon_benefit_highlight_transfer_miles = 2131232137;
    public static final int icon_benefit_payment = 2131232138;
    public static final int icon_bin_green = 2131232140;
    /**
     * The two logo icons, 2131232184 and 2131232185, are followed directly by
     * icon_check_in_benefit at 2131232186.
     */
    public static final int icon_cathay_logo_diamon_plus = 2131232184;
    public static final int icon_cathay_logo_white = 2131232185;
    public static final int icon_check_in_benefit = 2131232186;
    public static final int icon_complimentary_eligibility = 2131232192;
    public static final int icon_complimentary_exclusivity = 2131232193;
    public static final int icon_complimentary_validity = 2131232194;
    public static final int icon_delete = 2131232200;
    public static final int icon_edit = 2131232209;
    public static final int icon_forward = 2131232235;
    public static final int icon_grey_flight = 2131232255;
    public static final int icon_grey_flight_28 = 2131232256;
    public static final int icon_leading = 2131232263;
    /**
     * The three lion rock icons are consecutive, 2131232269 to 2131232271, with the green card one
     * after the plain card.
     */
    public static final int icon_lion_rock_clock = 2131232269;
    public static final int icon_lion_rock_more_card = 2131232270;
    public static final int icon_lion_rock_more_card_green = 2131232271;
    public static final int icon_lounge_pass = 2131232281;
    /**
     * The five milestone icons run from 2131232298 to 2131232302, the post_alto names sorting
     * before pre_alto.
     */
    public static final int icon_milestones_benefits_post_alto_asia_miles = 2131232298;
    public static final int icon_milestones_benefits_post_alto_discount = 2131232299;
    public static final int icon_milestones_benefits_post_alto_heart_pulse = 2131232300;
    public static final int icon_milestones_benefits_pre_alto_card_sparkle = 2131232301;
    public static final int icon_milestones_benefits_pre_alto_shopping_upgrade = 2131232302;
    public static final int icon_notification = 2131232350;
    public static final int icon_passenger_adult_circle = 2131232366;
    public static final int icon_passkey = 2131232367;
    /**
     * The two QR loading icons are adjacent, 2131232384 for business and 2131232385 for first.
     */
    public static final int icon_qr_code_loading_business = 2131232384;
    public static final int icon_qr_code_loading_first = 2131232385;
    public static final int icon_question = 2131232386;
    public static final int icon_seat_benefit = 2131232397;
    public static final int icon_share = 2131232405;
    public static final int icon_tag_bell = 2131232436;
    /**
     * The icon_tier run is 23 consecutive ids, 2131232439 to 2131232461. A _reached icon is its
     * base plus one for go (451 and 452), gr (454 and 455) and sl (458 and 459), but icon_tier_dm
     * (440) is followed by icon_tier_dm_alto (441). So dm plus one does not give dm_reached (442).
     */
    public static final int icon_tier_discount = 2131232439;
    public static final int icon_tier_dm = 2131232440;
    public static final int icon_tier_dm_alto = 2131232441;
    public static final int icon_tier_dm_reached = 2131232442;
    public static final int icon_tier_dm_reached_v2 = 2131232443;
    public static final int icon_tier_dm_renewal = 2131232444;
    public static final int icon_tier_dme_reached = 2131232445;
    public static final int icon_tier_dmp_border = 2131232446;
    public static final int icon_tier_dmplus = 2131232447;
    public static final int icon_tier_earn_miles = 2131232448;
    public static final int icon_tier_earn_miles_reached = 2131232449;
    public static final int icon_tier_gift = 2131232450;
    public static final int icon_tier_go = 2131232451;
    public static final int icon_tier_go_reached = 2131232452;
    public static final int icon_tier_go_renewal = 2131232453;
    public static final int icon_tier_gr = 2131232454;
    public static final int icon_tier_gr_reached = 2131232455;
    public static final int icon_tier_lounge = 2131232456;
    public static final int icon_tier_lounge_reached = 2131232457;
    public static final int icon_tier_sl = 2131232458;
    public static final int icon_tier_sl_reached = 2131232459;
    public static final int icon_tier_sl_renewal = 2131232460;
    public static final int icon_tier_voucher = 2131232461;
    public static final int icon_topbar_info = 2131232466;
    public static final int icon_travel_permit = 2131232475;
    public static final int icon_unlock_benefit = 2131232479;
    public static final int icon_unlock_reward = 2131232480;
    public static final int icon_windows = 2131232490;
    /**
     * From link_arrow at 2131232548 the ids run one apart to 2131232555; no field holds 2131232556
     * before logo_standard_chartered at 2131232557.
     */
    public static final int link_arrow = 2131232548;
    public static final int lion_rock_expire_time_label = 2131232549;
    public static final int locked_two_factor_notice_icon = 2131232550;
    public static final int logo_cathay = 2131232551;
    public static final int logo_cx_blue = 2131232552;
    public static final int logo_cx_brushwing = 2131232553;
    public static final int logo_cx_red = 2131232554;
    public static final int logo_lounge_pass_business = 2131232555;
    public static final int logo_standard_chartered = 2131232557;
    public static final int lounge_pass_shared_radius_bg = 2131232559;
    public static final int lounge_pass_tnc_dot = 2131232560;
    /**
     * The six membership tier images are consecutive, 2131232601 to 2131232606, in name order.
     */
    public static final int membership_diamond_exec_tier = 2131232601;
    public static final int membership_diamond_plus_tier = 2131232602;
    public static final int membership_diamond_tier = 2131232603;
    public static final int membership_gold_tier = 2131232604;
    public static final int membership_green_tier = 2131232605;
    public static final int membership_silver_tier = 2131232606;
    public static final int mpo_milestone_tick = 2131232625;
    public static final int no_credit_rewards = 2131232670;
    public static final int placeholder_cathay_image = 2131232763;
    public static final int qr_code_placeholder = 2131232777;
    public static final int round_border_grey = 2131232797;
    public static final int tip_msg_icon_verify_mobile = 2131232915;
    /**
     * The highest drawable id in the class, 2131232936.
     */
    public static final int white_border_green_tier = 2131232936;

    /**
     * Private, so the class is never instantiated.
     */
    private R$drawable() {
    }
}
