/*
 * Holds one flight's acceptance record as read from JSON by Gson: each exposed field takes the
 * value under the key named in its SerializedName. Passengers and errors arrive as nested lists of
 * AcceptancePassenger and OlssError, next to flight, seat and check-in flags and the SolleBex
 * group list and type map. Flags and numbers use wrapper types, so a key missing from the response
 * leaves null rather than false or 0. The class is Serializable, so a whole instance, nested lists
 * included, can go through Java serialization.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.SolleBexGroupList;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SolleBexTypeMap;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Getters return and setters store the field references as given, with no null checks, copies or
 * validation. The unused-warning suppression covers members that only Gson reaches, by reflection.
 */
@SuppressWarnings("unused")
public class AcceptanceFlight implements Serializable {

    /**
     * Boolean and Integer fields stay null when their key is absent, and unboxing one in a
     * condition throws NullPointerException. Test them with Boolean.TRUE.equals or an explicit
     * null check.
     */
    @Expose
    @SerializedName("applePassNumber")
    private String applePassNumber;
    @Expose
    @SerializedName("arrivalTime")
    private String arrivalTime;
    /**
     * Object-typed fields are left for Gson to fill with whatever shape the JSON holds, such as a
     * string, number, boolean, list or map. Callers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("boardingPassCode")
    private Object boardingPassCode;
    @Expose
    @SerializedName("canChangeSeat")
    private Boolean canChangeSeat;
    @Expose
    @SerializedName("checkInAccepted")
    private Boolean checkInAccepted;
    @Expose
    @SerializedName("departureTime")
    private String departureTime;
    @Expose
    @SerializedName("destPort")
    private String destPort;
    @Expose
    @SerializedName("displayOnly")
    private Boolean displayOnly;
    /**
     * Starts null and stays null if the response has no errors key, so iterate only after a null
     * check.
     */
    @Expose
    @SerializedName("errors")
    private List<OlssError> errors = null;
    @Expose
    @SerializedName("ferryFlight")
    private Boolean ferryFlight;
    @Expose
    @SerializedName("fqtvNumber")
    private Object fqtvNumber;
    @Expose
    @SerializedName("fqtvProgram")
    private Object fqtvProgram;
    @Expose
    @SerializedName("hasFOCChargeableSeatRequest")
    private Boolean hasFOCChargeableSeatRequest;
    @Expose
    @SerializedName("hasPaidSeat")
    private Boolean hasPaidSeat;
    @Expose
    @SerializedName("inhibited")
    private Boolean inhibited;
    @Expose
    @SerializedName("marketFlightNumber")
    private String marketFlightNumber;
    @Expose
    @SerializedName("marketingCompany")
    private String marketingCompany;
    @Expose
    @SerializedName("memberTier")
    private Object memberTier;
    @Expose
    @SerializedName("operateCompany")
    private String operateCompany;
    @Expose
    @SerializedName("operateFlightNumber")
    private String operateFlightNumber;
    @Expose
    @SerializedName("operatorKey")
    private Object operatorKey;
    @Expose
    @SerializedName("originPort")
    private String originPort;
    /**
     * Follows the same null rule as errors; each element is parsed from one entry of the
     * passengers array.
     */
    @Expose
    @SerializedName("passengers")
    private List<AcceptancePassenger> passengers = null;
    @Expose
    @SerializedName("provisional")
    private Boolean provisional;
    /**
     * Has neither Expose nor SerializedName, so a Gson built with
     * excludeFieldsWithoutExposeAnnotation neither reads nor writes it. Under such a Gson it holds
     * a value only once setScheduledTimeOfDeparture is called, yet Java serialization still
     * includes it.
     */
    private String scheduledTimeOfDeparture;
    @Expose
    @SerializedName("secSolleBex")
    private Object secSolleBex;
    @Expose
    @SerializedName("securityNumber")
    private String securityNumber;
    @Expose
    @SerializedName("standBy")
    private Boolean standBy;
    @Expose
    @SerializedName("solleBexGroupList")
    private List<SolleBexGroupList> solleBexGroupList = null;
    @Expose
    @SerializedName("solleBexTypeMap")
    private SolleBexTypeMap solleBexTypeMap;
    @Expose
    @SerializedName("solleBexVersion")
    private Integer solleBexVersion;
    /**
     * A fixed UID keeps Java-serialized instances readable after the class is recompiled. Changing
     * it makes instances serialized earlier fail to read back with InvalidClassException.
     */
    private final static long serialVersionUID = 9020717442083259795L;

    public String getApplePassNumber() {
        return applePassNumber;
    }

    /**
     * Times are kept as the raw strings from the response; no parsing or time-zone handling
     * happens here.
     */
    public String getArrivalTime() {
        return arrivalTime;
    }

    public Object getBoardingPassCode() {
        return boardingPassCode;
    }

    public Boolean getCanChangeSeat() {
        return canChangeSeat;
    }

    public Boolean getCheckInAccepted() {
        return checkInAccepted;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDestPort() {
        return destPort;
    }

    public Boolean getDisplayOnly() {
        return displayOnly;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<OlssError> getErrors() {
        return errors;
    }

    public Boolean getFerryFlight() {
        return ferryFlight;
    }

    public Object getFqtvNumber() {
        return fqtvNumber;
    }

    public Object getFqtvProgram() {
        return fqtvProgram;
    }

    public Boolean getHasFOCChargeableSeatRequest() {
        return hasFOCChargeableSeatRequest;
    }

    public Boolean getHasPaidSeat() {
        return hasPaidSeat;
    }

    /**
     * Uses an is prefix, unlike the other flag getters, but still returns the Boolean wrapper,
     * which may be null.
     */
    public Boolean isInhibited() {
        return inhibited;
    }

    public String getMarketFlightNumber() {
        return marketFlightNumber;
    }

    public String getMarketingCompany() {
        return marketingCompany;
    }

    public Object getMemberTier() {
        return memberTier;
    }

    public String getOperateCompany() {
        return operateCompany;
    }

    public String getOperateFlightNumber() {
        return operateFlightNumber;
    }

    public Object getOperatorKey() {
        return operatorKey;
    }

    public String getOriginPort() {
        return originPort;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this flight's passengers.
     */
    public List<AcceptancePassenger> getPassengers() {
        return passengers;
    }

    public Boolean getProvisional() {
        return provisional;
    }

    public String getScheduledTimeOfDeparture() {
        return scheduledTimeOfDeparture;
    }

    public Object getSecSolleBex() {
        return secSolleBex;
    }

    public String getSecurityNumber() {
        return securityNumber;
    }

    public Boolean getStandBy() {
        return standBy;
    }

    public List<SolleBexGroupList> getSolleBexGroupList() {
        return solleBexGroupList;
    }

    public SolleBexTypeMap getSolleBexTypeMap() {
        return solleBexTypeMap;
    }

    public Integer getSolleBexVersion() {
        return solleBexVersion;
    }

    /**
     * Each setter stores its argument as is; passing null clears the value that Gson read.
     */
    public void setApplePassNumber(String applePassNumber) {
        this.applePassNumber = applePassNumber;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBoardingPassCode(Object boardingPassCode) {
        this.boardingPassCode = boardingPassCode;
    }

    public void setCanChangeSeat(Boolean canChangeSeat) {
        this.canChangeSeat = canChangeSeat;
    }

    public void setCheckInAccepted(Boolean checkInAccepted) {
        this.checkInAccepted = checkInAccepted;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDestPort(String destPort) {
        this.destPort = destPort;
    }

    public void setDisplayOnly(Boolean displayOnly) {
        this.displayOnly = displayOnly;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to that list show through getErrors.
     */
    public void setErrors(List<OlssError> errors) {
        this.errors = errors;
    }

    public void setFerryFlight(Boolean ferryFlight) {
        this.ferryFlight = ferryFlight;
    }

    public void setFqtvNumber(Object fqtvNumber) {
        this.fqtvNumber = fqtvNumber;
    }

    public void setFqtvProgram(Object fqtvProgram) {
        this.fqtvProgram = fqtvProgram;
    }

    public void setHasFOCChargeableSeatRequest(Boolean hasFOCChargeableSeatRequest) {
        this.hasFOCChargeableSeatRequest = hasFOCChargeableSeatRequest;
    }

    public void setHasPaidSeat(Boolean hasPaidSeat) {
        this.hasPaidSeat = hasPaidSeat;
    }

    public void setInhibited(Boolean inhibited) {
        this.inhibited = inhibited;
    }

    public void setMarketFlightNumber(String marketFlightNumber) {
        this.marketFlightNumber = marketFlightNumber;
    }

    public void setMarketingCompany(String marketingCompany) {
        this.marketingCompany = marketingCompany;
    }

    public void setMemberTier(Object memberTier) {
        this.memberTier = memberTier;
    }

    public void setOperateCompany(String operateCompany) {
        this.operateCompany = operateCompany;
    }

    public void setOperateFlightNumber(String operateFlightNumber) {
        this.operateFlightNumber = operateFlightNumber;
    }

    public void setOperatorKey(Object operatorKey) {
        this.operatorKey = operatorKey;
    }

    public void setOriginPort(String originPort) {
        this.originPort = originPort;
    }

    /**
     * Stores the given list reference; no filtering or null check is applied to its entries.
     */
    public void setPassengers(List<AcceptancePassenger> passengers) {
        this.passengers = passengers;
    }

    public void setProvisional(Boolean provisional) {
        this.provisional = provisional;
    }

    /**
     * Under a Gson that skips fields without Expose, this is the only way scheduledTimeOfDeparture
     * gets a value.
     */
    public void setScheduledTimeOfDeparture(String scheduledTimeOfDeparture) {
        this.scheduledTimeOfDeparture = scheduledTimeOfDeparture;
    }

    public void setSecSolleBex(Object secSolleBex) {
        this.secSolleBex = secSolleBex;
    }

    public void setSecurityNumber(String securityNumber) {
        this.securityNumber = securityNumber;
    }

    public void setStandBy(Boolean standBy) {
        this.standBy = standBy;
    }

    public void setSolleBexGroupList(List<SolleBexGroupList> solleBexGroupList) {
        this.solleBexGroupList = solleBexGroupList;
    }

    public void setSolleBexTypeMap(SolleBexTypeMap solleBexTypeMap) {
        this.solleBexTypeMap = solleBexTypeMap;
    }

    /**
     * Accepts null, which getSolleBexVersion then hands back unchanged.
     */
    public void setSolleBexVersion(Integer solleBexVersion) {
        this.solleBexVersion = solleBexVersion;
    }

}
