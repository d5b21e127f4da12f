/*
 * Twenty-one int constants, each naming one layout resource, held in a class that cannot be
 * instantiated. Callers pass them to inflation calls, for example
 * setContentView(R$layout.activity_scan_passport), and the values increase down the list in the
 * same order as the names.
 */
package com.obvonia.ssbd;

public final class R$layout {
    /**
     * The activity_ entries come first, followed by the card, item, dialog, tool_bar and view
     * entries, which keeps the list in alphabetical order.
     */
    public static final int activity_bag_add_second = 2131558446;
    public static final int activity_bag_attached = 2131558447;
    public static final int activity_bag_manipulation = 2131558448;
    public static final int activity_flight_information = 2131558474;
    public static final int activity_in_progress = 2131558485;
    public static final int activity_pairing = 2131558533;
    public static final int activity_scan_bag_tag = 2131558546;
    public static final int activity_scan_passport = 2131558547;
    public static final int activity_security_consent = 2131558551;
    public static final int activity_self_bag_drop_process = 2131558555;
    public static final int activity_show_claim_tag = 2131558559;
    public static final int activity_show_result = 2131558560;
    public static final int activity_webview = 2131558574;
    public static final int card_weight_detail = 2131558597;
    public static final int claim_tag_item = 2131558598;
    public static final int custom_alert_dialog = 2131558610;
    public static final int dialog_fail_scan_passport = 2131558686;
    public static final int dialog_loading_spinner = 2131558687;
    public static final int dialog_scan_passport = 2131558690;
    public static final int tool_bar = 2131559280;
    public static final int view_bag_checked = 2131559282;

    private R$layout() {
    }
}
