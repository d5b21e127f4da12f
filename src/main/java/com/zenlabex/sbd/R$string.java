/*
 * Holds int string resource IDs as final constants; the private constructor prevents instances.
 * Four of these names match the hint strings that CameraXFragment passes through R.string.
 */
package com.zenlabex.sbd;

public final class R$string {
    public static final int frs_cx_middleContent = 2131886454;
    public static final int frs_cx_middleTitle = 2131886455;
    public static final int frs_cx_notEligible = 2131886456;
    public static final int frs_cx_notEligibleTitle = 2131886457;
    /**
     * frs_cx_scanBefore and the next name form the pre-scan hint pair that CameraXFragment sets in
     * onCreateView.
     */
    public static final int frs_cx_scanBefore = 2131886458;
    public static final int frs_cx_scanBeforeDesc = 2131886459;
    /**
     * frs_cx_scaning and the next name form the pair that processText sets once a result has been
     * reported.
     */
    public static final int frs_cx_scaning = 2131886460;
    public static final int frs_cx_scaningDesc = 2131886461;
    public static final int frs_label_cancel = 2131886462;
    public static final int frs_label_continue = 2131886463;
    public static final int frs_label_ok = 2131886464;
    public static final int frs_label_ready = 2131886465;
    public static final int frs_label_retry = 2131886466;
    public static final int frs_label_scanBrief = 2131886467;
    public static final int frs_label_setting = 2131886468;
    public static final int frs_label_skip = 2131886469;
    public static final int frs_label_startScanning = 2131886470;
    public static final int frs_message_TDScanned = 2131886471;
    public static final int frs_message_backText = 2131886472;
    public static final int frs_message_beforeScan = 2131886473;
    public static final int frs_message_cameraAccess = 2131886474;
    public static final int frs_message_cameraPermi = 2131886475;
    public static final int frs_message_cameraSetting = 2131886476;
    public static final int frs_message_checkTD = 2131886477;
    public static final int frs_message_error = 2131886478;
    public static final int frs_message_generalError = 2131886479;
    public static final int frs_message_howToScan = 2131886480;
    public static final int frs_message_invalidTD = 2131886481;
    public static final int frs_message_invalidTravelDocument = 2131886482;
    public static final int frs_message_linkText = 2131886483;
    public static final int frs_message_nameCheckFail = 2131886484;
    public static final int frs_message_nameNotMatch = 2131886485;
    public static final int frs_message_nextPax = 2131886486;
    public static final int frs_message_nextTD = 2131886487;
    public static final int frs_message_nfcError = 2131886488;
    public static final int frs_message_nfcNotSupport = 2131886489;
    public static final int frs_message_nfcReading = 2131886490;
    public static final int frs_message_no = 2131886491;
    public static final int frs_message_notEligible = 2131886492;
    public static final int frs_message_outOfRerty = 2131886493;
    public static final int frs_message_scanError = 2131886494;
    public static final int frs_message_scanErrorNoTryAgain = 2131886495;
    public static final int frs_message_scanSuccess = 2131886496;
    public static final int frs_message_scanTDPage = 2131886497;
    public static final int frs_message_scanTravelDocument = 2131886498;
    public static final int frs_message_scanning = 2131886499;
    public static final int frs_message_skipReading = 2131886500;
    public static final int frs_message_success = 2131886501;
    public static final int frs_message_timeout = 2131886502;
    public static final int frs_message_tryAgain = 2131886503;
    public static final int frs_message_yes = 2131886504;
    public static final int hello_blank_fragment = 2131886521;

    private R$string() {
    }
}
