/*
 * Holds the style and theme ids, rising from 2131952124 to 2131953230. Names with capitals sort
 * first by character code.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

public final class R$style {
    public static final int LightHeaderTheme = 2131952124;
    public static final int LoungePassCardCenter = 2131952125;
    public static final int LrpAppTheme = 2131952126;
    public static final int LrpExternalBrowserConsentHostTheme = 2131952128;
    /**
     * No field holds 2131952127, and this id jumps from 2131952128 to 2131952572.
     */
    public static final int Theme_Lrpprofileaos = 2131952572;
    public static final int passengerDetailInputContent = 2131953230;
    public static final int passengerDetailInputTitle = 2131953231;

    private R$style() {
    }
}
