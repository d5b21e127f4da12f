/*
 * Named int constants for the drawables this package refers to, passed where Android expects a
 * drawable id, such as setImageResource or ContextCompat.getDrawable. The class only names ids;
 * the image itself is loaded when such a call runs, so an id with no matching resource fails at
 * that call, with Resources.NotFoundException, and not here.
 */
package com.obvonia.ssbd;

/**
 * Each field is public static final int with a literal initialiser, which makes it a compile-time
 * constant that Java copies into every class that reads it; a number changed here reaches those
 * classes only after they are recompiled too.
 */
public final class R$drawable {
    public static final int bag_added = 2131230934;
    public static final int barcode = 2131230940;
    public static final int bg_white_rd = 2131231094;
    /**
     * Several drawables come in named pairs, such as blue_button_enabled and blue_button_disabled
     * or ic_check and ic_uncheck; each member is its own constant, so moving a view from one to
     * the other means passing the other id.
     */
    public static final int blue_button_disabled = 2131231099;
    public static final int blue_button_enabled = 2131231100;
    public static final int bottom_sheet_dialog_style = 2131231109;
    public static final int button_blue = 2131231162;
    public static final int button_dialog_style = 2131231163;
    public static final int button_green = 2131231164;
    public static final int button_green_rounded = 2131231165;
    public static final int button_white = 2131231166;
    public static final int checkbox_selector = 2131231194;
    public static final int checked_in_bag = 2131231196;
    public static final int checked_in_bag_cx = 2131231197;
    public static final int container_style = 2131231247;
    public static final int dg_chs_cx = 2131231277;
    public static final int dg_cht_cx = 2131231278;
    public static final int dg_eng_ci = 2131231279;
    public static final int dg_eng_cx = 2131231280;
    public static final int display_info_flight_cx = 2131231281;
    public static final int display_info_pax = 2131231282;
    public static final int display_info_pax_cx = 2131231283;
    public static final int flight = 2131231306;
    public static final int green_button_disabled = 2131231341;
    public static final int green_button_disabled_rd = 2131231342;
    public static final int green_button_enabled = 2131231343;
    public static final int green_button_enabled_rd = 2131231344;
    public static final int ic_back = 2131231407;
    public static final int ic_check = 2131231746;
    public static final int ic_check_circle = 2131231747;
    public static final int ic_close = 2131231754;
    public static final int ic_error = 2131231781;
    public static final int ic_return = 2131231925;
    public static final int ic_scan_mobile = 2131231946;
    public static final int ic_uncheck = 2131232002;
    public static final int ic_uncheck_circle = 2131232003;
    public static final int ic_uo_icon = 2131232006;
    public static final int img = 2131232501;
    public static final int img_bag_dispatch_completed = 2131232503;
    public static final int img_one = 2131232509;
    public static final int img_two = 2131232519;
    public static final int purple_button_disabled = 2131232774;
    public static final int sc_batteries = 2131232810;
    public static final int sc_dangerous_goods = 2131232812;
    public static final int sc_security_notice = 2131232856;
    public static final int show_result_cx_icon = 2131232875;
    public static final int ssbd_ic_cancel = 2131232893;
    public static final int ssbd_ic_cancel_black = 2131232894;
    public static final int white_button_disabled = 2131232937;
    public static final int white_button_enabled = 2131232938;

    /**
     * With the only constructor private, nothing outside can create an instance, so the class
     * serves purely as a holder for its static fields.
     */
    private R$drawable() {
    }
}
