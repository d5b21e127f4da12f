/*
 * Collects the integer identifiers of color resources for backgrounds, borders, text, fills,
 * masks, shadows, icon tints, fare-class styling and seat-map cells, one public static final field
 * per color. Every field is a compile-time constant, so Java copies its value into each class that
 * reads it when that class is compiled. A changed value here reaches those callers only after they
 * are recompiled. The values rise in the same order as the field names but leave gaps, so no
 * identifier can be reached from another by adding an offset.
 */
package com.jallenex.tsp;

public final class R$color {
    /**
     * The background_ group covers states (active, alert, disable, success, warning, selected dark
     * and light), label tiers and general tiers from primary to tertiary. Gaps start here:
     * background_disable is 2131099712 and the next field, background_label_primary, is
     * 2131099715, a step of 3 rather than 1.
     */
    public static final int background_active = 2131099708;
    public static final int background_alert = 2131099709;
    public static final int background_dark_gray = 2131099710;
    public static final int background_dialog = 2131099711;
    public static final int background_disable = 2131099712;
    public static final int background_label_primary = 2131099715;
    public static final int background_label_secondary = 2131099716;
    public static final int background_label_tertiary = 2131099717;
    public static final int background_light_orange = 2131099718;
    public static final int background_payment_light = 2131099721;
    public static final int background_primary = 2131099722;
    public static final int background_promotion = 2131099723;
    public static final int background_promotion_light = 2131099724;
    public static final int background_secondary = 2131099725;
    public static final int background_selected_dark = 2131099726;
    public static final int background_selected_light = 2131099727;
    public static final int background_success = 2131099728;
    public static final int background_tertiary = 2131099729;
    public static final int background_warning = 2131099730;
    /**
     * Only primary, secondary, tertiary and warning border colors exist. Their values 2131099858,
     * 2131099860, 2131099862 and 2131099863 step by 2, 2 and then 1.
     */
    public static final int border_primary = 2131099858;
    public static final int border_secondary = 2131099860;
    public static final int border_tertiary = 2131099862;
    public static final int border_warning = 2131099863;
    public static final int error_bar_background = 2131100246;
    public static final int error_bar_text = 2131100247;
    /**
     * Fare-class colors are named by cabin, then an optional tier (essential, flex, light), then a
     * role: color_bg, a start and end pair, or text_color for the whole cabin. Business and
     * economy each define all three tiers.
     */
    public static final int fare_class_business_color_bg = 2131100252;
    public static final int fare_class_business_essential_color_bg = 2131100253;
    public static final int fare_class_business_essential_end = 2131100254;
    public static final int fare_class_business_essential_start = 2131100255;
    public static final int fare_class_business_flex_color_bg = 2131100256;
    public static final int fare_class_business_flex_end = 2131100257;
    public static final int fare_class_business_flex_start = 2131100258;
    public static final int fare_class_business_light_color_bg = 2131100259;
    public static final int fare_class_business_light_end = 2131100260;
    public static final int fare_class_business_light_start = 2131100261;
    public static final int fare_class_business_text_color = 2131100262;
    public static final int fare_class_economy_color_bg = 2131100263;
    public static final int fare_class_economy_essential_color_bg = 2131100264;
    public static final int fare_class_economy_essential_end = 2131100265;
    public static final int fare_class_economy_essential_start = 2131100266;
    public static final int fare_class_economy_flex_color_bg = 2131100267;
    public static final int fare_class_economy_flex_end = 2131100268;
    public static final int fare_class_economy_flex_start = 2131100269;
    public static final int fare_class_economy_light_color_bg = 2131100270;
    public static final int fare_class_economy_light_end = 2131100271;
    public static final int fare_class_economy_light_start = 2131100272;
    public static final int fare_class_economy_text_color = 2131100273;
    /**
     * First class defines only the flex tier, with no essential or light fields. Code that builds
     * a color choice from a cabin and a tier must therefore handle combinations that have no
     * constant here.
     */
    public static final int fare_class_first_color_bg = 2131100274;
    public static final int fare_class_first_flex_color_bg = 2131100275;
    public static final int fare_class_first_flex_end = 2131100276;
    public static final int fare_class_first_flex_start = 2131100277;
    public static final int fare_class_first_text_color = 2131100278;
    /**
     * Premium economy defines essential and flex tiers but, unlike business and economy, no light
     * tier.
     */
    public static final int fare_class_premium_economy_color_bg = 2131100279;
    public static final int fare_class_premium_economy_essential_color_bg = 2131100280;
    public static final int fare_class_premium_economy_essential_end = 2131100281;
    public static final int fare_class_premium_economy_essential_start = 2131100282;
    public static final int fare_class_premium_economy_flex_color_bg = 2131100283;
    public static final int fare_class_premium_economy_flex_end = 2131100284;
    public static final int fare_class_premium_economy_flex_start = 2131100285;
    public static final int fare_class_premium_economy_text_color = 2131100286;
    public static final int fill_primary = 2131100287;
    public static final int fill_secondary = 2131100288;
    public static final int fill_skeleton = 2131100289;
    public static final int image_gradient_black = 2131100380;
    public static final int image_gradient_dark_grey = 2131100381;
    public static final int image_gradient_light_grey = 2131100382;
    public static final int line_primary = 2131100401;
    public static final int line_secondary = 2131100402;
    public static final int line_tertiary = 2131100403;
    public static final int mask_book_trip_background = 2131100886;
    public static final int mask_title_bar = 2131100887;
    public static final int mask_transition_bottom = 2131100888;
    public static final int mask_transition_middle = 2131100889;
    public static final int mask_transition_top = 2131100890;
    public static final int mask_trip_summary_background = 2131100891;
    /**
     * Seat-map background colors exist for the same four cabins as the fare-class colors
     * (business, economy, first, premium economy). Beside them sit an infant hint background and a
     * border for the seat selection reminder.
     */
    public static final int seat_map_business_color_bg = 2131101403;
    public static final int seat_map_economy_color_bg = 2131101406;
    public static final int seat_map_first_color_bg = 2131101408;
    public static final int seat_map_infant_hint_bg = 2131101409;
    public static final int seat_map_premium_economy_color_bg = 2131101411;
    public static final int seat_map_select_reminder_border = 2131101415;
    public static final int shadow_primary = 2131101442;
    public static final int shadow_secondary = 2131101443;
    /**
     * Text colors come as state names (active, disable, inactive, warning, promotion), tone names
     * (dark, light, strong), and label and general tiers from primary to tertiary.
     */
    public static final int text_active = 2131101512;
    public static final int text_dark = 2131101516;
    public static final int text_disable = 2131101517;
    public static final int text_inactive = 2131101529;
    public static final int text_label_primary = 2131101530;
    public static final int text_label_secondary = 2131101531;
    public static final int text_label_tertiary = 2131101532;
    public static final int text_light = 2131101533;
    public static final int text_primary = 2131101534;
    public static final int text_promotion = 2131101535;
    public static final int text_secondary = 2131101536;
    public static final int text_strong = 2131101537;
    public static final int text_tertiary = 2131101538;
    public static final int text_warning = 2131101539;
    /**
     * Icon tints have just an enable and a disable value, so switching an icon between the two
     * needs no other constant.
     */
    public static final int tint_icon_disable = 2131101541;
    public static final int tint_icon_enable = 2131101542;

    /**
     * Together with the final class modifier, the private constructor means no instance or
     * subclass can be made from outside; the fields are only read statically.
     */
    private R$color() {
    }
}
