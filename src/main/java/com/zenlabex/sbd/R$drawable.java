/*
 * Holds int resource IDs for fifteen drawables as final constants; the private constructor
 * prevents instances.
 */
package com.zenlabex.sbd;

public final class R$drawable {
    public static final int ssbd_arrow_back = 2131232884;
    public static final int ssbd_arrow_black = 2131232885;
    public static final int ssbd_arrow_circle = 2131232886;
    public static final int ssbd_curve_shape = 2131232887;
    public static final int ssbd_cx_header = 2131232888;
    public static final int ssbd_error_warnings = 2131232889;
    public static final int ssbd_flashlight_off = 2131232890;
    public static final int ssbd_flashlight_on = 2131232891;
    /**
     * Same name as the drawable CameraXFragment sets as the border background once a result has
     * been reported.
     */
    public static final int ssbd_green_border = 2131232892;
    /**
     * Same name as the drawable CameraXFragment sets as the border background before any result.
     */
    public static final int ssbd_light_border = 2131232895;
    public static final int ssbd_mrz_opacity = 2131232896;
    public static final int ssbd_reading_icon = 2131232897;
    public static final int ssbd_td_pic = 2131232898;
    public static final int ssbd_tick_success = 2131232899;
    public static final int ssbd_white_border = 2131232900;

    private R$drawable() {
    }
}
