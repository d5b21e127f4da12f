/*
 * Int identifiers for string resources: button captions, checkbox texts, error messages and
 * labels. Each field holds only an id; the wording is fetched at run time, for example through
 * getString(id) or TextView.setText(int), so the text comes from the resources rather than being
 * fixed in code. Using an id where text is expected gives digits instead: "Weight: " +
 * R$string.lbl_cm_kg yields "Weight: 2131886576".
 */
package com.obvonia.ssbd;

public final class R$string {
    /**
     * Entries are grouped by prefix, btn_ first, then cb_, err_ and lbl_, and are alphabetical
     * within each group; the values rise in the same order, so a new entry placed by name keeps
     * both orders intact.
     */
    public static final int btn_bad_continue = 2131886152;
    public static final int btn_bad_place_baggage_continue = 2131886153;
    public static final int btn_bam_continue = 2131886154;
    public static final int btn_bam_place_baggage_continue = 2131886155;
    public static final int btn_cm_back = 2131886156;
    public static final int btn_cm_confirm = 2131886157;
    public static final int btn_cm_confirm_cancel = 2131886158;
    public static final int btn_cm_confirm_ok = 2131886159;
    public static final int btn_cm_continue = 2131886160;
    public static final int btn_sbd_confirm_bag_drop = 2131886161;
    public static final int btn_sc_add_to_airline_app = 2131886162;
    public static final int btn_sc_back_to_main = 2131886163;
    public static final int btn_sc_done = 2131886164;
    public static final int btn_sc_print_claim_tag = 2131886165;
    public static final int btn_sc_save_album = 2131886166;
    public static final int btn_sp_scan_passport = 2131886167;
    public static final int btn_sr_add_one_more_bag = 2131886168;
    public static final int btn_sr_no_more_bag = 2131886169;
    /**
     * The values jump from 2131886169 to 2131886183 here, so ids in this class are not a
     * continuous run and one cannot be computed from its neighbour.
     */
    public static final int cb_sc_agree_dangerous_goods = 2131886183;
    public static final int cb_sc_agree_security_consent = 2131886184;
    /**
     * The err_ constants name message texts only; showing one still needs a lookup such as
     * getString(R$string.err_cm_session_expired), and the int itself carries no error code or
     * severity that code could test.
     */
    public static final int err_bm_bag_move_fail = 2131886362;
    public static final int err_bm_bag_move_fail_from_server = 2131886363;
    public static final int err_bm_dispatch_bag_fail = 2131886364;
    public static final int err_bm_get_flight_info_fail = 2131886365;
    public static final int err_bm_over_length = 2131886366;
    public static final int err_bm_verify_bag_tag_fail = 2131886367;
    public static final int err_cm_cannot_contact_server = 2131886368;
    public static final int err_cm_no_baggage_allowance_is_available = 2131886369;
    public static final int err_cm_no_response_from_server = 2131886370;
    public static final int err_cm_session_expired = 2131886371;
    public static final int err_cm_weight_diff = 2131886372;
    public static final int err_cm_weight_drop = 2131886373;
    public static final int err_pg_pairing_unsuccess = 2131886374;
    public static final int err_pg_sbd_face_error = 2131886375;
    public static final int err_pg_sbd_unit_error = 2131886376;
    public static final int err_sb_scan_bag_tag_not_match = 2131886377;
    public static final int err_sb_scan_bag_tag_not_match_retry = 2131886378;
    public static final int err_sbd_over_allow_weight = 2131886379;
    public static final int err_sbd_over_height = 2131886380;
    public static final int err_sbd_payment_fail = 2131886381;
    public static final int err_sc_get_bag_tag_fail = 2131886382;
    public static final int err_sp_flight_bag_drop_closed = 2131886383;
    public static final int err_sp_flight_not_yet_start = 2131886384;
    public static final int err_sp_get_flight_info_fail = 2131886385;
    public static final int err_sp_invalid_td = 2131886386;
    public static final int err_sp_not_support_nfc_fail = 2131886387;
    public static final int err_sp_scan_passport_fail = 2131886388;
    public static final int err_sp_td_not_match = 2131886389;
    public static final int err_sp_verify_passport_fail = 2131886390;
    public static final int err_sr_get_flight_info_fail = 2131886391;
    public static final int err_sr_new_bag_fail = 2131886392;
    public static final int err_sr_no_bag_left = 2131886393;
    /**
     * The lbl_ group runs from here to the end of the class; lbl_sc_security_consent_1 to
     * lbl_sc_security_consent_3 are three separate ids, so a text built from all three must fetch
     * each one.
     */
    public static final int lbl_ba_in_processing = 2131886564;
    public static final int lbl_bad_bag_add = 2131886565;
    public static final int lbl_bad_bag_add_tips = 2131886566;
    public static final int lbl_bam_bag_add = 2131886567;
    public static final int lbl_bam_bag_add_tips = 2131886568;
    public static final int lbl_bm_bag_move = 2131886569;
    public static final int lbl_bm_bag_move_tips = 2131886570;
    public static final int lbl_cm_alertbox_title_alert = 2131886571;
    public static final int lbl_cm_alertbox_title_confirm = 2131886572;
    public static final int lbl_cm_alertbox_title_info = 2131886573;
    public static final int lbl_cm_alertbox_title_scanning_not_support = 2131886574;
    public static final int lbl_cm_available_allowance = 2131886575;
    public static final int lbl_cm_kg = 2131886576;
    public static final int lbl_cm_title = 2131886577;
    public static final int lbl_cm_use_device_with_cam = 2131886578;
    public static final int lbl_loading_bag_loading_txt = 2131886579;
    public static final int lbl_pg_scan_qr_code = 2131886580;
    public static final int lbl_pg_scan_qr_code_tips = 2131886581;
    public static final int lbl_sb_scan_bag_tag_msg = 2131886582;
    public static final int lbl_sb_scan_bag_tag_tips = 2131886583;
    public static final int lbl_sbd_confirm_dispatch_bag = 2131886584;
    public static final int lbl_sbd_current_bag_weight = 2131886585;
    public static final int lbl_sbd_heaviest_first = 2131886586;
    public static final int lbl_sbd_place_bag = 2131886587;
    public static final int lbl_sc_bag_drop_completed = 2131886588;
    public static final int lbl_sc_bag_drop_time = 2131886589;
    public static final int lbl_sc_baggage_weight = 2131886590;
    public static final int lbl_sc_batteries = 2131886591;
    public static final int lbl_sc_claim_tag_saved = 2131886592;
    public static final int lbl_sc_dangerous_goods = 2131886593;
    public static final int lbl_sc_details = 2131886594;
    public static final int lbl_sc_final_destination = 2131886595;
    public static final int lbl_sc_flight_no = 2131886596;
    public static final int lbl_sc_heading = 2131886597;
    public static final int lbl_sc_passenger = 2131886598;
    public static final int lbl_sc_read_all_security_notice = 2131886599;
    public static final int lbl_sc_rules_for_all_baggage = 2131886600;
    public static final int lbl_sc_save_album_failed = 2131886601;
    public static final int lbl_sc_save_album_successfully = 2131886602;
    public static final int lbl_sc_security_consent_1 = 2131886603;
    public static final int lbl_sc_security_consent_2 = 2131886604;
    public static final int lbl_sc_security_consent_3 = 2131886605;
    public static final int lbl_sc_security_notice = 2131886606;
    public static final int lbl_sc_your_bag_tags = 2131886607;
    public static final int lbl_sc_your_bag_tags_tips = 2131886608;
    public static final int lbl_sp_auth_passport = 2131886609;
    public static final int lbl_sp_hold_phone_toward_nfc = 2131886610;
    public static final int lbl_sp_read_passport_success = 2131886611;
    public static final int lbl_sp_ready_to_scan = 2131886612;
    public static final int lbl_sp_scan_passport = 2131886613;
    public static final int lbl_sp_scan_passport_nfc_title = 2131886614;
    public static final int lbl_sp_scan_passport_title = 2131886615;
    public static final int lbl_sr_checked_in_bag = 2131886616;

    private R$string() {
    }
}
