package com.ixtafen.cxmobile;

import androidx.databinding.DataBinderMapper;

import cn.ixtafen.cxmobile.R;
import java.util.HashMap;

/**
 * Data binding mapper for the app's bound layouts. The layout IDs it uses come from the R class in
 * package cn.ixtafen.cxmobile, not from this class's own package, so the two package names are
 * not interchangeable when importing R.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout key strings to layout resource IDs.
  public static class DataBindingLayoutKeys {
    /**
     * The initial capacity of 230 equals the number of put calls below. HashMap rounds it up to a
     * 256-slot table. With the default load factor of 0.75 that table holds only 192 entries, so
     * the map resizes once, to 512 slots, while the static block runs. The field is
     * package-private, static and final: the reference never changes, but the map itself stays
     * mutable and unsynchronized.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(230);

    static {
      // Runs once, when DataBindingLayoutKeys is first initialized. The JVM finishes this block
      // before any thread can use the class, so code that reaches sKeys through the class never
      // sees a partly filled map. Each key is the layout folder name, a slash, the layout file
      // name and a trailing "_0". A lookup has to match that whole string exactly, and HashMap.get
      // returns null for any string not put here. If a key were repeated, put would replace the
      // earlier ID without any error. Entries are listed alphabetically by layout name only for
      // reading; HashMap keeps no insertion order, so their position here has no effect on
      // lookups.
      sKeys.put("layout/activity_accept_terms_of_use_0", R.layout.activity_accept_terms_of_use);
      sKeys.put("layout/activity_baggage_boarding_0", R.layout.activity_baggage_boarding);
      sKeys.put("layout/activity_boardingpass_hub_page_0", R.layout.activity_boardingpass_hub_page);
      sKeys.put("layout/activity_boardingpass_passenger_selection_0", R.layout.activity_boardingpass_passenger_selection);
      sKeys.put("layout/activity_boardingpass_passenger_selection_info_page_0", R.layout.activity_boardingpass_passenger_selection_info_page);
      sKeys.put("layout/activity_boardingpass_send_via_email_0", R.layout.activity_boardingpass_send_via_email);
      sKeys.put("layout/activity_boardingpass_send_via_sms_0", R.layout.activity_boardingpass_send_via_sms);
      sKeys.put("layout/activity_boardingpass_sent_confirmation_0", R.layout.activity_boardingpass_sent_confirmation);
      sKeys.put("layout/activity_booking_krconsent_0", R.layout.activity_booking_krconsent);
      sKeys.put("layout/activity_deeplink_0", R.layout.activity_deeplink);
      sKeys.put("layout/activity_detailed_message_0", R.layout.activity_detailed_message);
      sKeys.put("layout/activity_fare_rules_error_0", R.layout.activity_fare_rules_error);
      sKeys.put("layout/activity_fare_rules_page_0", R.layout.activity_fare_rules_page);
      sKeys.put("layout/activity_first_local_select_list_0", R.layout.activity_first_local_select_list);
      sKeys.put("layout/activity_flight_selection_overlay_0", R.layout.activity_flight_selection_overlay);
      sKeys.put("layout/activity_flight_status_0", R.layout.activity_flight_status);
      sKeys.put("layout/activity_frm_olci_tsa_notice_0", R.layout.activity_frm_olci_tsa_notice);
      sKeys.put("layout/activity_full_screen_app_tips_0", R.layout.activity_full_screen_app_tips);
      sKeys.put("layout/activity_generic_error_stop_page_0", R.layout.activity_generic_error_stop_page);
      sKeys.put("layout/activity_lrp_settings_0", R.layout.activity_lrp_settings);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_mmb_hub_flight_info_overlay_box_0", R.layout.activity_mmb_hub_flight_info_overlay_box);
      sKeys.put("layout/activity_mobile_boarding_passes_0", R.layout.activity_mobile_boarding_passes);
      sKeys.put("layout/activity_native_content_page_0", R.layout.activity_native_content_page);
      sKeys.put("layout/activity_ndc_full_screen_pop_up_0", R.layout.activity_ndc_full_screen_pop_up);
      sKeys.put("layout/activity_ndc_payment_summary_0", R.layout.activity_ndc_payment_summary);
      sKeys.put("layout/activity_new_olci_hub_0", R.layout.activity_new_olci_hub);
      sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
      sKeys.put("layout/activity_occi_booking_mismatch_overlay_0", R.layout.activity_occi_booking_mismatch_overlay);
      sKeys.put("layout/activity_offer_details_destination_selection_0", R.layout.activity_offer_details_destination_selection);
      sKeys.put("layout/activity_offer_details_fare_rules_0", R.layout.activity_offer_details_fare_rules);
      sKeys.put("layout/activity_offer_details_origin_selection_0", R.layout.activity_offer_details_origin_selection);
      sKeys.put("layout/activity_offer_details_tnc_0", R.layout.activity_offer_details_tnc);
      sKeys.put("layout/activity_olci_passenger_responsibility_0", R.layout.activity_olci_passenger_responsibility);
      sKeys.put("layout/activity_olci_travel_document_0", R.layout.activity_olci_travel_document);
      sKeys.put("layout/activity_olci_travel_document_step_two_0", R.layout.activity_olci_travel_document_step_two);
      sKeys.put("layout/activity_passenger_detail_0", R.layout.activity_passenger_detail);
      sKeys.put("layout/activity_passenger_name_input_tip_0", R.layout.activity_passenger_name_input_tip);
      sKeys.put("layout/activity_payment_hub_0", R.layout.activity_payment_hub);
      sKeys.put("layout/activity_payment_summary_card_number_overlay_0", R.layout.activity_payment_summary_card_number_overlay);
      sKeys.put("layout/activity_payment_summary_security_code_overlay_0", R.layout.activity_payment_summary_security_code_overlay);
      sKeys.put("layout/activity_ru_registration_0", R.layout.activity_ru_registration);
      sKeys.put("layout/activity_select_language_dialog_0", R.layout.activity_select_language_dialog);
      sKeys.put("layout/activity_select_travel_doc_sub_page_0", R.layout.activity_select_travel_doc_sub_page);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_dialog_0", R.layout.activity_setting_dialog);
      sKeys.put("layout/activity_sign_out_0", R.layout.activity_sign_out);
      sKeys.put("layout/activity_specific_privacy_policy_0", R.layout.activity_specific_privacy_policy);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_terms_of_use_0", R.layout.activity_terms_of_use);
      sKeys.put("layout/activity_travel_document_caac_0", R.layout.activity_travel_document_caac);
      sKeys.put("layout/activity_travel_document_check_0", R.layout.activity_travel_document_check);
      sKeys.put("layout/activity_travel_restriction_0", R.layout.activity_travel_restriction);
      sKeys.put("layout/binding_status_bar_0", R.layout.binding_status_bar);
      sKeys.put("layout/boardingpass_passenger_item_0", R.layout.boardingpass_passenger_item);
      sKeys.put("layout/common_error_bar_0", R.layout.common_error_bar);
      sKeys.put("layout/common_error_bar_with_links_0", R.layout.common_error_bar_with_links);
      sKeys.put("layout/cta_general_0", R.layout.cta_general);
      sKeys.put("layout/current_booking_status_post_login_0", R.layout.current_booking_status_post_login);
      sKeys.put("layout/custom_edit_text_view_0", R.layout.custom_edit_text_view);
      sKeys.put("layout/dialog_payment_submit_0", R.layout.dialog_payment_submit);
      sKeys.put("layout/dialog_rating_0", R.layout.dialog_rating);
      sKeys.put("layout/flight_segment_item_0", R.layout.flight_segment_item);
      sKeys.put("layout/flight_status_city_input_box_0", R.layout.flight_status_city_input_box);
      sKeys.put("layout/flight_status_search_by_city_0", R.layout.flight_status_search_by_city);
      sKeys.put("layout/flight_status_search_by_flight_number_0", R.layout.flight_status_search_by_flight_number);
      sKeys.put("layout/flight_status_search_fragment_0", R.layout.flight_status_search_fragment);
      sKeys.put("layout/fragment_full_screen_tips_0", R.layout.fragment_full_screen_tips);
      sKeys.put("layout/fragment_msg_notification_list_0", R.layout.fragment_msg_notification_list);
      sKeys.put("layout/fragment_ndc_flight_info_overlay_0", R.layout.fragment_ndc_flight_info_overlay);
      sKeys.put("layout/fragment_no_internet_bar_0", R.layout.fragment_no_internet_bar);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_detail_0", R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_travel_alert_0", R.layout.fragment_travel_alert);
      sKeys.put("layout/home_screen_revamp_fragment_0", R.layout.home_screen_revamp_fragment);
      sKeys.put("layout/item_baggage_notice_dangerous_item_0", R.layout.item_baggage_notice_dangerous_item);
      sKeys.put("layout/item_bullet_point_text_item_0", R.layout.item_bullet_point_text_item);
      sKeys.put("layout/item_country_and_language_0", R.layout.item_country_and_language);
      sKeys.put("layout/item_country_and_language_region_group_0", R.layout.item_country_and_language_region_group);
      sKeys.put("layout/item_fare_conditions_info_0", R.layout.item_fare_conditions_info);
      sKeys.put("layout/item_fare_rules_0", R.layout.item_fare_rules);
      sKeys.put("layout/item_filter_and_sorting_filter_0", R.layout.item_filter_and_sorting_filter);
      sKeys.put("layout/item_filter_and_sorting_sort_0", R.layout.item_filter_and_sorting_sort);
      sKeys.put("layout/item_filtering_and_sorting_0", R.layout.item_filtering_and_sorting);
      sKeys.put("layout/item_flight_selection_detail_overlay_0", R.layout.item_flight_selection_detail_overlay);
      sKeys.put("layout/item_flight_selection_list_card_0", R.layout.item_flight_selection_list_card);
      sKeys.put("layout/item_flight_selection_travel_bubble_reminder_0", R.layout.item_flight_selection_travel_bubble_reminder);
      sKeys.put("layout/item_flight_status_detail_card_0", R.layout.item_flight_status_detail_card);
      sKeys.put("layout/item_ibe_flight_summary_fare_0", R.layout.item_ibe_flight_summary_fare);
      sKeys.put("layout/item_ibe_flight_summary_fare_subitem_0", R.layout.item_ibe_flight_summary_fare_subitem);
      sKeys.put("layout/item_ibe_flight_summary_flight_0", R.layout.item_ibe_flight_summary_flight);
      sKeys.put("layout/item_ibe_flight_summary_flight_details_0", R.layout.item_ibe_flight_summary_flight_details);
      // The same resource ID appears under a second key, for the sw321dp folder variant (smallest
      // screen width of at least 321dp). R.layout has one ID per file name, not per folder, so
      // both keys map to the same value. This is why the 230 keys cover 229 distinct layout IDs.
      // Removing either line stops lookups for that folder's key, while the other key still
      // resolves.
      sKeys.put("layout-sw321dp/item_ibe_flight_summary_flight_details_0", R.layout.item_ibe_flight_summary_flight_details);
      sKeys.put("layout/item_ibe_flight_summary_footer_charge_0", R.layout.item_ibe_flight_summary_footer_charge);
      sKeys.put("layout/item_ibe_flight_summary_footer_remark_0", R.layout.item_ibe_flight_summary_footer_remark);
      sKeys.put("layout/item_ibe_flight_summary_france_refund_remark_0", R.layout.item_ibe_flight_summary_france_refund_remark);
      sKeys.put("layout/item_ibe_flight_summary_lvo_0", R.layout.item_ibe_flight_summary_lvo);
      sKeys.put("layout/item_ibe_flight_summary_odbanner_0", R.layout.item_ibe_flight_summary_odbanner);
      sKeys.put("layout/item_ibe_flight_summary_tax_breakdown_0", R.layout.item_ibe_flight_summary_tax_breakdown);
      sKeys.put("layout/item_ibe_flight_summary_tax_subitem_0", R.layout.item_ibe_flight_summary_tax_subitem);
      sKeys.put("layout/item_ibe_flight_summary_tax_subitem_charge_0", R.layout.item_ibe_flight_summary_tax_subitem_charge);
      sKeys.put("layout/item_ibe_flight_summary_tax_subitem_charge_yrva_0", R.layout.item_ibe_flight_summary_tax_subitem_charge_yrva);
      sKeys.put("layout/item_ibe_flight_summary_tax_total_subitem_0", R.layout.item_ibe_flight_summary_tax_total_subitem);
      sKeys.put("layout/item_ibe_flight_summary_upsell_banner_0", R.layout.item_ibe_flight_summary_upsell_banner);
      sKeys.put("layout/item_kr_consent_accordion_0", R.layout.item_kr_consent_accordion);
      sKeys.put("layout/item_kr_consent_declaration_0", R.layout.item_kr_consent_declaration);
      sKeys.put("layout/item_kr_consent_intro_0", R.layout.item_kr_consent_intro);
      sKeys.put("layout/item_lowest_fare_available_0", R.layout.item_lowest_fare_available);
      sKeys.put("layout/item_mbp_flight_item_0", R.layout.item_mbp_flight_item);
      sKeys.put("layout/item_mbp_passenger_0", R.layout.item_mbp_passenger);
      sKeys.put("layout/item_mbp_passenger_detail_0", R.layout.item_mbp_passenger_detail);
      sKeys.put("layout/item_new_olci_hub_adult_info_0", R.layout.item_new_olci_hub_adult_info);
      sKeys.put("layout/item_new_olci_hub_infant_info_0", R.layout.item_new_olci_hub_infant_info);
      sKeys.put("layout/item_new_search_button_0", R.layout.item_new_search_button);
      sKeys.put("layout/item_notification_hub_message_0", R.layout.item_notification_hub_message);
      sKeys.put("layout/item_notification_hub_no_message_0", R.layout.item_notification_hub_no_message);
      sKeys.put("layout/item_notification_hub_timestamp_0", R.layout.item_notification_hub_timestamp);
      sKeys.put("layout/item_od_banner_0", R.layout.item_od_banner);
      sKeys.put("layout/item_olci_flight_details_0", R.layout.item_olci_flight_details);
      sKeys.put("layout/item_olci_flight_details_header_0", R.layout.item_olci_flight_details_header);
      sKeys.put("layout/item_passenger_detail_flyer_program_0", R.layout.item_passenger_detail_flyer_program);
      sKeys.put("layout/item_passenger_detail_guideline_0", R.layout.item_passenger_detail_guideline);
      sKeys.put("layout/item_passenger_detail_input_form_divider_0", R.layout.item_passenger_detail_input_form_divider);
      sKeys.put("layout/item_passenger_detail_input_form_header_0", R.layout.item_passenger_detail_input_form_header);
      sKeys.put("layout/item_passenger_detail_input_form_phone_number_0", R.layout.item_passenger_detail_input_form_phone_number);
      sKeys.put("layout/item_passenger_detail_input_form_text_box_0", R.layout.item_passenger_detail_input_form_text_box);
      sKeys.put("layout/item_passenger_detail_profile_selector_0", R.layout.item_passenger_detail_profile_selector);
      sKeys.put("layout/item_passenger_detail_stored_for_caac_0", R.layout.item_passenger_detail_stored_for_caac);
      sKeys.put("layout/item_passenger_detail_stored_title_for_caac_0", R.layout.item_passenger_detail_stored_title_for_caac);
      sKeys.put("layout/item_passenger_detail_stored_use_new_for_caac_0", R.layout.item_passenger_detail_stored_use_new_for_caac);
      sKeys.put("layout/item_passenger_detail_tsa_0", R.layout.item_passenger_detail_tsa);
      sKeys.put("layout/item_passenger_detail_update_tip_0", R.layout.item_passenger_detail_update_tip);
      sKeys.put("layout/item_passenger_name_input_tip_0", R.layout.item_passenger_name_input_tip);
      sKeys.put("layout/item_payment_confirmation_highlight_message_0", R.layout.item_payment_confirmation_highlight_message);
      sKeys.put("layout/item_payment_hub_choose_pay_0", R.layout.item_payment_hub_choose_pay);
      sKeys.put("layout/item_payment_hub_promotion_banner_0", R.layout.item_payment_hub_promotion_banner);
      sKeys.put("layout/item_payment_hub_static_message_0", R.layout.item_payment_hub_static_message);
      sKeys.put("layout/item_payment_hub_store_card_0", R.layout.item_payment_hub_store_card);
      sKeys.put("layout/item_payment_summary_alipay_payment_method_selection_0", R.layout.item_payment_summary_alipay_payment_method_selection);
      sKeys.put("layout/item_payment_summary_alipay_payment_methods_0", R.layout.item_payment_summary_alipay_payment_methods);
      sKeys.put("layout/item_payment_summary_passenger_0", R.layout.item_payment_summary_passenger);
      sKeys.put("layout/item_payment_summary_payment_form_0", R.layout.item_payment_summary_payment_form);
      sKeys.put("layout/item_payment_summary_save_card_0", R.layout.item_payment_summary_save_card);
      sKeys.put("layout/item_payment_summary_security_icons_0", R.layout.item_payment_summary_security_icons);
      sKeys.put("layout/item_payment_summary_subtitle_0", R.layout.item_payment_summary_subtitle);
      sKeys.put("layout/item_payment_summary_terms_and_conditions_checkbox_0", R.layout.item_payment_summary_terms_and_conditions_checkbox);
      sKeys.put("layout/item_payment_summary_terms_and_conditions_header_0", R.layout.item_payment_summary_terms_and_conditions_header);
      sKeys.put("layout/item_payment_summary_update_card_reminder_0", R.layout.item_payment_summary_update_card_reminder);
      sKeys.put("layout/item_payment_supported_card_0", R.layout.item_payment_supported_card);
      sKeys.put("layout/item_select_travel_doc_0", R.layout.item_select_travel_doc);
      sKeys.put("layout/item_terms_and_conditions_accordion_0", R.layout.item_terms_and_conditions_accordion);
      sKeys.put("layout/item_travel_alert_0", R.layout.item_travel_alert);
      sKeys.put("layout/item_travel_doc_caac_info_card_0", R.layout.item_travel_doc_caac_info_card);
      sKeys.put("layout/item_travel_doc_caac_member_remark_panel_card_0", R.layout.item_travel_doc_caac_member_remark_panel_card);
      sKeys.put("layout/item_travel_doc_caac_name_card_0", R.layout.item_travel_doc_caac_name_card);
      sKeys.put("layout/item_travel_doc_caac_remark_panel_card_0", R.layout.item_travel_doc_caac_remark_panel_card);
      sKeys.put("layout/item_travel_document_check_adcmessage_0", R.layout.item_travel_document_check_adcmessage);
      sKeys.put("layout/item_travel_document_check_extra_info_0", R.layout.item_travel_document_check_extra_info);
      sKeys.put("layout/item_travel_notice_0", R.layout.item_travel_notice);
      // For the layouts whose file names start with "layout_", the key begins with
      // "layout/layout_". The first "layout" is the folder and the second is part of the file
      // name, so neither can be dropped.
      sKeys.put("layout/layout_airports_search_result_item_0", R.layout.layout_airports_search_result_item);
      sKeys.put("layout/layout_cabin_class_picker_0", R.layout.layout_cabin_class_picker);
      sKeys.put("layout/layout_cancel_booking_flight_item_0", R.layout.layout_cancel_booking_flight_item);
      sKeys.put("layout/layout_cancel_booking_passenger_item_0", R.layout.layout_cancel_booking_passenger_item);
      sKeys.put("layout/layout_custom_snackbar_0", R.layout.layout_custom_snackbar);
      sKeys.put("layout/layout_fare_rules_item_0", R.layout.layout_fare_rules_item);
      sKeys.put("layout/layout_fare_rules_od_item_0", R.layout.layout_fare_rules_od_item);
      sKeys.put("layout/layout_flight_summary_header_0", R.layout.layout_flight_summary_header);
      sKeys.put("layout/layout_flight_summary_item_0", R.layout.layout_flight_summary_item);
      sKeys.put("layout/layout_full_screen_popup_0", R.layout.layout_full_screen_popup);
      sKeys.put("layout/layout_get_mbp_via_email_item_0", R.layout.layout_get_mbp_via_email_item);
      sKeys.put("layout/layout_get_mbp_via_sms_item_0", R.layout.layout_get_mbp_via_sms_item);
      sKeys.put("layout/layout_header_0", R.layout.layout_header);
      sKeys.put("layout/layout_home_header_bell_0", R.layout.layout_home_header_bell);
      sKeys.put("layout/layout_ibe_upsell_detail_footer_0", R.layout.layout_ibe_upsell_detail_footer);
      sKeys.put("layout/layout_ibe_upsell_detail_header_0", R.layout.layout_ibe_upsell_detail_header);
      sKeys.put("layout/layout_ibe_upsell_detail_item_0", R.layout.layout_ibe_upsell_detail_item);
      sKeys.put("layout/layout_message_center_header_0", R.layout.layout_message_center_header);
      sKeys.put("layout/layout_ndc_confirmation_price_0", R.layout.layout_ndc_confirmation_price);
      sKeys.put("layout/layout_ndc_divider_item_0", R.layout.layout_ndc_divider_item);
      sKeys.put("layout/layout_ndc_fare_conditions_item_0", R.layout.layout_ndc_fare_conditions_item);
      sKeys.put("layout/layout_ndc_flight_info_layer_0", R.layout.layout_ndc_flight_info_layer);
      sKeys.put("layout/layout_ndc_flight_info_overlay_item_0", R.layout.layout_ndc_flight_info_overlay_item);
      sKeys.put("layout/layout_ndc_flight_item_0", R.layout.layout_ndc_flight_item);
      sKeys.put("layout/layout_ndc_flight_summary_earning_points_0", R.layout.layout_ndc_flight_summary_earning_points);
      sKeys.put("layout/layout_ndc_flight_summary_fare_conditions_0", R.layout.layout_ndc_flight_summary_fare_conditions);
      sKeys.put("layout/layout_ndc_flight_summary_price_0", R.layout.layout_ndc_flight_summary_price);
      sKeys.put("layout/layout_ndc_flight_summary_us_service_charge_0", R.layout.layout_ndc_flight_summary_us_service_charge);
      sKeys.put("layout/layout_ndc_header_title_item_0", R.layout.layout_ndc_header_title_item);
      sKeys.put("layout/layout_ndc_non_member_retrieve_booking_selection_0", R.layout.layout_ndc_non_member_retrieve_booking_selection);
      sKeys.put("layout/layout_ndc_pax_item_0", R.layout.layout_ndc_pax_item);
      sKeys.put("layout/layout_ndc_pax_list_layer_0", R.layout.layout_ndc_pax_list_layer);
      sKeys.put("layout/layout_ndc_payment_breakdown_booking_total_item_0", R.layout.layout_ndc_payment_breakdown_booking_total_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_detail_item_0", R.layout.layout_ndc_payment_breakdown_detail_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_expand_button_item_0", R.layout.layout_ndc_payment_breakdown_expand_button_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_layer_0", R.layout.layout_ndc_payment_breakdown_layer);
      sKeys.put("layout/layout_ndc_payment_breakdown_message_item_0", R.layout.layout_ndc_payment_breakdown_message_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_pax_total_item_0", R.layout.layout_ndc_payment_breakdown_pax_total_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_promotion_tag_item_0", R.layout.layout_ndc_payment_breakdown_promotion_tag_item);
      sKeys.put("layout/layout_ndc_payment_breakdown_sub_total_item_0", R.layout.layout_ndc_payment_breakdown_sub_total_item);
      sKeys.put("layout/layout_ndc_payment_method_layer_0", R.layout.layout_ndc_payment_method_layer);
      sKeys.put("layout/layout_ndc_payment_summary_0", R.layout.layout_ndc_payment_summary);
      sKeys.put("layout/layout_ndc_remark_item_0", R.layout.layout_ndc_remark_item);
      sKeys.put("layout/layout_ndc_solid_divider_item_0", R.layout.layout_ndc_solid_divider_item);
      sKeys.put("layout/layout_notification_alert_bar_0", R.layout.layout_notification_alert_bar);
      sKeys.put("layout/layout_olci_hub_last_disclaimer_0", R.layout.layout_olci_hub_last_disclaimer);
      sKeys.put("layout/layout_olci_hub_store_profile_0", R.layout.layout_olci_hub_store_profile);
      sKeys.put("layout/layout_olci_hub_top_error_and_alert_0", R.layout.layout_olci_hub_top_error_and_alert);
      sKeys.put("layout/layout_passenger_tab_0", R.layout.layout_passenger_tab);
      sKeys.put("layout/layout_passenger_tab_item_detail_0", R.layout.layout_passenger_tab_item_detail);
      sKeys.put("layout/layout_passenger_tab_item_footer_0", R.layout.layout_passenger_tab_item_footer);
      sKeys.put("layout/layout_passenger_tab_item_header_0", R.layout.layout_passenger_tab_item_header);
      sKeys.put("layout/layout_passenger_tab_item_simple_0", R.layout.layout_passenger_tab_item_simple);
      sKeys.put("layout/layout_passenger_tab_pax_0", R.layout.layout_passenger_tab_pax);
      sKeys.put("layout/layout_payment_breakdown_charges_and_fee_item_0", R.layout.layout_payment_breakdown_charges_and_fee_item);
      sKeys.put("layout/layout_payment_breakdown_surcharge_item_0", R.layout.layout_payment_breakdown_surcharge_item);
      sKeys.put("layout/layout_payment_surcharge_item_0", R.layout.layout_payment_surcharge_item);
      sKeys.put("layout/layout_remark_bar_0", R.layout.layout_remark_bar);
      sKeys.put("layout/layout_terms_of_ues_header_0", R.layout.layout_terms_of_ues_header);
      sKeys.put("layout/layout_terms_of_use_item_0", R.layout.layout_terms_of_use_item);
      sKeys.put("layout/layout_travel_document_contact_information_0", R.layout.layout_travel_document_contact_information);
      sKeys.put("layout/layout_travel_document_contact_reminder_message_0", R.layout.layout_travel_document_contact_reminder_message);
      sKeys.put("layout/layout_travel_document_personal_info_0", R.layout.layout_travel_document_personal_info);
      sKeys.put("layout/more_offer_sort_filter_bar_0", R.layout.more_offer_sort_filter_bar);
      sKeys.put("layout/notice_view_0", R.layout.notice_view);
      sKeys.put("layout/offer_detail_destination_item_0", R.layout.offer_detail_destination_item);
      sKeys.put("layout/offer_detail_origin_item_0", R.layout.offer_detail_origin_item);
      sKeys.put("layout/olci_travel_document_header_0", R.layout.olci_travel_document_header);
      sKeys.put("layout/pop_window_0", R.layout.pop_window);
      // When a bound layout is added or renamed, its key has to be added or changed here in the
      // same format. Otherwise a lookup for it returns null. After such a change the capacity of
      // 230 no longer equals the entry count, which affects only the table sizing, not the results
      // of lookups.
      sKeys.put("layout/pup_flight_filtering_and_sorting_0", R.layout.pup_flight_filtering_and_sorting);
    }
  }

}
