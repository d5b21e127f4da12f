/*
 * Holds one named int constant per drawable name and nothing else: no instance state and no
 * methods. Other code reads a field such as R$drawable.add and passes the number to calls that
 * take a drawable resource ID. Every field is static final with a constant initialiser, so javac
 * copies each value into the classes that read it. That means no call order applies, and reading a
 * field at run time does not even load this class. Fields are declared in alphabetical order of
 * name, and their values rise in that same order.
 */
package com.ixtafen.cxmobile;

/**
 * Being final, with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so its static fields are the only way to use it.
 */
public final class R$drawable {
    /**
     * As a compile-time constant, this value is inlined into every caller, so changing it here
     * leaves already-compiled callers holding the old number until they are rebuilt too. The value
     * 0x7f0800aa is 2131230890 in decimal, which is the form it takes when an int is printed or
     * logged. All values in this class are distinct, because each is larger than the one before
     * it. That lets any of them serve as a switch case label without a duplicate-label compile
     * error.
     */
    public static final int add=0x7f0800aa;
    /**
     * The three aml_logo_grey constants differ only in their final suffix (en, sc, tc). Code that
     * picks one by suffix needs all three present, or the name it builds will not compile.
     */
    public static final int aml_logo_grey_en=0x7f0800ad;
    public static final int aml_logo_grey_sc=0x7f0800ae;
    public static final int aml_logo_grey_tc=0x7f0800af;
    public static final int ancillary_confirmation_header_photo=0x7f0800b0;
    /**
     * The arror_ names sort before the arrow_ names because 'r' comes before 'w'. This is why the
     * three of them sit ahead of arrow_down_scx_link even though they look like the same family.
     * Refer to them by the exact spelling shown.
     */
    public static final int arror_down_w=0x7f0800b1;
    public static final int arror_left=0x7f0800b2;
    public static final int arror_up_w=0x7f0800b3;
    /**
     * The values are not contiguous: this field holds 0x7f0800b4 and the next holds 0x7f0800b6,
     * and 0x7f0800b8 also has no name here. So never derive one drawable's ID by adding or
     * subtracting from another's. Always read the named field.
     */
    public static final int arrow_down_scx_link=0x7f0800b4;
    public static final int arrow_left_dg=0x7f0800b6;
    public static final int arrow_left_secondary=0x7f0800b7;
    public static final int arrow_right_s_cx_link=0x7f0800b9;
    public static final int arrow_right_scx_link=0x7f0800ba;
    public static final int arrow_up_scx_link=0x7f0800bb;
    public static final int asia_miles=0x7f0800bc;
    /**
     * back_arrow_black and back_arrow_white form a colour pair, like the notification and menu
     * icons further down that come in black and white versions. Code that switches colour by theme
     * must reference both constants.
     */
    public static final int back_arrow_black=0x7f0800c0;
    public static final int back_arrow_white=0x7f0800c1;
    public static final int background_baggage_notice_power_banks=0x7f0800c2;
    public static final int background_notice_select_pax=0x7f0800d1;
    public static final int background_rearrange_segment=0x7f0800d2;
    public static final int background_rearrange_segment_protected=0x7f0800d3;
    public static final int bg_card_view_non_shadow=0x7f0800f4;
    public static final int bg_card_view_shadow=0x7f0800f5;
    public static final int bg_card_view_shadow_bold=0x7f0800f6;
    public static final int bg_contact_info=0x7f0800f7;
    public static final int bg_contact_info_reminder_message=0x7f0800f8;
    public static final int bg_custom_edit_text_view_error=0x7f0800ff;
    public static final int bg_custom_edit_text_view_normal=0x7f080100;
    public static final int bg_custom_snackbar=0x7f080101;
    public static final int bg_dialog_loading_with_message=0x7f080107;
    /**
     * The selected and unselected cabin-class backgrounds form a pair. Where a view toggles
     * between them, both IDs must stay defined or the toggle code stops compiling.
     */
    public static final int bg_flight_search_result_cabin_class_selected=0x7f08010f;
    public static final int bg_flight_search_result_cabin_class_unselected=0x7f080110;
    public static final int bg_greeting=0x7f08011d;
    public static final int bg_home_booking_card=0x7f08011e;
    public static final int bg_home_booking_card_with_disruption=0x7f08011f;
    public static final int bg_layer_list_home_booking_card=0x7f080120;
    public static final int bg_layer_list_home_booking_card_with_disruption=0x7f080121;
    public static final int bg_lion_rock_bold_button=0x7f080122;
    public static final int bg_lion_rock_button=0x7f080123;
    public static final int bg_lounge_pass_cared_shareable=0x7f080125;
    public static final int bg_lounge_pass_non_shareable_long_new=0x7f080126;
    public static final int bg_manage_booking_check_in=0x7f08012a;
    public static final int bg_mandatory_contact_input_locked=0x7f08012b;
    public static final int bg_mandatory_contact_input_normal=0x7f08012c;
    public static final int bg_mandatory_contact_skip_btn=0x7f08012d;
    public static final int bg_ndc_confirmation_non_travel_bubble=0x7f080148;
    public static final int bg_ndc_confirmation_travel_bubble=0x7f080149;
    public static final int bg_ndc_fare_card_item_rect=0x7f08014a;
    public static final int bg_olci_hub_flight_detail=0x7f08014c;
    public static final int bg_olci_hub_store_btn_bg=0x7f08014d;
    public static final int bg_olci_hub_store_item=0x7f08014e;
    public static final int bg_red_border=0x7f08015c;
    public static final int bg_round_grey=0x7f080161;
    public static final int bg_search_button_btn=0x7f080163;
    public static final int bg_small_cta=0x7f080168;
    public static final int bg_small_cta_disable=0x7f080169;
    public static final int bg_small_cta_enable=0x7f08016a;
    public static final int bg_tips_page_disable=0x7f080171;
    public static final int bg_tips_page_enable=0x7f080172;
    public static final int bg_tips_page_selector=0x7f080173;
    public static final int bg_viewbooking_rect_grey_border=0x7f080174;
    public static final int bg_viewbooking_rect_red_border=0x7f080175;
    public static final int bg_yellow_border=0x7f080179;
    public static final int blank1x1=0x7f08017a;
    public static final int border=0x7f08017e;
    public static final int border_grey=0x7f08017f;
    public static final int border_grey_bottom_empty=0x7f080180;
    public static final int border_grey_radius_4dp=0x7f080181;
    public static final int border_grey_top_empty=0x7f080182;
    public static final int border_grey_two_sides=0x7f080183;
    public static final int border_radius=0x7f080184;
    public static final int btn_close_small_general=0x7f08018e;
    /**
     * Four prefixes (btn_default_, btn_greyout_, btn_selected_, btn_unselected_) each carry the
     * same seven suffixes: anytime, flight, sort_arrive, sort_depart, sort_duration, sort_price
     * and time. Keeping the four sets parallel means any suffix can be looked up under any of the
     * four prefixes. A suffix added to one prefix but not the others leaves a gap in that grid.
     */
    public static final int btn_default_anytime=0x7f08018f;
    public static final int btn_default_flight=0x7f080190;
    public static final int btn_default_sort_arrive=0x7f080191;
    public static final int btn_default_sort_depart=0x7f080192;
    public static final int btn_default_sort_duration=0x7f080193;
    public static final int btn_default_sort_price=0x7f080194;
    public static final int btn_default_time=0x7f080195;
    public static final int btn_email=0x7f080196;
    public static final int btn_grey_delete=0x7f080198;
    public static final int btn_greyout_anytime=0x7f080199;
    public static final int btn_greyout_flight=0x7f08019a;
    public static final int btn_greyout_sort_arrive=0x7f08019b;
    public static final int btn_greyout_sort_depart=0x7f08019c;
    public static final int btn_greyout_sort_duration=0x7f08019d;
    public static final int btn_greyout_sort_price=0x7f08019e;
    public static final int btn_greyout_time=0x7f08019f;
    public static final int btn_radio_disabled=0x7f0801a0;
    public static final int btn_selected_anytime=0x7f0801a7;
    public static final int btn_selected_flight=0x7f0801a8;
    public static final int btn_selected_sort_arrive=0x7f0801a9;
    public static final int btn_selected_sort_depart=0x7f0801aa;
    public static final int btn_selected_sort_duration=0x7f0801ab;
    public static final int btn_selected_sort_price=0x7f0801ac;
    public static final int btn_selected_time=0x7f0801ad;
    public static final int btn_unselected_anytime=0x7f0801ae;
    public static final int btn_unselected_flight=0x7f0801af;
    public static final int btn_unselected_sort_arrive=0x7f0801b0;
    public static final int btn_unselected_sort_depart=0x7f0801b1;
    public static final int btn_unselected_sort_duration=0x7f0801b2;
    public static final int btn_unselected_sort_price=0x7f0801b3;
    public static final int btn_unselected_time=0x7f0801b4;
    public static final int bullet=0x7f0801b5;
    /**
     * business, first and premium_economy each appear as a plain name plus _left and _right
     * variants. That gives three matching triples, each sorted into its own place in the alphabet
     * rather than grouped together.
     */
    public static final int business=0x7f0801b6;
    public static final int business_left=0x7f0801b8;
    public static final int business_right=0x7f0801b9;
    public static final int cabin_baggage_bg=0x7f0801bf;
    public static final int cabinbaggage_dot_outlined=0x7f0801c0;
    public static final int cabinbaggage_filled=0x7f0801c1;
    public static final int cabinbaggage_outlined=0x7f0801c2;
    /**
     * Each card brand code (ax, dc, mc, vi) has a base constant and a _grey twin, and mc and vi
     * also have _debit and _debit_grey. This gives eight mc and vi constants against four for ax
     * and dc, so code that appends "_debit" must limit itself to mc and vi.
     */
    public static final int card_ax=0x7f0801c3;
    public static final int card_ax_grey=0x7f0801c4;
    public static final int card_dc=0x7f0801c5;
    public static final int card_dc_grey=0x7f0801c6;
    public static final int card_mc=0x7f0801c8;
    public static final int card_mc_debit=0x7f0801c9;
    public static final int card_mc_debit_grey=0x7f0801ca;
    public static final int card_mc_grey=0x7f0801cb;
    public static final int card_vi=0x7f0801cd;
    public static final int card_vi_debit=0x7f0801ce;
    public static final int card_vi_debit_grey=0x7f0801cf;
    public static final int card_vi_grey=0x7f0801d0;
    public static final int category_filled=0x7f0801d1;
    public static final int category_outlined=0x7f0801d2;
    public static final int cathay_pacific_logo=0x7f0801d4;
    public static final int check_in_baggage_bg=0x7f0801d6;
    public static final int checkbox_general_disable=0x7f0801d8;
    /**
     * Six checkin_*_icon constants share the same prefix and suffix and differ only in the middle
     * word. Because of alphabetical ordering, adding a seventh means slotting it between its
     * neighbours by name.
     */
    public static final int checkin_corrosive_icon=0x7f0801de;
    public static final int checkin_explosives_icon=0x7f0801df;
    public static final int checkin_flammable_icon=0x7f0801e0;
    public static final int checkin_oxidising_icon=0x7f0801e1;
    public static final int checkin_radioactive_icon=0x7f0801e2;
    public static final int checkin_toxic_icon=0x7f0801e3;
    public static final int city_confirm_gen=0x7f0801e4;
    public static final int close_dark=0x7f0801e5;
    public static final int cobrand_card_image=0x7f0801e6;
    public static final int copy_info_btn=0x7f080210;
    public static final int cta_background_active=0x7f080212;
    public static final int cta_background_inactive=0x7f080213;
    public static final int cta_button_background=0x7f080214;
    public static final int cursor_edit_text=0x7f080215;
    public static final int cx_vertical_en=0x7f080221;
    public static final int dash_divider_minute=0x7f080222;
    /**
     * dash_divider_minute and dash_divider_stored_pax_detail_caac share a prefix but sort apart
     * from dashed_line and general_dashed_line. A search for divider drawables has to cover all of
     * these spellings.
     */
    public static final int dash_divider_stored_pax_detail_caac=0x7f080223;
    public static final int dashed_line=0x7f080224;
    public static final int default_destination_image=0x7f080226;
    public static final int destination_back_icon=0x7f08022c;
    public static final int divider=0x7f080234;
    public static final int divider_notification_list=0x7f080236;
    public static final int divider_white_color=0x7f080238;
    public static final int dropdown_background=0x7f08023a;
    public static final int edit_cursor_color=0x7f08023b;
    public static final int email=0x7f08023c;
    /**
     * The add-to-wallet button exists under five name prefixes: en_, id_, th_, zh_hk_ and zh_tw_.
     * Each is a separate constant with its own value and sits far from the others because of
     * alphabetical ordering, so code choosing among them must list each field explicitly.
     */
    public static final int en_add_to_google_wallet_button=0x7f08023d;
    public static final int error_circle=0x7f080240;
    public static final int error_icon=0x7f080241;
    public static final int first=0x7f080246;
    public static final int first_left=0x7f080248;
    public static final int first_right=0x7f080249;
    public static final int flight_cxg=0x7f08024b;
    /**
     * Several icons come as _filled and _outlined pairs: flight, home, profile, category and
     * cabinbaggage. cabinbaggage also has a _dot_outlined third form. Code that flips between
     * filled and outlined needs both members of the pair it uses.
     */
    public static final int flight_filled=0x7f08024c;
    public static final int flight_outlined=0x7f08024d;
    public static final int flight_status_detail_card_divider=0x7f08024e;
    public static final int general_1px=0x7f080251;
    public static final int general_arrow_button=0x7f080252;
    public static final int general_arrowup_button=0x7f080253;
    public static final int general_back_button=0x7f080254;
    public static final int general_checkbox=0x7f080255;
    public static final int general_dashed_line=0x7f080257;
    public static final int general_dropdown_button=0x7f080258;
    public static final int general_horizontal_dotted_line=0x7f080259;
    /**
     * general_inactive_tick_button, general_selected_tick_button and
     * general_unselected_tick_button make a three-state set. Their values are far apart because
     * other general_ names sort between them.
     */
    public static final int general_inactive_tick_button=0x7f08025a;
    public static final int general_medium_vertical_dotted_line=0x7f08025b;
    public static final int general_menu=0x7f08025c;
    public static final int general_selected_tick_button=0x7f080261;
    public static final int general_unselected_tick_button=0x7f080266;
    public static final int general_what_news_e0=0x7f080267;
    public static final int get_boarding_pass_dottedline=0x7f080268;
    public static final int home_booking_card=0x7f080272;
    public static final int home_cathay_pacific_logo=0x7f080273;
    public static final int home_filled=0x7f080274;
    public static final int home_icon_menu=0x7f080275;
    /**
     * home_mpo_ covers five tiers: diamond, diamond_plus, gold, green and silver. diamond_plus
     * sorts directly after diamond, which is why it holds 0x7f080279 while gold holds 0x7f08027b.
     */
    public static final int home_mpo_diamond=0x7f080276;
    public static final int home_mpo_diamond_plus=0x7f080279;
    public static final int home_mpo_gold=0x7f08027b;
    public static final int home_mpo_green=0x7f08027c;
    public static final int home_mpo_silver=0x7f08027d;
    public static final int home_outlined=0x7f08027e;
    public static final int hub_tick=0x7f08027f;
    /**
     * Three separate prefixes are used, ic_, icn_ and icon_. Since '_' sorts before 'n' and 'n'
     * before 'o', all ic_ names come first, then icn_, then the bare icon and the icon_ names.
     * Similar-looking pairs such as ic_icn_fare_close and icn_fare_close are different constants
     * with different values.
     */
    public static final int ic_aml=0x7f0802aa;
    public static final int ic_bus_card=0x7f0802cc;
    public static final int ic_card_placeholder=0x7f080401;
    public static final int ic_dv_contact_email=0x7f08041c;
    public static final int ic_dv_contact_mobile=0x7f08041d;
    public static final int ic_ferry_card=0x7f08042d;
    public static final int ic_flight_card=0x7f080431;
    public static final int ic_flight_oval=0x7f08043b;
    public static final int ic_flight_rearrangement=0x7f08043c;
    public static final int ic_flight_ticket=0x7f08043d;
    public static final int ic_icn_fare_close=0x7f08044a;
    public static final int ic_icn_fare_rule_tick=0x7f08044b;
    public static final int ic_journey_timeline_cta_mobile=0x7f080457;
    public static final int ic_location=0x7f08045f;
    public static final int ic_logo_ndc_asia_miles_black=0x7f080461;
    public static final int ic_online_checkin=0x7f080495;
    public static final int ic_push_notification=0x7f0804b0;
    public static final int ic_standby=0x7f0804d3;
    public static final int ic_step_upgrade=0x7f0804db;
    public static final int ic_train_card=0x7f0804e4;
    public static final int ic_travel_document=0x7f0804fb;
    public static final int ic_travel_tool_boarding_pass=0x7f0804fc;
    public static final int ic_travel_tool_flight_hotels=0x7f0804fd;
    public static final int ic_travel_tool_flight_status=0x7f0804fe;
    public static final int ic_travel_tool_flight_timetable=0x7f0804ff;
    public static final int ic_travel_tool_travel_infomation=0x7f080500;
    public static final int ic_upgrade_details_arrow=0x7f080508;
    public static final int ic_upgrade_details_flight=0x7f080509;
    public static final int ic_upgrade_details_pax=0x7f08050a;
    public static final int ic_upgrade_msg_reminder=0x7f08050b;
    public static final int ic_upgrade_step_counter=0x7f08050c;
    public static final int icn_ae_safekey_payment=0x7f080516;
    public static final int icn_alipay_payment=0x7f080517;
    public static final int icn_asia_mile_summary=0x7f080518;
    public static final int icn_baggage_before_you_fly=0x7f080519;
    public static final int icn_baggage_summary=0x7f08051a;
    public static final int icn_bp_cx_logo=0x7f08051d;
    /**
     * The transport icons repeat across prefixes in bus, ferry, flight or plane, and train forms,
     * for example icn_bus_green, icn_bus_grey and icn_bus_flight_detail. The same set appears
     * again under icn_stopover_, icn_flight_card_, icon_*_large, icon_*_small and icon_ndc_green_.
     * Adding a new transport kind means adding a constant to each of these families.
     */
    public static final int icn_bus_flight_detail=0x7f08051f;
    public static final int icn_bus_green=0x7f080520;
    public static final int icn_bus_grey=0x7f080521;
    public static final int icn_cabin_preference=0x7f080522;
    public static final int icn_co2_summary=0x7f080523;
    public static final int icn_cta_close_left=0x7f080524;
    public static final int icn_cxlogo_full_en=0x7f080525;
    public static final int icn_dark_warning=0x7f080526;
    /**
     * icn_default_ and icn_selected_ share the same four suffixes: arrive_soonest, depart_soonest,
     * least_expensive and shortest_duration. Each default icon therefore has exactly one selected
     * counterpart with the same suffix.
     */
    public static final int icn_default_arrive_soonest=0x7f080527;
    public static final int icn_default_depart_soonest=0x7f080528;
    public static final int icn_default_least_expensive=0x7f080529;
    public static final int icn_default_shortest_duration=0x7f08052a;
    public static final int icn_dotted_line_general=0x7f08052b;
    public static final int icn_fare_close=0x7f08052c;
    public static final int icn_fare_rule_tick=0x7f08052d;
    public static final int icn_ferry_flight_detail=0x7f08052e;
    public static final int icn_ferry_green=0x7f08052f;
    public static final int icn_ferry_grey=0x7f080530;
    public static final int icn_flight_card_bus_small=0x7f080532;
    public static final int icn_flight_card_plane_medium=0x7f080533;
    public static final int icn_flight_card_plane_small=0x7f080534;
    public static final int icn_flight_card_train_small=0x7f080535;
    public static final int icn_flight_green=0x7f080536;
    public static final int icn_flight_grey=0x7f080537;
    public static final int icn_home_booking_plane=0x7f080538;
    public static final int icn_kalogo_full_cn=0x7f08053a;
    public static final int icn_kalogo_full_en=0x7f08053b;
    public static final int icn_master_secure_payment=0x7f08053c;
    public static final int icn_mbp_offline=0x7f08053e;
    public static final int icn_mbp_plane=0x7f08053f;
    public static final int icn_mbp_sms=0x7f080540;
    public static final int icn_msg_cal=0x7f080542;
    public static final int icn_ndc_flight_info_overlay_meal_green=0x7f080543;
    public static final int icn_ndc_flight_info_overlay_meal_grey=0x7f080544;
    public static final int icn_notice=0x7f080545;
    public static final int icn_notification_badge_yellow=0x7f080546;
    public static final int icn_notification_info=0x7f080547;
    public static final int icn_notification_tick=0x7f080548;
    public static final int icn_od_summary=0x7f080549;
    public static final int icn_olci_alert=0x7f08054a;
    public static final int icn_plane_flight_detail=0x7f08054d;
    public static final int icn_profile_tray=0x7f08054e;
    public static final int icn_rearrange_cancelled=0x7f08054f;
    public static final int icn_rearrange_new=0x7f080550;
    public static final int icn_save_card=0x7f080551;
    public static final int icn_search_result_depart=0x7f080552;
    public static final int icn_search_result_return=0x7f080553;
    public static final int icn_searchflights_lowestfare=0x7f080554;
    public static final int icn_seat_dark_gold=0x7f080555;
    public static final int icn_seat_tab_flight_green=0x7f080556;
    public static final int icn_selected_arrive_soonest=0x7f080558;
    public static final int icn_selected_depart_soonest=0x7f080559;
    public static final int icn_selected_least_expensive=0x7f08055a;
    public static final int icn_selected_shortest_duration=0x7f08055b;
    public static final int icn_stopover_bus=0x7f08055c;
    public static final int icn_stopover_ferry=0x7f08055d;
    public static final int icn_stopover_plane=0x7f08055e;
    public static final int icn_stopover_train=0x7f08055f;
    public static final int icn_tick=0x7f080560;
    public static final int icn_train_flight_detail=0x7f080561;
    public static final int icn_train_green=0x7f080562;
    public static final int icn_train_grey=0x7f080563;
    public static final int icn_transit_visa_summary=0x7f080564;
    public static final int icn_visa_varify_payment=0x7f080565;
    /**
     * The bare name icon sorts before every icon_ name because a shorter prefix-equal string
     * orders first. That is why it sits between icn_visa_varify_payment and
     * icon_ancillary_flight_green_28.
     */
    public static final int icon=0x7f080568;
    public static final int icon_ancillary_flight_green_28=0x7f08056e;
    public static final int icon_ancillary_seat=0x7f080570;
    public static final int icon_asiamiles_white=0x7f080576;
    public static final int icon_asr_free=0x7f080577;
    public static final int icon_boarding_guide_back=0x7f08058f;
    public static final int icon_boarding_guide_bottom_alert=0x7f080590;
    public static final int icon_boarding_guide_bp_ineligible_tick=0x7f080592;
    public static final int icon_boarding_guide_bp_qrcode=0x7f080593;
    public static final int icon_boarding_guide_error_placeholder=0x7f080594;
    public static final int icon_boarding_guide_flight_icon=0x7f080595;
    public static final int icon_boarding_guide_reminder=0x7f080596;
    public static final int icon_boarding_guide_reminder_message_empty=0x7f080597;
    public static final int icon_boarding_guide_reminder_with_message=0x7f080598;
    public static final int icon_boarding_guide_share=0x7f080599;
    public static final int icon_bp_invitation_fasttrack=0x7f08059b;
    public static final int icon_bp_invitation_lounge=0x7f08059c;
    public static final int icon_bp_invitation_wifi=0x7f08059d;
    /**
     * icon_bp_membership_ has four tiers (diamond, gold, green, silver), with no diamond_plus.
     * Code mapping a tier to this family needs its own handling for diamond_plus, unlike the
     * five-tier home_mpo_ and icon_member_tier_ sets.
     */
    public static final int icon_bp_membership_diamond=0x7f08059e;
    public static final int icon_bp_membership_gold=0x7f08059f;
    public static final int icon_bp_membership_green=0x7f0805a0;
    public static final int icon_bp_membership_silver=0x7f0805a1;
    public static final int icon_bp_tips_declaration=0x7f0805a2;
    public static final int icon_bp_tips_flighttoken=0x7f0805a3;
    public static final int icon_bp_tips_lounge=0x7f0805a4;
    public static final int icon_bp_tips_luggage=0x7f0805a5;
    public static final int icon_bp_tips_pressreader=0x7f0805a6;
    public static final int icon_bp_tips_rate=0x7f0805a7;
    public static final int icon_bp_tips_wifi=0x7f0805a8;
    public static final int icon_bus_large=0x7f0805af;
    public static final int icon_bus_small=0x7f0805b0;
    public static final int icon_caac_drop_down=0x7f0805b1;
    public static final int icon_caac_travel_doc_pax_adult=0x7f0805b2;
    public static final int icon_caac_travel_doc_pax_infant=0x7f0805b3;
    public static final int icon_campaign_flash=0x7f0805b4;
    public static final int icon_campaign_ticket=0x7f0805b5;
    public static final int icon_campaign_timestamp_clock=0x7f0805b6;
    public static final int icon_checkin_travel_doc_caac=0x7f0805bb;
    public static final int icon_clickable_label=0x7f0805bc;
    public static final int icon_cx_logo_green=0x7f0805c6;
    public static final int icon_cx_logo_white=0x7f0805c7;
    public static final int icon_digital_voucher_upgrade_next_step_at_airport=0x7f0805c9;
    public static final int icon_digital_voucher_upgrade_next_step_check_status=0x7f0805ca;
    public static final int icon_digital_voucher_upgrade_next_step_wait_email=0x7f0805cb;
    public static final int icon_disruption_shield_green=0x7f0805cc;
    public static final int icon_doc_scan_tips=0x7f0805ce;
    public static final int icon_doc_scan_tips_page_card=0x7f0805cf;
    public static final int icon_dot=0x7f0805d0;
    public static final int icon_express_bd_support=0x7f0805d8;
    public static final int icon_extra_legroom=0x7f0805d9;
    public static final int icon_fare_conditions=0x7f0805db;
    public static final int icon_ferry_large=0x7f0805de;
    public static final int icon_ferry_small=0x7f0805df;
    public static final int icon_flight_green_48=0x7f0805e8;
    public static final int icon_flight_white=0x7f0805ea;
    public static final int icon_general_close=0x7f0805f0;
    public static final int icon_general_error=0x7f0805f3;
    public static final int icon_general_error16x16=0x7f0805f4;
    public static final int icon_general_refresh=0x7f0805f8;
    public static final int icon_graphy_card=0x7f0805fd;
    public static final int icon_grey_flight=0x7f0805ff;
    public static final int icon_grey_flight_28=0x7f080600;
    public static final int icon_info_white=0x7f080605;
    public static final int icon_information=0x7f080606;
    public static final int icon_left_arrow=0x7f080608;
    public static final int icon_left_arrow_black=0x7f080609;
    public static final int icon_lion_rock_clock=0x7f08060d;
    public static final int icon_lion_rock_more_card=0x7f08060e;
    public static final int icon_lion_rock_more_card_green=0x7f08060f;
    public static final int icon_lounge_pass=0x7f080619;
    /**
     * icon_member_tier_ has the same five tiers as home_mpo_, so a tier name can be applied to
     * either prefix. mpo_diamond and mpo_silver, further down, cover only two tiers.
     */
    public static final int icon_member_tier_diamond=0x7f08061e;
    public static final int icon_member_tier_diamond_plus=0x7f080621;
    public static final int icon_member_tier_gold=0x7f080623;
    public static final int icon_member_tier_green=0x7f080624;
    public static final int icon_member_tier_silver=0x7f080625;
    public static final int icon_menu_white=0x7f080627;
    public static final int icon_mmb_baggage_24=0x7f080630;
    public static final int icon_mmb_banner_default=0x7f080632;
    public static final int icon_mmb_seat_gold=0x7f080637;
    public static final int icon_mmb_shopping_cart_added=0x7f080638;
    public static final int icon_mmb_shopping_cart_empty=0x7f080639;
    public static final int icon_mobile=0x7f08063c;
    public static final int icon_ndc_green_bus=0x7f08063d;
    public static final int icon_ndc_green_ferry=0x7f08063e;
    public static final int icon_ndc_green_flight_medium_jade=0x7f08063f;
    public static final int icon_ndc_green_train=0x7f080640;
    public static final int icon_notice_select_pax=0x7f08065a;
    public static final int icon_notices_empty=0x7f08065b;
    public static final int icon_notices_mark=0x7f08065c;
    public static final int icon_notices_mark_yellow=0x7f08065d;
    /**
     * Notification bell icons come in four combinations: active or not, in black or white. The
     * non-active forms drop the word active rather than using a separate word.
     */
    public static final int icon_notification_active_black=0x7f08065f;
    public static final int icon_notification_active_white=0x7f080660;
    public static final int icon_notification_black=0x7f080661;
    public static final int icon_notification_white=0x7f080663;
    public static final int icon_olci_sap_eservation=0x7f080669;
    public static final int icon_olci_wifi_black=0x7f08066b;
    public static final int icon_one_way=0x7f08066c;
    public static final int icon_overlay_back=0x7f08066d;
    public static final int icon_passenger_adult_circle=0x7f08066e;
    public static final int icon_pax_adult=0x7f080672;
    public static final int icon_plane_homescreen=0x7f080675;
    public static final int icon_plane_homescreen_recent_search=0x7f080676;
    public static final int icon_plane_large=0x7f080677;
    public static final int icon_plane_small=0x7f080678;
    /**
     * The QR-code loading icon exists only for business and first, so a lookup keyed on cabin
     * needs a fallback for any other cabin.
     */
    public static final int icon_qr_code_loading_business=0x7f080680;
    public static final int icon_qr_code_loading_first=0x7f080681;
    public static final int icon_rating_dialog_logo=0x7f080683;
    public static final int icon_rating_dialog_star=0x7f080684;
    public static final int icon_ready_to_fly=0x7f080685;
    public static final int icon_retry_green=0x7f080686;
    public static final int icon_right_arrow=0x7f080687;
    public static final int icon_right_arrow_black=0x7f080688;
    public static final int icon_round_trip=0x7f080689;
    public static final int icon_scaned_top=0x7f08068b;
    public static final int icon_select_saggage=0x7f080691;
    public static final int icon_setting_notification_banner_passkey=0x7f080693;
    public static final int icon_settings=0x7f080694;
    public static final int icon_shopping_cart_pending_payment=0x7f080698;
    public static final int icon_show_less=0x7f080699;
    public static final int icon_show_more=0x7f08069a;
    public static final int icon_show_more_down=0x7f08069b;
    public static final int icon_show_more_right=0x7f08069c;
    public static final int icon_sorting=0x7f0806aa;
    public static final int icon_sparkle=0x7f0806ab;
    public static final int icon_tabbar_close=0x7f0806b3;
    public static final int icon_toast_tick=0x7f0806cf;
    public static final int icon_tr_guides_grey=0x7f0806d3;
    public static final int icon_train_large=0x7f0806d4;
    public static final int icon_train_small=0x7f0806d5;
    public static final int icon_travel_passenger_details_up=0x7f0806da;
    public static final int id_add_to_google_wallet_button=0x7f0806eb;
    public static final int image_single_token=0x7f0806ee;
    public static final int img_card_back=0x7f0806f8;
    public static final int img_card_front=0x7f0806f9;
    public static final int img_error_payment=0x7f0806fa;
    public static final int img_ru_banner=0x7f080703;
    public static final int img_search_result_airline_logo=0x7f080704;
    public static final int img_search_result_oneworld_logo=0x7f080705;
    public static final int img_transit_flight_overlay=0x7f080706;
    public static final int input_fields_vertical_divider=0x7f080713;
    public static final int item_text_color_selector=0x7f080716;
    public static final int layout_mandatory_contact_retry_btn=0x7f080718;
    /**
     * Ten legend_ constants sit together because they share a prefix. Some names here are spelled
     * as they stand, such as legend_unacoompanied_minor_seat and legend_unavaliable_seat, and must
     * be referenced with exactly that spelling.
     */
    public static final int legend_baby_bassinet=0x7f080719;
    public static final int legend_disabled_toilet=0x7f08071a;
    public static final int legend_exit_row_seat=0x7f08071b;
    public static final int legend_gallery=0x7f08071c;
    public static final int legend_payment_pending_seat=0x7f08071d;
    public static final int legend_priority_seat=0x7f08071e;
    public static final int legend_selected_seat=0x7f08071f;
    public static final int legend_toilet=0x7f080720;
    public static final int legend_unacoompanied_minor_seat=0x7f080721;
    public static final int legend_unavaliable_seat=0x7f080722;
    public static final int lion_rock_expire_time_label=0x7f080725;
    public static final int logo_cathay=0x7f080727;
    public static final int logo_cx_blue=0x7f080728;
    public static final int logo_cx_brushwing=0x7f080729;
    public static final int logo_cx_red=0x7f08072a;
    public static final int logo_lounge_pass_business=0x7f08072b;
    public static final int logo_oneworld=0x7f08072c;
    public static final int logo_standard_chartered=0x7f08072d;
    public static final int lounge_pass_claim_item_tier_edge=0x7f08072e;
    public static final int lounge_pass_shared_radius_bg=0x7f08072f;
    public static final int lounge_pass_tnc_dot=0x7f080730;
    public static final int lounge_passenger_icon=0x7f080731;
    public static final int loungepass_cancel_pax_button=0x7f080732;
    /**
     * marketing, operation and rating each pair with an _unread variant. Because the base name is
     * a prefix of the variant, each base constant sorts immediately before its _unread partner.
     */
    public static final int marketing=0x7f080744;
    public static final int marketing_unread=0x7f080745;
    public static final int mbp_delete_icon=0x7f080750;
    public static final int mbp_expired_qrcode=0x7f080751;
    public static final int mbp_frame=0x7f080752;
    public static final int mbp_ka_plane=0x7f080753;
    public static final int member_preference_email_icon=0x7f080757;
    public static final int member_preference_right_arrow_icon=0x7f080758;
    public static final int mmb_contact_info_pax_icon=0x7f08075f;
    public static final int mmb_hub_od_dot=0x7f080760;
    public static final int mmb_mandatory_pax_icon_black=0x7f080763;
    public static final int mmb_mandatory_radio_btn_checked=0x7f080764;
    public static final int mmb_mandatory_radio_btn_uncheck=0x7f080765;
    /**
     * The more_offer_ constants cover pressed, selected and unselected states plus active and
     * inactive button styles. A state selector that references them needs every state it names to
     * stay defined here.
     */
    public static final int more_offer_filter_divider=0x7f080768;
    public static final int more_offer_pressed=0x7f080769;
    public static final int more_offer_selected=0x7f08076a;
    public static final int more_offer_sort_filter_button_style_active=0x7f08076b;
    public static final int more_offer_sort_filter_button_style_inactive=0x7f08076c;
    public static final int more_offer_tab=0x7f08076d;
    public static final int more_offer_unselected=0x7f08076e;
    public static final int mpo_diamond=0x7f08076f;
    public static final int mpo_milestone_bg_tick=0x7f080770;
    public static final int mpo_milestone_tick=0x7f080771;
    public static final int mpo_milestone_tick_gray=0x7f080772;
    public static final int mpo_silver=0x7f080773;
    public static final int ndc_booking_confirmation_default_bg=0x7f08079c;
    public static final int notification_error_icon=0x7f0807a7;
    public static final int notification_grey=0x7f0807a8;
    public static final int notification_reminder_icon=0x7f0807ab;
    public static final int offer_exclusive_arrow=0x7f0807b0;
    public static final int offer_exclusive_end=0x7f0807b1;
    public static final int offer_exclusive_label=0x7f0807b2;
    public static final int offercard_default=0x7f0807b3;
    public static final int olci_non_travel_bubble_bg=0x7f0807b4;
    public static final int olci_travel_bubble_bg=0x7f0807b5;
    public static final int operation=0x7f0807b8;
    public static final int operation_unread=0x7f0807b9;
    public static final int passenger_adult_dark_grey=0x7f0807ba;
    public static final int passenger_adult_white=0x7f0807bb;
    public static final int passenger_infant_black=0x7f0807bc;
    public static final int passenger_infant_grey=0x7f0807bd;
    public static final int passenger_infant_white=0x7f0807be;
    public static final int passenger_info_dark_gold=0x7f0807bf;
    public static final int payment_ic_holding_fee_tips=0x7f0807dd;
    public static final int payment_icon_arrow_out=0x7f0807e1;
    public static final int payment_save_card_rounded_background=0x7f0807f4;
    public static final int placeholder=0x7f0807fa;
    public static final int premium_economy=0x7f0807fe;
    public static final int premium_economy_left=0x7f0807ff;
    public static final int premium_economy_right=0x7f080800;
    public static final int profile_filled=0x7f080801;
    public static final int profile_outlined=0x7f080802;
    public static final int promotion_overlay=0x7f080803;
    public static final int protect_flight=0x7f080804;
    /**
     * rating_dialog_edittext_bg and rating_dialog_edittext_red_border_bg form a normal/red-border
     * pair. The same pattern appears in bg_custom_edit_text_view_normal and
     * bg_custom_edit_text_view_error near the top.
     */
    public static final int radio_button=0x7f08080a;
    public static final int rating=0x7f08080d;
    public static final int rating_dialog_edittext_bg=0x7f080810;
    public static final int rating_dialog_edittext_red_border_bg=0x7f080811;
    public static final int rating_unread=0x7f080813;
    public static final int rect_frame_background=0x7f080814;
    public static final int reminder_gold=0x7f080816;
    public static final int return_permit_image=0x7f08081b;
    public static final int ring_shape=0x7f08081c;
    public static final int round_corner_c9c9c9_bg=0x7f08081e;
    public static final int round_corner_golden_bg=0x7f08081f;
    public static final int round_rect=0x7f080820;
    public static final int seat_select_arrow=0x7f08085c;
    public static final int select_language=0x7f08085f;
    public static final int selector_city_selection_bg=0x7f080860;
    public static final int selector_city_selection_text=0x7f080861;
    public static final int selector_lan_selection_bg=0x7f080865;
    public static final int send_more_boarding_pass_bg=0x7f080868;
    public static final int shape=0x7f08086a;
    public static final int th_add_to_google_wallet_button=0x7f080889;
    public static final int tick=0x7f08088a;
    public static final int tick_cx_light_green=0x7f08088b;
    public static final int travel_alert_counter_yellow_bg=0x7f080898;
    public static final int travel_bubble_indicator_bg=0x7f080899;
    public static final int travel_doc_dark_gold=0x7f08089a;
    public static final int trip_planning_insurance_close_button=0x7f08089b;
    public static final int trip_planning_insurance_hero_placeholder=0x7f08089c;
    public static final int tsa_image=0x7f08089d;
    public static final int verification_box_bg=0x7f0808a0;
    public static final int view_booking_passenger_item_background=0x7f0808a3;
    public static final int view_dot_line_horizontal=0x7f0808a4;
    public static final int warning=0x7f0808a6;
    public static final int white_bg_grey_shadow=0x7f0808a7;
    public static final int white_shape_bg=0x7f0808ab;
    public static final int wifi=0x7f0808ac;
    /**
     * This is the final constant, and 0x7f0808b0 is the largest value in the class. Like the rest,
     * it sits in alphabetical position, so a new name sorting after zh_tw would be declared below
     * it.
     */
    public static final int zh_hk_add_to_google_wallet_button=0x7f0808af;
    public static final int zh_tw_add_to_google_wallet_button=0x7f0808b0;

    /**
     * With the constructor private and empty, nothing outside this class can create an instance.
     * The class body has no code that calls it, so no instance is ever made here.
     */
    private R$drawable() {}
}
