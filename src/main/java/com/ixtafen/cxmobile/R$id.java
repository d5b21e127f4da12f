/*
 * Declares integer resource ID constants, one per named id resource of the app, so code can refer
 * to views and other id-tagged items by name instead of by raw number. Every value here has 0x7f0a
 * as its upper 16 bits, so the constants differ only in the lower half, the entry index. Each
 * field is a constant variable, so its number is copied into each class that reads it when that
 * class is compiled. The class holds no state, has no methods and needs no call order; code only
 * reads its fields.
 */
package com.ixtafen.cxmobile;

/**
 * The class is final and its only constructor, at the end, is private, so it can be neither
 * subclassed nor instantiated. Every field is a static constant, so callers read values through
 * the class name, as in R$id.appBar, and never need an object.
 */
public final class R$id {
  /**
   * Android resource IDs follow the layout 0xPPTTEEEE. Here 0x7f0a008d splits into package byte
   * 0x7f (the app's own package), type byte 0x0a (shared by every constant in this class) and
   * entry index 0x008d, which is 8×16 + 13 = 141. Because the top byte 0x7f is below 0x80, the int
   * is positive.
   */
  public static final int activityFlightStatusDetail = 0x7f0a008d;

  /**
   * This value, 0x008e, is exactly one above activityFlightStatusDetail (0x008d). That adjacency
   * is incidental: two fields further on, the values jump by three. Code must therefore not derive
   * one id by adding an offset to another.
   */
  public static final int activityFlightSummary = 0x7f0a008e;

  public static final int activityMain = 0x7f0a008f;

  /**
   * After activityMain (0x7f0a008f) comes addIv at 0x7f0a0092, a step of three. Adding one to
   * activityMain would give 0x7f0a0090, which matches none of the constants listed here.
   * Neighbouring fields are not neighbouring numbers.
   */
  public static final int addIv = 0x7f0a0092;

  /**
   * The field is static, final and set by a constant expression, so javac copies the literal
   * 0x7f0a0097 into every class compiled against it. If this number changes and a reader is not
   * recompiled, that reader keeps the old number. A lookup with the old number then finds a
   * different view or none at all.
   */
  public static final int airTransportationCharges = 0x7f0a0097;

  public static final int airportContainer = 0x7f0a0098;

  /**
   * Every value here has top byte 0x7f and so is a positive int. None can equal View.NO_ID, which
   * is -1, or 0, which Android treats as no resource. A variable set to 0 or -1 can therefore mean
   * no id chosen without colliding with any constant in this class.
   */
  public static final int anchor = 0x7f0a00a1;

  /**
   * findViewById with this id returns null when the searched view tree has no view carrying it.
   * The lookup must be made on a hierarchy inflated from a layout that declares the id, or the
   * caller must handle the null.
   */
  public static final int appBar = 0x7f0a00ac;

  public static final int arrivalTime = 0x7f0a00b0;

  public static final int browserHeader = 0x7f0a00e5;

  public static final int browserProgressBar = 0x7f0a00e6;

  /**
   * Each field is a constant variable, so it can serve as a case label in a switch over a view's
   * getId(). If two case labels in one switch have the same value, the switch does not compile.
   * Compiling the switch therefore checks the case labels against each other.
   */
  public static final int btCancel = 0x7f0a00ec;

  public static final int btClose = 0x7f0a00ed;

  public static final int btSignOut = 0x7f0a00f1;

  public static final int btnCopyInfo = 0x7f0a00fa;

  public static final int btnCtaMore = 0x7f0a00fb;

  public static final int btnFlightSelectionOverlayCtaCancel = 0x7f0a00fe;

  public static final int btnNewSearch = 0x7f0a0100;

  public static final int btnRatingDialogCancel = 0x7f0a0103;

  public static final int btnRatingDialogConfirm = 0x7f0a0104;

  public static final int btnUpgrade = 0x7f0a010b;

  /**
   * Resources.getResourceEntryName(0x7f0a0120) returns the entry name behind this number, which
   * helps when logging ids. If the running resources do not know an id, that call throws
   * Resources.NotFoundException instead of returning a value.
   */
  public static final int byCityContainer = 0x7f0a0120;

  public static final int cabinClassDescription = 0x7f0a0123;

  public static final int cbAcceptTerms = 0x7f0a0131;

  public static final int cbAgreeConsent = 0x7f0a0132;

  public static final int cbIsChecked = 0x7f0a0134;

  /**
   * The entry index is 0x0135 = 1×256 + 3×16 + 5 = 309. The name is used as it stands; the number
   * alone identifies the resource at run time.
   */
  public static final int cbRUAgree2 = 0x7f0a0135;

  public static final int cbReturnTicketDeclarationAgree = 0x7f0a0137;

  public static final int cbTermsAndConditions = 0x7f0a0139;

  public static final int cetCardHolderName = 0x7f0a0140;

  /**
   * An id carries no view type. Code that casts the result of a lookup with this id must cast to
   * the class that the inflated layout declares under it; any other class throws
   * ClassCastException at run time.
   */
  public static final int cetCardNumber = 0x7f0a0141;

  public static final int cetCxTextInputFieldEditText = 0x7f0a0143;

  public static final int cetEmailEditText = 0x7f0a0146;

  public static final int cetExpiryMonth = 0x7f0a0147;

  public static final int cetExpiryYear = 0x7f0a0148;

  public static final int cetFamilyNameEditText = 0x7f0a014a;

  public static final int cetGivenNameEditText = 0x7f0a014c;

  public static final int cetItemPassengerDetailEditText = 0x7f0a014e;

  public static final int cetItemPassengerDetailMemberNumber = 0x7f0a014f;

  public static final int cetItemPassengerDetailPhoneNumber = 0x7f0a0150;

  public static final int cetSearchByFlightNo = 0x7f0a0154;

  public static final int cetSecurityCode = 0x7f0a0155;

  public static final int cgfBasicInfoPhoneNumber = 0x7f0a0156;

  public static final int cgfEmergencyContactPhoneNumber = 0x7f0a0157;

  public static final int cgfUSDAStateAndZipCode = 0x7f0a0158;

  public static final int clApplyToAllContainer = 0x7f0a0165;

  public static final int clCTNLayout = 0x7f0a0168;

  public static final int clSecondarySolleBexClose = 0x7f0a017d;

  public static final int clSecondarySolleBexOpen = 0x7f0a017e;

  public static final int clSelectLanguage = 0x7f0a0181;

  public static final int clTSALayout = 0x7f0a0184;

  public static final int clUpperSegment = 0x7f0a0186;

  public static final int composeView = 0x7f0a01a9;

  public static final int constraintLayout = 0x7f0a01af;

  /**
   * The trailing 2 in the name does not relate the values in any fixed way. This is 0x01b0 and
   * constraintLayout is 0x01af; they are adjacent here only by assignment, and each number must be
   * read from its own field.
   */
  public static final int constraintLayout2 = 0x7f0a01b0;

  public static final int contentFragment = 0x7f0a01b7;

  public static final int countryListview = 0x7f0a01c2;

  public static final int crpFlightRemarkMsg = 0x7f0a01c4;

  public static final int ctAgreeConsentTitle = 0x7f0a01c7;

  public static final int ctAmount = 0x7f0a01c8;

  public static final int ctAmountCurrency = 0x7f0a01c9;

  public static final int ctCode = 0x7f0a01cb;

  public static final int ctConsentAccordion = 0x7f0a01cc;

  public static final int ctConsentAccordionArrow = 0x7f0a01cd;

  public static final int ctConsentAccordionContent = 0x7f0a01ce;

  public static final int ctConsentAccordionTitle = 0x7f0a01cf;

  public static final int ctConsentDeclaration = 0x7f0a01d0;

  public static final int ctConsentIntro = 0x7f0a01d1;

  public static final int ctCurrency = 0x7f0a01d2;

  public static final int ctDeparting = 0x7f0a01d3;

  public static final int ctDescription = 0x7f0a01d4;

  public static final int ctDetails = 0x7f0a01d5;

  public static final int ctFare = 0x7f0a01d6;

  public static final int ctFareAmount = 0x7f0a01d7;

  public static final int ctFareCurrency = 0x7f0a01d8;

  public static final int ctFareTitle = 0x7f0a01d9;

  public static final int ctFlightDate = 0x7f0a01da;

  public static final int ctFlightNo = 0x7f0a01db;

  public static final int ctFlightPort1 = 0x7f0a01dc;

  public static final int ctFlightPort1Time = 0x7f0a01dd;

  public static final int ctFlightPort2 = 0x7f0a01de;

  public static final int ctFlightPort2Time = 0x7f0a01df;

  public static final int ctFlightSummaryNewCabinRemark = 0x7f0a01e0;

  public static final int ctFlightSummaryTaxBreakdownExpandTitle = 0x7f0a01e1;

  public static final int ctFlightSummaryTitle = 0x7f0a01e2;

  public static final int ctFlightSummaryTotalCost = 0x7f0a01e3;

  public static final int ctFlightSummaryTotalCostTitle = 0x7f0a01e4;

  public static final int ctFlightSummaryTotalCurrency = 0x7f0a01e5;

  public static final int ctHkFuelSurchargeRemark = 0x7f0a01e7;

  public static final int ctInf = 0x7f0a01e8;

  public static final int ctPassegerCount = 0x7f0a01eb;

  public static final int ctPax = 0x7f0a01ec;

  public static final int ctRemarkAirlinesList = 0x7f0a01ed;

  public static final int ctRemarkDesc = 0x7f0a01ee;

  public static final int ctRemarkDetail = 0x7f0a01ef;

  public static final int ctRemarkIcon = 0x7f0a01f0;

  public static final int ctRemarkMsg = 0x7f0a01f1;

  public static final int ctRemarkTitle = 0x7f0a01f2;

  public static final int ctReturning = 0x7f0a01f3;

  public static final int ctSelectorTermsDetail = 0x7f0a01f4;

  public static final int ctSelectorTermsTitle = 0x7f0a01f5;

  public static final int ctSubcharge = 0x7f0a01f6;

  public static final int ctSubchargeCurrency = 0x7f0a01f7;

  public static final int ctSubchargePrice = 0x7f0a01f8;

  public static final int ctTax = 0x7f0a01f9;

  public static final int ctTaxBreakdownCollapseDivider = 0x7f0a01fa;

  public static final int ctTaxBreakdownCollapseTitle = 0x7f0a01fb;

  public static final int ctTaxBreakdownExpandButtonTitle = 0x7f0a01fc;

  public static final int ctTaxCurrency = 0x7f0a01fd;

  public static final int ctTaxPrice = 0x7f0a01fe;

  public static final int ctTaxTotal = 0x7f0a01ff;

  /**
   * This entry, 0x0200 = 512, follows ctTaxTotal at 0x01ff = 511. The carry from 0x01ff to 0x0200
   * stays inside the low 16 bits, so the type byte 0x0a and package byte 0x7f are unchanged, as
   * they are for every field here.
   */
  public static final int ctTicketPriceCurrency = 0x7f0a0200;

  public static final int ctTicketPriceTotal = 0x7f0a0201;

  public static final int ctTitle = 0x7f0a0202;

  public static final int ctTotalTaxCurrency = 0x7f0a0203;

  public static final int ctTotalTaxPrice = 0x7f0a0204;

  public static final int ctTotalTaxTitle = 0x7f0a0205;

  public static final int ctTransportIcon = 0x7f0a0206;

  public static final int ctUpsellBannerCancelTitle = 0x7f0a0207;

  public static final int ctUpsellBannerUpgradeFor = 0x7f0a0208;

  public static final int ctUpsellDesc = 0x7f0a0209;

  public static final int ctUpsellPricePerAdult = 0x7f0a020a;

  public static final int ctUpsellReference = 0x7f0a020b;

  public static final int cta = 0x7f0a020c;

  public static final int ctaAddBooking = 0x7f0a020d;

  /**
   * Ids are plain ints, so a handler compares view.getId() with this constant using ==, with no
   * boxing or equals(). An int from another resource type, such as a layout or string, has a
   * different type byte. An id from the framework package has package byte 0x01. Neither kind can
   * equal this value.
   */
  public static final int ctaBasicInputFormNext = 0x7f0a020f;

  public static final int ctaButton = 0x7f0a0210;

  public static final int ctaClose = 0x7f0a0211;

  public static final int ctaGuest = 0x7f0a0219;

  public static final int ctaKRConsent = 0x7f0a021a;

  public static final int ctaNdcPaxDetails = 0x7f0a021c;

  public static final int ctaPassengerDetail = 0x7f0a0220;

  public static final int ctaSelect = 0x7f0a0228;

  public static final int ctaSelectClose = 0x7f0a0229;

  public static final int ctbApplyToAllToggle = 0x7f0a022f;

  public static final int ctfBasicInfoEmail = 0x7f0a0230;

  public static final int ctfEmergencyContactName = 0x7f0a0234;

  public static final int ctfUSDACity = 0x7f0a0238;

  public static final int ctfUSDAStreet = 0x7f0a0239;

  public static final int ctvAcceptTermsOfUseTitle = 0x7f0a023e;

  public static final int ctvAccountDeletion = 0x7f0a023f;

  public static final int ctvAddBookingContent = 0x7f0a0241;

  public static final int ctvAddBookingTitle = 0x7f0a0242;

  public static final int ctvAdviceTitleEN = 0x7f0a0243;

  public static final int ctvAdviceTitleZH = 0x7f0a0244;

  public static final int ctvAircraftName = 0x7f0a0245;

  public static final int ctvArrivalCode = 0x7f0a0246;

  public static final int ctvArrivalTime = 0x7f0a0247;

  public static final int ctvBrowserTitle = 0x7f0a0255;

  public static final int ctvCTNHeader = 0x7f0a0256;

  public static final int ctvCabinClassOneAmountInfo = 0x7f0a0257;

  public static final int ctvCabinClassOneHeader = 0x7f0a0258;

  public static final int ctvCabinClassTwoAmountInfo = 0x7f0a0259;

  public static final int ctvCabinClassTwoHeader = 0x7f0a025a;

  public static final int ctvCabinNotMatchMessage = 0x7f0a025b;

  public static final int ctvCancel = 0x7f0a025c;

  /**
   * The value 0x7f0a0262 has entry index 0x0262 = 2×256 + 6×16 + 2 = 610. Under the 0xPPTTEEEE
   * layout, the index only places the entry within the app's id type and tells nothing about where
   * the view sits on screen.
   */
  public static final int ctvCardNumberContent = 0x7f0a0262;

  public static final int ctvCardNumberOverlayClose = 0x7f0a0263;

  public static final int ctvCardNumberSubContent = 0x7f0a0264;

  public static final int ctvCardNumberSubTitle = 0x7f0a0265;

  public static final int ctvCardNumberTitle = 0x7f0a0266;

  public static final int ctvConfirm = 0x7f0a026d;

  public static final int ctvCxPaxTabNotifyMessage = 0x7f0a027d;

  public static final int ctvCxTextInputFieldNotifyMessage = 0x7f0a0282;

  public static final int ctvCxTextInputFieldRemark = 0x7f0a0283;

  public static final int ctvCxTextInputFieldTitle = 0x7f0a0284;

  public static final int ctvDepartureCode = 0x7f0a0287;

  public static final int ctvDepartureTime = 0x7f0a0289;

  public static final int ctvDestinationCode = 0x7f0a028b;

  public static final int ctvDetailFlightOverlayClose = 0x7f0a028c;

  public static final int ctvDisclaimerContent = 0x7f0a0290;

  public static final int ctvDisclaimerTitle = 0x7f0a0291;

  public static final int ctvDocumentCheckAdcContent = 0x7f0a0292;

  public static final int ctvDocumentCheckAdcTitle = 0x7f0a0293;

  public static final int ctvDocumentCheckDisclaimer = 0x7f0a0294;

  public static final int ctvDocumentCheckTitle = 0x7f0a0295;

  public static final int ctvEmailTitle = 0x7f0a0298;

  public static final int ctvEnvironment = 0x7f0a0299;

  public static final int ctvErrorBarErrorMessage = 0x7f0a029b;

  public static final int ctvErrorBarWithLinksErrorMessage = 0x7f0a029c;

  public static final int ctvErrorMessage = 0x7f0a029d;

  public static final int ctvFamNameTitle = 0x7f0a02a3;

  public static final int ctvFareAndClass = 0x7f0a02a5;

  public static final int ctvFlightNum = 0x7f0a02a8;

  public static final int ctvFlightSelectionListItemFlightNumber = 0x7f0a02aa;

  public static final int ctvFlightSelectionListSeatClassFlightNumber = 0x7f0a02ab;

  public static final int ctvFlightSelectionListSeatClassMsg = 0x7f0a02ac;

  public static final int ctvFlightSelectionListSelectBtn = 0x7f0a02ad;

  public static final int ctvFlightSelectionOverlayFareRule = 0x7f0a02ae;

  public static final int ctvFlightSelectionOverlayMonth = 0x7f0a02af;

  public static final int ctvFlightSelectionOverlayTransit = 0x7f0a02b0;

  public static final int ctvFlightSelectionTravelBubble = 0x7f0a02b1;

  public static final int ctvFullPageMsg = 0x7f0a02b3;

  public static final int ctvFullPageTitle = 0x7f0a02b4;

  public static final int ctvGivenNameTitle = 0x7f0a02b6;

  public static final int ctvGuestContent = 0x7f0a02b7;

  public static final int ctvGuestTitle = 0x7f0a02b8;

  public static final int ctvHeader = 0x7f0a02b9;

  public static final int ctvHoldingFeeTips = 0x7f0a02bb;

  public static final int ctvICPFiling = 0x7f0a02be;

  public static final int ctvItemBookingConfirmationPaymentConfirmLine1 = 0x7f0a02ca;

  public static final int ctvItemPassengerDetailAddFfp = 0x7f0a02cc;

  public static final int ctvItemPassengerDetailProfileSelectorValue = 0x7f0a02cd;

  public static final int ctvItemPassengerDetailProfileTitle = 0x7f0a02ce;

  public static final int ctvItemPassengerDetailSelectorValue = 0x7f0a02cf;

  public static final int ctvItemPassengerDetailTitle = 0x7f0a02d0;

  public static final int ctvItemPaymentHubChoosePayContent = 0x7f0a02d1;

  public static final int ctvItemPaymentHubPromotionBanner = 0x7f0a02d2;

  public static final int ctvItemPaymentHubStoreCardContent = 0x7f0a02d3;

  public static final int ctvItemPaymentHubStoreCardTitle = 0x7f0a02d4;

  /**
   * The listing moves from ctvItemPaymentHubStoreCardTitle (0x02d4) to this field (0x02d5), and
   * the names do not sort alphabetically at this point. To find an entry, search for its name;
   * looking for it by alphabetical position can miss it.
   */
  public static final int ctvItemDrataDexMsg = 0x7f0a02d5;

  public static final int ctvItemDrataDexTimezone = 0x7f0a02d6;

  public static final int ctvLabelCabinNameAndClass = 0x7f0a02d9;

  public static final int ctvLabelFlightDate = 0x7f0a02da;

  public static final int ctvLabelFlightDestinationCrossDay = 0x7f0a02db;

  public static final int ctvLabelFlightNumber = 0x7f0a02dc;

  public static final int ctvLabelFlightType = 0x7f0a02dd;

  public static final int ctvLanguage = 0x7f0a02e1;

  public static final int ctvLanguageHint = 0x7f0a02e2;

  public static final int ctvLanguageInfo = 0x7f0a02e3;

  public static final int ctvLanguageTitle = 0x7f0a02e4;

  public static final int ctvLegalAdviceContentEN = 0x7f0a02e7;

  public static final int ctvLegalAdviceContentZH = 0x7f0a02e8;

  public static final int ctvMealDescription = 0x7f0a02ed;

  public static final int ctvMismatchSubTitle = 0x7f0a02fc;

  public static final int ctvMismatchTitle = 0x7f0a02fd;

  public static final int ctvName = 0x7f0a02fe;

  public static final int ctvNdcFlightOverlayDuration = 0x7f0a02ff;

  public static final int ctvNotification = 0x7f0a0305;

  public static final int ctvNotificationTitle = 0x7f0a0307;

  public static final int ctvOriginCode = 0x7f0a0309;

  public static final int ctvPassengerNameInputTipSampleName = 0x7f0a030a;

  public static final int ctvPaxAdultName = 0x7f0a030b;

  public static final int ctvPaxInfo = 0x7f0a030c;

  public static final int ctvPaxName = 0x7f0a0311;

  public static final int ctvPaxTDText = 0x7f0a0312;

  public static final int ctvPaymentBreakdownMessage = 0x7f0a0313;

  public static final int ctvPreferedCountryTitle = 0x7f0a0319;

  public static final int ctvPreferedCountryValue = 0x7f0a031a;

  public static final int ctvPriceCurrency = 0x7f0a031d;

  public static final int ctvPriceNumber = 0x7f0a031e;

  public static final int ctvPriceSupplement = 0x7f0a031f;

  public static final int ctvReturnTicketDeclarationAcknowledgeMsg = 0x7f0a032d;

  public static final int ctvReturnTicketDeclarationMsg = 0x7f0a032e;

  public static final int ctvReturnTicketDeclarationTitle = 0x7f0a032f;

  public static final int ctvSTArriveCity = 0x7f0a0331;

  public static final int ctvSTDepartureCity = 0x7f0a0332;

  public static final int ctvSTFlightNumber = 0x7f0a0333;

  public static final int ctvSTSeatInfo = 0x7f0a0334;

  public static final int ctvSearchByFlightNoDescription = 0x7f0a0335;

  public static final int ctvSearchByFlightNoFlightNo = 0x7f0a0336;

  public static final int ctvSecondarySolleBexOpenTitle = 0x7f0a0343;

  public static final int ctvSecurityCodeCardBackTitle = 0x7f0a0344;

  public static final int ctvSecurityCodeCardFontTitle = 0x7f0a0345;

  public static final int ctvSecurityCodeContentFirst = 0x7f0a0346;

  public static final int ctvSecurityCodeContentSecond = 0x7f0a0347;

  public static final int ctvSecurityCodeContentThird = 0x7f0a0348;

  public static final int ctvSecurityCodeError = 0x7f0a0349;

  public static final int ctvSecurityCodeTitle = 0x7f0a034a;

  public static final int ctvSelectedLanguage = 0x7f0a0355;

  public static final int ctvStopoverName = 0x7f0a035e;

  public static final int ctvStoreCardExpiredText = 0x7f0a0360;

  public static final int ctvStoreCardUnusableText = 0x7f0a0362;

  public static final int ctvSwitchEnvironment = 0x7f0a0365;

  public static final int ctvTRItemContent = 0x7f0a036b;

  public static final int ctvTRItemTime = 0x7f0a036c;

  public static final int ctvTRItemTitle = 0x7f0a036d;

  public static final int ctvTSAEntrance = 0x7f0a036e;

  public static final int ctvTSAHeader = 0x7f0a036f;

  public static final int ctvTipsContent = 0x7f0a0377;

  public static final int ctvTipsTitle = 0x7f0a0378;

  public static final int ctvTitleCardHolderName = 0x7f0a037a;

  public static final int ctvTitleCardNumber = 0x7f0a037b;

  public static final int ctvTitleExpiryMonth = 0x7f0a037c;

  public static final int ctvTitleExpiryYear = 0x7f0a037d;

  public static final int ctvTitleSecurityCode = 0x7f0a037f;

  public static final int ctvTitleValue = 0x7f0a0381;

  /**
   * The entry index is 0x0384 = 3×256 + 8×16 + 4 = 900. The next field, ctvDrataDexTitle, is
   * 0x0385, so these two are adjacent. ctvTitleValue, just before, is 0x0381, two numbers short of
   * this one.
   */
  public static final int ctvDrataDexNoAlertTips = 0x7f0a0384;

  public static final int ctvDrataDexTitle = 0x7f0a0385;

  public static final int ctvUpdatedDate = 0x7f0a0386;

  public static final int ctvVersion = 0x7f0a0389;

  public static final int ctxContactComplete = 0x7f0a038b;

  public static final int ctxContactEmail = 0x7f0a038c;

  public static final int ctxContactNumber = 0x7f0a038d;

  public static final int ctxCopyInfo = 0x7f0a038e;

  public static final int ctxPaxEmail = 0x7f0a0391;

  public static final int ctxPaxFamilyName = 0x7f0a0392;

  public static final int ctxPaxGivenName = 0x7f0a0393;

  public static final int ctxPaxName = 0x7f0a0394;

  public static final int ctxPaxNameList = 0x7f0a0395;

  public static final int ctxPaxTitleName = 0x7f0a0396;

  public static final int ctxPhoneNumberList = 0x7f0a0397;

  public static final int ctxPreferedCountryValue = 0x7f0a0398;

  public static final int currentTimeValue = 0x7f0a039a;

  public static final int customTextView = 0x7f0a039d;

  public static final int customTextView2 = 0x7f0a039e;

  public static final int customTextView3 = 0x7f0a039f;

  public static final int customTextView4 = 0x7f0a03a0;

  public static final int cxCtaBtn = 0x7f0a03a6;

  public static final int cxFullPageErrorCTA = 0x7f0a03aa;

  public static final int cxInputFieldCTNNo = 0x7f0a03ae;

  public static final int cxInputFieldRedressNo = 0x7f0a03af;

  public static final int cxInputFieldTravelerNo = 0x7f0a03b0;

  public static final int cxPaymentCTA = 0x7f0a03b1;

  public static final int cxRemarkBar = 0x7f0a03b2;

  public static final int cxRemarkPanelForNoLocalMatch = 0x7f0a03b4;

  public static final int cxResidenceSelector = 0x7f0a03b7;

  public static final int cxSfPov = 0x7f0a03b9;

  public static final int cxStoredPanel = 0x7f0a03ba;

  public static final int cxWebView = 0x7f0a03c0;

  public static final int cxbtnContinue = 0x7f0a03c1;

  public static final int dayDiff = 0x7f0a03e8;

  public static final int departureTime = 0x7f0a03ef;

  public static final int destinationCityName = 0x7f0a03f7;

  public static final int destinationPortCode = 0x7f0a03f8;

  /**
   * The entry index is 0x040d = 4×256 + 13 = 1037. A handler that handles clicks on several ids
   * must compare against each id's own field; a range test such as id between two fields can take
   * in values of unrelated entries.
   */
  public static final int disagreeButton = 0x7f0a040d;

  public static final int disclaimerLayout = 0x7f0a040e;

  public static final int divider = 0x7f0a0411;

  public static final int dividerView = 0x7f0a0413;

  public static final int dlNdcPaxDetails = 0x7f0a041b;

  public static final int dlNdcPaymentSummary = 0x7f0a041c;

  /**
   * The id is a short, generic word and can be declared in many layouts. Within one inflated
   * hierarchy, several views with this id make a lookup from the root return only the first match
   * found, so the search should start from the nearest parent that holds just one of them.
   */
  public static final int edit = 0x7f0a0434;

  public static final int errorBar = 0x7f0a045d;

  public static final int errorMessageParent = 0x7f0a0461;

  public static final int errorMsg = 0x7f0a0462;

  public static final int etAirports = 0x7f0a0465;

  public static final int etDetailEditText = 0x7f0a0466;

  public static final int etMobileNumber = 0x7f0a0469;

  public static final int etvDocCountry = 0x7f0a046a;

  public static final int etvDocExpiryDate = 0x7f0a046b;

  public static final int etvDocNationality = 0x7f0a046c;

  public static final int etvDocNumber = 0x7f0a046d;

  public static final int etvDocType = 0x7f0a046e;

  public static final int fareRulesHeader = 0x7f0a0475;

  public static final int fareRulesRecyclerView = 0x7f0a0476;

  public static final int fieldArrival = 0x7f0a0478;

  public static final int fieldDeparture = 0x7f0a0479;

  public static final int filterTabContainer = 0x7f0a0481;

  public static final int firstHeader = 0x7f0a0486;

  public static final int flActivityContent = 0x7f0a048e;

  public static final int flContainer = 0x7f0a048f;

  public static final int flContent = 0x7f0a0490;

  public static final int flDepartureAndArrivalInfo = 0x7f0a0491;

  public static final int flJourneysDivider = 0x7f0a0496;

  public static final int flLastItemPadding = 0x7f0a0497;

  public static final int flScheduleTime = 0x7f0a0499;

  public static final int flTerminal = 0x7f0a049a;

  public static final int flightDetailsBtn = 0x7f0a04a1;

  public static final int flightDetailsLayout = 0x7f0a04a2;

  public static final int flightDetailsList = 0x7f0a04a3;

  public static final int flightStatusSearchTabLayout = 0x7f0a04a4;

  public static final int fragmentContainer = 0x7f0a04ae;

  public static final int glRatingDialogLeft = 0x7f0a04c3;

  public static final int glRatingDialogRight = 0x7f0a04c4;

  public static final int header = 0x7f0a04d8;

  public static final int headerNdcPaxDetails = 0x7f0a04e2;

  public static final int headerNdcPaymentSummary = 0x7f0a04e3;

  public static final int headerTravelDocument = 0x7f0a04e8;

  public static final int horizontal = 0x7f0a04f3;

  /**
   * The entry index is 0x050c = 5×256 + 12 = 1292. The full int is 0x7f0a050c = 2131363084 in
   * decimal, which is how the number appears when an id is printed with Integer.toString instead
   * of Integer.toHexString.
   */
  public static final int icSearchIcon = 0x7f0a050c;

  public static final int imageView = 0x7f0a0523;

  public static final int imageView2 = 0x7f0a0524;

  public static final int imageViewStartIcon = 0x7f0a0527;

  /**
   * The framework saves and restores view state in a SparseArray keyed by view id, and it skips
   * views without an id. Two views in one hierarchy with this id would write to the same key, and
   * on restore one view's saved state would go to both.
   */
  public static final int input = 0x7f0a0544;

  public static final int itemNotificationIcon = 0x7f0a054e;

  public static final int ivAXIcon = 0x7f0a0554;

  public static final int ivAXSecurity = 0x7f0a0555;

  public static final int ivAddNew = 0x7f0a0557;

  public static final int ivAddSecondaryTDClose = 0x7f0a0558;

  public static final int ivAddSecondaryTDOpen = 0x7f0a0559;

  public static final int ivAddToGoogleWallet = 0x7f0a055a;

  /**
   * ivArror (0x055c) and ivArrow (0x055d) are separate constants whose names differ by one letter.
   * Using one in place of the other still compiles but refers to a different view, so the compiler
   * catches no mix-up between them.
   */
  public static final int ivArror = 0x7f0a055c;

  public static final int ivArrow = 0x7f0a055d;

  public static final int ivArrowIcon = 0x7f0a055e;

  public static final int ivBack = 0x7f0a055f;

  public static final int ivBaggageHkg = 0x7f0a0562;

  public static final int ivBaggageNotHkg = 0x7f0a0563;

  public static final int ivBrowserClose = 0x7f0a056b;

  public static final int ivBullet = 0x7f0a056c;

  public static final int ivCabinDifferenceIcon = 0x7f0a056e;

  public static final int ivCancelSearch = 0x7f0a056f;

  public static final int ivCheckBox = 0x7f0a0574;

  public static final int ivClose = 0x7f0a0576;

  public static final int ivDeleteBtn = 0x7f0a0587;

  public static final int ivDepartureCabinDiffIcon = 0x7f0a0588;

  public static final int ivDestination = 0x7f0a0589;

  public static final int ivDetailIcon = 0x7f0a058c;

  /**
   * Java identifiers are case-sensitive. ivDropDown (0x0593) and ivDropdown (0x0594) are therefore
   * two fields with two values, and an IDE's completion can offer either. Each matches only the
   * views declared with its exact spelling.
   */
  public static final int ivDropDown = 0x7f0a0593;

  public static final int ivDropdown = 0x7f0a0594;

  public static final int ivErrorIcon = 0x7f0a059b;

  public static final int ivExternalBrowser = 0x7f0a059f;

  public static final int ivFareArrow = 0x7f0a05a1;

  public static final int ivFlight = 0x7f0a05a2;

  public static final int ivFlightIcon = 0x7f0a05a3;

  public static final int ivFlightInfo = 0x7f0a05a4;

  public static final int ivFlightNumberNotify = 0x7f0a05a5;

  public static final int ivFlightODArrow = 0x7f0a05a6;

  public static final int ivFlightSelectionOverlayIcon = 0x7f0a05a7;

  public static final int ivFlightSelectionOverlayKaLogo = 0x7f0a05a8;

  public static final int ivFlightUpsellImage = 0x7f0a05a9;

  public static final int ivFullScreenTipsImage = 0x7f0a05aa;

  public static final int ivGeneralInfo = 0x7f0a05ab;

  public static final int ivHoldingFee = 0x7f0a05af;

  public static final int ivIcon = 0x7f0a05b0;

  public static final int ivIconImage = 0x7f0a05b4;

  public static final int ivImageSolleBexInBookingIcon = 0x7f0a05b6;

  public static final int ivInfo = 0x7f0a05be;

  public static final int ivItemBookingConfirmationPaymentConfirmTick1 = 0x7f0a05c0;

  public static final int ivItemPassengerDetailFfpDismiss = 0x7f0a05c1;

  public static final int ivItemPassengerDetailIcon = 0x7f0a05c2;

  public static final int ivItemDrataDexIcon = 0x7f0a05c3;

  public static final int ivMasterDebitIcon = 0x7f0a05c9;

  public static final int ivMasterIcon = 0x7f0a05ca;

  public static final int ivMasterSecurity = 0x7f0a05cb;

  public static final int ivMeal = 0x7f0a05cc;

  public static final int ivMessageCenterHeaderBackIcon = 0x7f0a05d0;

  public static final int ivMismatchClose = 0x7f0a05d2;

  public static final int ivNdcFlightOverlayTransportIcon = 0x7f0a05d3;

  public static final int ivNdcPaxAdult = 0x7f0a05d4;

  public static final int ivNdcPaxInfant = 0x7f0a05d5;

  public static final int ivNewPassengerDetail = 0x7f0a05d7;

  public static final int ivNotificationArrow = 0x7f0a05d8;

  public static final int ivOriginTransportIcon = 0x7f0a05db;

  public static final int ivPageInfo = 0x7f0a05dc;

  public static final int ivPaxAdultIcon = 0x7f0a05de;

  public static final int ivPaxIcon = 0x7f0a05e1;

  public static final int ivPaxTDTab = 0x7f0a05ec;

  public static final int ivPort = 0x7f0a05ef;

  public static final int ivPriceArrow = 0x7f0a05f0;

  public static final int ivProfilePhoto = 0x7f0a05f1;

  public static final int ivQrImage = 0x7f0a05f2;

  public static final int ivRatingDialogIcon = 0x7f0a05f4;

  /**
   * The five star fields run 0x05f5 to 0x05f9, one apart. Mapping star n to Star1 + (n − 1) gives
   * 0x05f5 + 2 = 0x05f7 for star 3, which is ivRatingDialogStar3. That result holds only while the
   * five stay consecutive. An explicit array of the five fields does not depend on their order.
   */
  public static final int ivRatingDialogStar1 = 0x7f0a05f5;

  public static final int ivRatingDialogStar2 = 0x7f0a05f6;

  public static final int ivRatingDialogStar3 = 0x7f0a05f7;

  public static final int ivRatingDialogStar4 = 0x7f0a05f8;

  public static final int ivRatingDialogStar5 = 0x7f0a05f9;

  /**
   * The parts of an id can be read with shifts: (id >>> 24) & 0xff gives 0x7f, (id >>> 16) & 0xff
   * gives 0x0a, and id & 0xffff gives the entry. For 0x7f0a0600, the entry is 0x0600 = 6×256 =
   * 1536.
   */
  public static final int ivRing = 0x7f0a0600;

  public static final int ivSTFlight = 0x7f0a0601;

  public static final int ivSTShowMoreRight = 0x7f0a0602;

  public static final int ivSaveToPhone = 0x7f0a0603;

  public static final int ivSeparator = 0x7f0a060b;

  public static final int ivShowMore = 0x7f0a0610;

  public static final int ivSort = 0x7f0a0613;

  public static final int ivStoreCardDelete = 0x7f0a0617;

  public static final int ivStoreCardIcon = 0x7f0a0618;

  public static final int ivStoreCardIconDebit = 0x7f0a0619;

  public static final int ivSwitchEnvironmentArrow = 0x7f0a061b;

  public static final int ivTabDivider = 0x7f0a061c;

  public static final int ivTaxBreakdownClose = 0x7f0a061d;

  public static final int ivTipsClose = 0x7f0a0620;

  public static final int ivTitle = 0x7f0a0621;

  public static final int ivTransportLine = 0x7f0a0623;

  public static final int ivTransportLineRight = 0x7f0a0624;

  public static final int ivDrataDexNoAlertIcon = 0x7f0a0625;

  public static final int ivTravelNotice = 0x7f0a0626;

  public static final int ivUpsellBannerCancelIcon = 0x7f0a0629;

  public static final int ivVisaDebitIcon = 0x7f0a062a;

  public static final int ivVisaIcon = 0x7f0a062b;

  public static final int ivVisaSecurity = 0x7f0a062c;

  public static final int krconsentHeader = 0x7f0a0636;

  public static final int lavHomeBell = 0x7f0a0640;

  public static final int layoutCabinPreference = 0x7f0a0648;

  public static final int layoutContactInfo = 0x7f0a0649;

  public static final int layoutContent = 0x7f0a064a;

  public static final int layoutMmbNavBar = 0x7f0a064f;

  public static final int layoutPaxNameTooLongErrorBar = 0x7f0a0653;

  public static final int layoutPersonalInfo = 0x7f0a0654;

  public static final int layoutStoreItem = 0x7f0a0659;

  public static final int layoutTopAlert = 0x7f0a065a;

  public static final int linearLayout2 = 0x7f0a067f;

  public static final int llAdultTitle = 0x7f0a068b;

  public static final int llAppExclusiveIndicator = 0x7f0a068d;

  public static final int llAtoZSort = 0x7f0a068e;

  public static final int llBarInfo = 0x7f0a0691;

  public static final int llBasicInfo = 0x7f0a0692;

  public static final int llBenefitsItems = 0x7f0a0693;

  public static final int llBookingContent = 0x7f0a0694;

  public static final int llBottom = 0x7f0a0698;

  public static final int llCardBack = 0x7f0a069e;

  public static final int llCardFront = 0x7f0a06a0;

  public static final int llCardHolderNameErrorMsg = 0x7f0a06a1;

  public static final int llCardNumberErrorMsg = 0x7f0a06a2;

  public static final int llCardNumberOverlay = 0x7f0a06a3;

  public static final int llChargesAndFee = 0x7f0a06a5;

  public static final int llCheckInButton = 0x7f0a06a8;

  public static final int llCircleIndicator = 0x7f0a06aa;

  public static final int llCitySelectionContainer = 0x7f0a06ab;

  public static final int llClassPanel = 0x7f0a06ac;

  public static final int llClose = 0x7f0a06ad;

  public static final int llConfirmLayout = 0x7f0a06af;

  public static final int llContactInfoContainer = 0x7f0a06b0;

  public static final int llContainerForAdultInfo = 0x7f0a06b2;

  public static final int llContainerForInfantInfo = 0x7f0a06b3;

  public static final int llContentContainer = 0x7f0a06b5;

  public static final int llCopyFromFirstPax = 0x7f0a06b6;

  public static final int llCxPaxTabContainer = 0x7f0a06b9;

  public static final int llCxPaxTabListLayout = 0x7f0a06ba;

  public static final int llCxTextInputFieldInputArea = 0x7f0a06bd;

  public static final int llDateAndFlightNumberPanel = 0x7f0a06c1;

  public static final int llDepartureDateContainer = 0x7f0a06c2;

  public static final int llDisclaimerContainer = 0x7f0a06c5;

  public static final int llDivider = 0x7f0a06c6;

  public static final int llDocCheckBanners = 0x7f0a06c7;

  public static final int llEmail = 0x7f0a06ca;

  public static final int llEmergencyContact = 0x7f0a06cb;

  public static final int llEndIcon = 0x7f0a06cd;

  public static final int llErrorBarBg = 0x7f0a06cf;

  public static final int llErrorBarWithLinksBg = 0x7f0a06d0;

  public static final int llExpiryDateErrorMsg = 0x7f0a06d5;

  public static final int llFamilyName = 0x7f0a06d7;

  public static final int llFamilyNameOuter = 0x7f0a06d9;

  public static final int llFare = 0x7f0a06da;

  public static final int llFareRules = 0x7f0a06db;

  public static final int llFilterRecyclerview = 0x7f0a06dc;

  public static final int llFilterTab = 0x7f0a06dd;

  public static final int llFlightODPanel = 0x7f0a06df;

  public static final int llFlightSelectionCardFlightInfo = 0x7f0a06e0;

  public static final int llFlightSelectionCardSeatClass = 0x7f0a06e1;

  public static final int llFlightSelectionListCardMainContainer = 0x7f0a06e2;

  public static final int llFlightSelectionOverlay = 0x7f0a06e3;

  public static final int llFlightSelectionOverlayCtaSelect = 0x7f0a06e4;

  public static final int llFlightSummary = 0x7f0a06e5;

  public static final int llFlightSummaryTotalFare = 0x7f0a06e6;

  public static final int llFooter = 0x7f0a06e7;

  public static final int llFrameContents = 0x7f0a06e9;

  public static final int llGivenName = 0x7f0a06ea;

  public static final int llGivenNameOuter = 0x7f0a06ec;

  public static final int llGoogleBpChinaInfo = 0x7f0a06ed;

  public static final int llInfantTitle = 0x7f0a06f1;

  public static final int llItemPassengerDetailFfpSelector = 0x7f0a06f5;

  public static final int llItemPassengerDetailSelector = 0x7f0a06f6;

  public static final int llItemDrataDexContentHeader = 0x7f0a06f7;

  public static final int llItemDrataDexHeader = 0x7f0a06f8;

  public static final int llLoadingFrament = 0x7f0a06fe;

  public static final int llLocaleRegion = 0x7f0a06ff;

  /**
   * The entry index is 0x0702 = 7×256 + 2 = 1794. The low byte 0x02 does not depend on the field's
   * position in this list; only the entry index as a whole is meaningful.
   */
  public static final int llMealContainer = 0x7f0a0702;

  public static final int llMoreOfferMainLayout = 0x7f0a0709;

  public static final int llNdcHeaderTitle = 0x7f0a070a;

  public static final int llNdcPaxInfant = 0x7f0a070b;

  public static final int llNdcPaxName = 0x7f0a070c;

  public static final int llNdcPaymentBreakdownBookingTotal = 0x7f0a070d;

  public static final int llNdcPaymentBreakdownSubTotal = 0x7f0a070e;

  public static final int llNdcRemarkItem = 0x7f0a070f;

  public static final int llOfferContainer = 0x7f0a0715;

  public static final int llOfferContent = 0x7f0a0716;

  public static final int llOfferFilterContainer = 0x7f0a0717;

  public static final int llOrigin = 0x7f0a0718;

  public static final int llOtherOperatorReminder = 0x7f0a0719;

  public static final int llPassengerDetailCountryCode = 0x7f0a071b;

  public static final int llPassengerLayout = 0x7f0a071c;

  public static final int llPaxItem = 0x7f0a0721;

  public static final int llPaxTotalAmount = 0x7f0a0726;

  public static final int llPaymentHub = 0x7f0a0727;

  public static final int llPostPreferedCountrySelector = 0x7f0a072a;

  public static final int llPreferedCountrySelector = 0x7f0a072b;

  public static final int llPrefillCardType = 0x7f0a072c;

  public static final int llPricePanel = 0x7f0a072e;

  public static final int llPromotionDestinationInfo = 0x7f0a0731;

  public static final int llRUAgree2 = 0x7f0a0733;

  public static final int llRemarkBar = 0x7f0a0736;

  public static final int llReminder = 0x7f0a0738;

  public static final int llRuPreReg = 0x7f0a073a;

  public static final int llSearchByFlightNoErrorMsg = 0x7f0a073b;

  public static final int llSeatInfo = 0x7f0a073d;

  public static final int llSecurityCodeErrorMsg = 0x7f0a0743;

  public static final int llSecurityCodeOverlay = 0x7f0a0744;

  public static final int llSelectorContainer = 0x7f0a0747;

  public static final int llSingleCityFromContainer = 0x7f0a074a;

  public static final int llStartIcon = 0x7f0a074c;

  public static final int llStopOver = 0x7f0a074d;

  public static final int llSubcharge = 0x7f0a0751;

  public static final int llSupportedCard = 0x7f0a0752;

  public static final int llSupportedCardType = 0x7f0a0753;

  public static final int llTax = 0x7f0a0755;

  public static final int llTaxBreakdownExpand = 0x7f0a0756;

  public static final int llTitleSelector = 0x7f0a075c;

  public static final int llTopAlertContainer = 0x7f0a075d;

  public static final int llTotalPrice = 0x7f0a075e;

  public static final int llTransitVisa = 0x7f0a075f;

  public static final int llDrataDexBar = 0x7f0a0760;

  public static final int llTravelBubble = 0x7f0a0761;

  public static final int llTsaLayout = 0x7f0a0762;

  public static final int llTvName = 0x7f0a0763;

  public static final int llUSDA = 0x7f0a0764;

  public static final int llUpsellBanner = 0x7f0a0765;

  public static final int llUpsellBannerCancel = 0x7f0a0766;

  public static final int lldetailCharge = 0x7f0a076e;

  public static final int loadingMessage = 0x7f0a0771;

  public static final int lrLoadingContent = 0x7f0a0786;

  public static final int lyActualArrival = 0x7f0a078d;

  public static final int lyActualDeparture = 0x7f0a078e;

  public static final int lyAdvice = 0x7f0a078f;

  public static final int lyArrivalInfo = 0x7f0a0790;

  public static final int lyCounterClosingTimeHkg = 0x7f0a0791;

  public static final int lyCounterClosingTimeNotHkg = 0x7f0a0792;

  public static final int lyDepartureInfo = 0x7f0a0793;

  public static final int lyFilterAndFlight = 0x7f0a0794;

  public static final int lyFlightInfo = 0x7f0a0795;

  public static final int lyFlightStatusSummary = 0x7f0a0796;

  public static final int lyItem = 0x7f0a0797;

  public static final int lyPortRemark1 = 0x7f0a0798;

  public static final int lyPortRemark2 = 0x7f0a0799;

  public static final int lyReroutedLabel = 0x7f0a079a;

  public static final int lySingleText = 0x7f0a079b;

  public static final int lyTextContent = 0x7f0a079c;

  public static final int messageCenterAppBar = 0x7f0a07c6;

  public static final int messageCenterHeader = 0x7f0a07c7;

  public static final int moreOffers = 0x7f0a07d7;

  public static final int ndcTellaTroImage = 0x7f0a07fc;

  public static final int ndcTellaTroInfo = 0x7f0a07fd;

  public static final int ndcTellaTroInfoImage = 0x7f0a07fe;

  public static final int ndcTellaTroItem = 0x7f0a07ff;

  /**
   * The entry index is 0x0800 = 8×256 = 2048. The field before it, ndcTellaTroInfoImage, is 0x07fe
   * and this one is 0x07fe + 2, so names that share a prefix are not always consecutive in value.
   */
  public static final int ndcTellaTroTitle = 0x7f0a0800;

  public static final int ndcPaymentPromotionTag = 0x7f0a0801;

  public static final int ndcPaymentSummaryHeader = 0x7f0a0802;

  public static final int ndcPaymentTotalItem = 0x7f0a0803;

  public static final int nlScrollContainer = 0x7f0a080d;

  public static final int noInternetBarIcon = 0x7f0a080e;

  public static final int normalHeader = 0x7f0a0814;

  public static final int noticeView = 0x7f0a0818;

  public static final int offerDetailsTncHeader = 0x7f0a0828;

  public static final int olciHubHeader = 0x7f0a0829;

  public static final int operateMarketLogo = 0x7f0a083e;

  public static final int originCityName = 0x7f0a0842;

  public static final int originPortCode = 0x7f0a0843;

  public static final int otherChargesAndFee = 0x7f0a0844;

  /**
   * This name uses an underscore where most fields here use camel case; the field is still an id
   * like the others. View.setTag(int, Object) rejects keys whose top byte is below 2, and a top
   * byte of 0x7f passes that check. Such a tag key belongs to the app's own package, not the
   * framework's.
   */
  public static final int page_change_listener = 0x7f0a0851;

  public static final int pager = 0x7f0a0852;

  public static final int parentlayout = 0x7f0a0859;

  public static final int passengerNameInputTipHeader = 0x7f0a0860;

  public static final int paxResponsibilityHeader = 0x7f0a0867;

  public static final int paxTabLayout = 0x7f0a0868;

  public static final int pbLoading = 0x7f0a086f;

  public static final int pmlPaymentMethodLayout = 0x7f0a0878;

  public static final int radioDateContainer = 0x7f0a0892;

  public static final int rating = 0x7f0a0893;

  public static final int rbAskLater = 0x7f0a089d;

  public static final int rbPaymentHubChoosePay = 0x7f0a08a2;

  public static final int rbPaymentHubStoreCard = 0x7f0a08a3;

  public static final int rbRegisterNow = 0x7f0a08a5;

  /**
   * RadioGroup.getCheckedRadioButtonId() returns -1 when no button is checked. Because this
   * constant is positive, comparing that result with it using == is false when nothing is checked;
   * it never matches by accident.
   */
  public static final int rbSearchByCityArriving = 0x7f0a08a6;

  public static final int rbSearchByCityDeparting = 0x7f0a08a7;

  public static final int rbSearchByFlightNoArriving = 0x7f0a08a8;

  public static final int rbSearchByFlightNoDeparting = 0x7f0a08a9;

  public static final int recyclerView = 0x7f0a08ae;

  public static final int remarkPanelBottom = 0x7f0a08b8;

  public static final int remarkPanelMaskedInfoReminder = 0x7f0a08bb;

  public static final int remarkPanelText = 0x7f0a08bc;

  public static final int remarkPanelTop = 0x7f0a08bd;

  /**
   * The entry index is 0x08be = 8×256 + 11×16 + 14 = 2048 + 176 + 14 = 2238. The hex digits b and
   * e stand for 11 and 14 in this sum.
   */
  public static final int remarkPanelSolleBexInvalidReminder = 0x7f0a08be;

  public static final int rgAlipayPaymentMethod = 0x7f0a08c8;

  public static final int rgRegistOrNot = 0x7f0a08c9;

  public static final int rgSearchByCity = 0x7f0a08ca;

  public static final int rgSearchByFlightNoDepartureOrArrival = 0x7f0a08cb;

  public static final int rightButton = 0x7f0a08ce;

  public static final int rlDestinationImage = 0x7f0a08e6;

  public static final int rlEnvList = 0x7f0a08e8;

  public static final int rlEnvironment = 0x7f0a08e9;

  public static final int rlFareRules = 0x7f0a08ed;

  public static final int rlFlightInfo = 0x7f0a08ee;

  public static final int rlFlightLayout = 0x7f0a08f0;

  public static final int rlFlightNumAndClass = 0x7f0a08f1;

  public static final int rlFlightSelectionOverlayTransit = 0x7f0a08f2;

  public static final int rlFlightStatus = 0x7f0a08f3;

  public static final int rlFlightSummary = 0x7f0a08f4;

  public static final int rlFooterContainer = 0x7f0a08f6;

  public static final int rlFullScreenTipsCTA = 0x7f0a08f7;

  public static final int rlHeader = 0x7f0a08f8;

  public static final int rlHeaderComponent = 0x7f0a08f9;

  public static final int rlItemPaymentHubChoosePay = 0x7f0a08fc;

  public static final int rlItemPaymentHubStoreCard = 0x7f0a08fd;

  public static final int rlItemPromotionBanner = 0x7f0a08fe;

  public static final int rlItemStoreCardRoot = 0x7f0a08ff;

  /**
   * The entry index is 0x0900 = 9×256 = 2304. It directly follows rlItemStoreCardRoot at 0x08ff =
   * 2303, another case where the carry stays within the low 16 bits.
   */
  public static final int rlItemDrataDexImageBackground = 0x7f0a0900;

  public static final int rlLanguageInfo = 0x7f0a0901;

  public static final int rlLoadingHolder = 0x7f0a0902;

  public static final int rlMultipleCityFromContainer = 0x7f0a0907;

  public static final int rlNdcFlightInfoOverlay = 0x7f0a0908;

  public static final int rlNdcFlightOverlayDuration = 0x7f0a0909;

  public static final int rlNdcFlightSummaryLoading = 0x7f0a090a;

  public static final int rlNdcPaymentBreakdownBookingTotal = 0x7f0a090b;

  public static final int rlNdcPaymentBreakdownCharge = 0x7f0a090c;

  public static final int rlNdcPaymentBreakdownPaxTotal = 0x7f0a090d;

  public static final int rlNotification = 0x7f0a090e;

  public static final int rlOD = 0x7f0a090f;

  public static final int rlODAirportAndDate = 0x7f0a0910;

  public static final int rlPopupRoot = 0x7f0a0915;

  public static final int rlPriceAmount = 0x7f0a0916;

  public static final int rlReadyToFly = 0x7f0a0919;

  public static final int rlSelectLanguage = 0x7f0a091d;

  public static final int rlSpecificPrivacyPolicy = 0x7f0a0920;

  public static final int rlSummaryLocaleIcon = 0x7f0a0923;

  public static final int rlSummaryTitleContainer = 0x7f0a0924;

  public static final int rlTermsAndCondition = 0x7f0a0927;

  public static final int rlTermsOfUse = 0x7f0a0928;

  public static final int rlDrataDexNoAlerts = 0x7f0a092b;

  public static final int rlTvCode = 0x7f0a092d;

  public static final int rootComposeView = 0x7f0a092e;

  public static final int rootLayout = 0x7f0a092f;

  public static final int rpAdcError = 0x7f0a0934;

  public static final int rpAdcWarning = 0x7f0a0935;

  public static final int rpAqqError = 0x7f0a0936;

  public static final int rpMismatchWarning = 0x7f0a0938;

  public static final int rvActivityDrataDex = 0x7f0a093d;

  public static final int rvAirports = 0x7f0a093e;

  public static final int rvCharges = 0x7f0a0945;

  public static final int rvCheckedInPaxList = 0x7f0a0946;

  public static final int rvCheckedInPaxNoMBPList = 0x7f0a0947;

  public static final int rvCitySelection = 0x7f0a0948;

  public static final int rvConsent = 0x7f0a0949;

  public static final int rvContentList = 0x7f0a094a;

  public static final int rvCxPaxTabs = 0x7f0a094b;

  public static final int rvDestinationList = 0x7f0a094d;

  public static final int rvEmailList = 0x7f0a094e;

  public static final int rvFilter = 0x7f0a094f;

  public static final int rvFlightInfoOverlay = 0x7f0a0950;

  public static final int rvFlightList = 0x7f0a0951;

  public static final int rvFlightSelectionOverlay = 0x7f0a0954;

  public static final int rvFlightStatusDetailCardList = 0x7f0a0955;

  public static final int rvFlightSummary = 0x7f0a0956;

  public static final int rvFlightSummaryFare = 0x7f0a0957;

  public static final int rvFlightSummaryFlightList = 0x7f0a0958;

  public static final int rvFlightSummaryTaxBreakdown = 0x7f0a0959;

  public static final int rvMobileList = 0x7f0a0963;

  public static final int rvMoreOfferList = 0x7f0a0964;

  public static final int rvNdcFlightInfoLayer = 0x7f0a0965;

  public static final int rvNdcPaxDetailsContent = 0x7f0a0966;

  public static final int rvNdcPaxListLayer = 0x7f0a0967;

  public static final int rvNdcPaymentBreakdownLayer = 0x7f0a0968;

  public static final int rvNdcPaymentSummaryContent = 0x7f0a0969;

  public static final int rvNotificationList = 0x7f0a096a;

  public static final int rvOriginList = 0x7f0a096c;

  public static final int rvPassengerNameInputTip = 0x7f0a096e;

  public static final int rvPaxInfoList = 0x7f0a0970;

  public static final int rvPaymentHub = 0x7f0a0971;

  public static final int rvPrimarySolleBex = 0x7f0a0972;

  public static final int rvSecondarySolleBex = 0x7f0a0975;

  public static final int rvTravelDocument = 0x7f0a0976;

  public static final int rvTravelDocumentCheck = 0x7f0a0977;

  public static final int rvTravelNotice = 0x7f0a0978;

  public static final int sDynamicMargin = 0x7f0a0979;

  /**
   * scrollView (0x098e) and the lower-case scrollview (0x0991) on the next field differ only in
   * case and are separate ids, three apart. A layout that uses one spelling is found only by the
   * matching field.
   */
  public static final int scrollView = 0x7f0a098e;

  public static final int scrollview = 0x7f0a0991;

  public static final int sdvItemPayHubPromotionBanner = 0x7f0a0995;

  public static final int searchET = 0x7f0a0996;

  public static final int searchTitle = 0x7f0a0998;

  public static final int searchlayout = 0x7f0a09a3;

  public static final int seatTabLayout = 0x7f0a09a4;

  public static final int selector = 0x7f0a09af;

  public static final int seperator = 0x7f0a09b1;

  public static final int showAlert = 0x7f0a09b9;

  public static final int showError = 0x7f0a09bb;

  public static final int showNone = 0x7f0a09bd;

  public static final int sktLoading = 0x7f0a09c6;

  public static final int spDatePicker = 0x7f0a09d4;

  public static final int spSearchByFlightNoDatePicker = 0x7f0a09dc;

  public static final int spaceForAlign = 0x7f0a09dd;

  public static final int srlFlightStatusDetailActivity = 0x7f0a09f4;

  public static final int srlFlightSummaryActivity = 0x7f0a09f5;

  public static final int srlNotificationList = 0x7f0a09f6;

  public static final int statusBar = 0x7f0a09ff;

  /**
   * The entry index is 0x0a0c = 10×256 + 12 = 2572. Its leading 0x0a equals the type byte, but
   * only by chance: the type, from (id >>> 16) & 0xff, and the entry, from id & 0xffff, are
   * separate fields of the number.
   */
  public static final int surcharge = 0x7f0a0a0c;

  public static final int svBasicInputForm = 0x7f0a0a0d;

  public static final int svFareRules = 0x7f0a0a10;

  public static final int tabLayoutIndicator = 0x7f0a0a1b;

  public static final int taxBreakdownExpandButtonTitle = 0x7f0a0a2a;

  public static final int termsDetailLayout = 0x7f0a0a2e;

  public static final int termsOfUseRecyclerView = 0x7f0a0a2f;

  /**
   * text, like title and recyclerView below, is a generic id that may be declared in many layouts.
   * A lookup using it depends on which layout was inflated into the tree being searched, so the
   * same call can return views of different kinds on different screens.
   */
  public static final int text = 0x7f0a0a32;

  public static final int textView = 0x7f0a0a53;

  public static final int title = 0x7f0a0a8d;

  public static final int tlCities = 0x7f0a0a93;

  public static final int tlFlightSummary = 0x7f0a0a94;

  public static final int toolbar = 0x7f0a0a9c;

  public static final int toolbarConstraintLayout = 0x7f0a0a9d;

  public static final int toolbarLayout = 0x7f0a0a9e;

  public static final int travelBubble = 0x7f0a0aaf;

  public static final int solleBexHeader = 0x7f0a0ab1;

  public static final int tvAcceptTermsOfUseDetails = 0x7f0a0ab5;

  public static final int tvAdvice = 0x7f0a0ab6;

  public static final int tvAdviceTitle = 0x7f0a0ab7;

  public static final int tvAirTransportationChargesAmount = 0x7f0a0ab8;

  public static final int tvAlertContent = 0x7f0a0aba;

  public static final int tvAlertMessage = 0x7f0a0abb;

  public static final int tvAllFlight = 0x7f0a0abc;

  public static final int tvAmount = 0x7f0a0abf;

  public static final int tvAppExclusive = 0x7f0a0ac0;

  public static final int tvArrivalAirPort = 0x7f0a0ac1;

  public static final int tvArrivalCityPort = 0x7f0a0ac2;

  public static final int tvArrivalDate = 0x7f0a0ac3;

  public static final int tvArrivalStdLabel = 0x7f0a0ac4;

  public static final int tvArrivalTerminal = 0x7f0a0ac5;

  public static final int tvArrivalTime = 0x7f0a0ac6;

  public static final int tvArrivalTimeLabel = 0x7f0a0ac7;

  public static final int tvArriveCounterMsg = 0x7f0a0ac9;

  public static final int tvArriveCounterTitle = 0x7f0a0aca;

  public static final int tvArriveGateMsg = 0x7f0a0acb;

  public static final int tvAsiaMilesTitle = 0x7f0a0acc;

  public static final int tvAtoZ = 0x7f0a0acd;

  public static final int tvBarInfoContent = 0x7f0a0ad3;

  public static final int tvBarInfoTitle = 0x7f0a0ad4;

  public static final int tvBookingTotalAmount = 0x7f0a0ad6;

  public static final int tvBookingTotalMiles = 0x7f0a0ad7;

  public static final int tvBookingTotalTitle = 0x7f0a0ad8;

  public static final int tvBullet = 0x7f0a0ada;

  public static final int tvBulletText = 0x7f0a0adb;

  public static final int tvCancel = 0x7f0a0ae9;

  public static final int tvCategoryArrival = 0x7f0a0aeb;

  public static final int tvCategoryDeparture = 0x7f0a0aec;

  public static final int tvCheckedInPaxListLabel = 0x7f0a0b02;

  public static final int tvCheckedInPaxNoMBPListDescription = 0x7f0a0b03;

  public static final int tvCheckedInPaxNoMBPListLabel = 0x7f0a0b04;

  /**
   * The entry index is 0x0b05 = 11×256 + 5 = 2821. The next field, tvCityFrom, is 0x0b06, and
   * tvCityName is 0x0b07, three values in a row.
   */
  public static final int tvCity = 0x7f0a0b05;

  public static final int tvCityFrom = 0x7f0a0b06;

  public static final int tvCityName = 0x7f0a0b07;

  public static final int tvCommPrefConsent = 0x7f0a0b09;

  public static final int tvContent = 0x7f0a0b0b;

  public static final int tvContentDetail = 0x7f0a0b0c;

  public static final int tvCount = 0x7f0a0b11;

  public static final int tvCounterAdds = 0x7f0a0b12;

  public static final int tvCounterAddsLink = 0x7f0a0b13;

  public static final int tvCurrencyAndAmount = 0x7f0a0b14;

  public static final int tvDateArrival = 0x7f0a0b17;

  public static final int tvDateDeparture = 0x7f0a0b18;

  public static final int tvDateSta = 0x7f0a0b19;

  public static final int tvDateStd = 0x7f0a0b1a;

  public static final int tvDay = 0x7f0a0b1b;

  public static final int tvDeparting = 0x7f0a0b1c;

  public static final int tvDepartureAirPort = 0x7f0a0b1d;

  public static final int tvDepartureDate = 0x7f0a0b1e;

  public static final int tvDepartureStdLabel = 0x7f0a0b1f;

  public static final int tvDepartureTerminal = 0x7f0a0b20;

  public static final int tvDepartureTime = 0x7f0a0b21;

  public static final int tvDepartureTimeLabel = 0x7f0a0b22;

  public static final int tvDescription = 0x7f0a0b24;

  public static final int tvDestination = 0x7f0a0b25;

  public static final int tvDestinationCode = 0x7f0a0b26;

  public static final int tvDestinationContainer = 0x7f0a0b27;

  public static final int tvDestinationCountry = 0x7f0a0b29;

  public static final int tvDestinationName = 0x7f0a0b2a;

  public static final int tvDetailPrice = 0x7f0a0b2e;

  public static final int tvDetailSelectorValue = 0x7f0a0b2f;

  public static final int tvDetailTitle = 0x7f0a0b30;

  public static final int tvDetails = 0x7f0a0b31;

  public static final int tvDifferenceDate = 0x7f0a0b33;

  public static final int tvEarningAsiaMiles = 0x7f0a0b38;

  public static final int tvEarningClubPoint = 0x7f0a0b39;

  public static final int tvEarningPointsTitle = 0x7f0a0b3a;

  public static final int tvEmpty = 0x7f0a0b3b;

  public static final int tvErrorMessage = 0x7f0a0b3e;

  public static final int tvExclusiveMsg = 0x7f0a0b43;

  public static final int tvFLightCode = 0x7f0a0b47;

  public static final int tvFareCurrency = 0x7f0a0b48;

  public static final int tvFarePrice = 0x7f0a0b49;

  public static final int tvFareRules = 0x7f0a0b4a;

  public static final int tvFareType = 0x7f0a0b4b;

  public static final int tvFaresDescription = 0x7f0a0b4c;

  public static final int tvFlight = 0x7f0a0b4f;

  public static final int tvFlightCode = 0x7f0a0b50;

  public static final int tvFlightCount = 0x7f0a0b51;

  public static final int tvFlightFilter = 0x7f0a0b52;

  public static final int tvFlightNumber = 0x7f0a0b53;

  public static final int tvFlightShortStatus = 0x7f0a0b54;

  public static final int tvFlightStatus = 0x7f0a0b55;

  /**
   * tvFranceRefundRemark1 (0x0b57) and tvFranceRefundRemark2 (0x0b58) are adjacent, like the star
   * fields. In contrast, tvPortRemark1 and tvPortRemark2 (0x0bb1, 0x0bb2) sit far from these.
   * Numbered suffixes give no rule for computing values across groups.
   */
  public static final int tvFranceRefundRemark1 = 0x7f0a0b57;

  public static final int tvFranceRefundRemark2 = 0x7f0a0b58;

  public static final int tvFromPrice = 0x7f0a0b59;

  public static final int tvHomeUnread = 0x7f0a0b5f;

  public static final int tvIconText = 0x7f0a0b60;

  public static final int tvInfant = 0x7f0a0b61;

  public static final int tvInfantName = 0x7f0a0b62;

  public static final int tvKaLogo = 0x7f0a0b64;

  public static final int tvLabel = 0x7f0a0b65;

  public static final int tvLastUpdateTime = 0x7f0a0b66;

  public static final int tvLastUpdatedTime = 0x7f0a0b67;

  public static final int tvLoadingText = 0x7f0a0b6a;

  public static final int tvLocale = 0x7f0a0b6b;

  public static final int tvMarcoPoloTitle = 0x7f0a0b6c;

  public static final int tvMessage = 0x7f0a0b75;

  public static final int tvMessageCenterHeaderTitle = 0x7f0a0b77;

  public static final int tvMessageCounter = 0x7f0a0b78;

  public static final int tvMonth = 0x7f0a0b82;

  public static final int tvMoreOfferFilter = 0x7f0a0b83;

  public static final int tvName = 0x7f0a0b85;

  public static final int tvNdcTellaTro = 0x7f0a0b86;

  public static final int tvNdcFlightOverlayMonth = 0x7f0a0b87;

  public static final int tvNdcHeaderTitle = 0x7f0a0b88;

  public static final int tvNdcPaxAdultName = 0x7f0a0b89;

  public static final int tvNdcPaxInfantName = 0x7f0a0b8a;

  public static final int tvNewSearch = 0x7f0a0b8c;

  public static final int tvNoOffers = 0x7f0a0b8f;

  public static final int tvNotAllowMBPReason = 0x7f0a0b91;

  public static final int tvNumStop = 0x7f0a0b92;

  public static final int tvOperated = 0x7f0a0b95;

  public static final int tvOrigin = 0x7f0a0b98;

  public static final int tvOriginCode = 0x7f0a0b9a;

  public static final int tvOriginName = 0x7f0a0b9b;

  public static final int tvPassenger = 0x7f0a0ba5;

  public static final int tvPassengerName = 0x7f0a0ba6;

  public static final int tvPaxID = 0x7f0a0baa;

  public static final int tvPaxName = 0x7f0a0bab;

  public static final int tvPaxResponsibility = 0x7f0a0bac;

  public static final int tvPaxTotalAmount = 0x7f0a0bad;

  public static final int tvPaxTotalTitle = 0x7f0a0bae;

  public static final int tvPerPaxAmount = 0x7f0a0baf;

  public static final int tvPolicyDetails = 0x7f0a0bb0;

  public static final int tvPortRemark1 = 0x7f0a0bb1;

  public static final int tvPortRemark2 = 0x7f0a0bb2;

  public static final int tvPrice = 0x7f0a0bb6;

  public static final int tvRUAgree2 = 0x7f0a0bba;

  public static final int tvRatingDialogDescription = 0x7f0a0bbc;

  public static final int tvRatingDialogTitle = 0x7f0a0bbd;

  public static final int tvRedemptionGroupNomineeNameList = 0x7f0a0bbe;

  public static final int tvRefresh = 0x7f0a0bbf;

  public static final int tvRegionLabel = 0x7f0a0bc1;

  public static final int tvReroutedLabel = 0x7f0a0bc5;

  public static final int tvRetry = 0x7f0a0bc8;

  public static final int tvSearchByFlightNoAirwayCode = 0x7f0a0bc9;

  public static final int tvSelectSolleBex = 0x7f0a0bcf;

  public static final int tvSendViaEmailDescription = 0x7f0a0bd0;

  public static final int tvSendViaEmailTitle = 0x7f0a0bd1;

  public static final int tvSendViaSMSDescription = 0x7f0a0bd2;

  public static final int tvSendViaSMSTitle = 0x7f0a0bd3;

  public static final int tvSignIn = 0x7f0a0bdc;

  public static final int tvSingleCityFrom = 0x7f0a0bdd;

  public static final int tvSort = 0x7f0a0bde;

  public static final int tvSpecialFareType = 0x7f0a0bdf;

  public static final int tvStoreTravelBtn = 0x7f0a0be2;

  public static final int tvStoreTravelContent = 0x7f0a0be3;

  public static final int tvStoreTravelTitle = 0x7f0a0be4;

  public static final int tvSubContent = 0x7f0a0be5;

  public static final int tvSubTotalAmount = 0x7f0a0be7;

  public static final int tvSubTotalTitle = 0x7f0a0be8;

  public static final int tvSurchargeAmount = 0x7f0a0bea;

  public static final int tvTabTitle = 0x7f0a0beb;

  public static final int tvTimeArrival = 0x7f0a0bf1;

  public static final int tvTimeDeparture = 0x7f0a0bf2;

  public static final int tvTimeLong = 0x7f0a0bf3;

  public static final int tvTimeShort = 0x7f0a0bf4;

  public static final int tvTimeSta = 0x7f0a0bf5;

  public static final int tvTimeStd = 0x7f0a0bf6;

  public static final int tvTitle = 0x7f0a0bf7;

  public static final int tvTotalDuration = 0x7f0a0bf9;

  public static final int tvTotalPriceTitle = 0x7f0a0bfa;

  public static final int tvTravelBubbleContent = 0x7f0a0bfc;

  public static final int tvTravelContentLeft = 0x7f0a0bfd;

  public static final int tvTravelContentRight = 0x7f0a0bfe;

  public static final int tvTsaBt = 0x7f0a0bff;

  /**
   * The entry index is 0x0c01 = 12×256 + 1 = 3073. The full int is 0x7f0a0c01, still well within
   * the positive int range, since the maximum is 0x7fffffff.
   */
  public static final int tvUserName = 0x7f0a0c01;

  public static final int vCtaDivider = 0x7f0a0c2b;

  public static final int vDashDivider = 0x7f0a0c35;

  public static final int vDividerFlightNum = 0x7f0a0c37;

  public static final int vDotLine = 0x7f0a0c39;

  public static final int vDottedSeparator = 0x7f0a0c3a;

  public static final int vFlightDateDivider = 0x7f0a0c3c;

  public static final int vFlightItemDivider = 0x7f0a0c3d;

  public static final int vFlightODDivider = 0x7f0a0c3e;

  public static final int vGrayLine = 0x7f0a0c3f;

  public static final int vHeaderDivider = 0x7f0a0c40;

  public static final int vLastDivider = 0x7f0a0c41;

  public static final int vLeft = 0x7f0a0c42;

  public static final int vLineShadow = 0x7f0a0c43;

  public static final int vMessageCenterHeaderDivider = 0x7f0a0c45;

  public static final int vPassengerDetailItemDivider = 0x7f0a0c48;

  public static final int vPassengerDetailPhoneNumDivider = 0x7f0a0c49;

  public static final int vPricePanelDivider = 0x7f0a0c4a;

  public static final int vShadow = 0x7f0a0c4e;

  public static final int vertical = 0x7f0a0c55;

  public static final int viewSeparator = 0x7f0a0c5f;

  public static final int vpContainer = 0x7f0a0c69;

  public static final int vpCurrentStatusBanner = 0x7f0a0c6b;

  public static final int vpFlightSummary = 0x7f0a0c6c;

  public static final int vpFullScreenTips = 0x7f0a0c6d;

  public static final int warnIv = 0x7f0a0c78;

  /**
   * This field holds the largest value in the listing, entry 0x0c8d = 3213. Counted from the first
   * field's entry 0x008d = 141, the entries span 3213 − 141 = 3072 = 0x0c00 index positions, and
   * only some of those positions have a field here.
   */
  public static final int wvTnc = 0x7f0a0c8d;

  /**
   * The constructor is empty and private, so only code inside this class could call it, and none
   * does. With every field static, an instance would hold nothing.
   */
  private R$id() {}
}
