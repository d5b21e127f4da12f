/*
 * Holds int identifiers for string resources; code passes one to Context.getString or
 * Resources.getString, and Android returns the text for the current configuration. The class only
 * supplies keys, so the text itself lives in the resource tables and each field just names one
 * entry there. Because each field is a static final int with a constant initializer, Java copies
 * its value into every class that reads it, so a class that uses a changed value sees it only
 * after that class is rebuilt.
 */
package com.ixtafen.cxmobile;

/** application string */
public final class R$string {

    /**
     * Treat each value as opaque: compare it or pass it whole, and never do arithmetic on it,
     * since neighbouring fields are not always one apart; for example, _switch_environment is
     * 2131886090 and the next field, a_z, is 2131886095.
     */
    public static final int _00_00_11_59 = 2131886080;

    public static final int _123 = 2131886081;

    public static final int _12_00_17_59 = 2131886082;

    public static final int _12_oct_11_15_gmt_8 = 2131886083;

    public static final int _15_oct_14_15_hkt_gmt_8 = 2131886084;

    public static final int _18_00_23_59 = 2131886085;

    public static final int _1_travel_alert = 2131886086;

    public static final int _28 = 2131886087;

    public static final int _from = 2131886088;

    public static final int _premium_economy = 2131886089;

    public static final int _switch_environment = 2131886090;

    public static final int a_z = 2131886095;

    public static final int ads_text = 2131886123;

    public static final int alert = 2131886124;

    public static final int amicon = 2131886125;

    public static final int app_exclusive = 2131886129;

    public static final int back = 2131886134;

    public static final int branch_sdk_host = 2131886151;

    public static final int buildTime = 2131886170;

    public static final int bullet = 2131886171;

    public static final int cabin_class_unavailable_message = 2131886173;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886296;

    public static final int common_retry = 2131886336;

    public static final int companion_fare = 2131886339;

    public static final int cx_app_name = 2131886346;

    public static final int dash = 2131886348;

    public static final int default_dpi_label = 2131886351;

    public static final int default_notification_channel_description = 2131886354;

    public static final int default_notification_channel_id = 2131886355;

    public static final int default_notification_channel_name = 2131886356;

    /**
     * Fields like this hold only the lookup key; the string they lead to is read at run time with
     * getString, so changing that string needs no change to the Java code that uses the field.
     */
    public static final int default_web_client_id = 2131886358;

    public static final int economy = 2131886360;

    public static final int economy_class_travel_01_apr_2016_31_mar_2017 = 2131886361;

    public static final int firebase_database_url = 2131886418;

    /**
     * The font fields name string resources, so getString returns a String here, not a Typeface;
     * turning that text into a font is left to whatever code reads it.
     */
    public static final int font_bold = 2131886419;

    public static final int font_cathay_sans_bold = 2131886420;

    public static final int font_cathay_sans_medium = 2131886422;

    public static final int font_cathay_sans_regular = 2131886423;

    public static final int font_light = 2131886427;

    public static final int font_medium = 2131886428;

    public static final int font_regular = 2131886429;

    public static final int fragment_number = 2131886450;

    public static final int from = 2131886451;

    public static final int from_hkd8_854 = 2131886452;

    public static final int from_jpy60_000 = 2131886453;

    public static final int gcm_defaultSenderId = 2131886505;

    /**
     * The _EN, _SC and _TC suffixes make three separate resources. Android's locale matching picks
     * among variants of one resource name, not among different names, so a caller must choose
     * which of the three fields to read.
     */
    public static final int general_frmAppTour_legalAdviceContent_EN = 2131886506;

    public static final int general_frmAppTour_legalAdviceContent_SC = 2131886507;

    public static final int general_frmAppTour_legalAdviceContent_TC = 2131886508;

    /**
     * The title fields split by the same three suffixes as the content fields above, so a caller
     * showing both a title and its content should read the pair with the matching suffix.
     */
    public static final int general_frmAppTour_legalAdviceTitle_EN = 2131886509;

    public static final int general_frmAppTour_legalAdviceTitle_SC = 2131886510;

    public static final int general_frmAppTour_legalAdviceTitle_TC = 2131886511;

    public static final int google_api_key = 2131886515;

    public static final int google_app_id = 2131886516;

    public static final int google_crash_reporting_api_key = 2131886517;

    public static final int google_storage_bucket = 2131886518;

    public static final int header_icon = 2131886520;

    public static final int hsbc_card_promotion = 2131886529;

    public static final int loading = 2131886617;

    public static final int london = 2131886618;

    public static final int lounge = 2131886619;

    public static final int marketing_cloud_app_endpoint = 2131886708;

    public static final int marketing_cloud_mobile_push_access_token = 2131886709;

    public static final int marketing_cloud_mobile_push_application_id = 2131886710;

    public static final int navigation_drawer_close = 2131886802;

    public static final int navigation_drawer_open = 2131886803;

    public static final int new_search = 2131886805;

    public static final int notification = 2131886808;

    public static final int notification_dot_number = 2131886809;

    public static final int offers = 2131886811;

    public static final int plus = 2131886851;

    public static final int prem_promo = 2131886853;

    public static final int premium_economy = 2131886854;

    public static final int press_reader_subscription_key = 2131886855;

    public static final int project_id = 2131886856;

    /**
     * A long resource name gives an equally long field name; the value simply continues on the
     * next line and is one ordinary constant like the rest.
     */
    public static final int reminds_you_for_flight_updates_and_when_online_check_in_is_available =
            2131886864;

    public static final int save_to_google_pay = 2131886865;

    public static final int search_language = 2131886876;

    public static final int separator = 2131886883;

    public static final int sort = 2131886887;

    public static final int status_icon_1 = 2131886892;

    public static final int step_1 = 2131886894;

    public static final int step_2 = 2131886895;

    public static final int string_with_separator = 2131886897;

    public static final int subscribe_to_pre_flight_reminder_emails = 2131886899;

    public static final int swipe_left = 2131886901;

    public static final int swipe_right = 2131886902;

    public static final int switch_environment = 2131886903;

    public static final int tealium_env = 2131886908;

    public static final int text_plus = 2131886912;

    public static final int text_separator = 2131886913;

    public static final int there_are_currently_no_offers_for_this_city_please_select_other_cities_or_start_a_new_search_to_see_our_latest_fares =
            2131886914;

    public static final int to_everywhere = 2131886916;

    public static final int transit_visa = 2131886920;

    public static final int upgrade_to = 2131886925;

    public static final int use_a_new_travel_document = 2131886926;

    public static final int used_passes = 2131886934;

    public static final int you_may_enjoy = 2131886938;

    /**
     * The private constructor and the final class stop instances and subclasses, so the class is
     * only ever used through its static fields.
     */
    private R$string() {}
}
