/*
 * Describes one passenger in a check-in flow: identity and contact details, flight and baggage
 * lists, loyalty data, and many permission and state flags read and written through plain getters
 * and setters. Primitive boolean flags default to false, while Boolean wrappers start null, so
 * they can mean unset as well as true or false. Only getMmbPassengerID holds logic, falling back
 * to passengerID, and toString prints a fixed subset of fields.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class PassengersModel implements Serializable {

    /**
     * Java serialization writes every non-transient field below, so each referenced type, such as
     * Contacts or Flight, must itself be Serializable for writeObject to succeed. The fixed id
     * lets stored copies load after compatible field changes; altering it makes earlier copies
     * fail to deserialize.
     */
    private static final long serialVersionUID = 2753405704395950263L;
    /**
     * Integer rather than int, so age is null when never set; unboxing it without a check throws
     * NullPointerException.
     */
    private Integer age;
    /**
     * Primitive booleans like this one read false until set, with no way to tell unset from false.
     */
    private boolean allowMBP;
    private String applePassNumber;
    private List<BaggageInformationsModel> baggageInformations;
    /**
     * Boolean wrapper, so null, true and false are all possible. Its getter isBoarded returns the
     * wrapper, so callers unboxing it in a condition must handle null.
     */
    private Boolean boarded;
    private String boardingPassCode;
    private String bridgingID;
    private boolean canCheckin;
    /**
     * Several permission flags here are Boolean and can be null. A caller that treats null as
     * false must do so itself, because the getters do not.
     */
    private Boolean canChooseExitSeat;
    private Boolean checkInAccepted;
    /**
     * Typed as Object, so whatever value is stored comes back as-is and callers must cast it
     * themselves; memberTier below works the same way.
     */
    private Object clearAll;
    private Contacts contacts;
    private DateOfBirth dateOfBirth;
    private SolleBexDestAddressModel destinationAddress;
    private Boolean displayOnly;
    private List<Error> errors;
    private String familyName;
    private List<Flight> flights;
    private String gender;
    private String givenName;
    /**
     * Infants are kept as HubPassenger objects, the same type OlciPassengerModel uses for its
     * passengers list.
     */
    private List<HubPassenger> infantList;
    private Boolean inhibitBP;
    private Boolean inhibitCancelCheckIn;
    private Boolean inhibitChangeSeat;
    private Boolean inhibitFFP;
    private boolean inhibitUSBP;
    /**
     * Getter and setter names differ for the is-prefixed fields. For example, isCheckedIn is read
     * by getIsCheckedIn and written by setCheckedIn, and the same pattern holds for the copy,
     * selection-page, login-member, booking, document-check and lock flags.
     */
    private boolean isCheckedIn;
    private boolean isCopyDaInfo;
    private boolean isCopyEmergencyContact;
    private boolean isCopyFlightUpdateMsg;
    private boolean isInPaxSelectionPage;
    private boolean isLoginMember;
    private boolean isMiceBooking;
    private boolean isUseSameDocumentCheck;
    private Boolean loginPax;
    private LoyaltyDetailsModel loyaltyDetails;
    private String memberProgram;
    private Object memberTier;
    /**
     * Optional alternate id; getMmbPassengerID returns passengerID in its place when this is null
     * or empty.
     */
    private String mmbPassengerID;
    private String order;
    private String passengerID;
    private String passengerType;
    private String passengerTypeAssociations;
    private String paxIndex;
    private String residenceCountry;
    private String rloc;
    /**
     * Primitive int, so an unset index reads 0 and ties with any passenger given 0.
     */
    private int sortIndex;
    private Boolean staffBooking;
    private boolean standBy;
    private String title;
    private Boolean transit;
    private List<SolleBexGroupList> solleBexGroupList;
    private String type;
    private String uniqueCustomerId;
    private Boolean unlock;
    /**
     * Read and written through getErrorReason and setErrorReason, without the m prefix.
     */
    private String mErrorReason;
    
    /**
     * Starts as an empty string, not null, so string methods work on a fresh instance;
     * setStaffCheckInStatus can still store null.
     */
    private String staffCheckInStatus = "";
    /**
     * The one flag here that starts true: a new passenger stays locked until setLock(false) is
     * called.
     */
    private boolean isLock = true;

    public Integer getAge() {
        return age;
    }

    public String getApplePassNumber() {
        return applePassNumber;
    }

    public List<BaggageInformationsModel> getBaggageInformations() {
        return baggageInformations;
    }

    public String getBoardingPassCode() {
        return boardingPassCode;
    }

    public String getBridgingID() {
        return bridgingID;
    }

    public Object getClearAll() {
        return clearAll;
    }

    public Contacts getContacts() {
        return contacts;
    }

    public DateOfBirth getDateOfBirth() {
        return dateOfBirth;
    }

    public SolleBexDestAddressModel getDestinationAddress() {
        return destinationAddress;
    }

    public String getErrorReason() {
        return mErrorReason;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public String getFamilyName() {
        return familyName;
    }

    public List<Flight> getFlights() {
        return flights;
    }

    public String getGender() {
        return gender;
    }

    public String getGivenName() {
        return givenName;
    }

    public List<HubPassenger> getInfantList() {
        return infantList;
    }

    /**
     * Getters for is-prefixed primitive fields use a getIs form, while the Boolean wrappers below
     * use the isX form and may return null.
     */
    public boolean getIsCheckedIn() {
        return isCheckedIn;
    }

    public boolean getIsCopyDaInfo() {
        return isCopyDaInfo;
    }

    public boolean getIsCopyEmergencyContact() {
        return isCopyEmergencyContact;
    }

    public boolean getIsCopyFlightUpdateMsg() {
        return isCopyFlightUpdateMsg;
    }

    public boolean getIsInPaxSelectionPage() {
        return isInPaxSelectionPage;
    }

    /**
     * Reads true on a fresh instance because of the field's initializer.
     */
    public boolean getIsLock() {
        return isLock;
    }

    public boolean getIsLoginMember() {
        return isLoginMember;
    }

    public boolean getIsMiceBooking() {
        return isMiceBooking;
    }

    public boolean getIsUseSameDocumentCheck() {
        return isUseSameDocumentCheck;
    }

    public LoyaltyDetailsModel getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public String getMemberProgram() {
        return memberProgram;
    }

    public Object getMemberTier() {
        return memberTier;
    }

    /**
     * Worked example: with mmbPassengerID null or empty and passengerID "P1", this returns "P1".
     * With mmbPassengerID "M2" it returns "M2", whatever passengerID holds. If both are null, the
     * result is null.
     */
    public String getMmbPassengerID() {
        if (mmbPassengerID == null || mmbPassengerID.isEmpty()) {
            return passengerID;
        }
        return mmbPassengerID;
    }

    public String getOrder() {
        return order;
    }

    /**
     * Returns the raw id with no fallback, unlike getMmbPassengerID.
     */
    public String getPassengerID() {
        return passengerID;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getPassengerTypeAssociations() {
        return passengerTypeAssociations;
    }

    public String getPaxIndex() {
        return paxIndex;
    }

    public String getResidenceCountry() {
        return residenceCountry;
    }

    public String getRloc() {
        return rloc;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getStaffCheckInStatus() {
        return staffCheckInStatus;
    }

    public String getTitle() {
        return title;
    }

    public List<SolleBexGroupList> getSolleBexGroupList() {
        return solleBexGroupList;
    }

    public String getType() {
        return type;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public boolean isAllowMBP() {
        return allowMBP;
    }

    /**
     * Returns the Boolean wrapper, which is null until set; writing if (isBoarded()) on a null
     * value throws NullPointerException.
     */
    public Boolean isBoarded() {
        return boarded;
    }

    public boolean isCanCheckin() {
        return canCheckin;
    }

    public Boolean isCanChooseExitSeat() {
        return canChooseExitSeat;
    }

    public Boolean isCheckInAccepted() {
        return checkInAccepted;
    }

    public Boolean isDisplayOnly() {
        return displayOnly;
    }

    public Boolean isInhibitBP() {
        return inhibitBP;
    }

    public Boolean isInhibitCancelCheckIn() {
        return inhibitCancelCheckIn;
    }

    public Boolean isInhibitChangeSeat() {
        return inhibitChangeSeat;
    }

    public Boolean isInhibitFFP() {
        return inhibitFFP;
    }

    /**
     * Unlike the other inhibit flags, this one is primitive and reads false when unset.
     */
    public boolean isInhibitUSBP() {
        return inhibitUSBP;
    }

    public Boolean isLoginPax() {
        return loginPax;
    }

    public Boolean isStaffBooking() {
        return staffBooking;
    }

    public boolean isStandBy() {
        return standBy;
    }

    public Boolean isTransit() {
        return transit;
    }

    /**
     * Null until set. It sits beside isLock without being tied to it, so setting one leaves the
     * other as it was.
     */
    public Boolean isUnlock() {
        return unlock;
    }

    /**
     * Setters store the given value or reference directly, with no validation or copying, so a
     * null or an outside list is kept as passed.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAllowMBP(boolean allowMBP) {
        this.allowMBP = allowMBP;
    }

    public void setApplePassNumber(String applePassNumber) {
        this.applePassNumber = applePassNumber;
    }

    public void setBaggageInformations(List<BaggageInformationsModel> baggageInformations) {
        this.baggageInformations = baggageInformations;
    }

    public void setBoarded(Boolean boarded) {
        this.boarded = boarded;
    }

    public void setBoardingPassCode(String boardingPassCode) {
        this.boardingPassCode = boardingPassCode;
    }

    public void setBridgingID(String bridgingID) {
        this.bridgingID = bridgingID;
    }

    public void setCanCheckin(boolean canCheckin) {
        this.canCheckin = canCheckin;
    }

    public void setCanChooseExitSeat(Boolean canChooseExitSeat) {
        this.canChooseExitSeat = canChooseExitSeat;
    }

    public void setCheckInAccepted(Boolean checkInAccepted) {
        this.checkInAccepted = checkInAccepted;
    }

    /**
     * Writes isCheckedIn, the field read by getIsCheckedIn.
     */
    public void setCheckedIn(boolean checkedIn) {
        isCheckedIn = checkedIn;
    }

    public void setClearAll(Object clearAll) {
        this.clearAll = clearAll;
    }

    public void setContacts(Contacts contacts) {
        this.contacts = contacts;
    }

    public void setCopyDaInfo(boolean copyDaInfo) {
        isCopyDaInfo = copyDaInfo;
    }

    public void setCopyEmergencyContact(boolean copyEmergencyContact) {
        isCopyEmergencyContact = copyEmergencyContact;
    }

    public void setCopyFlightUpdateMsg(boolean copyFlightUpdateMsg) {
        isCopyFlightUpdateMsg = copyFlightUpdateMsg;
    }

    public void setDateOfBirth(DateOfBirth dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDestinationAddress(SolleBexDestAddressModel destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public void setDisplayOnly(Boolean displayOnly) {
        this.displayOnly = displayOnly;
    }

    /**
     * The parameter keeps the field's m-prefixed name; the value becomes what getErrorReason
     * returns.
     */
    public void setErrorReason(String mErrorReason) {
        this.mErrorReason = mErrorReason;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFlights(List<Flight> flights) {
        this.flights = flights;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setInPaxSelectionPage(boolean inPaxSelectionPage) {
        isInPaxSelectionPage = inPaxSelectionPage;
    }

    public void setInfantList(List<HubPassenger> infantList) {
        this.infantList = infantList;
    }

    public void setInhibitBP(Boolean inhibitBP) {
        this.inhibitBP = inhibitBP;
    }

    public void setInhibitCancelCheckIn(Boolean inhibitCancelCheckIn) {
        this.inhibitCancelCheckIn = inhibitCancelCheckIn;
    }

    public void setInhibitChangeSeat(Boolean inhibitChangeSeat) {
        this.inhibitChangeSeat = inhibitChangeSeat;
    }

    public void setInhibitFFP(Boolean inhibitFFP) {
        this.inhibitFFP = inhibitFFP;
    }

    public void setInhibitUSBP(boolean inhibitUSBP) {
        this.inhibitUSBP = inhibitUSBP;
    }

    /**
     * Passing false clears the locked state that every new instance starts with.
     */
    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setLoginMember(boolean loginMember) {
        isLoginMember = loginMember;
    }

    public void setLoginPax(Boolean loginPax) {
        this.loginPax = loginPax;
    }

    public void setLoyaltyDetails(LoyaltyDetailsModel loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    public void setMemberProgram(String memberProgram) {
        this.memberProgram = memberProgram;
    }

    public void setMemberTier(Object memberTier) {
        this.memberTier = memberTier;
    }

    public void setMiceBooking(boolean miceBooking) {
        isMiceBooking = miceBooking;
    }

    /**
     * Storing null or an empty string here makes getMmbPassengerID fall back to passengerID
     * instead of returning the stored value.
     */
    public void setMmbPassengerID(String mmbPassengerID) {
        this.mmbPassengerID = mmbPassengerID;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setPassengerTypeAssociations(String passengerTypeAssociations) {
        this.passengerTypeAssociations = passengerTypeAssociations;
    }

    public void setPaxIndex(String paxIndex) {
        this.paxIndex = paxIndex;
    }

    public void setResidenceCountry(String residenceCountry) {
        this.residenceCountry = residenceCountry;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStaffBooking(Boolean staffBooking) {
        this.staffBooking = staffBooking;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setStaffCheckInStatus(String staffCheckInStatus) {
        this.staffCheckInStatus = staffCheckInStatus;
    }

    public void setStandBy(boolean standBy) {
        this.standBy = standBy;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransit(Boolean transit) {
        this.transit = transit;
    }

    public void setSolleBexGroupList(List<SolleBexGroupList> solleBexGroupList) {
        this.solleBexGroupList = solleBexGroupList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setUnlock(Boolean unlock) {
        this.unlock = unlock;
    }

    public void setUseSameDocumentCheck(boolean useSameDocumentCheck) {
        isUseSameDocumentCheck = useSameDocumentCheck;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints ten fields only, leaving out mmbPassengerID, rloc, contact data and the flight
        // list. It nests the toString output of baggageInformations and infantList.
        return "PassengersModel{" +
                "passengerID='" + passengerID + '\'' +
                ", passengerType='" + passengerType + '\'' +
                ", title='" + title + '\'' +
                ", familyName='" + familyName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", isLoginMember=" + isLoginMember +
                ", baggageInformations=" + baggageInformations +
                ", infantList=" + infantList +
                ", passengerTypeAssociations='" + passengerTypeAssociations + '\'' +
                ", order='" + order + '\'' +
                '}';
    }
}
