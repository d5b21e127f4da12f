/*
 * Gives each screen, fragment, list-item and partial layout of this package a fixed int ID, one
 * public static final constant per name, with no logic. Code elsewhere only reads these values and
 * never changes them, because every field is final and set from a literal. Each field is a
 * primitive initialised by a constant expression, so Java treats it as a compile-time constant.
 * Referencing code then copies the number into itself rather than reading it from this class at
 * run time, and can use it in switch case labels. The class keeps no state and needs no call
 * order.
 */
package com.jallenex.mobile.olss;

/**
 * Declared final with a private constructor, so it cannot be subclassed and no instance can be
 * made outside it. It serves only as a namespace for the 209 constants that follow. Keep each
 * value a literal: if a value became computed at run time, it would stop being a compile-time
 * constant, and any switch case label using it would no longer compile.
 */
public final class R$layout {
  /**
   * From here to the end, the values rise strictly as the names go in alphabetical order, so no
   * two fields share a value. For example, activity_aa_st_base_entry_page (2131558440) sorts
   * before the next field, whose name starts activity_ancillary (2131558443), and the last field,
   * white_status_bar, holds the largest value, 2131559285. A lookup from value back to name can
   * rely on this order, for example with a binary search over the values.
   */
  public static final int activity_aa_st_base_entry_page = 2131558440;

  /**
   * The value jumps from 2131558440 to 2131558443, and no field here holds 2131558441 or
   * 2131558442. The values are not a dense run from the first ID, so do not compute an ID by
   * adding an offset to another one.
   */
  public static final int activity_ancillary_baggage_allowance_acitvity = 2131558443;

  public static final int activity_ancillary_confirmation = 2131558444;

  public static final int activity_booking_summary = 2131558458;

  public static final int activity_contact_info = 2131558462;

  public static final int activity_flight_rearrange = 2131558475;

  public static final int activity_full_screen_generic_page = 2131558483;

  /**
   * This value and activity_full_screen_generic_page (2131558483) are consecutive, but the next
   * field, activity_legend_key, skips 2131558485. Adjacent values differ by one only inside
   * unbroken runs.
   */
  public static final int activity_generic_error_stop_page = 2131558484;

  public static final int activity_legend_key = 2131558486;

  public static final int activity_lvo_benefit = 2131558491;

  public static final int activity_mbp_info_page = 2131558493;

  public static final int activity_meal_preselect_web_view = 2131558494;

  public static final int activity_meal_selection = 2131558495;

  public static final int activity_mmb_ancillary_error = 2131558497;

  public static final int activity_mmb_ancillary_order_review = 2131558498;

  public static final int activity_mmb_ancillary_payment = 2131558499;

  public static final int activity_mmb_ffp_page = 2131558500;

  /**
   * No field holds 2131558501, which falls between activity_mmb_ffp_page (2131558500) and this
   * one. Code that walks the constants must not assume every integer between two neighbours has a
   * name.
   */
  public static final int activity_mmb_hub_v2 = 2131558502;

  public static final int activity_mmb_mandatory_ci = 2131558503;

  public static final int activity_mmb_mandatory_contact_info = 2131558504;

  /**
   * The value jumps by 15 here, from 2131558504 for activity_mmb_mandatory_contact_info to
   * 2131558519.
   */
  public static final int activity_olci_additional_content = 2131558519;

  public static final int activity_olci_baggage_notice = 2131558520;

  public static final int activity_olci_baggage_notice_details_new = 2131558521;

  public static final int activity_olci_cabin_preference = 2131558522;

  public static final int activity_olci_cancel_check_in = 2131558523;

  public static final int activity_olci_cancel_check_in_confirmation_page = 2131558524;

  public static final int activity_olci_change_seat_confirmation = 2131558525;

  public static final int activity_olci_confirmation = 2131558526;

  public static final int activity_olci_passengers_selection = 2131558528;

  public static final int activity_olci_seat_preference_selection = 2131558529;

  public static final int activity_olss_web_view = 2131558532;

  public static final int activity_retrieve_booking = 2131558542;

  public static final int activity_retrieve_page = 2131558543;

  public static final int activity_scan_travel_doc_confirm = 2131558548;

  public static final int activity_scan_travel_doc_first = 2131558549;

  public static final int activity_seat_preference_selection = 2131558550;

  public static final int activity_select_seat = 2131558553;

  public static final int activity_service_availability = 2131558556;

  public static final int activity_single_text_city_selection = 2131558562;

  public static final int activity_single_token_checkin_baggage = 2131558563;

  public static final int activity_single_token_create_success = 2131558564;

  public static final int activity_single_token_scan_travel_error = 2131558565;

  public static final int activity_uo_selection = 2131558573;

  public static final int banner_mmb_hub = 2131558587;

  public static final int banner_mmb_hub_pressreader = 2131558588;

  public static final int common_error_bar = 2131558604;

  /**
   * The widest step between neighbouring values in the class is here: 2131558604 for
   * common_error_bar, then 2131558696 for this field, a difference of 92.
   */
  public static final int field_input_with_title = 2131558696;

  public static final int flight_rearrange_header = 2131558698;

  public static final int fragment_ancillary_error_passenger_baggage = 2131558710;

  public static final int fragment_ancillary_passenger_baggage = 2131558711;

  public static final int fragment_asia_miles_benefits = 2131558713;

  public static final int fragment_booking_summary_booking = 2131558715;

  public static final int fragment_health_questionnaire_question = 2131558732;

  public static final int fragment_load_booking_fail = 2131558736;

  /**
   * Because of constant inlining, a caller that writes this field's name holds the literal
   * 2131558737 in its own code. If this number is edited, callers built earlier keep 2131558737
   * until they are rebuilt, so this class and its users must always be rebuilt together.
   */
  public static final int fragment_loading = 2131558737;

  public static final int fragment_meal_pre_select_content = 2131558738;

  public static final int fragment_meal_selection_segment = 2131558739;

  public static final int fragment_mmb_hub_infant_card = 2131558741;

  public static final int fragment_mmb_hub_pax_card = 2131558742;

  public static final int fragment_mmb_hub_segment_selector_page = 2131558743;

  public static final int fragment_mmb_hub_v2 = 2131558744;

  public static final int fragment_mpo_benefits = 2131558745;

  public static final int fragment_olci_confirmation = 2131558751;

  public static final int fragment_olci_passenger_selection = 2131558752;

  public static final int fragment_olci_seat_preference = 2131558753;

  public static final int fragment_seat_preference = 2131558759;

  public static final int fragment_select_seat = 2131558760;

  public static final int fragment_select_seat_preference = 2131558761;

  public static final int include_non_member_booking_input_fields = 2131558782;

  /**
   * item_ancillary_baggage_allowance_notice through
   * item_ancillary_segment_passenger_baggage_detail hold the five consecutive values 2131558784 to
   * 2131558788. The run then breaks at 2131558789, which no field holds.
   */
  public static final int item_ancillary_baggage_allowance_notice = 2131558784;

  public static final int item_ancillary_baggage_allowance_remark_panel = 2131558785;

  public static final int item_ancillary_baggage_allowance_shared_wavier = 2131558786;

  public static final int item_ancillary_baggage_allowance_shared_wavier_title = 2131558787;

  public static final int item_ancillary_segment_passenger_baggage_detail = 2131558788;

  public static final int item_booking_segment_status_companion = 2131558790;

  public static final int item_booking_segment_status_on_hold = 2131558791;

  public static final int item_booking_segment_status_redemption = 2131558792;

  public static final int item_booking_segment_status_staff = 2131558793;

  public static final int item_booking_summary_add_booking_panel = 2131558794;

  public static final int item_booking_summary_booking = 2131558795;

  public static final int item_booking_summary_failed = 2131558796;

  public static final int item_booking_summary_last_update_timestamp = 2131558797;

  public static final int item_booking_summary_no_booking_remark = 2131558798;

  public static final int item_booking_summary_past_booking_remark = 2131558799;

  /**
   * This is the end of the run that began at item_booking_segment_status_companion: eleven fields
   * with the values 2131558790 to 2131558800. After it, the value jumps to 2131558812.
   */
  public static final int item_booking_summary_segment = 2131558800;

  public static final int item_flight_rearrange_flight_segment = 2131558812;

  public static final int item_flight_rearrange_flight_segment_full_itinerary = 2131558813;

  public static final int item_flight_rearrange_flight_segment_header = 2131558814;

  public static final int item_flight_rearrange_instructions = 2131558815;

  public static final int item_health_questionnaire_question = 2131558821;

  public static final int item_legend_icon = 2131558840;

  public static final int item_meal_pre_select_general_error = 2131558852;

  public static final int item_mmb_hub_corporate_account_popup = 2131558853;

  public static final int item_notice_with_text_link = 2131558857;

  public static final int item_olci_baggage_notice = 2131558862;

  public static final int item_olci_change_seat_column = 2131558863;

  public static final int item_olci_confirmation_departure_time_notice = 2131558864;

  public static final int item_olci_confirmation_flight = 2131558865;

  public static final int item_olci_confirmation_passenger_info = 2131558866;

  public static final int item_olci_confirmation_remark = 2131558867;

  public static final int item_olci_confirmation_report_time_msg = 2131558868;

  public static final int item_passenger_detail_spinner_dropdown = 2131558878;

  public static final int item_single_text_selection = 2131558906;

  /**
   * From here to layout_ancillary_shopping_cart_with_item, 23 fields hold the 23 consecutive
   * values 2131558918 to 2131558940 without a gap. This is the longest unbroken run in the class.
   */
  public static final int layout_ancillary_brand_fare_label = 2131558918;

  public static final int layout_ancillary_confirmation_baggage_title = 2131558919;

  public static final int layout_ancillary_confirmation_flight_info = 2131558920;

  public static final int layout_ancillary_confirmation_lounge_title = 2131558921;

  public static final int layout_ancillary_confirmation_message_layer = 2131558922;

  public static final int layout_ancillary_confirmation_payment_details = 2131558923;

  public static final int layout_ancillary_confirmation_product_item = 2131558924;

  public static final int layout_ancillary_confirmation_purchase_title = 2131558925;

  public static final int layout_ancillary_confirmation_seat_title = 2131558926;

  public static final int layout_ancillary_ndc_confirmation_price = 2131558927;

  public static final int layout_ancillary_ndc_divider_item = 2131558928;

  public static final int layout_ancillary_ndc_header_title_item = 2131558929;

  public static final int layout_ancillary_ndc_payment_breakdown_booking_total_item = 2131558930;

  public static final int layout_ancillary_ndc_payment_breakdown_detail_item = 2131558931;

  public static final int layout_ancillary_ndc_payment_breakdown_pax_total_item = 2131558932;

  public static final int layout_ancillary_ndc_payment_breakdown_sub_total_item = 2131558933;

  public static final int layout_ancillary_ndc_solid_divider_item = 2131558934;

  public static final int layout_ancillary_payment_breakdown_charges_and_fee_item = 2131558935;

  public static final int layout_ancillary_payment_breakdown_layer = 2131558936;

  public static final int layout_ancillary_payment_paid_item = 2131558937;

  public static final int layout_ancillary_payment_surcharge_item = 2131558938;

  public static final int layout_ancillary_shopping_cart = 2131558939;

  public static final int layout_ancillary_shopping_cart_with_item = 2131558940;

  public static final int layout_bullet_service_availability_text = 2131558943;

  /**
   * The value rises by 3 from layout_bullet_service_availability_text (2131558943) and then by 8
   * to layout_common_bottom_sheet (2131558954). Within the layout_ prefix, the values still follow
   * alphabetical order, not any grouping by feature.
   */
  public static final int layout_cabin_preference_adapter_item = 2131558946;

  public static final int layout_common_bottom_sheet = 2131558954;

  public static final int layout_dynamic_legend = 2131558956;

  public static final int layout_general_email_input = 2131558963;

  public static final int layout_general_phone_input = 2131558964;

  public static final int layout_mandatory_contact_error_pop_up = 2131558978;

  public static final int layout_meal_preselect_details = 2131558979;

  public static final int layout_meal_selection_adapter_meal = 2131558980;

  public static final int layout_meal_selection_adapter_name = 2131558981;

  public static final int layout_member_preference_reminder = 2131558982;

  public static final int layout_mmb_ancillary_order_review_contact_info = 2131558984;

  public static final int layout_mmb_ancillary_order_review_flight_info = 2131558985;

  public static final int layout_mmb_ancillary_order_review_pax_order_baggage = 2131558986;

  public static final int layout_mmb_ancillary_order_review_pax_order_seat = 2131558987;

  public static final int layout_mmb_ancillary_order_review_pax_sub_view_baggage = 2131558988;

  public static final int layout_mmb_ancillary_order_review_pax_sub_view_seat = 2131558989;

  public static final int layout_mmb_ancillary_order_review_section_header = 2131558990;

  public static final int layout_mmb_ancillary_order_review_terms = 2131558991;

  public static final int layout_mmb_hub_check_in_bag_tag_footer_item = 2131558992;

  public static final int layout_mmb_hub_check_in_bag_tag_info_item = 2131558993;

  public static final int layout_mmb_hub_corporate_account_popup = 2131558994;

  public static final int layout_mmb_hub_guide_to_lrp = 2131558995;

  public static final int layout_mmb_hub_promotion_banners = 2131558996;

  public static final int layout_mmb_hub_segment_pax_info = 2131558997;

  public static final int layout_mmb_hub_segment_selector = 2131558998;

  public static final int layout_mmb_mandatory_contact_info_input_group = 2131558999;

  /**
   * This field moves to 2131559000 from 2131558999 for the field before it, and
   * layout_multiple_line_tab_bar follows with 2131559001. Decimal digit rollover has no effect on
   * the ordering rule.
   */
  public static final int layout_mmb_segment_info = 2131559000;

  public static final int layout_multiple_line_tab_bar = 2131559001;

  /**
   * The value jumps by 28 from 2131559001, and no field holds 2131559002 to 2131559028.
   */
  public static final int layout_notification_alert_bar_olss = 2131559029;

  public static final int layout_olci_confirmation_new_exclusive_service = 2131559030;

  public static final int layout_olci_hub_cabin_preference = 2131559031;

  public static final int layout_olci_seat_preference_adapter_item = 2131559035;

  public static final int layout_olss_remark_bar = 2131559036;

  public static final int layout_page_price_layer = 2131559037;

  public static final int layout_remark_bar = 2131559047;

  public static final int layout_seat_map_pax_tab = 2131559049;

  public static final int layout_seat_preference_adapter_item = 2131559050;

  public static final int layout_seat_tab = 2131559051;

  public static final int layout_seat_tab_item = 2131559052;

  public static final int layout_seat_tab_title = 2131559053;

  public static final int layout_segment_info_tab_bar = 2131559054;

  public static final int layout_select_seat_detail_error = 2131559055;

  public static final int layout_select_seat_detail_footer = 2131559056;

  /**
   * The name is used exactly as spelled here. Any reference to it elsewhere must match this
   * spelling, or it will not compile.
   */
  public static final int layout_single_token_ineligblity = 2131559057;

  public static final int layout_ticket_info_item = 2131559061;

  public static final int layout_validation_alert_bar = 2131559067;

  public static final int list_common_bottom_sheet_item = 2131559068;

  public static final int main_tool_bar = 2131559076;

  public static final int meal_pre_select_status_bar = 2131559109;

  public static final int mmb_boh_banner = 2131559111;

  /**
   * This field starts the run of olci_ and olss_ names, which goes up to
   * olss_tab_general_component at 2131559203. In that span, 2131559185 is the only value without a
   * field, between olci_rating_dialog and olss_binding_status_bar.
   */
  public static final int olci_cabin_preference_header = 2131559176;

  public static final int olci_cancel_confirmation_item_passenger = 2131559177;

  public static final int olci_cancel_confirmation_item_segment = 2131559178;

  public static final int olci_cancel_confirmation_item_title = 2131559179;

  public static final int olci_passenger_selection_item_passenger = 2131559180;

  public static final int olci_passenger_selection_item_rloc = 2131559181;

  public static final int olci_passenger_selection_item_segment = 2131559182;

  public static final int olci_passenger_selection_item_title = 2131559183;

  public static final int olci_rating_dialog = 2131559184;

  public static final int olss_binding_status_bar = 2131559186;

  public static final int olss_cta_general = 2131559187;

  public static final int olss_cx_profile_picker_sheet_item = 2131559188;

  public static final int olss_cx_scan_detail_layout = 2131559189;

  public static final int olss_cx_stored_hkid_layout = 2131559190;

  public static final int olss_cx_stored_item_layout = 2131559191;

  public static final int olss_cx_stored_panel_detail_content_layout = 2131559192;

  public static final int olss_cx_stored_panel_detail_layout = 2131559193;

  public static final int olss_profile_picker_sheet = 2131559194;

  public static final int olss_stored_panel_detail_content = 2131559195;

  public static final int olss_stored_panel_detail_profile_layout = 2131559196;

  public static final int olss_stored_panel_detail_title = 2131559197;

  public static final int olss_stored_panel_empty_layout = 2131559198;

  public static final int olss_stored_panel_layout = 2131559199;

  public static final int olss_stored_panel_summary_item = 2131559200;

  public static final int olss_stored_panel_summary_title = 2131559201;

  public static final int olss_stored_panel_summary_use_new = 2131559202;

  public static final int olss_tab_general_component = 2131559203;

  /**
   * The value jumps by 43 from the last olss_ field (2131559203). After that, the last few fields
   * are spaced unevenly: 2131559249, 2131559256, 2131559260 and 2131559285.
   */
  public static final int press_reader_banner = 2131559246;

  public static final int rating_dialog = 2131559249;

  public static final int seat_legend_header = 2131559256;

  public static final int select_seat_detail_fragment = 2131559260;

  /**
   * This is the largest value and the last name in alphabetical order. A new field must fit both
   * orders: its name must sort correctly and its value must lie strictly between its neighbours'
   * values, or the ordering that the first field describes no longer holds.
   */
  public static final int white_status_bar = 2131559285;

  /**
   * This is the only constructor, and it does nothing. Being private, it stops code outside the
   * class from creating an instance, because every member here is static and there is no instance
   * state to set up.
   */
  private R$layout() {}
}
