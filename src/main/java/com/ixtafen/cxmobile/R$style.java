/*
 * Holds int identifiers for style and theme resources, which code hands to APIs that take a style
 * ID, such as Activity.setTheme, the ContextThemeWrapper and Dialog constructors, or
 * TextView.setTextAppearance. Each ID points at a style whose attributes Android resolves when
 * views or windows are created with it, so the Java side never sees the attribute values. Because
 * these are static final ints with constant initializers, Java copies their values into every
 * class that reads them, and any such class must be rebuilt to see a changed value.
 */
package com.ixtafen.cxmobile;

public final class R$style {

  public static final int AlertDialogNegativeButtonStyle = 2131951754;

  public static final int AlertDialogPositiveButtonStyle = 2131951755;

  public static final int AlertDialogTheme = 2131951756;

  public static final int AncillaryBaggageAllowanceDetailItemContent = 2131951759;

  public static final int AncillaryBaggageAllowanceDetailItemTitle = 2131951760;

  public static final int AncillaryBaggageAllowanceItemTitle = 2131951761;

  public static final int AncillaryBaggageAllowanceItemTotalPiece = 2131951762;

  public static final int AncillaryBaggageAllowanceItemTotalWeight = 2131951763;

  public static final int AncillaryBaggageAllowanceNodetail = 2131951764;

  /**
   * A theme ID passed to setTheme applies only to views inflated after the call, so code that
   * switches themes at run time must call it before setContentView.
   */
  public static final int AppTheme = 2131951776;

  public static final int BookingSummaryTabBarStyle = 2131952070;

  public static final int BottomSheetAnimation = 2131952071;

  public static final int CXMoreOffersNavigationStyle = 2131952082;

  public static final int CtaDivider = 2131952095;

  public static final int CxTabBarStyleScrollableA = 2131952100;

  public static final int DialogNoTitle = 2131952108;

  public static final int BelbeRenTabText = 2131952113;

  public static final int FullSreenDialogTheme_WithStatusBar = 2131952116;

  public static final int GeneralCta = 2131952117;

  public static final int LightHeaderTheme = 2131952124;

  public static final int NdcFlightOverlayBottomSheetStyle = 2131952182;

  public static final int NdcFlightOverlayBottomSheetTheme = 2131952183;

  public static final int OverlayActivity = 2131952185;

  public static final int RatingDialogTheme = 2131952239;

  public static final int SplashTheme = 2131952369;

  /**
   * Styles whose resource names contain dots appear here with underscores instead, which is why
   * fields such as TextStyle_ContentText and Theme_AppCompat_Translucent keep their parent path in
   * the name; each one still refers to a single style.
   */
  public static final int TextStyle_AlertErrorWarningInfoTextTitle = 2131952537;

  public static final int TextStyle_ContentText = 2131952538;

  public static final int Theme_AppCompat_Translucent = 2131952562;

  /**
   * Fields from here on start with a lower-case letter because their resource names do; case is
   * part of the name and must match exactly in any reference.
   */
  public static final int clubPointsChartProgress = 2131953191;

  /**
   * A size in a name such as cxRegularBrownText14SP is only part of the name. The actual text size
   * is whatever the style defines, so check the style before relying on the suffix.
   */
  public static final int cxRegularBrownText14SP = 2131953201;

  public static final int cxRegularBrownText18SP = 2131953202;

  public static final int cxRegularBrownText22SP = 2131953203;

  public static final int cxRegularText16SP = 2131953204;

  public static final int getMBPHubPageDownloadIcon = 2131953207;

  public static final int getMBPHubPageDownloadMsg = 2131953208;

  public static final int getMBPPaxSelectionSubPageContent = 2131953209;

  public static final int getMBPPaxSelectionSubPageTitle = 2131953210;

  public static final int getMBPPaxSelectionTitle = 2131953211;

  public static final int getMBPSentConfirmationPageContent = 2131953212;

  public static final int getMBPSentConfirmationPageTitle = 2131953213;

  public static final int loadingProgressBar = 2131953214;

  public static final int mealPreSelectItemDetailText = 2131953215;

  public static final int mealPreSelectItemStatus = 2131953216;

  public static final int mealPreSelectItemText = 2131953217;

  public static final int mealPreSelectItemTitle = 2131953218;

  public static final int moreOfferAtoZ = 2131953219;

  public static final int moreOfferButton = 2131953220;

  public static final int moreOfferNoOfferText = 2131953221;

  public static final int moreOfferSort = 2131953222;

  public static final int moreOfferTab = 2131953223;

  public static final int moreOfferToEveryWhere = 2131953224;

  public static final int offerDetailField = 2131953225;

  public static final int olciInputContent = 2131953226;

  public static final int olciInputTitle = 2131953227;

  public static final int pageContentDescription = 2131953228;

  public static final int pageContentTitle = 2131953229;

  public static final int passengerDetailInputContent = 2131953230;

  public static final int passengerDetailInputTitle = 2131953231;

  /**
   * A style used for window animations is passed to Window.setWindowAnimations or
   * PopupWindow.setAnimationStyle; both take the style ID itself rather than the ID of an
   * animation resource.
   */
  public static final int popmenu_animation = 2131953232;

  public static final int popwin_anim_style = 2131953233;

  public static final int profileDashboardUnit = 2131953234;

  public static final int smallCTA = 2131953235;

  public static final int styleDropdownMenuA = 2131953237;

  public static final int styleFieldInput = 2131953238;

  public static final int styleFormFieldInput = 2131953239;

  public static final int styleFormFieldTitle = 2131953240;

  public static final int styleHomeBannerRetry_btn = 2131953241;

  public static final int stylePageTitle = 2131953244;

  public static final int stylePageTitleForGreenHeader = 2131953245;

  public static final int stylePriceSuffix = 2131953246;

  public static final int styleRadioButtonA = 2131953247;

  public static final int styleRetrieveBookingFieldInput = 2131953248;

  public static final int styleTabBookingSummary = 2131953249;

  public static final int styleTabGeneral = 2131953250;

  public static final int styleDrataDexBar = 2131953251;

  public static final int styleWhiteStatusBarPageTitle = 2131953252;

  public static final int toolbar_theme = 2131953253;

  public static final int transparentActivity = 2131953255;

  /**
   * The private constructor and the final class leave only the static fields for use.
   */
  private R$style() {}
}
