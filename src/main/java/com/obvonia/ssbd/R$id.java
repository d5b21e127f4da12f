/*
 * Int view identifiers, passed to findViewById and similar lookups to reach one widget inside an
 * inflated layout. A constant does not record which layout holds its view, so a lookup with an id
 * the inflated layout lacks returns null rather than failing. Several names form numbered series,
 * such as guideline1 and guideline2 or flightBox_1 to flightBox_4, and every member is an
 * independent constant.
 */
package com.obvonia.ssbd;

/**
 * Because these are compile-time constants, they can serve directly as case labels in a switch on
 * a clicked view's id, and their values are fixed into the calling class when it is compiled.
 */
public final class R$id {
    public static final int ZXingScannerView_QRCode = 2131361868;
    public static final int appBarLayout = 2131361965;
    public static final int av_loading_spinner = 2131361986;
    public static final int backToMain = 2131361993;
    public static final int btnAddOneMoreBag = 2131362034;
    public static final int btnAgreementCheckBox1 = 2131362035;
    public static final int btnAgreementCheckBox2 = 2131362036;
    public static final int btnConfirm = 2131362040;
    public static final int btnNoMoreBagAndContinue = 2131362049;
    public static final int btnStart = 2131362056;
    public static final int cl_checked_root = 2131362183;
    public static final int clCurrentWeight = 2131362157;
    public static final int claim_tag_pager = 2131362184;
    public static final int claim_tag_pager_dot = 2131362185;
    public static final int constraintLayout = 2131362223;
    public static final int constraintLayout3 = 2131362225;
    public static final int dg_img = 2131362810;
    /**
     * The four flightBox values are consecutive as written (2131362973 to 2131362976), but nothing
     * in this class promises that, so reaching flightBox_3 by adding 2 to flightBox_1 works only
     * while these literals stay as they are; naming each constant avoids that dependence.
     */
    public static final int flightBox_1 = 2131362973;
    public static final int flightBox_2 = 2131362974;
    public static final int flightBox_3 = 2131362975;
    public static final int flightBox_4 = 2131362976;
    public static final int guideline1 = 2131363027;
    public static final int guideline2 = 2131363028;
    public static final int header = 2131363032;
    public static final int imageView = 2131363107;
    public static final int img_bag_manipulation = 2131363123;
    public static final int img_bar_code = 2131363124;
    public static final int img_close = 2131363125;
    public static final int img_pax = 2131363126;
    public static final int img_plane = 2131363127;
    public static final int img_return = 2131363128;
    public static final int img_tap_passport = 2131363129;
    public static final int initButton = 2131363138;
    public static final int la_bag_dispatching = 2131363383;
    public static final int la_confirm_bag_attached = 2131363384;
    public static final int la_place_other_bag = 2131363385;
    public static final int la_print_attach_scan_bag_tag = 2131363386;
    public static final int la_scan_bag_tag = 2131363387;
    public static final int la_scan_qr_code = 2131363388;
    public static final int layout = 2131363399;
    public static final int lblBagMoveDesc = 2131363423;
    public static final int lblBagMoveTitle = 2131363424;
    public static final int lblCancel = 2131363425;
    public static final int lblCheckedInBags = 2131363426;
    public static final int lblCurrentBagWeight = 2131363427;
    public static final int lblDescription = 2131363428;
    public static final int lblPleasePlaceBag = 2131363429;
    public static final int lblReadyToScan = 2131363430;
    public static final int lblSafetyAdviceDetails = 2131363431;
    public static final int lblSafetyAdviceHeading = 2131363432;
    public static final int lblScanPP_title = 2131363433;
    public static final int lblScanTag = 2131363434;
    public static final int lbl_attach_tag_desc = 2131363435;
    public static final int lbl_attach_tag_title = 2131363436;
    public static final int lbl_place_desc = 2131363437;
    public static final int lbl_place_title = 2131363438;
    public static final int ll_img = 2131363689;
    public static final int ll_pax = 2131363690;
    public static final int ll_plane = 2131363691;
    public static final int ll_root = 2131363692;
    public static final int ll_top = 2131363693;
    public static final int lv_scan_passport = 2131363724;
    public static final int negative_button = 2131363846;
    public static final int positive_button = 2131363963;
    public static final int saveAlbum = 2131364220;
    public static final int scan_text = 2131364232;
    public static final int selfZendeBexScrollView = 2131364272;
    public static final int textCurrentWeight = 2131364404;
    public static final int textCurrentWeightValue = 2131364405;
    public static final int tv_slash = 2131364867;
    public static final int txtAirportCodeFrom = 2131364868;
    public static final int txtAirportCodeTo = 2131364869;
    public static final int txtAvailableWeight = 2131364870;
    public static final int txtBagCompleted = 2131364871;
    public static final int txtZendeBexTime = 2131364872;
    public static final int txtBagWeight = 2131364873;
    public static final int txtBarcode = 2131364874;
    public static final int txtClaimTag = 2131364875;
    public static final int txtCurrentWeight = 2131364876;
    public static final int txtDepTime = 2131364877;
    public static final int txtFlightID = 2131364878;
    /**
     * The series starts at txtLabel2 and runs to txtLabel6, five constants in all, with no
     * txtLabel1 declared here.
     */
    public static final int txtLabel2 = 2131364879;
    public static final int txtLabel3 = 2131364880;
    public static final int txtLabel4 = 2131364881;
    public static final int txtLabel5 = 2131364882;
    public static final int txtLabel6 = 2131364883;
    public static final int txtNfcInfo = 2131364884;
    public static final int txtPassengerName = 2131364885;
    public static final int txtSeqNumber = 2131364886;
    public static final int txtTo = 2131364887;
    public static final int txtTransitFlight = 2131364888;
    public static final int webView = 2131364986;

    private R$id() {
    }
}
