/*
 * Holds the four raw resource ids, rising from 2131820548 to 2131820559, as static constants.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

public final class R$raw {
    public static final int completeness_bell_motion = 2131820548;
    public static final int completeness_progress_bar = 2131820549;
    public static final int progress_indicator = 2131820554;
    public static final int year_end_2026 = 2131820559;

    private R$raw() {
    }
}
