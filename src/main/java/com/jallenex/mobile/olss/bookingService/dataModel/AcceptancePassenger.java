/*
 * Holds one passenger's check-in acceptance data, read from JSON with Gson and kept as a
 * Serializable value that Java object serialization can write. Each exposed field is bound to the
 * JSON key named in its @SerializedName. Passengers sort by paxOrder through compareTo, so
 * Collections.sort can put a list of them in order. Infants nest as further AcceptancePassenger
 * entries in infantList, so the same shape and ordering apply to them. Apart from field defaults
 * and compareTo, the getters and setters only read and write fields, with no checks or copying.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import androidx.annotation.NonNull;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.Contacts;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.DateOfBirth;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.Error;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SolleBex;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SolleBexGroupList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Comparable orders passengers by paxOrder alone, and two different passengers with the same
 * paxOrder compare as equal. A TreeSet built from such passengers would therefore keep only one of
 * them.
 */
public class AcceptancePassenger implements Serializable, Comparable<AcceptancePassenger> {

    /**
     * Fixed stream identifier for Java serialization. Changing it makes instances written under
     * the old value fail to read back with an InvalidClassException.
     */
    private static final long serialVersionUID = -8135234628491475735L;

    /**
     * Returns -1, 0 or 1 by comparing paxOrder in ascending order. For example, a passenger with
     * paxOrder 2 against one with paxOrder 5 gives -1, so it sorts first. The argument must be
     * non-null, since its paxOrder field is read directly and a null would throw
     * NullPointerException.
     */
    @Override
    public int compareTo(@NonNull AcceptancePassenger passenger) {
        if (this.paxOrder < passenger.paxOrder)
            return -1;
        // Equal orders return 0, and Collections.sort is stable, so passengers sharing a paxOrder
        // keep the order they arrived in.
        if (this.paxOrder == passenger.paxOrder)
            return 0;
        return 1;
    }

    /**
     * Boxed Integer, so an absent age stays null rather than 0. Callers must check for null before
     * unboxing.
     */
    @Expose
    @SerializedName("age")
    private Integer age;
    @Expose
    @SerializedName("applePassNumber")
    private String applePassNumber;
    /**
     * Primitive booleans like this one are false when the JSON key is missing, so a missing flag
     * reads the same as an explicit false.
     */
    @Expose
    @SerializedName("boarded")
    private boolean boarded;
    @Expose
    @SerializedName("boardingPassCode")
    private String boardingPassCode;
    @Expose
    @SerializedName("cabinClass")
    private String cabinClass;
    @Expose
    @SerializedName("canChooseExitSeat")
    private boolean canChooseExitSeat;
    @Expose
    @SerializedName("checkInAccepted")
    private boolean checkInAccepted;
    /**
     * Fields typed Object, such as this one, take whatever Gson builds for untyped JSON: maps,
     * lists, strings, booleans, and by default numbers as Double. Readers must check and cast the
     * runtime type. For Java serialization that runtime value must also be Serializable.
     */
    @Expose
    @SerializedName("clearAll")
    private Object clearAll;
    /**
     * Referenced model objects such as Contacts must be Serializable whenever the field is
     * non-null. Otherwise ObjectOutputStream throws NotSerializableException while writing the
     * passenger.
     */
    @Expose
    @SerializedName("contacts")
    private Contacts contacts;
    @Expose
    @SerializedName("dateOfBirth")
    private DateOfBirth dateOfBirth;
    @Expose
    @SerializedName("destinationAddress")
    private Object destinationAddress;
    @Expose
    @SerializedName("displayOnly")
    private boolean displayOnly;
    @Expose
    @SerializedName("ema")
    private Object ema;
    /**
     * Error here is the imported olci Error class, which shadows java.lang.Error everywhere in
     * this file.
     */
    @Expose
    @SerializedName("errors")
    private List<Error> errors;
    @Expose
    @SerializedName("familyName")
    private String familyName;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("givenName")
    private String givenName;
    /**
     * Each infant is itself an AcceptancePassenger, so it carries its own paxOrder and sorts with
     * the same compareTo. The list stays null when the key is absent and nothing sets it.
     */
    @Expose
    @SerializedName("infantList")
    private List<AcceptancePassenger> infantList;
    @Expose
    @SerializedName("inhibitBP")
    private boolean inhibitBP;
    @Expose
    @SerializedName("inhibitCancelCheckIn")
    private boolean inhibitCancelCheckIn;
    @Expose
    @SerializedName("inhibitChangeSeat")
    private boolean inhibitChangeSeat;
    @Expose
    @SerializedName("inhibitFFP")
    private boolean inhibitFFP;
    @Expose
    @SerializedName("isMiceBooking")
    private boolean isMiceBooking;
    @Expose
    @SerializedName("loginPax")
    private boolean loginPax;
    @Expose
    @SerializedName("mbpIsAllowed")
    private boolean mbpIsAllowed;
    @Expose
    @SerializedName("mbpIsAvailable")
    private boolean mbpIsAvailable;
    @Expose
    @SerializedName("memberProgram")
    private Object memberProgram;
    @Expose
    @SerializedName("memberTier")
    private Object memberTier;
    @Expose
    @SerializedName("miceSeatAvailable")
    private boolean miceSeatAvailable;
    private String paxIndex;
    /**
     * Sort key for compareTo. It starts at 0, so passengers never given an order all compare equal
     * to each other.
     */
    private int paxOrder;
    @Expose
    @SerializedName("productIdentifierDID")
    private String productIdentifierDID;
    @Expose
    @SerializedName("productIdentifierJID")
    private String productIdentifierJID;
    @Expose
    @SerializedName("residenceCountry")
    private String residenceCountry;
    @Expose
    @SerializedName("rloc")
    private String rloc;
    @Expose
    @SerializedName("seat")
    private Seat seat;
    @Expose
    @SerializedName("mibeNia")
    private String mibeNia;
    @Expose
    @SerializedName("secSolleBex")
    private Object secSolleBex;
    /**
     * Initialised at construction, so getSecurityNumber returns a non-null String unless the JSON
     * or the setter supplies null.
     */
    @Expose
    @SerializedName("securityNumber")
    private String securityNumber = "";
    @Expose
    @SerializedName("singleTokenEligibility")
    private Boolean singleTokenEligibility;
    /**
     * The chained assignment sets both singleTokenEligibility and this field to false during
     * construction, so neither starts null. Gson uses the implicit no-argument constructor when
     * one exists. Both flags therefore stay false unless the JSON carries their keys.
     */
    @Expose
    @SerializedName("singleTokenAvailability")
    private Boolean singleTokenAvailability = singleTokenEligibility = false;
    @Expose
    @SerializedName("singleTokenErrors")
    private List<SingleTokenError> singleTokenErrors;
    @Expose
    @SerializedName("standBy")
    private boolean standBy;
    @Expose
    @SerializedName("subClass")
    private String subClass;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("transit")
    private boolean transit;
    @Expose
    @SerializedName("solleBex")
    private SolleBex solleBex;
    @Expose
    @SerializedName("solleBexGroupList")
    private List<SolleBexGroupList> solleBexGroupList;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("uma")
    private Object uma;
    @Expose
    @SerializedName("uniqueCustomerId")
    private String uniqueCustomerId;
    @Expose
    @SerializedName("unlock")
    private boolean unlock;

    /**
     * Getters return the stored values and references as they are, with no defaulting. Reference
     * and boxed fields may be null.
     */
    public Integer getAge() {
        return age;
    }

    public String getApplePassNumber() {
        return applePassNumber;
    }

    public boolean getBoarded() {
        return boarded;
    }

    public String getBoardingPassCode() {
        return boardingPassCode;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public boolean getCanChooseExitSeat() {
        return canChooseExitSeat;
    }

    public boolean getCheckInAccepted() {
        return checkInAccepted;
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

    public Object getDestinationAddress() {
        return destinationAddress;
    }

    public boolean getDisplayOnly() {
        return displayOnly;
    }

    public Object getEma() {
        return ema;
    }

    /**
     * Returns the list object this passenger holds, so changes a caller makes to it are seen here
     * too. It is null when no errors key was read and nothing was set.
     */
    public List<Error> getErrors() {
        return errors;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGender() {
        return gender;
    }

    public String getGivenName() {
        return givenName;
    }

    /**
     * Returns the stored list itself, so sorting it in place with Collections.sort reorders the
     * infants held by this passenger.
     */
    public List<AcceptancePassenger> getInfantList() {
        return infantList;
    }

    public boolean getInhibitBP() {
        return inhibitBP;
    }

    public boolean getInhibitCancelCheckIn() {
        return inhibitCancelCheckIn;
    }

    public boolean getInhibitChangeSeat() {
        return inhibitChangeSeat;
    }

    public boolean getInhibitFFP() {
        return inhibitFFP;
    }

    public boolean getIsMiceBooking() {
        return isMiceBooking;
    }

    public boolean getLoginPax() {
        return loginPax;
    }

    public boolean getMbpIsAllowed() {
        return mbpIsAllowed;
    }

    public boolean getMbpIsAvailable() {
        return mbpIsAvailable;
    }

    public Object getMemberProgram() {
        return memberProgram;
    }

    public Object getMemberTier() {
        return memberTier;
    }

    public boolean getMiceSeatAvailable() {
        return miceSeatAvailable;
    }

    public String getPaxIndex() {
        return paxIndex;
    }

    public int getPaxOrder() {
        return paxOrder;
    }

    public String getProductIdentifierDID() {
        return productIdentifierDID;
    }

    public String getProductIdentifierJID() {
        return productIdentifierJID;
    }

    public String getResidenceCountry() {
        return residenceCountry;
    }

    public String getRloc() {
        return rloc;
    }

    public Seat getSeat() {
        return seat;
    }

    public String getMibeNia() {
        return mibeNia;
    }

    public Object getSecSolleBex() {
        return secSolleBex;
    }

    public String getSecurityNumber() {
        return securityNumber;
    }

    /**
     * Boxed Boolean that is false after construction. It becomes null if null was deserialized or
     * set, and unboxing it directly then throws NullPointerException.
     */
    public Boolean getSingleTokenAvailability() { return singleTokenAvailability; }

    public Boolean getSingleTokenEligibility() {
        return singleTokenEligibility;
    }

    public List<SingleTokenError> getSingleTokenErrors() {
        return singleTokenErrors;
    }

    public boolean getStandBy() {
        return standBy;
    }

    public String getSubClass() {
        return subClass;
    }

    public String getTitle() {
        return title;
    }

    public boolean getTransit() {
        return transit;
    }

    public SolleBex getSolleBex() {
        return solleBex;
    }

    public List<SolleBexGroupList> getSolleBexGroupList() {
        return solleBexGroupList;
    }

    public String getType() {
        return type;
    }

    public Object getUma() {
        return uma;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public boolean getUnlock() {
        return unlock;
    }

    /**
     * Setters store the given value or reference directly, without validation or copying. A list
     * passed in stays shared with the caller.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setApplePassNumber(String applePassNumber) {
        this.applePassNumber = applePassNumber;
    }

    public void setBoarded(boolean boarded) {
        this.boarded = boarded;
    }

    public void setBoardingPassCode(String boardingPassCode) {
        this.boardingPassCode = boardingPassCode;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setCanChooseExitSeat(boolean canChooseExitSeat) {
        this.canChooseExitSeat = canChooseExitSeat;
    }

    public void setCheckInAccepted(boolean checkInAccepted) {
        this.checkInAccepted = checkInAccepted;
    }

    public void setClearAll(Object clearAll) {
        this.clearAll = clearAll;
    }

    public void setContacts(Contacts contacts) {
        this.contacts = contacts;
    }

    public void setDateOfBirth(DateOfBirth dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDestinationAddress(Object destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public void setDisplayOnly(boolean displayOnly) {
        this.displayOnly = displayOnly;
    }

    public void setEma(Object ema) {
        this.ema = ema;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /**
     * Replaces the whole infant list. Later changes the caller makes to the passed list show up in
     * this passenger.
     */
    public void setInfantList(List<AcceptancePassenger> infantList) {
        this.infantList = infantList;
    }

    public void setInhibitBP(boolean inhibitBP) {
        this.inhibitBP = inhibitBP;
    }

    public void setInhibitCancelCheckIn(boolean inhibitCancelCheckIn) {
        this.inhibitCancelCheckIn = inhibitCancelCheckIn;
    }

    public void setInhibitChangeSeat(boolean inhibitChangeSeat) {
        this.inhibitChangeSeat = inhibitChangeSeat;
    }

    public void setInhibitFFP(boolean inhibitFFP) {
        this.inhibitFFP = inhibitFFP;
    }

    public void setIsMiceBooking(boolean isMiceBooking) {
        this.isMiceBooking = isMiceBooking;
    }

    public void setLoginPax(boolean loginPax) {
        this.loginPax = loginPax;
    }

    public void setMbpIsAllowed(boolean mbpIsAllowed) {
        this.mbpIsAllowed = mbpIsAllowed;
    }

    public void setMbpIsAvailable(boolean mbpIsAvailable) {
        this.mbpIsAvailable = mbpIsAvailable;
    }

    public void setMemberProgram(Object memberProgram) {
        this.memberProgram = memberProgram;
    }

    public void setMemberTier(Object memberTier) {
        this.memberTier = memberTier;
    }

    public void setMiceSeatAvailable(boolean miceSeatAvailable) {
        this.miceSeatAvailable = miceSeatAvailable;
    }

    public void setPaxIndex(String paxIndex) {
        this.paxIndex = paxIndex;
    }

    /**
     * Changing paxOrder changes where this passenger sorts. A passenger already inside a sorted
     * structure such as a TreeSet must be removed before the change and added back after, or
     * lookups will miss it.
     */
    public void setPaxOrder(int paxOrder) {
        this.paxOrder = paxOrder;
    }

    public void setProductIdentifierDID(String productIdentifierDID) {
        this.productIdentifierDID = productIdentifierDID;
    }

    public void setProductIdentifierJID(String productIdentifierJID) {
        this.productIdentifierJID = productIdentifierJID;
    }

    public void setResidenceCountry(String residenceCountry) {
        this.residenceCountry = residenceCountry;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    public void setMibeNia(String mibeNia) {
        this.mibeNia = mibeNia;
    }

    public void setSecSolleBex(Object secSolleBex) {
        this.secSolleBex = secSolleBex;
    }

    /**
     * Accepts null, which replaces the non-null initial value.
     */
    public void setSecurityNumber(String securityNumber) {
        this.securityNumber = securityNumber;
    }

    /**
     * Independent of setSingleTokenEligibility. The two flags share only their initial false
     * value.
     */
    public void setSingleTokenAvailability(Boolean singleTokenAvailability) {this.singleTokenAvailability = singleTokenAvailability;}

    public void setSingleTokenEligibility(Boolean singleTokenEligibility) {
        this.singleTokenEligibility = singleTokenEligibility;
    }

    public void setSingleTokenErrors(List<SingleTokenError> singleTokenErrors) {
        this.singleTokenErrors = singleTokenErrors;
    }

    public void setStandBy(boolean standBy) {
        this.standBy = standBy;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransit(boolean transit) {
        this.transit = transit;
    }

    public void setSolleBex(SolleBex solleBex) {
        this.solleBex = solleBex;
    }

    public void setSolleBexGroupList(List<SolleBexGroupList> solleBexGroupList) {
        this.solleBexGroupList = solleBexGroupList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUma(Object uma) {
        this.uma = uma;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

}
