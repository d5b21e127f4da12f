/*
 * Holds one passenger's state on one booking segment as a serializable value object. It covers the
 * identity keys, name and profile data, check-in and boarding-pass data, and references to
 * per-passenger seat, meal, baggage, voucher and other service objects. Nearly every method is a
 * plain getter/setter pair with no validation, so the object holds whatever callers set, including
 * null. Only generateIdentifier, hasInfants and titleNameToString derive a value from the stored
 * fields. Every list field starts as an empty list, but its setter stores the given reference as
 * is, so a caller can swap in null or a list it keeps changing.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import android.text.TextUtils;

import com.jallenex.mobile.olss.bookingService.dataModel.DigitalVoucherInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java object serialization of an instance only succeeds if every non-transient object it
 * references at runtime (seat, meal, infants, contact info and so on) is itself serializable;
 * otherwise writeObject throws NotSerializableException.
 */
public class BookingSegmentPassenger implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously written instances readable after compatible field
     * changes. Changing the value makes older serialized data fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3133109624152288411L;
    /**
     * segmentId and passengerId are the two values generateIdentifier combines, so they should be
     * set before that method is called.
     */
    private String             segmentId;
    private String             passengerId;
    private String             journeyId;
    /**
     * Index fields are primitives that default to 0, so a passenger whose index was never set
     * looks the same as one at index 0.
     */
    private int                paxIndex;
    private int                infIndex;
    /**
     * Only setIdentifier writes this field; generateIdentifier builds a string but does not store
     * it here.
     */
    private String             identifier;
    /**
     * False until setRefresh(true) is called; nothing in this class resets it.
     */
    private boolean            refresh;

    private String             title;

    private String             givenName;
    private String             familyName;
    private boolean            isPrimaryPassenger;
    private boolean            isAdult;

    private String             displayName;
    private String             displayInfantName;
    private DobInfo            dob;
    private String             gender;
    private String             residentCountry;
    private boolean            isLoginMember;

    private String             boardingPassCode;
    private boolean            isCheckedIn;
    private BookingSegmentMeal meal;
    private BookingMemberAward memberAward;

    /**
     * Starts empty so getAdcMessages never returns null unless setAdcMessages(null) is called.
     */
    private List<AdcMessage>   adcMessages             = new ArrayList<AdcMessage>();

    /**
     * Explicitly null until set; needShowContactInfo is a separate flag and is not derived from
     * whether contactInfo is present.
     */
    private ContactInfo        contactInfo             = null;
    private boolean            needShowContactInfo;

    private BookingSegmentSeat seat;

    /**
     * totalPax and currentPosition are stored exactly as given, with no check that one lies within
     * the other; both read 0 until set.
     */
    private int                totalPax;
    private int                currentPosition;

    private String             tierCode;
    private String             displayTier;
    private String             displayBrandName;
    private String             displayBrandNameOrFareClass;
    private String             passengerType;
    private String             brandedFareType;

    /**
     * This list is what hasInfants inspects; setInfants can replace it with null, which hasInfants
     * treats the same as an empty list.
     */
    private List<BookingSegmentInfant> infants                 = new ArrayList<BookingSegmentInfant>();
    private boolean                    isTransit;

    private EmrContactInfo             emrContactInfo;

    private String                     pickupNumber;

    private boolean                    canGetMBP;
    private BookingSegmentSeatSelection seatSelection;
    private List<SegmentPassengerBanner> banners = new ArrayList<>();
    private String overlayMessage;
    private BookingSegmentFFPInfo ffpInfo;
    private BookingSegmentExtraBaggage extraBaggage;
    private SeatMealBaggage seatMealBaggage;
    private BookingSegmentBaggageAllowance baggageAllowance;
    private List<BookingSegPaxBagTag> bagTags = new ArrayList<>();
    private DestinationAddress destinationAddress;
    /**
     * Defaults to eligible; only an explicit setMibeNiaEligible(false) turns it off.
     */
    private boolean isMibeNiaEligible = true;
    /**
     * mibeNia and isMibeNiaEligible are independent; setting one never changes the other.
     */
    private String mibeNia;
    private String babyBassinetStatus;

    private boolean spaReservationEligible;
    private SpaReservation spaReservation;
    private String pov;
    private String cprProductIdentifierDID;
    private boolean ticketDeclarationRequired;
    private boolean ticketDeclared;
    private String cprUniqueCustomerId;
    private List<CprSegmentsIndex> cprSegmentsIndex = new ArrayList<>();
    private BelneLorInfo belneLorInfo;
    private String upgradeProgressStatus;

    private List<SolleBexGroup> solleBexGroupList = new ArrayList<>();
    private SolleBex solleBex;
    private boolean digitalVoucherSwitchOn;
    private DigitalVoucherInfo digitalVoucherRequest;
    private String digitalVoucherReminder;
    private SpecialRequestDocGroup specialRequestDocGroup;
    private boolean canApplySolleBexToAllSegments;
    private List<String> usablePurposeOfVisit= new ArrayList<>();
    private String nextCabinClass;





    /**
     * Builds the key from the type, a fixed "segPaxID" marker, segmentId and passengerId. For
     * example, type "seat", segmentId "S1" and passengerId "P2" give "seat_segPaxID-S1-P2". A null
     * field is appended by Java string concatenation as the text "null", giving for instance
     * "seat_segPaxID-null-P2".
     */
    public String generateIdentifier(String type) {
        return type + "_" + "segPaxID" + "-" + this.segmentId + "-" + this.passengerId;
    }

    /**
     * Returns false both when infants is null and when it is an empty list, so callers need no
     * separate null check.
     */
    public boolean hasInfants() {
        if (this.infants != null && !this.infants.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public String getPickupNumber() {
        return pickupNumber;
    }

    public void setPickupNumber(String pickupNumber) {
        this.pickupNumber = pickupNumber;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * @return title, family name and given name joined, skipping empty parts
     */
    public String titleNameToString() {
        // TextUtils.isEmpty treats null and "" alike, so missing parts add nothing and the result
        // is never null. Parts are appended with no separator: title "Ms", family name "Lee" and
        // given name "Ann" give "MsLeeAnn", and all three empty give "".
        String titleName = TextUtils.isEmpty(this.title) ? "" : this.title;
        titleName += TextUtils.isEmpty(this.familyName) ? "" : this.familyName;
        titleName += TextUtils.isEmpty(this.givenName) ? "" : this.givenName;
        return titleName;
    }

    public int getPaxIndex() {
        return paxIndex;
    }

    public void setPaxIndex(int paxIndex) {
        this.paxIndex = paxIndex;
    }

    public BookingSegmentMeal getMeal() {
        return meal;
    }

    public void setMeal(BookingSegmentMeal meal) {
        this.meal = meal;
    }

    /**
     * Returns the live list, so adding to it changes this object's messages directly.
     */
    public List<AdcMessage> getAdcMessages() {
        return adcMessages;
    }

    public void setAdcMessages(List<AdcMessage> adcMessages) {
        this.adcMessages = adcMessages;
    }

    public int getTotalPax() {
        return totalPax;
    }

    public void setTotalPax(int totalPax) {
        this.totalPax = totalPax;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getTierCode() {
        return tierCode;
    }

    public void setTierCode(String tierCode) {
        this.tierCode = tierCode;
    }

    public String getDisplayTier() {
        return displayTier;
    }

    public void setDisplayTier(String displayTier) {
        this.displayTier = displayTier;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    /**
     * Returns the live list; changes to it are seen by hasInfants.
     */
    public List<BookingSegmentInfant> getInfants() {
        return infants;
    }

    public void setInfants(List<BookingSegmentInfant> infants) {
        this.infants = infants;
    }

    public int getInfIndex() {
        return infIndex;
    }

    public void setInfIndex(int infIndex) {
        this.infIndex = infIndex;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public void setAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    public String getNextCabinClass() {
        return nextCabinClass;
    }

    public void setNextCabinClass(String nextCabinClass) {
        this.nextCabinClass = nextCabinClass;
    }

    public String getOverlayMessage() {
        return overlayMessage;
    }

    public void setOverlayMessage(String overlayMessage) {
        this.overlayMessage = overlayMessage;
    }

    public String getDisplayInfantName() {
        return displayInfantName;
    }

    public void setDisplayInfantName(String displayInfantName) {
        this.displayInfantName = displayInfantName;
    }


    public EmrContactInfo getEmrContactInfo() {
        return this.emrContactInfo;
    }

    public void setEmrContactInfo(EmrContactInfo emrContactInfo) {
        this.emrContactInfo = emrContactInfo;
    }

    public boolean getIsTransit() {
        return isTransit;
    }

    public void setTransit(boolean isTransit) {
        this.isTransit = isTransit;
    }

    public boolean getIsPrimaryPassenger() {
        return isPrimaryPassenger;
    }

    public void setPrimaryPassenger(boolean isPrimaryPassenger) {
        this.isPrimaryPassenger = isPrimaryPassenger;
    }

    public boolean getIsCheckedIn() {
        return isCheckedIn;
    }

    public void setCheckedIn(boolean isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public boolean getIsLoginMember() {
        return isLoginMember;
    }

    public void setIsLoginMember(boolean isLoginMember) {
        this.isLoginMember = isLoginMember;
    }



    public BookingSegmentSeat getSeat() {
        return seat;
    }

    public void setSeat(BookingSegmentSeat seat) {
        this.seat = seat;
    }

    public boolean getIsMibeNiaEligible() {
        return isMibeNiaEligible;
    }

    public void setMibeNiaEligible(boolean isMibeNiaEligible) {
        this.isMibeNiaEligible = isMibeNiaEligible;
    }

    public String getMibeNia() {
        return this.mibeNia;
    }

    public void setMibeNia(String mibeNia) {
        this.mibeNia = mibeNia;
    }

    public String getBoardingPassCode() {
        return boardingPassCode;
    }

    public void setBoardingPassCode(String boardingPassCode) {
        this.boardingPassCode = boardingPassCode;
    }

    public boolean getCanGetMBP() {
        return canGetMBP;
    }

    public void setCanGetMBP(boolean canGetMBP) {
        this.canGetMBP = canGetMBP;
    }

    public DobInfo getDob() {
        return dob;
    }

    public void setDob(DobInfo dob) {
        this.dob = dob;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getResidentCountry() {
        return residentCountry;
    }

    public void setResidentCountry(String residentCountry) {
        this.residentCountry = residentCountry;
    }

    public boolean isNeedShowContactInfo() {
        return needShowContactInfo;
    }

    public void setNeedShowContactInfo(boolean needShowContactInfo) {
        this.needShowContactInfo = needShowContactInfo;
    }

    public String getBrandedFareType() {
        return brandedFareType;
    }

    public void setBrandedFareType(String brandedFareType) {
        this.brandedFareType = brandedFareType;
    }


    /**
     * Reads a field that is declared further down the class. Java runs all field initializers
     * before any method can be called, so the list is already empty rather than null here.
     */
    public List<BookingSegmentMealSelection> getMealSelections() {
        return mealSelections;
    }

    public void setMealSelections(List<BookingSegmentMealSelection> mealSelections) {
        this.mealSelections = mealSelections;
    }

    /**
     * Starts as an empty list; setMealSelections replaces the reference without copying it.
     */
    private List<BookingSegmentMealSelection> mealSelections = new ArrayList<>();

    public BookingMemberAward getMemberAward() {
        return memberAward;
    }

    public void setMemberAward(BookingMemberAward memberAward) {
        this.memberAward = memberAward;
    }

    public BookingSegmentSeatSelection getSeatSelection() {
        return seatSelection;
    }

    public void setSeatSelection(BookingSegmentSeatSelection seatSelection) {
        this.seatSelection = seatSelection;
    }

    public List<SegmentPassengerBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<SegmentPassengerBanner> banners) {
        this.banners = banners;
    }

    public void setFFPInfo(BookingSegmentFFPInfo info) {
        this.ffpInfo = info;
    }

    public BookingSegmentFFPInfo getFFPInfo() {
        return this.ffpInfo;
    }

    public BookingSegmentExtraBaggage getExtraBaggage() {
        return extraBaggage;
    }

    public void setExtraBaggage(BookingSegmentExtraBaggage extraBaggage) {
        this.extraBaggage = extraBaggage;
    }

    public SeatMealBaggage getSeatMealBaggage() {
        return seatMealBaggage;
    }

    public void setSeatMealBaggage(SeatMealBaggage seatMealBaggage) {
        this.seatMealBaggage = seatMealBaggage;
    }

    public BookingSegmentBaggageAllowance getBaggageAllowance() {
        return baggageAllowance;
    }

    public void setBaggageAllowance(BookingSegmentBaggageAllowance baggageAllowance) {
        this.baggageAllowance = baggageAllowance;
    }

    public List<BookingSegPaxBagTag> getBagTags() {
        return bagTags;
    }

    public void setBagTags(List<BookingSegPaxBagTag> bagTags) {
        this.bagTags = bagTags;
    }

    public DestinationAddress getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(DestinationAddress destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    /**
     * @return the displayBrandName
     */
    public String getDisplayBrandName() {
        return this.displayBrandName;
    }

    /**
     * @param displayBrandName the displayBrandName to set
     */
    public void setDisplayBrandName(String displayBrandName) {
        this.displayBrandName = displayBrandName;
    }

    public String getDisplayBrandNameOrFareClass() {
        return this.displayBrandNameOrFareClass;
    }

    public void setDisplayBrandNameOrFareClass(String displayBrandNameOrFareClass) {
        this.displayBrandNameOrFareClass = displayBrandNameOrFareClass;
    }

    public String getBabyBassinetStatus() {
        return this.babyBassinetStatus;
    }

    public void setBabyBassinetStatus(String babyBassinetStatus) {
        this.babyBassinetStatus = babyBassinetStatus;
    }



    /**
     * ticketDeclared and ticketDeclarationRequired are separate flags; this class does not tie one
     * to the other.
     */
    public boolean getTicketDeclared() {
        return ticketDeclared;
    }

    public void setTicketDeclared(boolean ticketDeclared) {
        this.ticketDeclared = ticketDeclared;
    }

    public String getCprUniqueCustomerId() {
        return cprUniqueCustomerId;
    }

    public void setCprUniqueCustomerId(String cprUniqueCustomerId) {
        this.cprUniqueCustomerId = cprUniqueCustomerId;
    }

    /**
     * Returns the live list held by this passenger; setCprSegmentsIndex replaces it by reference.
     */
    public List<CprSegmentsIndex> getCprSegmentsIndex() {
        return cprSegmentsIndex;
    }

    public void setCprSegmentsIndex(List<CprSegmentsIndex> cprSegmentsIndex) {
        this.cprSegmentsIndex = cprSegmentsIndex;
    }

    public String getPov() {
        return pov;
    }

    public void setPov(String pov) {
        this.pov = pov;
    }

    public String getCprProductIdentifierDID() {
        return cprProductIdentifierDID;
    }

    public void setCprProductIdentifierDID(String cprProductIdentifierDID) {
        this.cprProductIdentifierDID = cprProductIdentifierDID;
    }

    public boolean getTicketDeclarationRequired() {
        return ticketDeclarationRequired;
    }

    public void setTicketDeclarationRequired(boolean ticketDeclarationRequired) {
        this.ticketDeclarationRequired = ticketDeclarationRequired;
    }

    public SpaReservation getSpaReservation() {
        return spaReservation;
    }

    public void setSpaReservation(SpaReservation spaReservation) {
        this.spaReservation = spaReservation;
    }

    public boolean getSpaReservationEligible() {
        return spaReservationEligible;
    }

    public void setSpaReservationEligible(boolean spaReservationEligible) {
        this.spaReservationEligible = spaReservationEligible;
    }

    /**
     * @return the belneLorInfo
     */
    public BelneLorInfo getBelneLorInfo() {
        return this.belneLorInfo;
    }

    /**
     * @param belneLorInfo the belneLorInfo to set
     */
    public void setBelneLorInfo(BelneLorInfo belneLorInfo) {
        this.belneLorInfo = belneLorInfo;
    }

    /**
     * @return the upgradeProgressStatus
     */
    public String getUpgradeProgressStatus() {
        return this.upgradeProgressStatus;
    }

    /**
     * @param upgradeProgressStatus the upgradeProgressStatus to set
     */
    public void setUpgradeProgressStatus(String upgradeProgressStatus) {
        this.upgradeProgressStatus = upgradeProgressStatus;
    }

    /**
     * Returns the live group list; canApplySolleBexToAllSegments and solleBex are stored
     * separately and not derived from it.
     */
    public List<SolleBexGroup> getSolleBexGroupList() {
        return solleBexGroupList;
    }

    public void setSolleBexGroupList(List<SolleBexGroup> solleBexGroupList) {
        this.solleBexGroupList = solleBexGroupList;
    }

    public boolean isCanApplySolleBexToAllSegments() {
        return canApplySolleBexToAllSegments;
    }

    public void setCanApplySolleBexToAllSegments(boolean canApplySolleBexToAllSegments) {
        this.canApplySolleBexToAllSegments = canApplySolleBexToAllSegments;
    }

    public SolleBex getSolleBex() {
        return solleBex;
    }

    public void setSolleBex(SolleBex solleBex) {
        this.solleBex = solleBex;
    }

    public boolean isDigitalVoucherSwitchOn() {
        return digitalVoucherSwitchOn;
    }

    public void setDigitalVoucherSwitchOn(boolean digitalVoucherSwitchOn) {
        this.digitalVoucherSwitchOn = digitalVoucherSwitchOn;
    }

    public DigitalVoucherInfo getDigitalVoucherRequest() {
        return digitalVoucherRequest;
    }

    public void setDigitalVoucherRequest(DigitalVoucherInfo digitalVoucherRequest) {
        this.digitalVoucherRequest = digitalVoucherRequest;
    }

    public SpecialRequestDocGroup getSpecialRequestDocGroup() {
        return specialRequestDocGroup;
    }

    public void setSpecialRequestDocGroup(SpecialRequestDocGroup specialRequestDocGroup) {
        this.specialRequestDocGroup = specialRequestDocGroup;
    }

    public String getDigitalVoucherReminder() {
        return digitalVoucherReminder;
    }

    public void setDigitalVoucherReminder(String digitalVoucherReminder) {
        this.digitalVoucherReminder = digitalVoucherReminder;
    }

    /**
     * Starts empty; the getter returns the same list instance that setUsablePurposeOfVisit stored.
     */
    public List<String> getUsablePurposeOfVisit() {
        return usablePurposeOfVisit;
    }

    public void setUsablePurposeOfVisit(List<String> usablePurposeOfVisit) {
        this.usablePurposeOfVisit = usablePurposeOfVisit;
    }


}
