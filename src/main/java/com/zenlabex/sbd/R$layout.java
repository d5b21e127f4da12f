/*
 * Holds int layout resource IDs as final constants; the private constructor prevents instances.
 */
package com.zenlabex.sbd;

public final class R$layout {
    public static final int activity_retrieve_travel_document = 2131558544;
    public static final int bottom_sheet_dialog = 2131558591;
    public static final int fragment_camera2_basic = 2131558716;
    /**
     * Same name as the layout CameraXFragment inflates in onCreateView.
     */
    public static final int fragment_camera_x = 2131558717;
    public static final int fragment_middle_page = 2131558740;
    public static final int fragment_read_t_d_chip = 2131558756;
    public static final int fragment_scan_mrz_td = 2131558758;
    public static final int ssbd_cx_dialog = 2131559270;
    public static final int ssbd_sdk_dialog = 2131559271;

    private R$layout() {
    }
}
