/*
 * Models one check-in passenger as exchanged with the server through Gson, together with
 * client-side flags and indexes. Exposed fields map to the JSON keys in their @SerializedName. The
 * lock and copy flags are marked to be neither read nor written, and the fields from
 * baggageInformations down have no @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation leaves both groups out. Infants nest as further
 * HubPassenger objects in infantList, and passengers sort by sortIndex through compareTo. Java
 * serialization writes every non-static field, whether it comes from JSON or not.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HubPassenger implements Serializable, Comparable<HubPassenger> {

    /**
     * Fixed so that previously serialized passengers still deserialize after the class changes;
     * altering it makes ObjectInputStream reject them with InvalidClassException.
     */
    private static final long serialVersionUID = -3161739709657936948L;
    @Expose
    @SerializedName("age")
    private Integer age;
    @Expose
    @SerializedName("boarded")
    private Boolean boarded;
    @Expose
    @SerializedName("canChooseExitSeat")
    private Boolean canChooseExitSeat;
    @Expose
    @SerializedName("checkInAccepted")
    private Boolean checkInAccepted;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives: an object becomes a map, an array a
     * list, a number a Double (1 reads as 1.0), and otherwise a String, Boolean or null.
     */
    @Expose
    @SerializedName("clearAll")
    private Object clearAll;
    @Expose
    @SerializedName("contacts")
    private Contacts contacts;
    @Expose
    @SerializedName("dateOfBirth")
    private DateOfBirth dateOfBirth;
    @Expose
    @SerializedName("dateOfBirthDisplay")
    private String dateOfBirthDisplay;
    @Expose
    @SerializedName("destinationAddress")
    private SolleBexDestAddressModel destinationAddress;
    @Expose
    @SerializedName("displayOnly")
    private Boolean displayOnly;
    @Expose
    @SerializedName("errors")
    private List<Error> errors;
    @Expose
    @SerializedName("familyName")
    private String familyName;
    @Expose
    @SerializedName("flights")
    private List<Flight> flights;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("givenName")
    private String givenName;
    /**
     * The JSON key is infantList while the field is infant, so the field can be renamed but the
     * key must match the server. Each infant is itself a HubPassenger, so the structure is
     * recursive.
     */
    @Expose
    @SerializedName("infantList")
    private List<HubPassenger> infant;
    @Expose
    @SerializedName("loginPax")
    private Boolean loginPax;
    @Expose
    @SerializedName("maskedField")
    private List<String> maskedField;
    @Expose
    @SerializedName("memberProgram")
    private String memberProgram;
    /**
     * Object for the same reason as clearAll; LoginPassengerModel holds its member tier as a
     * String, so values do not pass between the two without conversion.
     */
    @Expose
    @SerializedName("memberTier")
    private Object memberTier;
    @Expose
    @SerializedName("staffBooking")
    private Boolean staffBooking;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("transit")
    private Boolean transit;
    @Expose
    @SerializedName("solleBexGroupList")
    private List<SolleBexGroupList> solleBexGroupList;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("uniqueCustomerId")
    private String uniqueCustomerId;
    @Expose
    @SerializedName("inhibitBP")
    private Boolean inhibitBP;
    @Expose
    @SerializedName("inhibitChangeSeat")
    private Boolean inhibitChangeSeat;
    @Expose
    @SerializedName("inhibitFFP")
    private Boolean inhibitFFP;
    @Expose
    @SerializedName("unlock")
    private Boolean unlock;
    @Expose
    @SerializedName("rloc")
    private String rloc;
    @Expose
    @SerializedName("residenceCountry")
    private String residenceCountry;
    @Expose
    @SerializedName("inhibitCancelCheckIn")
    private Boolean inhibitCancelCheckIn;
    @Expose
    @SerializedName("canApplySolleBexToAllSegments")
    private Boolean canApplySolleBexToAllSegments;
    /**
     * Gson creates the object through the implicit no-argument constructor, so a parsed passenger
     * keeps the initializer value true. Java deserialization restores whatever value was
     * serialized instead.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isLock = true; // 默认是锁定
    @Expose(deserialize = false, serialize = false)
    private boolean isUseSameDocumentCheck;
    @Expose(deserialize = false, serialize = false)
    private boolean isCopyEmergencyContact;
    @Expose(deserialize = false, serialize = false)
    private boolean isCopyFlightUpdateMsg;
    @Expose(deserialize = false, serialize = false)
    private boolean isCopyDaInfo;
    private List<BaggageInformationsModel> baggageInformations;
    private String passengerID;
    private List<String> segmentAssociations;
    /**
     * Sole key of compareTo. It defaults to 0, so passengers whose index was never set all compare
     * equal.
     */
    private int sortIndex;
    private int paxIndex;
    private int infIndex;
    private String infantID;

    /**
     * Orders passengers by ascending sortIndex, returning 0 when the indexes are equal.
     */
    @Override
    public int compareTo(@NonNull HubPassenger hubPassenger) {
        // Integer.compare avoids the overflow that subtraction would give: for Integer.MIN_VALUE
        // against 1, subtracting wraps to a positive result, while this returns -1. A stable sort
        // such as Collections.sort leaves passengers with equal sortIndex in their original order,
        // but a TreeSet keeps only one of them.
        return Integer.compare(this.sortIndex, hubPassenger.sortIndex);
    }

    public Integer getAge() {
        return age;
    }

    public List<BaggageInformationsModel> getBaggageInformations() {
        return baggageInformations;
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

    public String getDateOfBirthDisplay() {
        return dateOfBirthDisplay;
    }

    public SolleBexDestAddressModel getDestinationAddress() {
        return destinationAddress;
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

    public int getInfIndex() {
        return infIndex;
    }

    public List<HubPassenger> getInfant() {
        return infant;
    }

    public String getInfantID() {
        return infantID;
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

    public boolean getIsLock() {
        return isLock;
    }

    public boolean getIsUseSameDocumentCheck() {
        return isUseSameDocumentCheck;
    }

    public List<String> getMaskedField() {
        return maskedField;
    }

    public String getMemberProgram() {
        return memberProgram;
    }

    public Object getMemberTier() {
        return memberTier;
    }

    public String getPassengerID() {
        return passengerID;
    }

    public int getPaxIndex() {
        return paxIndex;
    }

    public String getResidenceCountry() {
        return residenceCountry;
    }

    public String getRloc() {
        return rloc;
    }

    public List<String> getSegmentAssociations() {
        return segmentAssociations;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getTitle() {
        return title;
    }

    /** Title, given name and family name joined for display, as the other passenger models do. */
    public String getPassengerName() {
        // Reads the three fields through their getters on each call, so the result follows any
        // later setTitle, setGivenName or setFamilyName.
        return app.booking3.AppUtils.formatName(getTitle(), getGivenName(), getFamilyName());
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

    /**
     * This and the other Boolean getters return the boxed field, which is null when the key was
     * absent from the JSON. Unboxing it, as in if (p.isBoarded()), then throws
     * NullPointerException, so compare with Boolean.TRUE.equals as isCanApplySolleBexToAllSegments
     * does.
     */
    public Boolean isBoarded() {
        return boarded;
    }

    /**
     * Returns false when canApplySolleBexToAllSegments was never set or was absent from the JSON.
     */
    public boolean isCanApplySolleBexToAllSegments() {
        return Boolean.TRUE.equals(canApplySolleBexToAllSegments);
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

    public Boolean isLoginPax() {
        return loginPax;
    }

    public Boolean isStaffBooking() {
        return staffBooking;
    }

    public Boolean isTransit() {
        return transit;
    }

    public Boolean isUnlock() {
        return unlock;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBaggageInformations(List<BaggageInformationsModel> baggageInformations) {
        this.baggageInformations = baggageInformations;
    }

    public void setBoarded(Boolean boarded) {
        this.boarded = boarded;
    }

    /**
     * The parameter is primitive and autoboxed, so this setter can store only TRUE or FALSE, never
     * null. Null comes only from JSON or a fresh object.
     */
    public void setCanApplySolleBexToAllSegments(boolean canApplySolleBexToAllSegments) {
        this.canApplySolleBexToAllSegments = canApplySolleBexToAllSegments;
    }

    public void setCanChooseExitSeat(Boolean canChooseExitSeat) {
        this.canChooseExitSeat = canChooseExitSeat;
    }

    public void setCheckInAccepted(Boolean checkInAccepted) {
        this.checkInAccepted = checkInAccepted;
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

    public void setDateOfBirthDisplay(String dateOfBirthDisplay) {
        this.dateOfBirthDisplay = dateOfBirthDisplay;
    }

    public void setDestinationAddress(SolleBexDestAddressModel destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public void setDisplayOnly(Boolean displayOnly) {
        this.displayOnly = displayOnly;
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

    public void setInfIndex(int infIndex) {
        this.infIndex = infIndex;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in this
     * passenger.
     */
    public void setInfant(List<HubPassenger> infant) {
        this.infant = infant;
    }

    public void setInfantID(String infantID) {
        this.infantID = infantID;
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

    /**
     * Pairs with getIsLock; the copy and same-document flags follow the same set/getIs naming.
     */
    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setLoginPax(Boolean loginPax) {
        this.loginPax = loginPax;
    }

    public void setMaskedField(List<String> maskedField) {
        this.maskedField = maskedField;
    }

    public void setMemberProgram(String memberProgram) {
        this.memberProgram = memberProgram;
    }

    public void setMemberTier(Object memberTier) {
        this.memberTier = memberTier;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public void setPaxIndex(int paxIndex) {
        this.paxIndex = paxIndex;
    }

    public void setResidenceCountry(String residenceCountry) {
        this.residenceCountry = residenceCountry;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    public void setSegmentAssociations(List<String> segmentAssociations) {
        this.segmentAssociations = segmentAssociations;
    }

    /**
     * Changing this on a passenger already inside a sorted collection does not reorder it; sort
     * again, or remove the passenger and add it back.
     */
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStaffBooking(Boolean staffBooking) {
        this.staffBooking = staffBooking;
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

}
