/*
 * Maps view id names to int ids used to find views inside inflated layouts. Every value here is
 * distinct and the values rise strictly in the names' alphabetical order, so a field's position
 * can be predicted from its name but its number cannot be derived from its neighbours. The class
 * only declares that an id exists; which layout holds each view is not recorded here.
 */
package com.jallenex.mobile.payment;

public final class R$id {
    /**
     * Private so no instance can be created; the class is only a holder for constants.
     */
    private R$id() {
    }

    public static final int activityMain = 0x7f0a008f;

    public static final int btPositive = 0x7f0a00f0;

    /**
     * Names sharing a prefix, such as cb, cl, ctf or ctv, end up adjacent only through
     * alphabetical ordering; the values carry no grouping that code could test.
     */
    public static final int cbAcceptTC = 0x7f0a0130;

    public static final int cbStoreCard = 0x7f0a0138;

    public static final int clCardItemSummary = 0x7f0a0169;

    public static final int clStoreCardCheckbox = 0x7f0a0182;

    public static final int containerMilesCashCompose = 0x7f0a01b5;

    public static final int crpReachTheLimitMsg = 0x7f0a01c5;

    public static final int crpReminderPanel = 0x7f0a01c6;

    public static final int ctaButton = 0x7f0a0210;

    public static final int ctfCardHolderName = 0x7f0a0231;

    public static final int ctfCardNumber = 0x7f0a0232;

    /**
     * ctfCardNumber (0x7f0a0232) and ctfExpiryDate (0x7f0a0235) are three apart while the
     * following ctf ids are consecutive, so adjacency in this list does not mean adjacent values.
     */
    public static final int ctfExpiryDate = 0x7f0a0235;

    public static final int ctfPhoneNumber = 0x7f0a0236;

    public static final int ctfSecurityCode = 0x7f0a0237;

    public static final int ctvAcceptTCReminder = 0x7f0a023c;

    public static final int ctvAcceptTCTitle = 0x7f0a023d;

    public static final int ctvCardHolderName = 0x7f0a025e;

    public static final int ctvCardNum = 0x7f0a0260;

    public static final int ctvCardStatus = 0x7f0a0269;

    public static final int ctvCardTitle = 0x7f0a026a;

    public static final int ctvCode = 0x7f0a026b;

    public static final int ctvCodeTitle = 0x7f0a026c;

    public static final int ctvContent = 0x7f0a0278;

    public static final int ctvDialogContent = 0x7f0a028d;

    public static final int ctvDialogTitle = 0x7f0a028e;

    public static final int ctvItemCountrCodeSelection = 0x7f0a02cb;

    public static final int ctvLabelAmount = 0x7f0a02d8;

    public static final int ctvLabelMiles = 0x7f0a02de;

    public static final int ctvLabelRemarkMsg = 0x7f0a02df;

    public static final int ctvLabelTotalFare = 0x7f0a02e0;

    public static final int ctvNegativeBtn = 0x7f0a0300;

    public static final int ctvPositiveBtn = 0x7f0a0318;

    public static final int ctvSecurityCodeCardBackTitle = 0x7f0a0344;

    public static final int ctvSecurityCodeCardFontTitle = 0x7f0a0345;

    /**
     * The three ctvSecurityCodeContent ids run 0x7f0a0346 to 0x7f0a0348, yet ctvSecurityCodeTitle
     * below is 0x7f0a034a, not 0x7f0a0349; an ordinal such as First, Second or Third must be
     * mapped by name, never by adding to an id.
     */
    public static final int ctvSecurityCodeContentFirst = 0x7f0a0346;

    public static final int ctvSecurityCodeContentSecond = 0x7f0a0347;

    public static final int ctvSecurityCodeContentThird = 0x7f0a0348;

    public static final int ctvSecurityCodeTitle = 0x7f0a034a;

    public static final int ctvStoreCardContent = 0x7f0a035f;

    public static final int ctvStoreCardTitle = 0x7f0a0361;

    public static final int ctvTermsContent = 0x7f0a0370;

    public static final int ctvTermsHeader = 0x7f0a0371;

    public static final int ctvTermsTitle = 0x7f0a0372;

    /**
     * etAirports and rvAirports share a suffix but sit far apart in value, because ordering
     * follows the whole name, prefix first.
     */
    public static final int etAirports = 0x7f0a0465;

    public static final int flContainer = 0x7f0a048f;

    public static final int flDividerContainer = 0x7f0a0492;

    /**
     * googlePayCtaButton and ctaButton are distinct ids, so code handling both buttons must look
     * up each one by its own constant.
     */
    public static final int googlePayCtaButton = 0x7f0a04c8;

    public static final int gvCardBrandIcon = 0x7f0a04d6;

    public static final int ivCancelSearch = 0x7f0a056f;

    public static final int ivCardDelete = 0x7f0a0570;

    public static final int ivCardIcon = 0x7f0a0571;

    public static final int ivCardType = 0x7f0a0572;

    public static final int ivNewCardTitleIcon = 0x7f0a05d6;

    public static final int ivPaymentOption = 0x7f0a05ed;

    public static final int ivSecurityProvider = 0x7f0a0608;

    public static final int ivShowMore = 0x7f0a0610;

    public static final int ivStoreCardInfo = 0x7f0a061a;

    public static final int ivTermsArrow = 0x7f0a061e;

    public static final int llAcceptTC = 0x7f0a0689;

    public static final int llCardBack = 0x7f0a069e;

    public static final int llCardDetails = 0x7f0a069f;

    public static final int llCardFront = 0x7f0a06a0;

    public static final int llDialogBtnGroup = 0x7f0a06c4;

    public static final int llFare = 0x7f0a06da;

    public static final int llMobilePhoneNumber = 0x7f0a0708;

    public static final int llNewCardContainer = 0x7f0a0710;

    public static final int llNewCardTitle = 0x7f0a0711;

    public static final int llPriceContainer = 0x7f0a072d;

    public static final int llSecurityCodeOverlay = 0x7f0a0744;

    public static final int llSecurityProvider = 0x7f0a0745;

    public static final int llStoreCardContainer = 0x7f0a074e;

    public static final int llStoreCardInfo = 0x7f0a074f;

    public static final int llStoreCardIntroOverlay = 0x7f0a0750;

    public static final int llTermsTitle = 0x7f0a0757;

    /**
     * npMonth and npYear are separate ids one apart; code that reads or updates both must look
     * each up by its own constant.
     */
    public static final int npMonth = 0x7f0a0822;

    public static final int npYear = 0x7f0a0823;

    public static final int rlBottom = 0x7f0a08dc;

    public static final int rlCode = 0x7f0a08e1;

    public static final int rlPaymentOptionContainer = 0x7f0a0913;

    public static final int rvAirports = 0x7f0a093e;

    public static final int tvCancel = 0x7f0a0ae9;

    public static final int tvNewCardTitleText = 0x7f0a0b8b;

    public static final int tvTitle = 0x7f0a0bf7;

    public static final int vBottomGap = 0x7f0a0c27;

    public static final int vDivider = 0x7f0a0c36;

    public static final int vDivision = 0x7f0a0c38;

    public static final int vHeaderDivider = 0x7f0a0c40;

    /**
     * webView holds the largest value in this class because its name sorts last.
     */
    public static final int webView = 0x7f0a0c7a;
}
