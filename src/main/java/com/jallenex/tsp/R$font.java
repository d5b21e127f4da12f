/*
 * Holds integer identifiers for five font resources: regular and bold faces of gt_walsheim and
 * roboto, plus cx_lrp_icon_sun.
 */
package com.jallenex.tsp;

public final class R$font {
    public static final int cx_lrp_icon_sun = 2131296264;
    public static final int gt_walsheim_bold = 2131296265;
    public static final int gt_walsheim_regular = 2131296269;
    public static final int roboto_bold = 2131296273;
    public static final int roboto_regular = 2131296276;

    private R$font() {
    }
}
