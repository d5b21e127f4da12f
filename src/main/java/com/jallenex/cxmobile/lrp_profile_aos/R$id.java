/*
 * Lists the view ids that layouts and code in this module use to find views, each a compile-time
 * int constant inlined into the classes that read it. Values rise strictly from 2131362054 to
 * 2131364951 as names sort by character code. So no two view ids here are equal, and all lie above
 * every drawable id and below every layout id.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

public final class R$id {
    /**
     * The two shared button ids are adjacent, 2131362054 and 2131362055.
     */
    public static final int btnShared = 2131362054;
    public static final int btnSharedPassed = 2131362055;
    public static final int cancel_button = 2131362088;
    public static final int composeView = 2131362217;
    public static final int ctaErrorRetry = 2131362326;
    public static final int ctaLoungePassShareOk = 2131362331;
    public static final int ctaViewPasses = 2131362349;
    public static final int ctfBasicInfoEmail = 2131362352;
    public static final int ctvErrorMessage = 2131362461;
    public static final int ctvErrorReminderContent = 2131362463;
    public static final int cvShareSection = 2131362724;
    public static final int dlLoungeSummaryPage = 2131362840;
    public static final int emailConfirmation = 2131362892;
    public static final int emptyRedemptionGroupRemarkPanel = 2131362899;
    public static final int errorContent = 2131362911;
    public static final int footer = 2131362986;
    public static final int header = 2131363032;
    public static final int headerLoungeSummaryPage = 2131363039;
    public static final int iconGroup = 2131363089;
    public static final int imageView_dropdown = 2131363114;
    public static final int imageView_icon = 2131363115;
    /**
     * The iv ids are scattered, from 2131363173 to 2131363340, because other names sort between
     * them.
     */
    public static final int ivBgPassCard = 2131363173;
    public static final int ivClose = 2131363190;
    public static final int ivCxLogo = 2131363193;
    public static final int ivErrorReminderIcon = 2131363228;
    public static final int ivLRQRCode = 2131363268;
    public static final int ivPassCard = 2131363293;
    public static final int ivSharedCardBg = 2131363340;
    /**
     * The two layout_ ids are consecutive, 2131363420 and 2131363421.
     */
    public static final int layout_content = 2131363420;
    public static final int layout_redemption_group_selector = 2131363421;
    public static final int lino_rock_cabin_class = 2131363461;
    public static final int llEndIcon = 2131363533;
    public static final int llExpireLabel = 2131363540;
    public static final int llNoDataErrorContainer = 2131363603;
    public static final int llQR = 2131363634;
    public static final int llRemarkBar = 2131363638;
    public static final int llShareLoungePassLayer = 2131363656;
    public static final int llShareParent = 2131363657;
    public static final int llStartIcon = 2131363660;
    /**
     * ll_root (2131363692) sorts after llStartIcon (2131363660) because an underscore has a higher
     * character code than any capital letter.
     */
    public static final int ll_root = 2131363692;
    public static final int loading = 2131363695;
    public static final int loungePassCardVp = 2131363713;
    public static final int lounge_pass_indicator = 2131363717;
    /**
     * Six pass ids run one apart, 2131363930 for passExp to 2131363935 for passName.
     */
    public static final int passExp = 2131363930;
    public static final int passGuideContentList = 2131363931;
    public static final int passGuideHeader = 2131363932;
    public static final int passId = 2131363933;
    public static final int passIndex = 2131363934;
    public static final int passName = 2131363935;
    /**
     * The ids jump from 2131363935 to 2131364037 at retry_button.
     */
    public static final int retry_button = 2131364037;
    public static final int rlErrorReminder = 2131364074;
    public static final int rlLoadingHolder = 2131364098;
    public static final int rlSummaryContainer = 2131364130;
    public static final int rvLoungeSummary = 2131364190;
    public static final int rvLoungeSummaryCardList = 2131364191;
    /**
     * The two session ids are adjacent, 2131364274 and 2131364275; no field holds 2131364276
     * before shareSuccessContainer at 2131364277.
     */
    public static final int sessionPassGuide = 2131364274;
    public static final int sessionTermAndCon = 2131364275;
    public static final int shareSuccessContainer = 2131364277;
    public static final int svErrorReminderContent = 2131364367;
    public static final int svShareSheetContentView = 2131364375;
    /**
     * The terms content and header ids are consecutive, 2131364396 and 2131364397.
     */
    public static final int termAndConContent = 2131364396;
    public static final int termAndConHeader = 2131364397;
    public static final int text_eligibility_banner = 2131364472;
    public static final int text_redemption_group_label = 2131364476;
    public static final int text_redemption_group_name = 2131364477;
    public static final int travelCompanion = 2131364528;
    public static final int tvBusinessLoungeName = 2131364572;
    public static final int tvExpireTimeMsg = 2131364678;
    public static final int tvPassengerName = 2131364774;
    public static final int tvRedemptionGroupNomineeNameList = 2131364798;
    public static final int tvRetry = 2131364808;
    public static final int tvSharedPassesMsg = 2131364826;
    public static final int tvSharedPassesTnC = 2131364827;
    /**
     * tv_bulletTxt (2131364866) comes after tvSharedPassesTnC (2131364827) for the same
     * underscore-sorting reason as ll_root.
     */
    public static final int tv_bulletTxt = 2131364866;
    public static final int vBottomGap = 2131364903;
    public static final int vBullet = 2131364904;
    public static final int vHeaderDivider = 2131364928;
    /**
     * The highest view id in the class, 2131364951.
     */
    public static final int viewFail = 2131364951;

    private R$id() {
    }
}
