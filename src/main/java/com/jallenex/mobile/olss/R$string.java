/*
 * Lists int identifiers for named string values, one public static final constant per name, in a
 * final class that cannot be instantiated. The values are distinct and rise in the order listed,
 * with gaps between some neighbours, so no two names share an identifier. Being compile-time
 * constants, the values are copied into each class that reads them when that class is compiled.
 */
package com.jallenex.mobile.olss;

public final class R$string {
    public static final int branch_sdk_host = 2131886151;
    public static final int bullet = 2131886171;
    public static final int common_retry = 2131886336;
    public static final int cx_app_name = 2131886346;
    public static final int dash = 2131886348;
    public static final int default_dpi_label = 2131886351;
    public static final int default_notification_channel_description = 2131886354;
    public static final int default_notification_channel_id = 2131886355;
    public static final int default_notification_channel_name = 2131886356;
    public static final int font_bold = 2131886419;
    public static final int font_cathay_sans_bold = 2131886420;
    public static final int font_cathay_sans_light = 2131886421;
    public static final int font_cathay_sans_medium = 2131886422;
    public static final int font_cathay_sans_regular = 2131886423;
    public static final int font_light = 2131886427;
    public static final int font_medium = 2131886428;
    public static final int font_regular = 2131886429;
    /**
     * The _EN, _SC and _TC names come in two sets of three, for content and title, and hold six
     * consecutive values from 2131886506 to 2131886511.
     */
    public static final int general_frmAppTour_legalAdviceContent_EN = 2131886506;
    public static final int general_frmAppTour_legalAdviceContent_SC = 2131886507;
    public static final int general_frmAppTour_legalAdviceContent_TC = 2131886508;
    public static final int general_frmAppTour_legalAdviceTitle_EN = 2131886509;
    public static final int general_frmAppTour_legalAdviceTitle_SC = 2131886510;
    public static final int general_frmAppTour_legalAdviceTitle_TC = 2131886511;
    public static final int header_icon = 2131886520;
    public static final int lounge = 2131886619;
    public static final int marketing_cloud_app_endpoint = 2131886708;
    public static final int marketing_cloud_mobile_push_access_token = 2131886709;
    public static final int marketing_cloud_mobile_push_application_id = 2131886710;
    public static final int notification_dot_number = 2131886809;
    public static final int plus = 2131886851;
    public static final int reminds_you_for_flight_updates_and_when_online_check_in_is_available = 2131886864;
    public static final int separator = 2131886883;
    /**
     * status_icon_1, status_icon_2, step_1 and step_2 hold four consecutive values, 2131886892 to
     * 2131886895, so each numbered name has its own identifier.
     */
    public static final int status_icon_1 = 2131886892;
    public static final int status_icon_2 = 2131886893;
    public static final int step_1 = 2131886894;
    public static final int step_2 = 2131886895;
    public static final int subscribe_to_pre_flight_reminder_emails = 2131886899;
    public static final int swipe_left = 2131886901;
    public static final int swipe_right = 2131886902;
    public static final int switch_environment = 2131886903;
    public static final int tealium_account = 2131886906;
    public static final int tealium_dataSource = 2131886907;
    public static final int tealium_env = 2131886908;
    public static final int tealium_instance = 2131886909;
    public static final int tealium_profile = 2131886910;
    public static final int toolbar_offers = 2131886917;
    public static final int use_a_new_travel_document = 2131886926;

    /**
     * The private constructor with the final class means the class cannot be instantiated or
     * subclassed from outside, so its constants are read only through the class name.
     */
    private R$string() {
    }
}
