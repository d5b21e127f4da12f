/*
 * Holds one booking segment as a serializable object: its identifiers, marketing and operating
 * flight numbers, status strings, check-in and disruption flags, passengers, origin–destination
 * pair and transport details. Most members simply get or set a field. getDay, getMonth and
 * getDepartureTimeInterval parse dates held in transportInfo. isUnFlownSegment classifies the
 * segment through the nested MMBBookingSegmentStatus enum. mergeBookingSummaryToDetails copies
 * fields from a summary segment onto this detail segment, so odPair and transportInfo must be set
 * on both first. Setters store the references they are given, so any list passed in is shared with
 * the caller.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.log2.LoggerKt;

public class BookingSegment implements Serializable {

  /**
   * Changing this value makes instances serialized before the change fail to deserialize.
   */
  private static final long 	serialVersionUID 	= 6337981421422886266L;
  /**
   * Used both as the Log.isLoggable tag and as the tag of the logged message in the date parsing
   * methods.
   */
  private static final String ERROR_LOG_TAG = "Error";

  // Bridging ID
  private String                bridgingID  		;

  // Travel Bubble
  private boolean 							travelBubble;

  private boolean nonTravelBubble;

  // Segment Identifier
  private String					    identifier			;

  //Journy Id
  private String                journeyId      ;

	private String								operateSegmentNo;

	private String								operateCompany;

	private boolean								isFlown;

	private String 								displayStatus;

  private String 								remarkMessage;

  private String                segmentsTicketInfo;

  /**
   * Starts empty, but setSegmentsTicketReminder can replace it with any list, including null.
   */
  private ArrayList<String>     segmentsTicketReminder = new ArrayList<>();

  private String                segmentId;

  // Gate
  private String                gateNumber;

  // Flight Status
	private String                flightStatus;

	// Display Banner
  private String                bannerTitle;
  private String                bannerURL;

  /**
   * getTravelBanners returns this live list, not a copy, and a merge replaces it with the
   * summary's list.
   */
  private List<BookingSegmentTravelBanner> travelBanners = new ArrayList<>();

	// PnrAvailability
  private String                pnrStatus;

  // Travel Document Info
	private ArrayList<String>     usablePrimaryTavelDocs = new ArrayList<>();
	private ArrayList<String>     usableSecondaryTavelDocs = new ArrayList<>();

  /**
   * Can become null through setDocOptGroup; getDocOptGroupByName checks for that before iterating.
   */
  private ArrayList<SolleBexGroup>   docOptGroup = new ArrayList<>();

	private ArrayList<String>     usablePurposeOfVisit = new ArrayList<>();

	private boolean							  canCancelCheckIn;

	private boolean 							boardingGuideAvailable;

  // UN related fields
  private DisruptionRebookInfo rebookInfo;
  private boolean isProtectedFromDisruption;
  private boolean isUNOnlyDisruption;
  private boolean isCancelledByDisruption;

  private boolean								withinNinetyMins;
  private boolean								withinTwentyFourHrs;
  private boolean                openToCheckIn;

	// Check In Flag
  private boolean               canCheckIn;
  // True if all passengers alreay checked in
  private boolean               isAllPaxCheckedIn;
  // True if no passenger has checked in yet
  private boolean               isAllPaxNotCheckedIn;
  // Get Mobile Boarding Pass flag
  private boolean canGetMBP;

  private BookingSegmentOD				  odPair;

  private BookingTransportation 		transportInfo;

  /**
   * findPassengerById walks this list directly, so it must not be null when that method is called.
   */
  private ArrayList<BookingSegmentPassenger> segmentPassengers = new ArrayList<>();

  /**
   * Replaced wholesale by mergeBookingSummaryToDetails with the summary's reminder.
   */
  private BookingSegmentOLCIReminder OLCIReminder;
	private CarrierConnectInfo carrierConnectInfo;

	private String marketCompany;
	private String marketSegmentNo;

  private String status;

  private String journeyDestinationCode;

	private String lastSegmentDepartureTime;
	private String lastSegmentOperateCompany;
	private String lastSegmentOriginalCode;

	private boolean hasAvailableWifi;
	private boolean entitleFreeWifi;

	//SPA Reservation
	private boolean spaReservationEligible;
	private String spaReserveDeepLink;

	private boolean hide;

	private boolean healthDeclarationEnable;

	private boolean showTransferStandbyMsgOnHome;

	private int index;

	/**
	 * Sets only the listed fields; every other field keeps its default (null, false, 0 or the
	 * initial empty list). A null segmentPassengers replaces the empty list, and findPassengerById
	 * would then throw.
	 */
	public static BookingSegment create (
	  String  identifier, String segmentId, String marketCompany, String marketSegmentNo,
    String status, String displayStatus, BookingSegmentOD odPair, BookingTransportation transportInfo,
    ArrayList<BookingSegmentPassenger> segmentPassengers, String remarkMessage,
    BookingSegmentOLCIReminder OLCIReminder, String gateNumber, String flightStatus
  ) {

    BookingSegment segment = new BookingSegment();
    segment.identifier = identifier;
	  segment.segmentId = segmentId;
	  segment.marketCompany = marketCompany;
	  segment.marketSegmentNo = marketSegmentNo;
    segment.status = status;
    segment.displayStatus = displayStatus;
    segment.odPair = odPair;
    segment.transportInfo = transportInfo;
    segment.segmentPassengers = segmentPassengers;
    segment.remarkMessage = remarkMessage;
    segment.OLCIReminder = OLCIReminder;
    segment.gateNumber = gateNumber;
    segment.flightStatus = flightStatus;

    return segment;
  }

  /**
   * Linear scan that returns the first passenger whose id equals the argument, or null when none
   * does. A null argument never matches, but a passenger whose id is null throws
   * NullPointerException from the equals call.
   */
  public BookingSegmentPassenger findPassengerById (String passsengeId) {
    for (BookingSegmentPassenger pax : segmentPassengers) {
      if (pax.getPassengerId().equals(passsengeId)){
        return pax;
      }
    }
    return null;
  }

  // Builds an identifier from the given prefix and the bridging ID.
  public String generateIdentifier(String paxName) {
    // Plain string concatenation, e.g. "SMITH" with bridgingID "B1" gives "SMITH_B1"; if
    // bridgingID is unset the result ends in "_null".
    return paxName + "_"+this.bridgingID;
  }

  public String getBannerTitle () {
    return bannerTitle;
  }

  public String getBannerURL () {
    return bannerURL;
  }

  public String getBridgingID () {
	  return bridgingID;
  }

  public boolean getCanCancelCheckIn () {
	  return canCancelCheckIn;
  }

  public boolean getCanCheckIn () {
    return canCheckIn;
  }

  public boolean getCanGetMBP() {
    return canGetMBP;
  }

  public CarrierConnectInfo getCarrierConnectInfo() {
    return carrierConnectInfo;
  }

  /**
   * Parses the flight date and formats it as a day; if parsing fails the error is only logged and
   * an empty string is returned.
   */
  public String getDay() {
    Date date = null;
    try {
      // A null transportInfo raises NullPointerException here, and the catch turns that into the
      // empty-string result as well.
      date = DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, null).parse(transportInfo.getFlightDate());
    } catch (ParseException | NullPointerException e) {
      // The message is written only when the tag is loggable at ERROR level.
      if (Log.isLoggable(ERROR_LOG_TAG, Log.ERROR)) {
        LoggerKt.logDebug(ERROR_LOG_TAG, e.toString());
      }
    }
    if (date == null) {
      return "";
    }
    return DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_DAY, null).format(date);
  }

  /**
   * Returns the departure time in epoch milliseconds, or 0 when the date-time string fails to
   * parse. Only ParseException is caught here, so unlike getDay a null transportInfo or a null
   * parse result throws to the caller.
   */
  public Long getDepartureTimeInterval() {
    long departureTimeInMills = 0;
    try {
      Date departureTime = DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_WITH_TZ, null).parse(transportInfo.getFlightDateTime());
      departureTimeInMills = departureTime.getTime();

    } catch (ParseException e) {
      if (Log.isLoggable(ERROR_LOG_TAG, Log.ERROR)) {
        LoggerKt.logDebug(ERROR_LOG_TAG, e.toString());
      }
    }
    // Boxed from a primitive, so the returned Long is never null; callers should test for 0 rather
    // than null.
    return departureTimeInMills;
  }

  public String getDisplayStatus () {
    return displayStatus;
  }

  public ArrayList<SolleBexGroup> getDocOptGroup(){
    return docOptGroup;
  }

  /**
   * Returns the first group whose name matches groupName ignoring case, e.g. "passport" finds a
   * group named "PASSPORT". Null list, null name or no match all give null, and null entries in
   * the list are skipped.
   */
  public SolleBexGroup getDocOptGroupByName(String groupName) {
    if (docOptGroup == null || groupName == null){
      return null;
    }
    Iterator<SolleBexGroup> groupIter = docOptGroup.iterator();
    while(groupIter.hasNext()) {
      SolleBexGroup solleBexGroup = groupIter.next();
      if (solleBexGroup == null ){
        continue;
      }
      if (groupName.equalsIgnoreCase(solleBexGroup.getName())) {
        return solleBexGroup;
      }
    }
    return null;
  }

  public boolean getEntitleFreeWifi () { return entitleFreeWifi; }

  public String getFlightStatus () {
    return flightStatus;
  }

  public String getGateNumber () {
    return gateNumber;
  }

  public boolean getHasAvailableWifi () { return hasAvailableWifi; }

  public String getIdentifier () {
    return identifier;
  }

  public int getIndex() { return index; }

  public boolean getIsAllPaxCheckedIn () {
    return isAllPaxCheckedIn;
  }

  public boolean getIsAllPaxNotCheckedIn () {
    return isAllPaxNotCheckedIn;
  }

  public boolean getIsCancelledByDisruption () { return isCancelledByDisruption; }

  public boolean getIsFlown() {
    return isFlown;
  }

  public boolean getIsProtectedFromDisruption () { return isProtectedFromDisruption; }

  public boolean getIsUNOnlyDisruption () { return isUNOnlyDisruption; }

  public String getJourneyDestinationCode() { return journeyDestinationCode; }
  public String getJourneyId(){
    return  journeyId;
  }

  public String getLastSegmentDepartureTime() { return lastSegmentDepartureTime; }

  public String getLastSegmentOperateCompany() { return lastSegmentOperateCompany; }

  public String getLastSegmentOriginalCode() { return lastSegmentOriginalCode; }

  public String getMarketCompany() { return marketCompany; }

	/**
	 * Concatenates with no separator, e.g. "AB" and "123" give "AB123"; an unset part appears as
	 * "null".
	 */
	public String getMarketInfo() { return marketCompany + marketSegmentNo; }

  public String getMarketSegmentNo() { return marketSegmentNo; }

  /**
   * Formats the flight date as a month whose pattern depends on the app locale, or returns "" when
   * the date cannot be parsed.
   */
  public String getMonth(Context context) {
		Date date = null;
		// The locale is read before parsing, so it is fetched even when the date turns out to be
		// unparseable.
		String currentLocale = AppLocaleUtils.getLocale(context);
		boolean isSimpleChinese = currentLocale.startsWith("sc_");
		boolean isTraditionalChinese = currentLocale.startsWith("zh_");
		try {
			date = DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, null).parse(transportInfo.getFlightDate());
		} catch (ParseException | NullPointerException e) {
			if (Log.isLoggable(ERROR_LOG_TAG, Log.ERROR)) {
				LoggerKt.logDebug(ERROR_LOG_TAG, e.toString());
			}
		}
		if (date == null) {
			return "";
		}
		// Locales starting "sc_" or "zh_" use the Chinese month pattern; all others use the
		// three-letter month with Locale.US, so month names stay English whatever the device
		// locale is.
		return (isSimpleChinese || isTraditionalChinese) ? DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_MONTH_CHINESE, null).format(date) : DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_THREE_CHAR_MONTH, Locale.US).format(date);
  }

  public BookingSegmentOLCIReminder getOLCIReminder() {
    return OLCIReminder;
  }

  public BookingSegmentOD getOdPair() {
    return odPair;
  }

  public String getOperateCompany () { return operateCompany; }

	public String getOperateSegmentNo () { return operateSegmentNo; }

  public String getPnrStatus () {
    return pnrStatus;
  }

  public DisruptionRebookInfo getRebookInfo () { return rebookInfo; }

  public String getRemarkMessage () {
    return remarkMessage;
  }

  public String getSegmentId () {
	  return segmentId;
  }

  public ArrayList<BookingSegmentPassenger> getSegmentPassengers() {
    return segmentPassengers;
  }

  public String getSegmentsTicketInfo () {
		return segmentsTicketInfo;
  }

	public List<String> getSegmentsTicketReminder () {
		return segmentsTicketReminder;
	}

	public boolean getSpaReservationEligible() { return spaReservationEligible; }

	public String getSpaReserveDeepLink() { return spaReserveDeepLink; }

	public String getStatus() { return status; }

	public BookingTransportation getTransportInfo() {
    return transportInfo;
  }

	public List<BookingSegmentTravelBanner> getTravelBanners() {
		return travelBanners;
	}

	public ArrayList<String> getUsablePrimaryTavelDocs() {
    return usablePrimaryTavelDocs;
  }

	public ArrayList<String> getUsablePurposeOfVisit() {
		return usablePurposeOfVisit;
	}

	public ArrayList<String> getUsableSecondaryTavelDocs() {
    return usableSecondaryTavelDocs;
  }

	public boolean isBoardingGuideAvailable () {
		return boardingGuideAvailable;
  }

  public boolean isHealthDeclarationEnable() {
    return healthDeclarationEnable;
  }

  public boolean isHide() {
    return hide;
  }

  public boolean isNonTravelBubble() {
		return nonTravelBubble;
	}

  public boolean isOpenToCheckIn() { return openToCheckIn; }

  public boolean isShowTransferStandbyMsgOnHome() {
    return showTransferStandbyMsgOnHome;
  }

  public boolean isTravelBubble() {
		return travelBubble;
	}

	/**
	 * Returns a boxed Boolean that is never null, since every path returns a literal or a contains
	 * result.
	 */
	public Boolean isUnFlownSegment() {
    //if it is FLOWN, always return false
    if(isFlown){
      // Checked first, so a flown segment never reaches the status defaulting below and its status
      // stays unchanged.
      return false;
    }

    //if status is empty, set it WAITLISTED by default
    if(TextUtils.isEmpty(status)) {
      // The assignment persists in the field, so getStatus returns "W" afterwards as well.
      status = MMBBookingSegmentStatus.getStatusCode(MMBBookingSegmentStatus.IS_WAITLISTED);
    }

    //Status codes that count as unflown
		String[] confirmedAndWaitlisted = {
				MMBBookingSegmentStatus.getStatusCode(MMBBookingSegmentStatus.IS_CONFIRMED),
        MMBBookingSegmentStatus.getStatusCode(MMBBookingSegmentStatus.IS_WAITLISTED)
		};

    //A segment cancelled by disruption counts only if its status is CANCELED
		if (isCancelledByDisruption) {
      // status cannot be null here because the empty case was filled in above.
      return status.equals(MMBBookingSegmentStatus.getStatusCode(MMBBookingSegmentStatus.IS_CANCELED));
		}

		// fromStatus maps unknown codes to IS_WAITLISTED, so for example "C" gives true, "X" gives
		// "W" and true, and "B" or "U" give false.
		return Arrays.asList(confirmedAndWaitlisted).contains(MMBBookingSegmentStatus.fromStatus(status).getStatus());
  }

  public boolean isWithinNinetyMins() { return withinNinetyMins; }

  public boolean isWithinTwentyFourHrs() { return withinTwentyFourHrs; }

	/**
	 * Fields not named here, such as status, identifier, segmentId, marketCompany and isFlown,
	 * keep this object's values. Copied fields are overwritten even when the summary's value is
	 * null or false. The passenger and banner lists are shared with the summary, not copied. Both
	 * segments need a non-null odPair with origin and destination, and a non-null transportInfo,
	 * or a NullPointerException is thrown partway, leaving earlier fields already merged.
	 */
	public void mergeBookingSummaryToDetails(BookingSegment bookingSegmentSummary){

		this.setJourneyId(bookingSegmentSummary.getJourneyId() );
		this.setOperateSegmentNo(bookingSegmentSummary.getOperateSegmentNo());
		this.setOperateCompany(bookingSegmentSummary.getOperateCompany());
		this.setFlightStatus(bookingSegmentSummary.getFlightStatus());
		this.setOpenToCheckIn(bookingSegmentSummary.isOpenToCheckIn());
		this.setWithinNinetyMins(bookingSegmentSummary.isWithinNinetyMins());
		this.setWithinTwentyFourHrs(bookingSegmentSummary.isWithinTwentyFourHrs());
		this.setDisplayStatus(bookingSegmentSummary.getDisplayStatus());
		this.setRemarkMessage(bookingSegmentSummary.getRemarkMessage());
		this.setSegmentsTicketInfo(bookingSegmentSummary.getSegmentsTicketInfo());
		this.setGateNumber(bookingSegmentSummary.getGateNumber());
		this.setSegmentPassengers(bookingSegmentSummary.getSegmentPassengers());
		this.setCanCancelCheckIn(bookingSegmentSummary.getCanCancelCheckIn());
		this.setCanCheckIn(bookingSegmentSummary.getCanCheckIn());
		this.setEntitleFreeWifi(bookingSegmentSummary.getEntitleFreeWifi());
		this.setHasAvailableWifi(bookingSegmentSummary.getHasAvailableWifi());
		this.setSpaReservationEligible(bookingSegmentSummary.getSpaReservationEligible());
		this.setSpaReserveDeepLink(bookingSegmentSummary.getSpaReserveDeepLink());
		this.setCanGetMBP(bookingSegmentSummary.getCanGetMBP());
		this.setOLCIReminder(bookingSegmentSummary.getOLCIReminder());
		this.setBridgingID(bookingSegmentSummary.getBridgingID());
		this.setBannerTitle(bookingSegmentSummary.getBannerTitle());
		this.setBannerURL(bookingSegmentSummary.getBannerURL());

		this.setTravelBanners(bookingSegmentSummary.getTravelBanners());

		//	Fill missing destination and origin terminals from the summary
		if (TextUtils.isEmpty(this.odPair.getDestination().getDisplayTerminal())) {
			this.getOdPair().getDestination().setDisplayTerminal(bookingSegmentSummary.getOdPair().getDestination().getDisplayTerminal());
		}

    if (TextUtils.isEmpty(this.odPair.getOrigin().getDisplayTerminal())) {
      this.getOdPair().getOrigin().setDisplayTerminal(bookingSegmentSummary.getOdPair().getOrigin().getDisplayTerminal());
    }

		// Unlike the terminals, gate and stop-over port are overwritten unconditionally, even with
		// a null from the summary.
		this.getOdPair().setDisplayGate(bookingSegmentSummary.getOdPair().getDisplayGate());
	  this.getOdPair().setStopOverPort(bookingSegmentSummary.getOdPair().getStopOverPort());
		// Duration and fare class values on this transportInfo always take the summary's values.
		this.getTransportInfo().setDisplayDuration(bookingSegmentSummary.getTransportInfo().getDisplayDuration());
		this.getTransportInfo().setDuration(bookingSegmentSummary.getTransportInfo().getDuration());
		this.getTransportInfo().setDisplayMarketFareClass(bookingSegmentSummary.getTransportInfo().getDisplayMarketFareClass());
		this.getTransportInfo().setMarketSubClass(bookingSegmentSummary.getTransportInfo().getMarketSubClass());
		this.setHealthDeclarationEnable(bookingSegmentSummary.isHealthDeclarationEnable());
		this.setHide(bookingSegmentSummary.isHide());
		this.setShowTransferStandbyMsgOnHome(bookingSegmentSummary.isShowTransferStandbyMsgOnHome());
    this.setUNOnlyDisruption(bookingSegmentSummary.getIsUNOnlyDisruption());
	}

	public void setAllPaxCheckedIn (boolean allPaxCheckedIn) {
    isAllPaxCheckedIn = allPaxCheckedIn;
  }

  public void setAllPaxNotCheckedIn (boolean allPaxNotCheckedIn) {
    isAllPaxNotCheckedIn = allPaxNotCheckedIn;
  }


  public void setBannerTitle (String bannerTitle) {
    this.bannerTitle = bannerTitle;
  }

  public void setBannerURL (String bannerURL) {
    this.bannerURL = bannerURL;
  }

  public void setBoardingGuideAvailable(boolean boardingGuideAvailable) {
  	this.boardingGuideAvailable = boardingGuideAvailable;
	}

	/**
	 * Read by generateIdentifier, which appends it after an underscore.
	 */
	public void setBridgingID (String bridgingID) {
  	this.bridgingID = bridgingID;
	}

  public void setCanCancelCheckIn (boolean canCancelCheckIn) {
    this.canCancelCheckIn = canCancelCheckIn;
  }

  public void setCanCheckIn (boolean canCheckIn) {
    this.canCheckIn = canCheckIn;
  }

  public void setCanGetMBP (boolean canGetMBP) {
		this.canGetMBP = canGetMBP;
	}

  /**
   * When true, isUnFlownSegment ignores the confirmed/waitlisted check and returns true only for
   * status "U".
   */
  public void setCancelledByDisruption (boolean cancelledByDisruption) {
    isCancelledByDisruption = cancelledByDisruption;
  }

  public void setCarrierConnectInfo(CarrierConnectInfo carrierConnectInfo) {
    this.carrierConnectInfo = carrierConnectInfo;
  }

	public void setDisplayStatus(String displayStatus) {
    this.displayStatus = displayStatus;
  }

  /**
   * Accepts null; getDocOptGroupByName treats a null list as having no groups.
   */
  public void setDocOptGroup (ArrayList<SolleBexGroup> groups) {
    docOptGroup = groups;
  }

  public void setEntitleFreeWifi (boolean entitleFreeWifi) { this.entitleFreeWifi = entitleFreeWifi; }

  public void setFlightStatus(String flightStatus) {
    this.flightStatus = flightStatus;
  }

	/**
	 * When true, isUnFlownSegment returns false at once, whatever the status is.
	 */
	public void setFlown(boolean flown) {
		isFlown = flown;
	}

  public void setGateNumber (String gateNumber) {
  	this.gateNumber = gateNumber;
  }

  public void setHasAvailableWifi (boolean hasAvailableWifi) { this.hasAvailableWifi = hasAvailableWifi; }

  public void setHealthDeclarationEnable(boolean healthDeclarationEnable) {
    this.healthDeclarationEnable = healthDeclarationEnable;
  }

  public void setHide(boolean hide) {
    this.hide = hide;
  }

  public void setIdentifier (String identifier) {
    this.identifier = identifier;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setJourneyDestinationCode(String journeyDestinationCode) {
    this.journeyDestinationCode = journeyDestinationCode;
  }

  public void setJourneyId (String journeyId) {
    this.journeyId = journeyId;
  }

  public void setLastSegmentDepartureTime(String lastSegmentDepartureTime) {
		this.lastSegmentDepartureTime = lastSegmentDepartureTime;
	}

	public void setLastSegmentOperateCompany(String lastSegmentOperateCompany) {
		this.lastSegmentOperateCompany = lastSegmentOperateCompany;
	}

	public void setLastSegmentOriginalCode(String lastSegmentOriginalCode) {
		this.lastSegmentOriginalCode = lastSegmentOriginalCode;
	}

	public void setMarketCompany(String marketCompany) { this.marketCompany = marketCompany; }

	public void setMarketSegmentNo(String  marketSegmentNo) {
    this.marketSegmentNo = marketSegmentNo;
  }

	public void setNonTravelBubble(boolean nonTravelBubble) {
		this.nonTravelBubble = nonTravelBubble;
	}

	/**
	 * Stores the reference as given; a merge replaces it with the summary's reminder.
	 */
	public void setOLCIReminder (BookingSegmentOLCIReminder OLCIReminder) {
    this.OLCIReminder = OLCIReminder;
  }

  /**
   * mergeBookingSummaryToDetails dereferences this pair and its origin and destination, so a null
   * here makes a later merge throw.
   */
  public void setOdPair (BookingSegmentOD odPair) {
  	this.odPair = odPair;
  }

  public void setOpenToCheckIn (boolean openToCheckIn) {
    this.openToCheckIn = openToCheckIn;
  }

  public void setOperateCompany (String operateCompany) {
    this.operateCompany = operateCompany;
  }

	public void setOperateSegmentNo (String operateSegmentNo) {
    this.operateSegmentNo = operateSegmentNo;
  }

  public void setPnrStatus (String pnrStatus) {
    this.pnrStatus = pnrStatus;
  }

  public void setProtectedFromDisruption (boolean protectedFromDisruption) {
    isProtectedFromDisruption = protectedFromDisruption;
  }

  public void setRebookInfo (DisruptionRebookInfo rebookInfo) {
    this.rebookInfo = rebookInfo;
  }

  public void setRemarkMessage (String remarkMessage) {
  	this.remarkMessage = remarkMessage;
  }

  public void setSegmentId (String segmentId) {
	  this.segmentId = segmentId;
  }

  /**
   * Stored by reference; passing null makes findPassengerById throw.
   */
  public void setSegmentPassengers(ArrayList<BookingSegmentPassenger> segmentPassengers) {
    this.segmentPassengers = segmentPassengers;
  }

  public void setSegmentsTicketInfo (String segmentsTicketInfo) {
  	this.segmentsTicketInfo = segmentsTicketInfo;
  }

	/**
	 * Takes an ArrayList, while getSegmentsTicketReminder hands back the same object typed as
	 * List.
	 */
	public void setSegmentsTicketReminder (ArrayList<String> segmentsTicketReminder) {
    this.segmentsTicketReminder = segmentsTicketReminder;
  }

  public void setShowTransferStandbyMsgOnHome(boolean showTransferStandbyMsgOnHome) {
    this.showTransferStandbyMsgOnHome = showTransferStandbyMsgOnHome;
  }

  public void setSpaReservationEligible(boolean spaReservationEligible) { this.spaReservationEligible = spaReservationEligible; }

  public void setSpaReserveDeepLink (String spaReserveDeepLink) { this.spaReserveDeepLink = spaReserveDeepLink; }

	/**
	 * isUnFlownSegment reads this value and may overwrite an empty one with "W".
	 */
	public void setStatus(String status) { this.status = status; }

	/**
	 * getDay, getMonth and getDepartureTimeInterval all read their dates from this object.
	 */
	public void setTransportInfo(BookingTransportation transportInfo) {
    this.transportInfo = transportInfo;
  }

	public void setTravelBanners(List<BookingSegmentTravelBanner> travelBanners) {
		this.travelBanners = travelBanners;
	}

	public void setTravelBubble(boolean travelBubble) {
		this.travelBubble = travelBubble;
	}

	public void setUNOnlyDisruption (boolean unOnlyDisruption) {
    isUNOnlyDisruption = unOnlyDisruption;
  }

  public void setUsablePrimaryTavelDocs (ArrayList<String> docList) {
    usablePrimaryTavelDocs = docList;
  }

	public void setUsablePurposeOfVisit (ArrayList<String> docList) {
		usablePurposeOfVisit = docList;
	}

  public void setUsableSecondaryTavelDocs (ArrayList<String> docList) {
    usableSecondaryTavelDocs = docList;
  }

  public void setWithinNinetyMins(boolean withinNinetyMins) { this.withinNinetyMins = withinNinetyMins; }

  public void setWithinTwentyFourHrs(boolean withinTwentyFourHrs) { this.withinTwentyFourHrs = withinTwentyFourHrs; }

  /**
   * Maps the single-letter segment status codes to constants; isUnFlownSegment is its user in this
   * class.
   */
  public enum MMBBookingSegmentStatus {
      IS_FLOWN ("B"),
      IS_CONFIRMED ("C"),
      IS_WAITLISTED ("W"),
      IS_CANCELED ("U");

      private final String status;

      MMBBookingSegmentStatus(String status) {
          this.status = status;
      }

      /**
       * Static form of getStatus; passing null throws NullPointerException.
       */
      public static String getStatusCode(MMBBookingSegmentStatus status) {
          return status.status;
      }

      /**
       * Null, empty and any unrecognised code all map to IS_WAITLISTED, so "W" is reached only
       * through the default branch, e.g. "Z" also gives IS_WAITLISTED.
       */
      public static MMBBookingSegmentStatus fromStatus(String code) {
        if (code == null || code.isEmpty()) {
          return MMBBookingSegmentStatus.IS_WAITLISTED;
        }
        switch (code) {
          case "B": return MMBBookingSegmentStatus.IS_FLOWN;
          case "C": return MMBBookingSegmentStatus.IS_CONFIRMED;
          case "U": return MMBBookingSegmentStatus.IS_CANCELED;
          default:  return MMBBookingSegmentStatus.IS_WAITLISTED;
        }
      }

      /**
       * Returns the same code as getStatusCode(this), e.g. "C" for IS_CONFIRMED.
       */
      public String getStatus(){
        return this.status;
      }
  }

}
