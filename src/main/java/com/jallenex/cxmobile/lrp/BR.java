package com.jallenex.cxmobile.lrp;

/**
 * Ids for data-binding variables, used to set a variable on a binding by number. Each name must
 * map to one unique id that matches the generated layouts, so changing a value or reusing it
 * breaks the binding.
 */
public class BR {
  /**
   * 0 is reserved for "all properties" when notifying changes, so real variables start at 1.
   */
  public static final int _all = 0;

  /**
   * The ids run upward from 1 in this order with no gaps; the sort puts these capitalized names
   * before the lowercase ones.
   */
  public static final int AdultViewModel = 1;

  public static final int InfantViewModel = 2;

  public static final int acceptUseModel = 3;

  public static final int actionListener = 4;

  public static final int activityViewModel = 5;

  public static final int adcModel = 6;

  public static final int addedBenefits = 7;

  public static final int baggageViewModel = 8;

  public static final int bannerViewModel = 9;

  public static final int bannerVisibility = 10;

  public static final int builder = 11;

  public static final int cabinClassBackgroundColor = 12;

  public static final int cabinClassColor = 13;

  public static final int cabinPreferenceListModel = 14;

  public static final int cardHolderNameErrorMsg = 15;

  public static final int cardNumberErrorMsg = 16;

  public static final int citySelectionModel = 17;

  public static final int contactInfoViewModel = 18;

  public static final int content = 19;

  public static final int controller = 20;

  public static final int countStrList = 21;

  public static final int countryAndLanguageViewModel = 22;

  public static final int ctaModel = 23;

  public static final int ctaViewModel = 24;

  public static final int currency = 25;

  public static final int currentBookingContactInfoViewModel = 26;

  public static final int data = 27;

  public static final int date = 28;

  public static final int defCount = 29;

  public static final int description = 30;

  public static final int destinationViewModel = 31;

  public static final int detail = 32;

  public static final int detailcontentvm = 33;

  public static final int detailtitlevm = 34;

  public static final int detailvm = 35;

  public static final int dialog = 36;

  public static final int dialogHandler = 37;

  public static final int disclaimer = 38;

  public static final int errorBarModel = 39;

  public static final int errorBookingReference = 40;

  public static final int errorETicket = 41;

  public static final int errorFamilyName = 42;

  public static final int errorGivenName = 43;

  public static final int errorModel = 44;

  public static final int expiryDateErrorMsg = 45;

  public static final int fareModel = 46;

  public static final int ffpModel = 47;

  public static final int flight = 48;

  public static final int flightRearrangeModel = 49;

  public static final int flightTimeColor = 50;

  public static final int focusOnBooking = 51;

  public static final int focusOnETicket = 52;

  public static final int focusOnFamilyName = 53;

  public static final int focusOnGivenName = 54;

  public static final int guideline = 55;

  public static final int handler = 56;

  public static final int headerViewModel = 57;

  public static final int height = 58;

  public static final int icon = 59;

  public static final int image = 60;

  public static final int index = 61;

  public static final int isCompanionBooking = 62;

  public static final int isDeparture = 63;

  public static final int isInsideSolleBex = 64;

  public static final int isLastItem = 65;

  public static final int isMaskingInfantName = 66;

  public static final int isMaskingMessage = 67;

  public static final int isMaskingName = 68;

  public static final int isMaskingPassengerName = 69;

  public static final int isMaskingTabLayout = 70;

  public static final int isMember = 71;

  public static final int isNameFieldVisible = 72;

  public static final int isOnHold = 73;

  public static final int isPreviousErrorShow = 74;

  public static final int isRedemption = 75;

  public static final int isRoundTrip = 76;

  public static final int isStaffBooking = 77;

  public static final int isSuccessful = 78;

  public static final int item = 79;

  public static final int itemClickable = 80;

  public static final int itemText = 81;

  public static final int itemViewModel = 82;

  public static final int leftImage = 83;

  public static final int leg = 84;

  public static final int legend = 85;

  public static final int mealItemModel = 86;

  public static final int mealPreSelectItem = 87;

  public static final int mealPreSelectStatusBarViewModel = 88;

  public static final int message = 89;

  public static final int messageCenterModel = 90;

  public static final int messageCenterViewModel = 91;

  /**
   * This name is kept as it is, separate from messageCenterViewModel at 91, because layouts bind
   * to it under its own id.
   */
  public static final int messagrCenterViewModel = 92;

  public static final int model = 93;

  public static final int name = 94;

  public static final int nameCard = 95;

  public static final int odModel = 96;

  public static final int onInfoIconClickListener = 97;

  public static final int onSelectionFieldClickListener = 98;

  public static final int originViewModel = 99;

  public static final int otherBookingContactInfoViewModel = 100;

  public static final int passengersModel = 101;

  public static final int paxNameTooLongErrorBarModel = 102;

  public static final int paxTabContactInfoVM = 103;

  public static final int paxTabSolleBexDetailVM = 104;

  public static final int paxTabSolleBexFooterVM = 105;

  public static final int paxTabSolleBexHeaderVM = 106;

  public static final int paxTabSolleBexSimpleVM = 107;

  public static final int position = 108;

  public static final int priceStrList = 109;

  public static final int purchaseCallback = 110;

  public static final int radioBtnLabel = 111;

  public static final int ratingDialogViewModel = 112;

  public static final int regionViewModel = 113;

  public static final int remark = 114;

  public static final int remarkBarCallback = 115;

  public static final int remarkBarModel = 116;

  public static final int remarkPanelEventListener = 117;

  public static final int reminderMessage = 118;

  public static final int retrieveBookingModel = 119;

  public static final int rightImage = 120;

  public static final int searchMsg = 121;

  public static final int seatMapLegendModel = 122;

  public static final int mibeNiaListModel = 123;

  public static final int seattabitemvm = 124;

  public static final int seattabtitlevm = 125;

  public static final int securityCodeErrorMsg = 126;

  public static final int segment = 127;

  public static final int selectViewModel = 128;

  public static final int selectedBookingReference = 129;

  public static final int selectorModel = 130;

  public static final int separatorColor = 131;

  public static final int showDetail = 132;

  public static final int smartTips = 133;

  public static final int staffPriorityLabel = 134;

  public static final int statusBarViewModel = 135;

  public static final int storedCardTypeDebitImage = 136;

  public static final int storedCardTypeImage = 137;

  public static final int summaryViewModel = 138;

  public static final int summaryvm = 139;

  public static final int textFieldEventListener = 140;

  public static final int timeString = 141;

  public static final int tip = 142;

  public static final int title = 143;

  public static final int titleKey = 144;

  public static final int titleList = 145;

  public static final int titleStringByType = 146;

  public static final int transportIndicatorIcon = 147;

  public static final int transportModel = 148;

  public static final int drataDex = 149;

  public static final int drataDexViewModel = 150;

  public static final int solleBexViewModel = 151;

  public static final int tsaModel = 152;

  public static final int url = 153;

  public static final int value = 154;

  public static final int viewMode = 155;

  public static final int viewModel = 156;

  /**
   * The highest id at 157; any added variable must take an unused number.
   */
  public static final int vm = 157;
}
