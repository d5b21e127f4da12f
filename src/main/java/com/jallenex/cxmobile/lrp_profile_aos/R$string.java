/*
 * Gives eight string resources their integer ids, rising from 2131886130 to 2131886915, all above
 * the raw ids.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

public final class R$string {
    public static final int app_name = 2131886130;
    public static final int business_plus_pass_count_replacer_text = 2131886172;
    public static final int common_retry = 2131886336;
    public static final int hello_blank_fragment = 2131886521;
    public static final int icon_miles = 2131886531;
    public static final int icon_miles_currency = 2131886532;
    public static final int lrp_profile_aos_image_resource_description_logo = 2131886620;
    public static final int title_activity_main = 2131886915;

    private R$string() {
    }
}
