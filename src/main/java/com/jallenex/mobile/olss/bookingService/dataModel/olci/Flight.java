/*
 * Holds the values of one flight record in a mutable JavaBean with a getter and setter for each
 * field and no other logic. Gson fills most fields from the JSON keys named in their
 * @SerializedName annotations, so the wire name and the Java name can differ, as with isSeatMap
 * behind getSeatMap. Fields without annotations (segmentId, countryOfResidence, index) only get
 * values through their setters or plain name matching. The class implements Serializable, so whole
 * instances, including nested SolleBex, Seat and list objects, can be written out and restored by
 * Java serialization. Flight does not override equals or hashCode, so two instances are equal only
 * when they are the same object.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Flight implements Serializable {

    /**
     * Pinning the UID lets bytes written by Java serialization be read back after compatible
     * changes to the class; changing this value makes older serialized copies fail with
     * InvalidClassException. Every non-null object reached from these fields, including list
     * elements and the values in the Object fields, must also be Serializable, or writeObject
     * throws NotSerializableException.
     */
    private static final long serialVersionUID = 2779685637040864457L;
    /**
     * The flags are Boolean wrappers, so a key missing from the JSON leaves them null;
     * auto-unboxing such a value into a boolean throws NullPointerException, while
     * Boolean.TRUE.equals(getHasPaidSeat()) treats null as false.
     */
    @SerializedName("hasPaidSeat")
    @Expose
    private Boolean hasPaidSeat;
    @SerializedName("secSolleBex")
    @Expose
    private SolleBex secSolleBex;
    @SerializedName("fqtvNumber")
    @Expose
    private String fqtvNumber;
    @SerializedName("isSeatMap")
    @Expose
    private Boolean isSeatMap;
    private String segmentId;
    @SerializedName("overlayMessage")
    @Expose
    private String overlayMessage;
    @SerializedName("operateCompany")
    @Expose
    private String operateCompany;
    @SerializedName("mibeNia")
    @Expose
    private String mibeNia;
    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives: a String for text, a Double
     * for numbers (7 becomes 7.0), a LinkedTreeMap for objects and an ArrayList for arrays, so
     * readers need instanceof checks.
     */
    @SerializedName("operatorKey")
    @Expose
    private Object operatorKey;
    @SerializedName("subClass")
    @Expose
    private String subClass;
    /**
     * The explicit null means a key absent from the JSON leaves this list null rather than empty,
     * while a present [] yields an empty list; callers must check for null before iterating.
     */
    @SerializedName("adcMessages")
    @Expose
    private List<AdcMessage> adcMessages = null;
    @SerializedName("operateFlightNumber")
    @Expose
    private String operateFlightNumber;
    @SerializedName("displayOnly")
    @Expose
    private Boolean displayOnly;
    @SerializedName("arrivalTime")
    @Expose
    private String arrivalTime;
    @SerializedName("checkInAccepted")
    @Expose
    private Boolean checkInAccepted;
    @SerializedName("fqtvProgram")
    @Expose
    private String fqtvProgram;
    @SerializedName("solleBexTypeMap")
    @Expose
    private SolleBexTypeMap solleBexTypeMap;
    @SerializedName("cabinClass")
    @Expose
    private String cabinClass;
    @SerializedName("canChangeSeat")
    @Expose
    private Boolean canChangeSeat;
    @SerializedName("originPort")
    @Expose
    private String originPort;
    /**
     * Typed KtnSolleBex like ktnSolleBex and redressSolleBex, but each of the three is filled from
     * its own JSON key and kept in its own field.
     */
    @SerializedName("ctnSolleBex")
    @Expose
    private KtnSolleBex ctnSolleBex;
    @SerializedName("solleBexGroupList")
    @Expose
    private List<SolleBexGroupList> solleBexGroupList = null;
    @SerializedName("productIdentifierJID")
    @Expose
    private String productIdentifierJID;
    @SerializedName("standBy")
    @Expose
    private Boolean standBy;
    @SerializedName("memberTier")
    @Expose
    private String memberTier;
    @SerializedName("tempSeat")
    @Expose
    private Object tempSeat;
    @SerializedName("productIdentifierDID")
    @Expose
    private String productIdentifierDID;
    @SerializedName("errors")
    @Expose
    private List<OlssError> errors = null;
    @SerializedName("securityNumber")
    @Expose
    private Object securityNumber;
    @SerializedName("marketingCompany")
    @Expose
    private String marketingCompany;
    @SerializedName("marketFlightNumber")
    @Expose
    private String marketFlightNumber;
    @SerializedName("hasFOCChargeableSeatRequest")
    @Expose
    private Boolean hasFOCChargeableSeatRequest;
    @SerializedName("tempMibeNia")
    @Expose
    private String tempMibeNia;
    @SerializedName("departureTime")
    @Expose
    private String departureTime;
    @SerializedName("ferryFlight")
    @Expose
    private Boolean ferryFlight;
    @SerializedName("provisional")
    @Expose
    private Boolean provisional;
    /**
     * Like segmentId, this field has no Gson annotations, so whether JSON fills it depends on how
     * the Gson instance is configured.
     */
    private String countryOfResidence;
    @SerializedName("ktnSolleBex")
    @Expose
    private KtnSolleBex ktnSolleBex;
    @SerializedName("inhibited")
    @Expose
    private Boolean inhibited;
    @SerializedName("redressSolleBex")
    @Expose
    private KtnSolleBex redressSolleBex;
    @SerializedName("solleBex")
    @Expose
    private SolleBex solleBex;
    @SerializedName("destPort")
    @Expose
    private String destPort;
    @SerializedName("isMibeNia")
    @Expose
    private Boolean isMibeNia;
    @SerializedName("seat")
    @Expose
    private Seat seat;
    /**
     * A primitive int with no Gson annotations: it starts at 0, so an index that was never set
     * cannot be told apart from a real index of 0.
     */
    private int index;

    public Boolean getHasPaidSeat() {
        return hasPaidSeat;
    }

    public SolleBex getSecSolleBex() {
        return secSolleBex;
    }

    public String getFqtvNumber() {
        return fqtvNumber;
    }

    /**
     * Reads the isSeatMap field; Gson works on fields, not getters, so this getter's name has no
     * effect on the JSON key.
     */
    public Boolean getSeatMap() {
        return isSeatMap;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getOverlayMessage() {
        return overlayMessage;
    }

    public String getOperateCompany() {
        return operateCompany;
    }

    public String getMibeNia() {
        return mibeNia;
    }

    public Object getOperatorKey() {
        return operatorKey;
    }

    public String getSubClass() {
        return subClass;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to the list show up
     * in this Flight.
     */
    public List<AdcMessage> getAdcMessages() {
        return adcMessages;
    }

    public String getOperateFlightNumber() {
        return operateFlightNumber;
    }

    public Boolean getDisplayOnly() {
        return displayOnly;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public Boolean getCheckInAccepted() {
        return checkInAccepted;
    }

    public String getFqtvProgram() {
        return fqtvProgram;
    }

    public SolleBexTypeMap getSolleBexTypeMap() {
        return solleBexTypeMap;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public Boolean getCanChangeSeat() {
        return canChangeSeat;
    }

    public String getOriginPort() {
        return originPort;
    }

    public KtnSolleBex getCtnSolleBex() {
        return ctnSolleBex;
    }

    public List<SolleBexGroupList> getSolleBexGroupList() {
        return solleBexGroupList;
    }

    public String getProductIdentifierJID() {
        return productIdentifierJID;
    }

    public Boolean getStandBy() {
        return standBy;
    }

    public String getMemberTier() {
        return memberTier;
    }

    public Object getTempSeat() {
        return tempSeat;
    }

    public String getProductIdentifierDID() {
        return productIdentifierDID;
    }

    public List<OlssError> getErrors() {
        return errors;
    }

    public Object getSecurityNumber() {
        return securityNumber;
    }

    public String getMarketingCompany() {
        return marketingCompany;
    }

    public String getMarketFlightNumber() {
        return marketFlightNumber;
    }

    public Boolean getHasFOCChargeableSeatRequest() {
        return hasFOCChargeableSeatRequest;
    }

    public String getTempMibeNia() {
        return tempMibeNia;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public Boolean getFerryFlight() {
        return ferryFlight;
    }

    public Boolean getProvisional() {
        return provisional;
    }

    public String getCountryOfResidence() {
        return countryOfResidence;
    }

    public KtnSolleBex getKtnSolleBex() {
        return ktnSolleBex;
    }

    public Boolean getInhibited() {
        return inhibited;
    }

    public KtnSolleBex getRedressSolleBex() {
        return redressSolleBex;
    }

    public SolleBex getSolleBex() {
        return solleBex;
    }

    public String getDestPort() {
        return destPort;
    }

    /**
     * Reads the boolean flag. It is distinct from getMibeNia, which returns the preference
     * string.
     */
    public Boolean getIsMibeNia() {
        return isMibeNia;
    }

    public Seat getSeat() {
        return seat;
    }

    public void setHasPaidSeat(Boolean hasPaidSeat) {
        this.hasPaidSeat = hasPaidSeat;
    }

    public void setSecSolleBex(SolleBex secSolleBex) {
        this.secSolleBex = secSolleBex;
    }

    public void setFqtvNumber(String fqtvNumber) {
        this.fqtvNumber = fqtvNumber;
    }

    /**
     * Writes the isSeatMap field behind the JSON key "isSeatMap".
     */
    public void setSeatMap(Boolean seatMap) {
        isSeatMap = seatMap;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setOverlayMessage(String overlayMessage) {
        this.overlayMessage = overlayMessage;
    }

    public void setOperateCompany(String operateCompany) {
        this.operateCompany = operateCompany;
    }

    public void setMibeNia(String mibeNia) {
        this.mibeNia = mibeNia;
    }

    public void setOperatorKey(Object operatorKey) {
        this.operatorKey = operatorKey;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also change this Flight;
     * passing null restores the missing-key state.
     */
    public void setAdcMessages(List<AdcMessage> adcMessages) {
        this.adcMessages = adcMessages;
    }

    public void setOperateFlightNumber(String operateFlightNumber) {
        this.operateFlightNumber = operateFlightNumber;
    }

    public void setDisplayOnly(Boolean displayOnly) {
        this.displayOnly = displayOnly;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCheckInAccepted(Boolean checkInAccepted) {
        this.checkInAccepted = checkInAccepted;
    }

    public void setFqtvProgram(String fqtvProgram) {
        this.fqtvProgram = fqtvProgram;
    }

    public void setSolleBexTypeMap(SolleBexTypeMap solleBexTypeMap) {
        this.solleBexTypeMap = solleBexTypeMap;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setCanChangeSeat(Boolean canChangeSeat) {
        this.canChangeSeat = canChangeSeat;
    }

    public void setOriginPort(String originPort) {
        this.originPort = originPort;
    }

    public void setCtnSolleBex(KtnSolleBex ctnSolleBex) {
        this.ctnSolleBex = ctnSolleBex;
    }

    public void setSolleBexGroupList(List<SolleBexGroupList> solleBexGroupList) {
        this.solleBexGroupList = solleBexGroupList;
    }

    public void setProductIdentifierJID(String productIdentifierJID) {
        this.productIdentifierJID = productIdentifierJID;
    }

    public void setStandBy(Boolean standBy) {
        this.standBy = standBy;
    }

    public void setMemberTier(String memberTier) {
        this.memberTier = memberTier;
    }

    public void setTempSeat(Object tempSeat) {
        this.tempSeat = tempSeat;
    }

    public void setProductIdentifierDID(String productIdentifierDID) {
        this.productIdentifierDID = productIdentifierDID;
    }

    public void setErrors(List<OlssError> errors) {
        this.errors = errors;
    }

    public void setSecurityNumber(Object securityNumber) {
        this.securityNumber = securityNumber;
    }

    public void setMarketingCompany(String marketingCompany) {
        this.marketingCompany = marketingCompany;
    }

    public void setMarketFlightNumber(String marketFlightNumber) {
        this.marketFlightNumber = marketFlightNumber;
    }

    public void setHasFOCChargeableSeatRequest(Boolean hasFOCChargeableSeatRequest) {
        this.hasFOCChargeableSeatRequest = hasFOCChargeableSeatRequest;
    }

    public void setTempMibeNia(String tempMibeNia) {
        this.tempMibeNia = tempMibeNia;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setFerryFlight(Boolean ferryFlight) {
        this.ferryFlight = ferryFlight;
    }

    public void setProvisional(Boolean provisional) {
        this.provisional = provisional;
    }

    public void setCountryOfResidence(String countryOfResidence) {
        this.countryOfResidence = countryOfResidence;
    }

    public void setKtnSolleBex(KtnSolleBex ktnSolleBex) {
        this.ktnSolleBex = ktnSolleBex;
    }

    public void setInhibited(Boolean inhibited) {
        this.inhibited = inhibited;
    }

    public void setRedressSolleBex(KtnSolleBex redressSolleBex) {
        this.redressSolleBex = redressSolleBex;
    }

    public void setSolleBex(SolleBex solleBex) {
        this.solleBex = solleBex;
    }

    public void setDestPort(String destPort) {
        this.destPort = destPort;
    }

    /**
     * The parameter is named mibeNia but it sets the Boolean isMibeNia field, not
     * the String mibeNia field.
     */
    public void setIsMibeNia(Boolean mibeNia) {
        isMibeNia = mibeNia;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    /**
     * Returns 0 until setIndex is called, because index has no JSON mapping.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // Boolean overload: sets the isMibeNia flag, not the seat preference string
    public void setMibeNia(Boolean isMibeNia) {
        // With both setMibeNia(String) and setMibeNia(Boolean) present, a call with a bare null
        // literal does not compile as it is ambiguous; a cast to String or Boolean picks the field
        // that gets written.
        this.isMibeNia = isMibeNia;
    }
}
