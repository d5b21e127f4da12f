/*
 * Maps dimension resource names to the int IDs that the Android resource table uses for them, so
 * layouts and code can ask for a size by symbol instead of by a literal number. Each member is a
 * public static final int with a constant initializer, which makes it a compile-time constant that
 * javac copies into any class that reads it. A caller turns an ID into pixels at run time through
 * the Android Resources API, for example getDimensionPixelSize; no size is stored here. The class
 * holds no state beyond these constants, and nothing in it has to run or be set up first.
 */
package com.ixtafen.cxmobile;

/**
 * Final, with only a private constructor, so it can be neither extended nor instantiated and is
 * used only through its static fields. In the order shown the IDs ascend, and the names fall in
 * character-code order: digits and underscores sort before lower-case letters and upper case
 * before lower case. So margin_2 follows margin_16, not margin_1.
 */
public final class R$dimen {
	/**
	 * Android packs three parts into a resource ID. The top byte, 0x7F, marks the application's
	 * own package. The next byte is the resource type, and every constant in this class has 0x07
	 * there. The low 16 bits index the entry within that type. Here that gives entry 0x0065, which
	 * is 101. The whole value is 2131165285 in decimal, and it is positive because 0x7F leaves the
	 * sign bit clear.
	 */
	public static final int activity_horizontal_margin = 0x7F070065;
	/**
	 * The booking_panel entries run without a break from 0x7F07007F to 0x7F070099: 0x99 minus 0x7F
	 * plus one gives 27 constants, one per line down to booking_panel_vertical_padding. The step
	 * from entry 0x65 in the field above to 0x7F here shows that neighbouring fields are not
	 * always one apart.
	 */
	public static final int booking_panel_cabin_class_horizontal_padding = 0x7F07007F;
	public static final int booking_panel_cabin_class_text_size = 0x7F070080;
	public static final int booking_panel_cabin_class_vertical_padding = 0x7F070081;
	public static final int booking_panel_date_grid_horizontal_padding = 0x7F070082;
	public static final int booking_panel_date_grid_vertical_padding = 0x7F070083;
	public static final int booking_panel_date_margin_bottom = 0x7F070084;
	public static final int booking_panel_date_text_size = 0x7F070085;
	public static final int booking_panel_horizontal_padding = 0x7F070086;
	public static final int booking_panel_item_vertical_margin = 0x7F070087;
	/**
	 * A single ID carries both width and height in its name. Whatever it resolves to is one value
	 * from the table, so a caller that sizes both axes from it gets a square.
	 */
	public static final int booking_panel_menu_boarding_passes_icon_height_width = 0x7F070088;
	public static final int booking_panel_od_horizontal_padding = 0x7F070089;
	public static final int booking_panel_od_vertical_padding = 0x7F07008A;
	public static final int booking_panel_passenger_grid_horizontal_padding = 0x7F07008B;
	public static final int booking_panel_passenger_grid_vertical_padding = 0x7F07008C;
	public static final int booking_panel_payment_alert_margin_bottom = 0x7F07008D;
	public static final int booking_panel_payment_alert_margin_top = 0x7F07008E;
	/**
	 * The _et_ and _tv_ parts of these names are kept exactly as written. Renaming a field here
	 * without renaming the resource it mirrors would make name-based lookups and this constant
	 * disagree.
	 */
	public static final int booking_panel_search_et_padding_left = 0x7F07008F;
	public static final int booking_panel_search_et_padding_right = 0x7F070090;
	public static final int booking_panel_search_et_vertical_padding = 0x7F070091;
	public static final int booking_panel_search_page_padding = 0x7F070092;
	public static final int booking_panel_search_title_padding = 0x7F070093;
	/**
	 * Lookups by name with Resources.getIdentifier must match this spelling exactly, including the
	 * camel-case textSize suffix that other fields spell text_size. The two spellings name
	 * different entries, and neither resolves to the other.
	 */
	public static final int booking_panel_search_title_textSize = 0x7F070094;
	public static final int booking_panel_search_tv_textSize = 0x7F070095;
	public static final int booking_panel_separate_horizontal_padding = 0x7F070096;
	public static final int booking_panel_travel_help_textSize = 0x7F070097;
	public static final int booking_panel_travel_help_vertical_padding = 0x7F070098;
	public static final int booking_panel_vertical_padding = 0x7F070099;
	/**
	 * The booking_summary run covers entries 0x9A to 0xA4, eleven in all, and carries on directly
	 * from the booking_panel run above, so 0x7F to 0xA4 is one unbroken block of 38 IDs.
	 */
	public static final int booking_summary_accepted_segment_border_width = 0x7F07009A;
	public static final int booking_summary_accepted_segment_shield_icon_height = 0x7F07009B;
	public static final int booking_summary_accepted_segment_shield_icon_width = 0x7F07009C;
	public static final int booking_summary_accepted_segment_text_margin_start = 0x7F07009D;
	public static final int booking_summary_accepted_segment_text_size = 0x7F07009E;
	public static final int booking_summary_accepted_segment_top_padding = 0x7F07009F;
	public static final int booking_summary_add_booking_margin_place_holder = 0x7F0700A0;
	public static final int booking_summary_add_booking_margin_top_48 = 0x7F0700A1;
	public static final int booking_summary_normal_segment_padding = 0x7F0700A2;
	public static final int booking_summary_segment_min_height = 0x7F0700A3;
	/**
	 * Because this is a compile-time constant, a class that reads
	 * booking_summary_tab_bar_elevation carries its own copy of 0x7F0700A4 once compiled. If the
	 * value here changes, that class keeps the number it copied until it is rebuilt.
	 */
	public static final int booking_summary_tab_bar_elevation = 0x7F0700A4;
	/**
	 * The entry index jumps from 0xA4 on the field above to 0xC1 here, a step of 29. Code must
	 * therefore never reach one dimension by adding an offset to another ID.
	 */
	public static final int cabin_preference_header_height = 0x7F0700C1;
	public static final int cabin_preference_item_width = 0x7F0700C2;
	/**
	 * The five cancel_booking fields take consecutive entries 0xC8 to 0xCC, directly after a step
	 * of six from cabin_preference_item_width at 0xC2.
	 */
	public static final int cancel_booking_confirm_alert_text_size = 0x7F0700C8;
	public static final int cancel_booking_flight_number_text_size = 0x7F0700C9;
	public static final int cancel_booking_horizontal_padding = 0x7F0700CA;
	public static final int cancel_booking_margin_bottom = 0x7F0700CB;
	public static final int cancel_booking_margin_top = 0x7F0700CC;
	/**
	 * The nine city_selection fields fill entries 0xD4 to 0xDC without a gap. Their names mix
	 * camel case (marginRight, paddingLeft) with snake case (item_padding), and each must be used
	 * exactly as spelled.
	 */
	public static final int city_selection_cancel_search_iv_marginRight = 0x7F0700D4;
	public static final int city_selection_cancel_search_tv_textSize = 0x7F0700D5;
	public static final int city_selection_item_height = 0x7F0700D6;
	public static final int city_selection_item_padding = 0x7F0700D7;
	public static final int city_selection_search_et_paddingLeft = 0x7F0700D8;
	public static final int city_selection_search_layout_horizontal_margin = 0x7F0700D9;
	public static final int city_selection_search_layout_vertical_margin = 0x7F0700DA;
	public static final int city_selection_tv_cancel_right_padding = 0x7F0700DB;
	public static final int city_selection_tv_cancel_width = 0x7F0700DC;
	/**
	 * The custom_error_dialog names spell textsize in lower case, a third spelling beside textSize
	 * and text_size elsewhere in the class. A name-based lookup has to use the spelling of the
	 * specific field.
	 */
	public static final int custom_error_dialog_description_textsize = 0x7F0700F6;
	public static final int custom_error_dialog_margin_left = 0x7F0700F7;
	public static final int custom_error_dialog_padding_top = 0x7F0700F8;
	public static final int custom_error_dialog_positive_btn_textsize = 0x7F0700F9;
	public static final int custom_error_dialog_title_margin_bottom = 0x7F0700FA;
	public static final int custom_error_dialog_title_textsize = 0x7F0700FB;
	/**
	 * Like every field here, this holds an ID, not a radius. Handing 0x7F0700FC straight to a
	 * method that expects pixels would pass 2131165436, since 0x7F070000 is 2131165184 and 0xFC
	 * adds 252. Resolve it through Resources first.
	 */
	public static final int cx_button_corner_radius = 0x7F0700FC;
	public static final int cx_button_stroke_width = 0x7F0700FD;
	/**
	 * Android APIs treat resource ID 0 as "no resource". None of these constants is zero, because
	 * each begins with 0x7F, so 0 stays free as an unset marker next to them. The digits in dp_0
	 * and dp_10 belong to the names only: the two IDs, 0x7F07013F and 0x7F070140, differ by one.
	 */
	public static final int dp_0 = 0x7F07013F;
	public static final int dp_10 = 0x7F070140;
	public static final int facebook_style_divider_height = 0x7F070141;
	public static final int facebook_style_view_height = 0x7F070142;
	public static final int facebook_style_view_margin = 0x7F070143;
	public static final int facebook_style_view_padding_left = 0x7F070144;
	/**
	 * fare_family_card_width sits at entry 0x145, directly after the facebook_style run at 0x141
	 * to 0x144, and is followed by a step of five to 0x14A.
	 */
	public static final int fare_family_card_width = 0x7F070145;
	/**
	 * The flight_status fields occupy entries 0x14A through 0x17F without a break: 0x17F minus
	 * 0x14A plus one is 54, matching the 54 flight_status constants down to
	 * flight_status_title_textsize.
	 */
	public static final int flight_status_by_flight_no_departure_top_margin = 0x7F07014A;
	public static final int flight_status_cta_button_padding = 0x7F07014B;
	public static final int flight_status_departing_from_margin_bottom = 0x7F07014C;
	public static final int flight_status_details_card_divider_height = 0x7F07014D;
	public static final int flight_status_details_card_flight_advice_layout_content_margin_top = 0x7F07014E;
	public static final int flight_status_details_card_flight_advice_layout_content_text = 0x7F07014F;
	public static final int flight_status_details_card_flight_advice_layout_line_margin_vertical = 0x7F070150;
	public static final int flight_status_details_card_flight_advice_layout_title_margin_top = 0x7F070151;
	public static final int flight_status_details_card_flight_advice_layout_title_text = 0x7F070152;
	/**
	 * The longest names in the class are still ordinary Java identifiers. They must stay
	 * character-for-character equal to the resource names so that name-based lookups and these
	 * constants refer to the same entry.
	 */
	public static final int flight_status_details_card_flight_departure_and_arrival_info_layout_actual_time_text = 0x7F070153;
	public static final int flight_status_details_card_flight_departure_and_arrival_info_layout_date_layout_margin = 0x7F070154;
	public static final int flight_status_details_card_flight_departure_and_arrival_info_layout_date_text = 0x7F070155;
	public static final int flight_status_details_card_flight_departure_and_arrival_info_layout_label_text = 0x7F070156;
	public static final int flight_status_details_card_flight_departure_and_arrival_info_layout_schedule_time_text = 0x7F070157;
	public static final int flight_status_details_card_flight_info_layout_code_num_text = 0x7F070158;
	public static final int flight_status_details_card_flight_info_layout_horizon_padding = 0x7F070159;
	public static final int flight_status_details_card_flight_info_layout_operated_text = 0x7F07015A;
	public static final int flight_status_details_card_flight_info_layout_vertical_padding = 0x7F07015B;
	public static final int flight_status_details_card_flight_info_line_vertical_margin = 0x7F07015C;
	public static final int flight_status_details_card_flight_rerouted_label_layout_label_text = 0x7F07015D;
	public static final int flight_status_details_card_flight_rerouted_label_layout_label_vertical_padding = 0x7F07015E;
	public static final int flight_status_details_card_flight_rerouted_label_layout_line_horizon_padding = 0x7F07015F;
	public static final int flight_status_details_card_flight_rerouted_label_layout_line_margin_bottom = 0x7F070160;
	public static final int flight_status_details_card_flight_rerouted_label_layout_line_margin_top = 0x7F070161;
	/**
	 * first_second_text sorts before first_title_text because 's' precedes 't'. That matches the
	 * ID order too, 0x162 before 0x163.
	 */
	public static final int flight_status_details_card_flight_status_summary_layout_first_second_text = 0x7F070162;
	public static final int flight_status_details_card_flight_status_summary_layout_first_title_text = 0x7F070163;
	public static final int flight_status_details_card_flight_status_summary_layout_horizon_padding = 0x7F070164;
	public static final int flight_status_details_card_flight_status_summary_layout_min_height = 0x7F070165;
	public static final int flight_status_details_card_flight_status_summary_layout_vertical_padding = 0x7F070166;
	public static final int flight_status_details_card_flight_terminal_layout_terminal_text = 0x7F070167;
	public static final int flight_status_details_card_flight_terminal_layout_terminal_text_horizon_padding = 0x7F070168;
	public static final int flight_status_details_card_flight_terminal_layout_terminal_text_vertical_padding = 0x7F070169;
	public static final int flight_status_details_card_normal_horizon_padding = 0x7F07016A;
	public static final int flight_status_details_card_normal_vertical_padding = 0x7F07016B;
	public static final int flight_status_details_card_terminal_between_time_padding = 0x7F07016C;
	public static final int flight_status_details_card_vertical_padding = 0x7F07016D;
	public static final int flight_status_enter_flight_no_bottom_margin = 0x7F07016E;
	public static final int flight_status_enter_flight_no_layout_padding = 0x7F07016F;
	public static final int flight_status_enter_flight_no_left_margin = 0x7F070170;
	public static final int flight_status_error_msg_layout_height = 0x7F070171;
	public static final int flight_status_error_msg_text_left_margin = 0x7F070172;
	public static final int flight_status_form_fields_height = 0x7F070173;
	/**
	 * Despite the word time in its name, this field is a dimension ID like its neighbours. It
	 * resolves to a size through Resources, not to a timestamp.
	 */
	public static final int flight_status_last_updated_time = 0x7F070174;
	public static final int flight_status_line_separator_padding = 0x7F070175;
	public static final int flight_status_notification_bar_content_size = 0x7F070176;
	public static final int flight_status_notification_bar_default_padding = 0x7F070177;
	public static final int flight_status_notification_bar_title_size = 0x7F070178;
	public static final int flight_status_page_padding = 0x7F070179;
	public static final int flight_status_radio_button_left_margin = 0x7F07017A;
	public static final int flight_status_radio_button_left_padding = 0x7F07017B;
	public static final int flight_status_radio_button_top_padding = 0x7F07017C;
	public static final int flight_status_title_height = 0x7F07017D;
	public static final int flight_status_title_left_padding = 0x7F07017E;
	public static final int flight_status_title_textsize = 0x7F07017F;
	/**
	 * The twenty flight_summary fields take entries 0x180 to 0x193. With flight_status they form
	 * one unbroken stretch of 74 IDs, from 0x14A to 0x193.
	 */
	public static final int flight_summary_card_category_departure_arrival_textSize = 0x7F070180;
	public static final int flight_summary_card_date_textSize = 0x7F070181;
	public static final int flight_summary_card_dotted_horizon_margin = 0x7F070182;
	public static final int flight_summary_card_empty_padding = 0x7F070183;
	public static final int flight_summary_card_empty_text = 0x7F070184;
	public static final int flight_summary_card_flight_number_textSize = 0x7F070185;
	public static final int flight_summary_card_flight_status_summary_layout_width = 0x7F070186;
	public static final int flight_summary_card_flight_status_summary_textSize = 0x7F070187;
	public static final int flight_summary_card_item_horizon_padding = 0x7F070188;
	public static final int flight_summary_card_item_min_height = 0x7F070189;
	public static final int flight_summary_card_item_vertical_padding = 0x7F07018A;
	public static final int flight_summary_card_no_stop_textSize = 0x7F07018B;
	public static final int flight_summary_card_time_textSize = 0x7F07018C;
	public static final int flight_summary_header_airportName_textSize = 0x7F07018D;
	public static final int flight_summary_header_code_textSize = 0x7F07018E;
	public static final int flight_summary_header_layout_horizontal_padding = 0x7F07018F;
	public static final int flight_summary_header_layout_vertical_bottom_padding = 0x7F070190;
	public static final int flight_summary_header_layout_vertical_padding = 0x7F070191;
	public static final int flight_summary_layout_horizontal_padding = 0x7F070192;
	public static final int flight_summary_layout_vertical_padding = 0x7F070193;
	/**
	 * A single-entry step separates this run from the one above: flight_summary ends at 0x193 and
	 * get_boarding_pass begins at 0x195.
	 */
	public static final int get_boarding_pass_page_flight_icon_height = 0x7F070195;
	public static final int get_boarding_pass_page_flight_icon_width = 0x7F070196;
	public static final int get_boarding_pass_page_general_horizontal_dotted_line_spacing10 = 0x7F070197;
	public static final int get_boarding_pass_page_line_height = 0x7F070198;
	/**
	 * The nine health_questionnaire fields run from 0x199 to 0x1A1. Names such as errorMsg and
	 * error_text_size mix spelling styles, and each resolves only under its exact name.
	 */
	public static final int health_questionnaire_common_line_height = 0x7F070199;
	public static final int health_questionnaire_common_margin = 0x7F07019A;
	public static final int health_questionnaire_errorMsg_top_margin = 0x7F07019B;
	public static final int health_questionnaire_error_text_size = 0x7F07019C;
	public static final int health_questionnaire_question_top_margin = 0x7F07019D;
	public static final int health_questionnaire_ratio_group_height = 0x7F07019E;
	public static final int health_questionnaire_ratio_text_margin_left = 0x7F07019F;
	public static final int health_questionnaire_ratio_text_min_width = 0x7F0701A0;
	public static final int health_questionnaire_text_size = 0x7F0701A1;
	/**
	 * The six home_screen fields fill 0x1B1 to 0x1B6. The ibe_fs run and info_icon_padding that
	 * follow continue without a break, giving 18 consecutive IDs from 0x1B1 to 0x1C2.
	 */
	public static final int home_screen_header_bell_width_height = 0x7F0701B1;
	public static final int home_screen_header_height = 0x7F0701B2;
	public static final int home_screen_header_unread_tv_height = 0x7F0701B3;
	public static final int home_screen_header_unread_tv_margin_right = 0x7F0701B4;
	public static final int home_screen_header_unread_tv_margin_top = 0x7F0701B5;
	public static final int home_screen_header_unread_tv_width = 0x7F0701B6;
	/**
	 * The eleven ibe_fs fields take entries 0x1B7 to 0x1C1, counted as 0x1C1 minus 0x1B7 plus one.
	 */
	public static final int ibe_fs_align_icon_margin_right = 0x7F0701B7;
	public static final int ibe_fs_content_text_size = 0x7F0701B8;
	public static final int ibe_fs_fare_content_margin = 0x7F0701B9;
	public static final int ibe_fs_icon_size = 0x7F0701BA;
	public static final int ibe_fs_margin = 0x7F0701BB;
	public static final int ibe_fs_margin_bottom = 0x7F0701BC;
	public static final int ibe_fs_padding = 0x7F0701BD;
	public static final int ibe_fs_remark_icon_size = 0x7F0701BE;
	public static final int ibe_fs_remark_vertical_margin = 0x7F0701BF;
	public static final int ibe_fs_title_text_size = 0x7F0701C0;
	public static final int ibe_fs_total_fare_margin = 0x7F0701C1;
	public static final int info_icon_padding = 0x7F0701C2;
	/**
	 * The eight input_fields constants run from 0x1C5 to 0x1CC, after a step of three from
	 * info_icon_padding at 0x1C2.
	 */
	public static final int input_fields_error_msg_layout_height = 0x7F0701C5;
	public static final int input_fields_error_msg_text_left_margin = 0x7F0701C6;
	public static final int input_fields_height = 0x7F0701C7;
	public static final int input_fields_margin_top = 0x7F0701C8;
	public static final int input_fields_no_error_text_size = 0x7F0701C9;
	public static final int input_fields_padding = 0x7F0701CA;
	public static final int input_fields_title_bottom_margin = 0x7F0701CB;
	public static final int input_fields_title_text_size = 0x7F0701CC;
	/**
	 * The upper-case OD in this name sorts before the lower-case currency on the next line because
	 * capital letters have lower character codes. The IDs follow the same order, 0x1CF then 0x1D0.
	 */
	public static final int item_flight_selection_list_card_OD_text_size = 0x7F0701CF;
	public static final int item_flight_selection_list_card_currency_text_size = 0x7F0701D0;
	public static final int item_flight_selection_list_card_flight_num_text_size = 0x7F0701D1;
	public static final int item_flight_selection_list_card_left_margin = 0x7F0701D2;
	public static final int item_flight_selection_list_card_left_padding = 0x7F0701D3;
	public static final int item_flight_selection_list_card_top_margin = 0x7F0701D4;
	public static final int item_flight_selection_list_card_top_padding = 0x7F0701D5;
	/**
	 * The seven kr_consent fields fill 0x1D9 to 0x1DF, and loading_circle_width continues at 0x1E0
	 * without a gap.
	 */
	public static final int kr_consent_content_line_spacing = 0x7F0701D9;
	public static final int kr_consent_content_text_size = 0x7F0701DA;
	public static final int kr_consent_margin_left = 0x7F0701DB;
	public static final int kr_consent_margin_right = 0x7F0701DC;
	public static final int kr_consent_margin_top = 0x7F0701DD;
	public static final int kr_consent_padding = 0x7F0701DE;
	public static final int kr_consent_title_text_size = 0x7F0701DF;
	public static final int loading_circle_width = 0x7F0701E0;
	/**
	 * Entry 0x1EC follows 0x1E0 on the line above, a step of twelve. Consecutive fields therefore
	 * say nothing about how far apart their IDs are.
	 */
	public static final int loading_margin_between_circle_and_text = 0x7F0701EC;
	public static final int loading_text = 0x7F0701ED;
	/**
	 * This is the widest step between neighbours in the class: from 0x1ED on loading_text to 0x387
	 * here is 0x19A, or 410 entries.
	 */
	public static final int manage_booking_between_margin = 0x7F070387;
	public static final int manage_booking_horizontal_margin = 0x7F070388;
	/**
	 * The margin_ fields sort by character, not by number: margin_10 and margin_107 come before
	 * margin_12. The suffix is part of the name and not the resolved size, so pick a field by
	 * name, never by its position or its digits. When resolving, getDimensionPixelOffset truncates
	 * to an int, while getDimensionPixelSize rounds and keeps a nonzero value at least one pixel,
	 * so the same ID can give results one pixel apart.
	 */
	public static final int margin_0 = 0x7F070389;
	public static final int margin_1 = 0x7F07038A;
	public static final int margin_10 = 0x7F07038B;
	/**
	 * margin_107 at 0x38C and margin_12 at 0x38E are one step apart in the list but two apart in
	 * ID.
	 */
	public static final int margin_107 = 0x7F07038C;
	public static final int margin_12 = 0x7F07038E;
	public static final int margin_13 = 0x7F07038F;
	public static final int margin_130 = 0x7F070390;
	public static final int margin_14 = 0x7F070391;
	public static final int margin_15 = 0x7F070392;
	public static final int margin_150 = 0x7F070393;
	public static final int margin_16 = 0x7F070394;
	/**
	 * margin_2 lands here, after margin_16 at 0x394, because the character '2' sorts after '1'.
	 * Its ID is 0x398.
	 */
	public static final int margin_2 = 0x7F070398;
	public static final int margin_20 = 0x7F070399;
	public static final int margin_22 = 0x7F07039A;
	public static final int margin_24 = 0x7F07039B;
	public static final int margin_26 = 0x7F07039E;
	public static final int margin_28 = 0x7F07039F;
	/**
	 * margin_3 follows margin_28 for the same character-order reason, and margin_4 further down
	 * follows margin_34.
	 */
	public static final int margin_3 = 0x7F0703A1;
	public static final int margin_32 = 0x7F0703A2;
	public static final int margin_34 = 0x7F0703A4;
	public static final int margin_4 = 0x7F0703A6;
	public static final int margin_40 = 0x7F0703A7;
	public static final int margin_41 = 0x7F0703A8;
	public static final int margin_44 = 0x7F0703A9;
	public static final int margin_46 = 0x7F0703AA;
	public static final int margin_48 = 0x7F0703AB;
	public static final int margin_5 = 0x7F0703AC;
	public static final int margin_50 = 0x7F0703AD;
	public static final int margin_55 = 0x7F0703AF;
	public static final int margin_56 = 0x7F0703B0;
	public static final int margin_6 = 0x7F0703B2;
	public static final int margin_60 = 0x7F0703B3;
	public static final int margin_64 = 0x7F0703B4;
	public static final int margin_68 = 0x7F0703B5;
	public static final int margin_7 = 0x7F0703B6;
	public static final int margin_8 = 0x7F0703B8;
	public static final int margin_80 = 0x7F0703B9;
	public static final int margin_88 = 0x7F0703BA;
	public static final int margin_90 = 0x7F0703BC;
	/**
	 * margin_cx_button closes the margin_ block because 'c' sorts after every digit. Its entry
	 * 0x3BD follows margin_90 at 0x3BC directly.
	 */
	public static final int margin_cx_button = 0x7F0703BD;
	/**
	 * The mbp fields span 0x3E4 to 0x413 with no gap: 0x413 minus 0x3E4 plus one is 48, matching
	 * the 48 mbp constants down to the passenger_list_card sizes.
	 */
	public static final int mbp_empty_view_margin_horizontal = 0x7F0703E4;
	public static final int mbp_empty_view_margin_top = 0x7F0703E5;
	public static final int mbp_empty_view_text_size = 0x7F0703E6;
	public static final int mbp_info_msg_page_item_content_size = 0x7F0703E7;
	public static final int mbp_info_msg_page_item_content_top_margin = 0x7F0703E8;
	public static final int mbp_info_msg_page_item_divider_top_margin = 0x7F0703E9;
	public static final int mbp_info_msg_page_item_horizontal_padding = 0x7F0703EA;
	public static final int mbp_info_msg_page_item_title_size = 0x7F0703EB;
	public static final int mbp_info_msg_page_item_top_padding = 0x7F0703EC;
	/**
	 * mbp_list_item_dash_divider sorts before mbp_list_item_day_height because "das" precedes
	 * "day". The IDs agree: 0x3ED, then 0x3EE.
	 */
	public static final int mbp_list_item_dash_divider_padding_horizontal = 0x7F0703ED;
	public static final int mbp_list_item_day_height = 0x7F0703EE;
	public static final int mbp_list_item_day_text_size = 0x7F0703EF;
	public static final int mbp_list_item_day_width = 0x7F0703F0;
	public static final int mbp_list_item_detail_date_layout_margin_top = 0x7F0703F1;
	public static final int mbp_list_item_detail_flight_code_layout_margin_top = 0x7F0703F2;
	public static final int mbp_list_item_detail_flight_layout_code_text_size_big = 0x7F0703F3;
	public static final int mbp_list_item_detail_flight_num_margin_right = 0x7F0703F4;
	public static final int mbp_list_item_detail_layout_margin_horizontal = 0x7F0703F5;
	public static final int mbp_list_item_detail_layout_margin_top = 0x7F0703F6;
	public static final int mbp_list_item_detail_layout_padding = 0x7F0703F7;
	public static final int mbp_list_item_detail_logo_margin_top = 0x7F0703F8;
	public static final int mbp_list_item_detail_passenger_layout_margin_top = 0x7F0703F9;
	public static final int mbp_list_item_detail_qr_bn_text_size = 0x7F0703FA;
	public static final int mbp_list_item_detail_qr_layout_margin_bottom = 0x7F0703FB;
	public static final int mbp_list_item_detail_qr_layout_margin_top = 0x7F0703FC;
	public static final int mbp_list_item_detail_qr_margin_top = 0x7F0703FD;
	public static final int mbp_list_item_detail_qr_title_min_width = 0x7F0703FE;
	public static final int mbp_list_item_detail_qr_view_height = 0x7F0703FF;
	public static final int mbp_list_item_detail_qr_view_width = 0x7F070400;
	public static final int mbp_list_item_flight_code_small = 0x7F070401;
	public static final int mbp_list_item_flight_layout_padding_horizontal = 0x7F070402;
	public static final int mbp_list_item_flight_num_margin_right = 0x7F070403;
	public static final int mbp_list_item_flight_num_text_size = 0x7F070404;
	public static final int mbp_list_item_month_height = 0x7F070405;
	public static final int mbp_list_item_month_width = 0x7F070406;
	/**
	 * The name is used exactly as spelled. A name-based lookup must use this spelling, not the
	 * month spelling on the two lines above.
	 */
	public static final int mbp_list_item_moth_text_size = 0x7F070407;
	public static final int mbp_list_item_padding_horizontal = 0x7F070408;
	public static final int mbp_list_item_refresh_layout_button_padding_horizontal = 0x7F070409;
	public static final int mbp_list_item_refresh_layout_button_padding_vertical = 0x7F07040A;
	public static final int mbp_list_item_refresh_layout_button_text_size = 0x7F07040B;
	public static final int mbp_list_item_refresh_layout_last_update_time_content_text_size = 0x7F07040C;
	public static final int mbp_list_item_refresh_layout_last_update_time_text_size = 0x7F07040D;
	public static final int mbp_list_item_refresh_layout_padding_horizontal = 0x7F07040E;
	public static final int mbp_list_item_refresh_layout_padding_vertical = 0x7F07040F;
	public static final int mbp_list_padding_horizontal = 0x7F070410;
	public static final int mbp_list_padding_vertical = 0x7F070411;
	public static final int mbp_main_page_passenger_list_card_little_content_text_size = 0x7F070412;
	public static final int mbp_main_page_passenger_list_card_little_title_text_size = 0x7F070413;
	/**
	 * The meal_pre_select run starts at 0x460, a step of 0x4D, or 77, from the last mbp entry at
	 * 0x413. From here through mmb_seat_preference_v2_list_item_text_size at 0x4D4 the entries are
	 * unbroken: 117 consecutive IDs.
	 */
	public static final int meal_pre_select_error_view_bottom_margin = 0x7F070460;
	public static final int meal_pre_select_horizontal_padding = 0x7F070461;
	public static final int meal_pre_select_linespacing = 0x7F070462;
	public static final int meal_pre_select_margin = 0x7F070463;
	/**
	 * The digits in meal_pre_select_margin_8 and meal_pre_select_text_14 are part of the names.
	 * Each field still holds a full ID, 0x7F070464 and 0x7F070465, and the actual size comes from
	 * the resource table.
	 */
	public static final int meal_pre_select_margin_8 = 0x7F070464;
	public static final int meal_pre_select_text_14 = 0x7F070465;
	public static final int meal_pre_select_vertical_padding = 0x7F070466;
	public static final int meal_selection_horizontal_padding = 0x7F070467;
	public static final int meal_selection_item_padding = 0x7F070468;
	public static final int meal_selection_meal_description_textSize = 0x7F070469;
	public static final int meal_selection_meal_title_textSize = 0x7F07046A;
	public static final int meal_selection_select_title_textSize = 0x7F07046B;
	public static final int meal_selection_vertical_padding = 0x7F07046C;
	/**
	 * membership_card_qrcode_width_and_height is one ID at 0x46D, between the meal_selection run
	 * ending at 0x46C and message_center starting at 0x46E.
	 */
	public static final int membership_card_qrcode_width_and_height = 0x7F07046D;
	/**
	 * The 38 message_center fields take entries 0x46E to 0x493, counted as 0x493 minus 0x46E plus
	 * one.
	 */
	public static final int message_center_back_icon_margin_left = 0x7F07046E;
	public static final int message_center_back_icon_width_and_height = 0x7F07046F;
	public static final int message_center_header_divider_height = 0x7F070470;
	public static final int message_center_header_height = 0x7F070471;
	public static final int message_center_header_title_margin_left_right = 0x7F070472;
	public static final int message_center_header_title_margin_top = 0x7F070473;
	public static final int message_center_notification_arrow_grid_width = 0x7F070474;
	public static final int message_center_notification_arrow_height = 0x7F070475;
	public static final int message_center_notification_arrow_margin_left = 0x7F070476;
	public static final int message_center_notification_arrow_margin_right = 0x7F070477;
	public static final int message_center_notification_arrow_width = 0x7F070478;
	public static final int message_center_notification_detail_page_timestamp_margin_bottom = 0x7F070479;
	/**
	 * The notification_hub fields sort before notification_icon because 'h' precedes 'i', and
	 * their IDs, 0x47A and 0x47B, come before 0x47C.
	 */
	public static final int message_center_notification_hub_display_height = 0x7F07047A;
	public static final int message_center_notification_hub_margin_top = 0x7F07047B;
	public static final int message_center_notification_icon_height = 0x7F07047C;
	public static final int message_center_notification_icon_margin_left = 0x7F07047D;
	public static final int message_center_notification_icon_margin_top = 0x7F07047E;
	public static final int message_center_notification_icon_width = 0x7F07047F;
	public static final int message_center_notification_message_content_margin_left = 0x7F070480;
	public static final int message_center_notification_message_content_margin_right = 0x7F070481;
	public static final int message_center_notification_message_content_padding_bottom = 0x7F070482;
	public static final int message_center_notification_message_content_padding_top = 0x7F070483;
	public static final int message_center_notification_message_content_text_size = 0x7F070484;
	public static final int message_center_notification_message_content_width = 0x7F070485;
	public static final int message_center_notification_message_timestamp_text_size = 0x7F070486;
	public static final int message_center_notification_no_message_content_margin_bottom = 0x7F070487;
	public static final int message_center_notification_no_message_content_text_size = 0x7F070488;
	public static final int message_center_notification_no_message_icon_height = 0x7F070489;
	public static final int message_center_notification_no_message_icon_margin_bottom = 0x7F07048A;
	public static final int message_center_notification_no_message_icon_width = 0x7F07048B;
	public static final int message_center_notification_no_message_layout_height = 0x7F07048C;
	public static final int message_center_notification_no_message_padding_top = 0x7F07048D;
	public static final int message_center_notification_timestamp_layout_padding_bottom = 0x7F07048E;
	public static final int message_center_notification_timestamp_layout_padding_top = 0x7F07048F;
	public static final int message_center_notification_timestamp_text_size = 0x7F070490;
	public static final int message_center_tab_layout_height = 0x7F070491;
	public static final int message_center_travel_margin_top = 0x7F070492;
	public static final int message_center_travel_title_margin = 0x7F070493;
	/**
	 * The 36 mmb_baggage_sub_page fields fill 0x494 to 0x4B7 without a gap, continuing directly
	 * from message_center_travel_title_margin at 0x493.
	 */
	public static final int mmb_baggage_sub_page_air_counter_adds_cells_margin_top = 0x7F070494;
	public static final int mmb_baggage_sub_page_air_counter_adds_padding_bottom = 0x7F070495;
	public static final int mmb_baggage_sub_page_air_counter_adds_padding_left = 0x7F070496;
	public static final int mmb_baggage_sub_page_air_counter_adds_padding_right = 0x7F070497;
	public static final int mmb_baggage_sub_page_air_counter_adds_text_size = 0x7F070498;
	public static final int mmb_baggage_sub_page_card_gap = 0x7F070499;
	public static final int mmb_baggage_sub_page_counter_closing_time_counter_not_hkg_margin_top = 0x7F07049A;
	public static final int mmb_baggage_sub_page_counter_closing_time_counter_not_hkg_padding_left = 0x7F07049B;
	public static final int mmb_baggage_sub_page_counter_closing_time_counter_not_hkg_padding_right = 0x7F07049C;
	public static final int mmb_baggage_sub_page_counter_closing_time_gate_not_hkg_padding_left = 0x7F07049D;
	public static final int mmb_baggage_sub_page_counter_closing_time_gate_not_hkg_padding_right = 0x7F07049E;
	public static final int mmb_baggage_sub_page_counter_closing_time_gate_not_hkg_text_size = 0x7F07049F;
	public static final int mmb_baggage_sub_page_counter_closing_time_msg_hkg_padding_left = 0x7F0704A0;
	public static final int mmb_baggage_sub_page_counter_closing_time_msg_hkg_padding_right = 0x7F0704A1;
	/**
	 * padding_bottom and padding_top come before the time_hkg fields because 'p' sorts before 't'.
	 * This character ordering, not the layout on screen, decides where each field sits.
	 */
	public static final int mmb_baggage_sub_page_counter_closing_time_padding_bottom = 0x7F0704A2;
	public static final int mmb_baggage_sub_page_counter_closing_time_padding_top = 0x7F0704A3;
	public static final int mmb_baggage_sub_page_counter_closing_time_time_hkg_padding_bottom = 0x7F0704A4;
	public static final int mmb_baggage_sub_page_counter_closing_time_time_hkg_padding_left = 0x7F0704A5;
	public static final int mmb_baggage_sub_page_counter_closing_time_time_hkg_padding_right = 0x7F0704A6;
	public static final int mmb_baggage_sub_page_counter_closing_time_time_hkg_padding_top = 0x7F0704A7;
	public static final int mmb_baggage_sub_page_counter_closing_time_time_hkg_text_size = 0x7F0704A8;
	public static final int mmb_baggage_sub_page_counter_closing_time_title_hkg_padding_left = 0x7F0704A9;
	public static final int mmb_baggage_sub_page_counter_closing_time_title_hkg_padding_right = 0x7F0704AA;
	public static final int mmb_baggage_sub_page_free_baggage_allowance_margin_top = 0x7F0704AB;
	public static final int mmb_baggage_sub_page_free_baggage_allowance_padding = 0x7F0704AC;
	public static final int mmb_baggage_sub_page_free_baggage_allowance_title_text_title = 0x7F0704AD;
	public static final int mmb_baggage_sub_page_gap_padding_left = 0x7F0704AE;
	public static final int mmb_baggage_sub_page_gap_padding_right = 0x7F0704AF;
	public static final int mmb_baggage_sub_page_no_baggage_msg_margin_top = 0x7F0704B0;
	public static final int mmb_baggage_sub_page_no_baggage_padding = 0x7F0704B1;
	public static final int mmb_baggage_sub_page_no_baggage_title_text_size = 0x7F0704B2;
	public static final int mmb_baggage_sub_page_normal_text_size = 0x7F0704B3;
	public static final int mmb_baggage_sub_page_padding_bottom = 0x7F0704B4;
	public static final int mmb_baggage_sub_page_padding_left = 0x7F0704B5;
	public static final int mmb_baggage_sub_page_padding_right = 0x7F0704B6;
	public static final int mmb_baggage_sub_page_padding_top = 0x7F0704B7;
	/**
	 * The five mmb_hub fields take 0x4B8 to 0x4BC. mmb_hub_shadow_height is its own entry,
	 * separate from shadow_height and retrieve_booking_shadow_height elsewhere in the class.
	 */
	public static final int mmb_hub_origin_and_destination_textsize = 0x7F0704B8;
	public static final int mmb_hub_segment_selector_height = 0x7F0704B9;
	public static final int mmb_hub_segment_status_textsize = 0x7F0704BA;
	public static final int mmb_hub_shadow_height = 0x7F0704BB;
	public static final int mmb_hub_time_and_flight_number_textsize = 0x7F0704BC;
	/**
	 * The eleven mmb_rearrange fields run from 0x4BD to 0x4C7, and mmb_seat_map at 0x4C8 follows
	 * directly.
	 */
	public static final int mmb_rearrange_cabin_class_padding_vertical = 0x7F0704BD;
	public static final int mmb_rearrange_header_height = 0x7F0704BE;
	public static final int mmb_rearrange_icon_height = 0x7F0704BF;
	public static final int mmb_rearrange_icon_width = 0x7F0704C0;
	public static final int mmb_rearrange_instruction_margin_bottom = 0x7F0704C1;
	public static final int mmb_rearrange_instruction_margin_left_right = 0x7F0704C2;
	public static final int mmb_rearrange_instruction_margin_top = 0x7F0704C3;
	public static final int mmb_rearrange_instruction_text_size = 0x7F0704C4;
	public static final int mmb_rearrange_od_dot_size = 0x7F0704C5;
	public static final int mmb_rearrange_transport_line_height = 0x7F0704C6;
	public static final int mmb_rearrange_transport_line_margin_top = 0x7F0704C7;
	public static final int mmb_seat_map_legend_key_layout_key_text_horizontal_padding = 0x7F0704C8;
	/**
	 * The mmb_seat_preference fields, the v2 ones included, fill 0x4C9 to 0x4D4. The v2 entries
	 * are separate IDs, so resolving one says nothing about its non-v2 counterpart.
	 */
	public static final int mmb_seat_preference_content_text_size = 0x7F0704C9;
	public static final int mmb_seat_preference_divider_height = 0x7F0704CA;
	public static final int mmb_seat_preference_list_item_rb_marginRight = 0x7F0704CB;
	public static final int mmb_seat_preference_list_item_text_size = 0x7F0704CC;
	/**
	 * list_marginTop follows list_item_text_size because "item" sorts before "marg". Its ID,
	 * 0x4CD, is one above 0x4CC.
	 */
	public static final int mmb_seat_preference_list_marginTop = 0x7F0704CD;
	public static final int mmb_seat_preference_normal_margin = 0x7F0704CE;
	public static final int mmb_seat_preference_normal_vertical_padding = 0x7F0704CF;
	public static final int mmb_seat_preference_title_marginLeft = 0x7F0704D0;
	public static final int mmb_seat_preference_title_text_size = 0x7F0704D1;
	public static final int mmb_seat_preference_v2_divider_height = 0x7F0704D2;
	public static final int mmb_seat_preference_v2_list_item_padding = 0x7F0704D3;
	public static final int mmb_seat_preference_v2_list_item_text_size = 0x7F0704D4;
	/**
	 * more_offer starts at 0x4D7, three past 0x4D4, which ends the run of 117 consecutive IDs.
	 * Since these are compile-time constants, any of them can serve as a case label in a switch
	 * over resource IDs.
	 */
	public static final int more_offer_card_padding_left_right = 0x7F0704D7;
	/**
	 * The multi_city and single_city entries are separate IDs, 0x4D8 and 0x4D9. Code that picks
	 * between the two layouts must choose the field before resolving it, not adjust the resolved
	 * value afterwards.
	 */
	public static final int more_offer_container_height_for_multi_city = 0x7F0704D8;
	public static final int more_offer_container_height_for_single_city = 0x7F0704D9;
	public static final int more_offer_filter_height = 0x7F0704DA;
	public static final int more_offer_filter_sort_list_item_height = 0x7F0704DB;
	public static final int more_offer_tab_height_for_multi_city = 0x7F0704DC;
	public static final int more_offer_tab_height_for_single_city = 0x7F0704DD;
	public static final int more_offer_tab_indicator_height = 0x7F0704DE;
	/**
	 * nav_header_seg_1_height starts a new stretch at 0x5AE, a step of 0xD0, or 208, from
	 * more_offer_tab_indicator_height at 0x4DE.
	 */
	public static final int nav_header_seg_1_height = 0x7F0705AE;
	public static final int nav_header_seg_2_height = 0x7F0705AF;
	public static final int no_internet_bar_description_textsize = 0x7F0705B0;
	/**
	 * notification_bar_height sits three entries after no_internet_bar_description_textsize: 0x5B3
	 * against 0x5B0.
	 */
	public static final int notification_bar_height = 0x7F0705B3;
	public static final int notification_bar_width = 0x7F0705B4;
	/**
	 * The seven offer_detail fields fill 0x5CB to 0x5D1. The olci run that follows picks up at
	 * 0x5D2 without a gap.
	 */
	public static final int offer_detail_fare_rules_item_content_margin = 0x7F0705CB;
	public static final int offer_detail_fare_rules_item_divider_margin = 0x7F0705CC;
	public static final int offer_detail_fare_rules_item_margin = 0x7F0705CD;
	public static final int offer_detail_fare_rules_page_margin = 0x7F0705CE;
	public static final int offer_detail_fare_rules_page_title_horizontal_margin = 0x7F0705CF;
	public static final int offer_detail_fare_rules_page_title_vertical_margin = 0x7F0705D0;
	public static final int offer_detail_field_margin_top = 0x7F0705D1;
	/**
	 * The olci fields span 0x5D2 to 0x5EE with one index skipped, at 0x5DE. That gives 29 minus
	 * one, or 28 constants, down to olci_pax_responsibility_text_size.
	 */
	public static final int olci_baggage_notice_page_horizontal_padding = 0x7F0705D2;
	public static final int olci_baggage_notice_page_item_padding = 0x7F0705D3;
	public static final int olci_baggage_notice_page_normal_text_size = 0x7F0705D4;
	public static final int olci_baggage_notice_page_vertical_padding = 0x7F0705D5;
	public static final int olci_baggage_notice_page_white_card_padding = 0x7F0705D6;
	public static final int olci_change_seat_confirmation_horizontal_padding = 0x7F0705D7;
	public static final int olci_change_seat_confirmation_item_padding = 0x7F0705D8;
	public static final int olci_change_seat_confirmation_note_text_size = 0x7F0705D9;
	public static final int olci_change_seat_confirmation_vertical_padding = 0x7F0705DA;
	public static final int olci_change_seat_summary_item_padding = 0x7F0705DB;
	public static final int olci_change_seat_summary_normal_text_size = 0x7F0705DC;
	public static final int olci_confirmation_check_in_status_text_size = 0x7F0705DD;
	/**
	 * olci_confirmation_flight_number_text_size is at 0x5DF, two past the check_in_status field at
	 * 0x5DD, the one break inside the olci run.
	 */
	public static final int olci_confirmation_flight_number_text_size = 0x7F0705DF;
	public static final int olci_confirmation_item_padding = 0x7F0705E0;
	public static final int olci_confirmation_item_padding_left = 0x7F0705E1;
	public static final int olci_confirmation_od_text_size = 0x7F0705E2;
	public static final int olci_confirmation_od_vertical_padding = 0x7F0705E3;
	public static final int olci_confirmation_pax_name_top_padding = 0x7F0705E4;
	public static final int olci_confirmation_pax_number_horizontal_padding = 0x7F0705E5;
	public static final int olci_confirmation_pax_number_text_size = 0x7F0705E6;
	public static final int olci_confirmation_remark_text_size = 0x7F0705E7;
	public static final int olci_confirmation_seat_section_padding = 0x7F0705E8;
	public static final int olci_hub_seat_tab_dash_margin_start = 0x7F0705E9;
	public static final int olci_hub_seat_tab_divider_dash_gap = 0x7F0705EA;
	public static final int olci_passenger_tab_item_status_container = 0x7F0705EB;
	public static final int olci_pax_responsibility_page_horizontal_padding = 0x7F0705EC;
	public static final int olci_pax_responsibility_page_vertical_padding = 0x7F0705ED;
	public static final int olci_pax_responsibility_text_size = 0x7F0705EE;
	/**
	 * page_content_description at 0x617 follows the last olci entry, 0x5EE, after a step of 41.
	 */
	public static final int page_content_description = 0x7F070617;
	public static final int page_content_title = 0x7F070618;
	public static final int passenger_detail_error_bar_margin = 0x7F070619;
	public static final int passenger_detail_title_content_margin = 0x7F07061A;
	public static final int passenger_detail_tsa_top_padding = 0x7F07061B;
	/**
	 * tsa_top_padding_zero is its own entry, 0x61C, next to tsa_top_padding at 0x61B. The value it
	 * resolves to comes from the resource table like any other and is not set by its name.
	 */
	public static final int passenger_detail_tsa_top_padding_zero = 0x7F07061C;
	/**
	 * payment_card_item_height at 0x621 and payment_card_title_text_size at 0x623 are two apart,
	 * and payment_confirmation follows at 0x624.
	 */
	public static final int payment_card_item_height = 0x7F070621;
	public static final int payment_card_title_text_size = 0x7F070623;
	public static final int payment_confirmation_payment_grey_shadow_margin_top_large = 0x7F070624;
	/**
	 * The twelve payment_hub fields run from 0x627 to 0x632. payment_hub_delete_btn_touch_size
	 * sorts before payment_hub_deleted_button_margin_right because '_' precedes 'd'.
	 */
	public static final int payment_hub_card_debit_margin = 0x7F070627;
	public static final int payment_hub_choose_pay_button_height = 0x7F070628;
	public static final int payment_hub_choose_pay_text_margin = 0x7F070629;
	public static final int payment_hub_choose_pay_text_margin_left = 0x7F07062A;
	public static final int payment_hub_choose_pay_text_margin_right = 0x7F07062B;
	public static final int payment_hub_choose_pay_text_margin_top = 0x7F07062C;
	public static final int payment_hub_choose_pay_text_size = 0x7F07062D;
	public static final int payment_hub_delete_btn_touch_size = 0x7F07062E;
	public static final int payment_hub_deleted_button_margin_right = 0x7F07062F;
	public static final int payment_hub_item_mini_height = 0x7F070630;
	public static final int payment_hub_store_card_unusable_bg_margin_top_and_button = 0x7F070631;
	public static final int payment_hub_text_size_small = 0x7F070632;
	/**
	 * The seventeen payment_summary fields take entries 0x643 to 0x653 without a gap.
	 */
	public static final int payment_summary_container_margin = 0x7F070643;
	public static final int payment_summary_flight_list_title = 0x7F070644;
	public static final int payment_summary_flight_list_title_margin_left = 0x7F070645;
	public static final int payment_summary_overlay_close_btn_margin_top = 0x7F070646;
	public static final int payment_summary_overlay_content_margin_img = 0x7F070647;
	public static final int payment_summary_overlay_content_margin_left = 0x7F070648;
	public static final int payment_summary_overlay_content_margin_right = 0x7F070649;
	public static final int payment_summary_overlay_icon_minHeight = 0x7F07064A;
	public static final int payment_summary_overlay_margin = 0x7F07064B;
	public static final int payment_summary_overlay_sub_title_margin_top = 0x7F07064C;
	public static final int payment_summary_overlay_title_margin_left = 0x7F07064D;
	public static final int payment_summary_overlay_title_margin_top = 0x7F07064E;
	public static final int payment_summary_overlay_title_size = 0x7F07064F;
	public static final int payment_summary_overlay_title_size_small = 0x7F070650;
	/**
	 * The with_checkbox and without_checkbox margins are separate IDs, 0x651 and 0x652. A caller
	 * must choose between them according to whether a checkbox is shown; one is not derived from
	 * the other.
	 */
	public static final int payment_summary_save_card_description_with_checkbox_margin_right = 0x7F070651;
	public static final int payment_summary_save_card_description_without_checkbox_margin_right = 0x7F070652;
	public static final int payment_summary_subtitle_padding_top = 0x7F070653;
	/**
	 * Four separate IDs, 0x662 to 0x665, give the bottom, left, right and top paddings. Each must
	 * be resolved on its own; no combined insets value is stored here.
	 */
	public static final int pressreader_dynamic_banner_cell_padding_bottom = 0x7F070662;
	public static final int pressreader_dynamic_banner_cell_padding_left = 0x7F070663;
	public static final int pressreader_dynamic_banner_cell_padding_right = 0x7F070664;
	public static final int pressreader_dynamic_banner_cell_padding_top = 0x7F070665;
	/**
	 * radio_button_text is a dimension ID, 0x7F070670. If it is resolved with getDimension, the
	 * result is in pixels, so passing it to TextView.setTextSize(float), which reads its argument
	 * as scaled points, would scale it a second time. Use the COMPLEX_UNIT_PX overload instead.
	 */
	public static final int radio_button_text = 0x7F070670;
	/**
	 * The rating fields span 0x673 to 0x682 with 0x675 skipped, giving 15 constants.
	 */
	public static final int rating_common_margin = 0x7F070673;
	public static final int rating_dialog_margin_bottom = 0x7F070674;
	public static final int rating_edittext_margin_top = 0x7F070676;
	public static final int rating_feedback_text_size = 0x7F070677;
	public static final int rating_icon_margin_top = 0x7F070678;
	public static final int rating_icon_size = 0x7F070679;
	public static final int rating_later_btn_margin_top = 0x7F07067A;
	public static final int rating_rating_star_common_padding = 0x7F07067B;
	public static final int rating_rating_star_right_padding = 0x7F07067C;
	public static final int rating_star_bar_height = 0x7F07067D;
	public static final int rating_submit_btn_margin_top = 0x7F07067E;
	public static final int rating_submit_btn_min_height = 0x7F07067F;
	public static final int rating_submit_text_size = 0x7F070680;
	public static final int rating_title_margin_top = 0x7F070681;
	public static final int rating_title_text_size = 0x7F070682;
	/**
	 * The remark_bar IDs step unevenly: 0x683, 0x685, 0x686, 0x689, 0x68B, 0x68C and 0x68D.
	 * Adjacent fields differ by one, two or three.
	 */
	public static final int remark_bar_msg_margin_bottom = 0x7F070683;
	/**
	 * The narrow and wide left margins are distinct entries. Code that switches between the two
	 * styles must swap the ID it resolves.
	 */
	public static final int remark_bar_msg_margin_left_narrow = 0x7F070685;
	public static final int remark_bar_msg_margin_left_wide = 0x7F070686;
	public static final int remark_bar_msg_margin_top = 0x7F070689;
	public static final int remark_bar_msg_text_size = 0x7F07068B;
	public static final int remark_bar_start_icon_margin = 0x7F07068C;
	public static final int remark_bar_start_icon_transparent_margin_left = 0x7F07068D;
	/**
	 * The eighteen retrieve_booking fields follow on without a gap, from 0x68E to 0x69F, straight
	 * after the last remark_bar entry at 0x68D.
	 */
	public static final int retrieve_booking_CTA_button_height = 0x7F07068E;
	public static final int retrieve_booking_dash_line_margin = 0x7F07068F;
	public static final int retrieve_booking_divider_height = 0x7F070690;
	public static final int retrieve_booking_error_msg_layout_height = 0x7F070691;
	public static final int retrieve_booking_error_msg_text_left_margin = 0x7F070692;
	public static final int retrieve_booking_family_name_margin_top = 0x7F070693;
	public static final int retrieve_booking_header_height = 0x7F070694;
	public static final int retrieve_booking_input_area_height = 0x7F070695;
	public static final int retrieve_booking_input_area_left_margin = 0x7F070696;
	public static final int retrieve_booking_item_left_right_margin = 0x7F070697;
	public static final int retrieve_booking_item_margin_top = 0x7F070698;
	public static final int retrieve_booking_item_top_bottom_margin = 0x7F070699;
	public static final int retrieve_booking_shadow_height = 0x7F07069A;
	public static final int retrieve_booking_space_between_label_hint = 0x7F07069B;
	public static final int retrieve_booking_static_describe_margin = 0x7F07069C;
	public static final int retrieve_booking_text_size_large = 0x7F07069D;
	public static final int retrieve_booking_text_size_normal = 0x7F07069E;
	public static final int retrieve_booking_text_size_small = 0x7F07069F;
	/**
	 * Both search_by_flight_no fields, 0x6A6 and 0x6A7, use the lower-case textsize spelling, and
	 * segment_select_nav_button_width continues at 0x6A8.
	 */
	public static final int search_by_flight_no_error_textsize = 0x7F0706A6;
	public static final int search_by_flight_no_flight_no_textsize = 0x7F0706A7;
	public static final int segment_select_nav_button_width = 0x7F0706A8;
	/**
	 * The 26 select_language fields run without a gap from 0x6A9 to 0x6C2.
	 */
	public static final int select_language_arrow_height = 0x7F0706A9;
	public static final int select_language_confirm_size = 0x7F0706AA;
	public static final int select_language_content_margin = 0x7F0706AB;
	public static final int select_language_content_margin_bottom = 0x7F0706AC;
	public static final int select_language_content_margin_top = 0x7F0706AD;
	public static final int select_language_country_and_language_margin_top = 0x7F0706AE;
	public static final int select_language_country_display_height = 0x7F0706AF;
	public static final int select_language_divider_height = 0x7F0706B0;
	public static final int select_language_divider_margin = 0x7F0706B1;
	public static final int select_language_divider_margin_top = 0x7F0706B2;
	public static final int select_language_language_size = 0x7F0706B3;
	public static final int select_language_locale_list_cancel_btn_margin = 0x7F0706B4;
	public static final int select_language_locale_list_cancel_right_btn_margin = 0x7F0706B5;
	public static final int select_language_locale_list_header_margin = 0x7F0706B6;
	/**
	 * header_margin_top_and_bottom sorts after header_margin because it extends that name, and
	 * before header_minHeight because 'a' precedes 'i'.
	 */
	public static final int select_language_locale_list_header_margin_top_and_bottom = 0x7F0706B7;
	public static final int select_language_locale_list_header_minHeight = 0x7F0706B8;
	public static final int select_language_locale_list_header_text_size = 0x7F0706B9;
	public static final int select_language_locale_list_input_box_height = 0x7F0706BA;
	public static final int select_language_locale_list_input_box_margin = 0x7F0706BB;
	public static final int select_language_locale_list_input_box_text_size = 0x7F0706BC;
	public static final int select_language_place_hold_height = 0x7F0706BD;
	public static final int select_language_sub_title_size = 0x7F0706BE;
	public static final int select_language_title_margin_left = 0x7F0706BF;
	public static final int select_language_title_margin_right = 0x7F0706C0;
	public static final int select_language_title_margin_top = 0x7F0706C1;
	public static final int select_language_title_size = 0x7F0706C2;
	/**
	 * select_travel_doc_sub_page_list_padding at 0x6CC begins a run of nine consecutive IDs
	 * through signin_overlay_no_error_textsize at 0x6D4.
	 */
	public static final int select_travel_doc_sub_page_list_padding = 0x7F0706CC;
	public static final int separator_height = 0x7F0706CD;
	public static final int setting_page_arrow_height = 0x7F0706CE;
	public static final int setting_page_arrow_margin = 0x7F0706CF;
	public static final int setting_page_country_display_height = 0x7F0706D0;
	public static final int setting_page_language_info_display_height = 0x7F0706D1;
	public static final int setting_page_select_language_margin = 0x7F0706D2;
	/**
	 * shadow_height, retrieve_booking_shadow_height at 0x69A and mmb_hub_shadow_height at 0x4BB
	 * are three unrelated entries. A change to the resource behind one leaves the others as they
	 * are.
	 */
	public static final int shadow_height = 0x7F0706D3;
	public static final int signin_overlay_no_error_textsize = 0x7F0706D4;
	/**
	 * single_token_scan_anim covers 0x6E0 and 0x6E1. The splash_screen pair that follows starts at
	 * 0x6E3, one index further on.
	 */
	public static final int single_token_scan_anim_height = 0x7F0706E0;
	public static final int single_token_scan_anim_width = 0x7F0706E1;
	public static final int splash_screen_oneworld_logo_height = 0x7F0706E3;
	public static final int splash_screen_oneworld_logo_width = 0x7F0706E4;
	/**
	 * The 0x7F package byte makes this the application's own status_bar_height, not the
	 * platform's. The platform entry of that name lives in the android package and is found with
	 * getIdentifier and package "android", so resolving this field gives the app's value.
	 */
	public static final int status_bar_height = 0x7F0706EB;
	public static final int status_bar_height_with_divider = 0x7F0706EC;
	/**
	 * The tab fields take 0x6FC to 0x6FE, and the seven terms_of_use fields continue from 0x6FF to
	 * 0x705.
	 */
	public static final int tab_height_for_multi_tabs = 0x7F0706FC;
	public static final int tab_indicator_height = 0x7F0706FD;
	public static final int tab_layout_textview_margin = 0x7F0706FE;
	public static final int terms_of_use_check_box_height = 0x7F0706FF;
	public static final int terms_of_use_check_box_layout_margin_left = 0x7F070700;
	public static final int terms_of_use_check_box_layout_margin_top = 0x7F070701;
	public static final int terms_of_use_normal_margin = 0x7F070702;
	public static final int terms_of_use_normal_margin_bottom = 0x7F070703;
	public static final int terms_of_use_part_one_text_size = 0x7F070704;
	public static final int terms_of_use_part_two_text_size = 0x7F070705;
	/**
	 * The text_ fields span 0x706 to 0x713 with 0x707 and 0x70F skipped, giving twelve constants.
	 * All their suffixes have two digits, so character order and numeric order agree here. The
	 * suffix is still only a name: text_10 is 0x7F070706, not a ten-unit size.
	 */
	public static final int text_10 = 0x7F070706;
	public static final int text_12 = 0x7F070708;
	public static final int text_13 = 0x7F070709;
	public static final int text_14 = 0x7F07070A;
	public static final int text_16 = 0x7F07070B;
	public static final int text_17 = 0x7F07070C;
	public static final int text_18 = 0x7F07070D;
	public static final int text_20 = 0x7F07070E;
	/**
	 * text_24 is at 0x710, two above text_20 at 0x70E, the second break in the text_ run.
	 */
	public static final int text_24 = 0x7F070710;
	public static final int text_28 = 0x7F070711;
	public static final int text_30 = 0x7F070712;
	public static final int text_32 = 0x7F070713;
	/**
	 * The two travel_doc divider paddings are adjacent IDs, 0x724 and 0x725, after a step of 0x11
	 * from text_32.
	 */
	public static final int travel_doc_divider_large_padding = 0x7F070724;
	public static final int travel_doc_divider_padding = 0x7F070725;
	/**
	 * The tray_navigation IDs are scattered: 0x73C, then 0x73F to 0x748, then 0x74E and 0x752.
	 * Their spacing shows that fields sharing a prefix need not be close in ID.
	 */
	public static final int tray_navigation_booking_airport_text_size = 0x7F07073C;
	public static final int tray_navigation_booking_sub_page_layout_padding = 0x7F07073F;
	public static final int tray_navigation_booking_sub_page_text_padding_bottom = 0x7F070740;
	public static final int tray_navigation_booking_sub_page_text_padding_left = 0x7F070741;
	public static final int tray_navigation_booking_sub_page_text_padding_right = 0x7F070742;
	public static final int tray_navigation_booking_sub_page_text_padding_top = 0x7F070743;
	public static final int tray_navigation_booking_sub_page_text_size = 0x7F070744;
	public static final int tray_navigation_menu_item_booking_tv_day_height = 0x7F070745;
	public static final int tray_navigation_menu_item_booking_tv_day_width = 0x7F070746;
	public static final int tray_navigation_menu_item_booking_tv_month_height = 0x7F070747;
	public static final int tray_navigation_menu_item_booking_tv_month_width = 0x7F070748;
	/**
	 * The icon padding at 0x74E and the text padding at 0x752 are four entries apart, though they
	 * sit on adjacent lines.
	 */
	public static final int tray_navigation_menu_item_icon_padding = 0x7F07074E;
	public static final int tray_navigation_menu_item_text_padding = 0x7F070752;
	/**
	 * The nine view_booking fields fill 0x756 to 0x75E. That makes 0x75E the highest entry in the
	 * class, so the 628 constants here spread over the 1786 index values from 0x65 to 0x75E.
	 */
	public static final int view_booking_flight_completion_margin_bottom = 0x7F070756;
	public static final int view_booking_horizontal_padding = 0x7F070757;
	public static final int view_booking_infant_tv_textSize = 0x7F070758;
	public static final int view_booking_passenger_number_margin_bottom = 0x7F070759;
	public static final int view_booking_passenger_tv_textSize = 0x7F07075A;
	public static final int view_booking_press_reader_banner_content_padding_bottom = 0x7F07075B;
	public static final int view_booking_press_reader_banner_content_padding_left_right = 0x7F07075C;
	/**
	 * This is one ID for row spacing. Whatever it resolves to applies to each gap between rows it
	 * is used for, not to the list as a whole.
	 */
	public static final int view_booking_service_availability_seat_selection_row_spacing = 0x7F07075D;
	public static final int view_booking_vertical_padding = 0x7F07075E;

	/**
	 * This is the only constructor, and it is private, so no other class can create an instance.
	 * Nothing inside the class calls it either.
	 */
	private R$dimen() {
	}
}
