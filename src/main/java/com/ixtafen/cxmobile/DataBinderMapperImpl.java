package com.ixtafen.cxmobile;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/*
 * Lookup table that maps generated layout resource IDs to their internal layout IDs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 229 matches the number of put() calls below, so the backing arrays are sized once
     * and filling them needs no growth. A 230th entry would make SparseIntArray reallocate, so
     * keep this number in step when layouts are added or removed. The table is static and private,
     * so there is one copy per class loader. It is filled during class initialization, which the
     * JVM completes before any other thread can read it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(229);

    static {
        // Keys are R.layout resource IDs from cn.ixtafen.cxmobile.R, not from an R class in
        // this file's own package. Only layouts in that resource package can be mapped here.
        // Values run from 1 to 229 with no gaps and no repeats, in alphabetical order of layout
        // name. None of them is 0, and SparseIntArray.get(key) returns 0 for a missing key, so a
        // result of 0 can only mean the layout is not in the table. A put() with a key that is
        // already present overwrites the earlier value instead of adding an entry, so each layout
        // must appear exactly once. SparseIntArray keeps its keys sorted and finds them by binary
        // search, so the order of these calls does not affect lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_accept_terms_of_use, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_baggage_boarding, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_hub_page, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_passenger_selection, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_passenger_selection_info_page, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_send_via_email, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_send_via_sms, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_boardingpass_sent_confirmation, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_booking_krconsent, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_deeplink, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_detailed_message, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_fare_rules_error, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_fare_rules_page, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_first_local_select_list, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_flight_selection_overlay, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_flight_status, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_frm_olci_tsa_notice, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_full_screen_app_tips, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_generic_error_stop_page, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_lrp_settings, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_main, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_message_center, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_mmb_hub_flight_info_overlay_box, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_mobile_boarding_passes, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_native_content_page, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_ndc_full_screen_pop_up, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_ndc_payment_summary, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_new_olci_hub, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_notification_settings, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_occi_booking_mismatch_overlay, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_offer_details_destination_selection, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_offer_details_fare_rules, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_offer_details_origin_selection, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_offer_details_tnc, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_olci_passenger_responsibility, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_olci_travel_document, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_olci_travel_document_step_two, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_passenger_detail, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_passenger_name_input_tip, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_payment_hub, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_payment_summary_card_number_overlay, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_payment_summary_security_code_overlay, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_ru_registration, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_select_language_dialog, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_select_travel_doc_sub_page, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_setting, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_setting_dialog, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_sign_out, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_specific_privacy_policy, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_splash, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_terms_of_use, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_travel_document_caac, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_travel_document_check, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.activity_travel_restriction, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.binding_status_bar, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.boardingpass_passenger_item, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.common_error_bar, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.common_error_bar_with_links, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.cta_general, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.current_booking_status_post_login, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.custom_edit_text_view, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.dialog_payment_submit, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.dialog_rating, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.flight_segment_item, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.flight_status_city_input_box, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.flight_status_search_by_city, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.flight_status_search_by_flight_number, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.flight_status_search_fragment, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_full_screen_tips, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_msg_notification_list, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_ndc_flight_info_overlay, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_no_internet_bar, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_notification, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_notification_detail, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.fragment_travel_alert, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.home_screen_revamp_fragment, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_baggage_notice_dangerous_item, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_bullet_point_text_item, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_country_and_language, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_country_and_language_region_group, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_fare_conditions_info, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_fare_rules, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_filter_and_sorting_filter, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_filter_and_sorting_sort, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_filtering_and_sorting, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_flight_selection_detail_overlay, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_flight_selection_list_card, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_flight_selection_travel_bubble_reminder, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_flight_status_detail_card, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_fare, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_fare_subitem, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_flight, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_flight_details, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_footer_charge, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_footer_remark, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_france_refund_remark, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_lvo, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_odbanner, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_tax_breakdown, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_tax_subitem, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_tax_subitem_charge, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_tax_subitem_charge_yrva, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_tax_total_subitem, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_ibe_flight_summary_upsell_banner, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_kr_consent_accordion, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_kr_consent_declaration, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_kr_consent_intro, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_lowest_fare_available, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_mbp_flight_item, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_mbp_passenger, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_mbp_passenger_detail, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_new_olci_hub_adult_info, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_new_olci_hub_infant_info, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_new_search_button, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_notification_hub_message, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_notification_hub_no_message, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_notification_hub_timestamp, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_od_banner, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_olci_flight_details, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_olci_flight_details_header, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_flyer_program, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_guideline, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_input_form_divider, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_input_form_header, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_input_form_phone_number, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_input_form_text_box, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_profile_selector, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_stored_for_caac, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_stored_title_for_caac, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_stored_use_new_for_caac, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_tsa, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_detail_update_tip, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_passenger_name_input_tip, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_confirmation_highlight_message, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_hub_choose_pay, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_hub_promotion_banner, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_hub_static_message, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_hub_store_card, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_alipay_payment_method_selection, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_alipay_payment_methods, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_passenger, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_payment_form, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_save_card, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_security_icons, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_subtitle, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_terms_and_conditions_checkbox, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_terms_and_conditions_header, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_summary_update_card_reminder, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_payment_supported_card, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_select_travel_doc, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_terms_and_conditions_accordion, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_alert, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_doc_caac_info_card, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_doc_caac_member_remark_panel_card, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_doc_caac_name_card, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_doc_caac_remark_panel_card, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_document_check_adcmessage, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_document_check_extra_info, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.item_travel_notice, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_airports_search_result_item, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_cabin_class_picker, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_cancel_booking_flight_item, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_cancel_booking_passenger_item, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_custom_snackbar, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_fare_rules_item, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_fare_rules_od_item, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_flight_summary_header, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_flight_summary_item, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_full_screen_popup, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_get_mbp_via_email_item, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_get_mbp_via_sms_item, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_header, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_home_header_bell, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ibe_upsell_detail_footer, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ibe_upsell_detail_header, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ibe_upsell_detail_item, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_message_center_header, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_confirmation_price, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_divider_item, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_fare_conditions_item, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_info_layer, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_info_overlay_item, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_item, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_summary_earning_points, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_summary_fare_conditions, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_summary_price, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_flight_summary_us_service_charge, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_header_title_item, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_non_member_retrieve_booking_selection, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_pax_item, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_pax_list_layer, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_booking_total_item, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_detail_item, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_expand_button_item, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_layer, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_message_item, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_pax_total_item, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_promotion_tag_item, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_breakdown_sub_total_item, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_method_layer, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_payment_summary, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_remark_item, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_ndc_solid_divider_item, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_notification_alert_bar, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_olci_hub_last_disclaimer, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_olci_hub_store_profile, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_olci_hub_top_error_and_alert, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab_item_detail, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab_item_footer, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab_item_header, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab_item_simple, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_passenger_tab_pax, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_payment_breakdown_charges_and_fee_item, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_payment_breakdown_surcharge_item, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_payment_surcharge_item, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_remark_bar, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_terms_of_ues_header, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_terms_of_use_item, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_travel_document_contact_information, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_travel_document_contact_reminder_message, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.layout_travel_document_personal_info, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.more_offer_sort_filter_bar, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.notice_view, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.offer_detail_destination_item, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.offer_detail_origin_item, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.olci_travel_document_header, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.pop_window, 228);
        // This is the last entry, and its value equals the capacity passed to the constructor
        // above. A new layout can take the next unused value, 230 here, and raise that capacity by
        // one. Keeping the alphabetical order instead means every entry after the insertion point
        // moves up by one, so every value that code depends on changes with it. Reusing an
        // existing value would make two layouts indistinguishable to anything that reads the
        // value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ixtafen.cxmobile.R.layout.pup_flight_filtering_and_sorting, 229);
    }
}
