/*
 * Lists integer identifiers for drawable resources: backgrounds, buttons, icons and placeholder
 * images, each a public static final int. As compile-time constants, these values are inlined into
 * every class that reads them, so callers see a change only after they are recompiled. The values
 * rise with the field names and leave gaps. For example, ic_bus_burnt_orange is 2131231435 and the
 * next field, ic_check_circle, is 2131231747, so identifiers must be taken by name, never computed
 * from a neighbour.
 */
package com.jallenex.tsp;

public final class R$drawable {
    /**
     * Four bg_ entries cover the search panel header, a loading placeholder for search results,
     * and a window frame with its view placeholder.
     */
    public static final int bg_search_panel_header = 2131231076;
    public static final int bg_search_result_loading_placeholder = 2131231077;
    public static final int bg_window_frame = 2131231095;
    public static final int bg_window_view_placeholder = 2131231096;
    /**
     * There are two btn_ drawables: a back button and one for the fare card mixed-cabin itinerary.
     */
    public static final int btn_back = 2131231113;
    public static final int btn_fare_card_view_mixed_cabin_itinerary = 2131231127;
    public static final int ic_adult = 2131231391;
    /**
     * Several icons come as a plain and a _selected pair (afternoon, aircraft, early_morning,
     * evening, location, morning). Each pair is two separate identifiers, so selection-dependent
     * code must pick between them explicitly.
     */
    public static final int ic_afternoon = 2131231392;
    public static final int ic_afternoon_selected = 2131231393;
    public static final int ic_aircraft = 2131231394;
    /**
     * ic_aircraft has two variants, dark_gray and selected, at 2131231396 and 2131231397. These
     * skip 2131231395, the number after ic_aircraft's 2131231394.
     */
    public static final int ic_aircraft_dark_gray = 2131231396;
    public static final int ic_aircraft_selected = 2131231397;
    public static final int ic_alarm = 2131231398;
    public static final int ic_baggage_check_in_info_adult = 2131231408;
    public static final int ic_baggage_check_in_info_infant = 2131231409;
    public static final int ic_black_alert = 2131231431;
    public static final int ic_boh_banner_bg = 2131231432;
    public static final int ic_bookmark_flight_list_expired_remove_all = 2131231433;
    public static final int ic_brown_price_tag = 2131231434;
    public static final int ic_bus_burnt_orange = 2131231435;
    public static final int ic_check_circle = 2131231747;
    public static final int ic_clock = 2131231752;
    public static final int ic_confirmation_success = 2131231760;
    public static final int ic_contact_info = 2131231761;
    public static final int ic_copy = 2131231762;
    public static final int ic_cross_circle = 2131231764;
    public static final int ic_cxicon = 2131231765;
    public static final int ic_delete_trash = 2131231766;
    public static final int ic_depart = 2131231767;
    public static final int ic_down_array = 2131231770;
    public static final int ic_early_morning = 2131231774;
    public static final int ic_early_morning_selected = 2131231775;
    public static final int ic_earn_miles = 2131231776;
    public static final int ic_edit = 2131231777;
    /**
     * The edit icon comes in a default form and in black, green and white variants.
     */
    public static final int ic_edit_black = 2131231778;
    public static final int ic_edit_green = 2131231779;
    public static final int ic_edit_white = 2131231780;
    public static final int ic_evening = 2131231782;
    public static final int ic_evening_selected = 2131231783;
    /**
     * Fare card icons cover baggage, cancelling a flight, changing a flight, and seat.
     */
    public static final int ic_fare_card_baggage = 2131231785;
    public static final int ic_fare_card_cancel_flight = 2131231786;
    public static final int ic_fare_card_change_flight = 2131231787;
    public static final int ic_fare_card_seat = 2131231788;
    public static final int ic_flatbed = 2131231791;
    public static final int ic_flight = 2131231792;
    /**
     * Flight card icons include stop dots for the card and for its bottom sheet, bus, ferry and
     * train icons, and a heart in selected and unselected states.
     */
    public static final int ic_flight_card_bottom_sheet_stop_dot = 2131231794;
    public static final int ic_flight_card_bus = 2131231795;
    public static final int ic_flight_card_ferry = 2131231796;
    public static final int ic_flight_card_heart_selected = 2131231797;
    public static final int ic_flight_card_heart_unselected = 2131231798;
    public static final int ic_flight_card_stop_dot = 2131231799;
    public static final int ic_flight_card_train = 2131231800;
    public static final int ic_flight_departure_black = 2131231801;
    public static final int ic_flight_departure_white = 2131231802;
    public static final int ic_gift_card = 2131231806;
    /**
     * The ic_green_ set holds baggage, bus, placeholder circle, dine, olci, price tag and seat
     * icons.
     */
    public static final int ic_green_baggage = 2131231808;
    public static final int ic_green_bus = 2131231809;
    public static final int ic_green_circle_placeholder = 2131231810;
    public static final int ic_green_dine = 2131231811;
    public static final int ic_green_olci = 2131231812;
    public static final int ic_green_price_tag = 2131231813;
    public static final int ic_green_seat = 2131231814;
    public static final int ic_infant = 2131231827;
    public static final int ic_insurance_grey_bg = 2131231829;
    public static final int ic_insurance_travel = 2131231830;
    public static final int ic_legroom = 2131231837;
    public static final int ic_location = 2131231839;
    public static final int ic_location_selected = 2131231840;
    /**
     * Meal status has three icons (included, not included, on purchase). Wifi, further down, has
     * only included and not included.
     */
    public static final int ic_meal_included = 2131231854;
    public static final int ic_meal_not_included = 2131231855;
    public static final int ic_meal_on_purchase = 2131231856;
    public static final int ic_more = 2131231879;
    public static final int ic_morning = 2131231880;
    public static final int ic_morning_selected = 2131231881;
    public static final int ic_no_result_error = 2131231888;
    public static final int ic_notice = 2131231889;
    public static final int ic_od_bus = 2131231891;
    public static final int ic_od_dot = 2131231892;
    public static final int ic_plus_jade_default = 2131231916;
    public static final int ic_recommend_star = 2131231923;
    public static final int ic_red_dot = 2131231924;
    public static final int ic_right_arrow = 2131231943;
    public static final int ic_share_itinerary = 2131231950;
    public static final int ic_sort_filter = 2131231952;
    public static final int ic_swap = 2131231965;
    public static final int ic_swap_white = 2131231966;
    public static final int ic_tick = 2131231967;
    public static final int ic_unfold = 2131232004;
    public static final int ic_unfold_green = 2131232005;
    public static final int ic_uoicon = 2131232007;
    public static final int ic_voucher_card_promotion = 2131232013;
    public static final int ic_warning = 2131232016;
    public static final int ic_warning_circle = 2131232017;
    public static final int ic_white_gift_card = 2131232018;
    public static final int ic_white_price_tag = 2131232019;
    public static final int ic_wifi_included = 2131232020;
    public static final int ic_wifi_not_included = 2131232021;
    /**
     * The img_ entries are a provider logo and placeholder images for a passport, a returning
     * permit and img_placeholder_16_3.
     */
    public static final int img_insurance_provider_logo = 2131232507;
    public static final int img_passport_placeholder = 2131232510;
    public static final int img_placeholder_16_3 = 2131232512;
    public static final int img_returning_permit_placeholder = 2131232513;
    /**
     * The last field has a tsp_ prefix, unlike the other icons, and holds the largest value here,
     * 2131232926.
     */
    public static final int tsp_ic_info_circle_green = 2131232926;

    /**
     * The private constructor stops instances from being made outside this class, so it only
     * serves its static fields.
     */
    private R$drawable() {
    }
}
