/*
 * Holds one flight of a check-in acceptance result as Gson maps it from JSON, binding each
 * annotated field to the key named in its @SerializedName. The getters and setters only read and
 * replace those references, with no checks or copies. The one derived value comes from
 * getCarrierCode, which joins a company code and flight number taken from the marketing pair or,
 * failing that, from the operating pair. Instances sit in the flights list of OlciAcceptanceModel
 * and implement Serializable, so any non-null value held in a field must also be serializable for
 * Java serialization to succeed.
 */
package com.jallenex.mobile.dataModel.olci.acceptance;

import com.jallenex.mobile.olss.bookingService.dataModel.AcceptancePassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SolleBexGroupList;
import com.jallenex.mobile.dataModel.olci.common.SolleBexTypeMap;
import com.jallenex.mobile.utils.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has no constructor of its own, so Gson and callers use the implicit no-argument one, and every
 * field starts null until it is set or filled from JSON.
 */
public class AcceptanceFlight implements Serializable {

    /**
     * Null when the JSON has no errors key, so callers must check for null as well as for an empty
     * list.
     */
    @SerializedName("errors")
    @Expose
    private List<OlssError> errors;
    @SerializedName("operateFlightNumber")
    @Expose
    private String operateFlightNumber;
    @SerializedName("marketFlightNumber")
    @Expose
    private String marketFlightNumber;
    @SerializedName("operateCompany")
    @Expose
    private String operateCompany;
    @SerializedName("marketingCompany")
    @Expose
    private String marketingCompany;
    /**
     * The Boolean fields here are wrapper objects left null when the JSON omits them, so unboxing
     * one directly in a condition throws NullPointerException; Boolean.TRUE.equals treats the
     * missing case as false.
     */
    @SerializedName("provisional")
    @Expose
    private Boolean provisional;
    /**
     * The explicit null initializer is the same as the default, and Gson replaces it only when the
     * key is present.
     */
    @SerializedName("solleBexGroupList")
    @Expose
    private List<SolleBexGroupList> solleBexGroupList = null;
    @SerializedName("departureTime")
    @Expose
    private String departureTime;
    @SerializedName("originPort")
    @Expose
    private String originPort;
    @SerializedName("arrivalTime")
    @Expose
    private String arrivalTime;
    @SerializedName("destPort")
    @Expose
    private String destPort;
    /**
     * Declared as Object, so Gson fills it with whatever JSON value arrives: a string becomes a
     * String, a number a Double, an object a LinkedTreeMap and an array an ArrayList. Callers must
     * check the runtime type before casting.
     */
    @SerializedName("secSolleBex")
    @Expose
    private Object secSolleBex;
    /**
     * Integer rather than int, so an absent version reads as null instead of zero.
     */
    @SerializedName("solleBexVersion")
    @Expose
    private Integer solleBexVersion;
    @SerializedName("solleBexTypeMap")
    @Expose
    private SolleBexTypeMap solleBexTypeMap;
    /**
     * Uses the same Object typing as secSolleBex, as do the other Object fields below, so each
     * runtime class depends on the JSON value received.
     */
    @SerializedName("memberTier")
    @Expose
    private Object memberTier;
    @SerializedName("fqtvProgram")
    @Expose
    private Object fqtvProgram;
    @SerializedName("fqtvNumber")
    @Expose
    private Object fqtvNumber;
    @SerializedName("hasPaidSeat")
    @Expose
    private Boolean hasPaidSeat;
    @SerializedName("canChangeSeat")
    @Expose
    private Boolean canChangeSeat;
    @SerializedName("hasFOCChargeableSeatRequest")
    @Expose
    private Boolean hasFOCChargeableSeatRequest;
    @SerializedName("displayOnly")
    @Expose
    private Boolean displayOnly;
    @SerializedName("inhibited")
    @Expose
    private Boolean inhibited;
    @SerializedName("checkInAccepted")
    @Expose
    private Boolean checkInAccepted;
    @SerializedName("standBy")
    @Expose
    private Boolean standBy;
    @SerializedName("securityNumber")
    @Expose
    private String securityNumber;
    @SerializedName("operatorKey")
    @Expose
    private Object operatorKey;
    @SerializedName("boardingPassCode")
    @Expose
    private Object boardingPassCode;
    @SerializedName("applePassNumber")
    @Expose
    private String applePassNumber;
    @SerializedName("ferryFlight")
    @Expose
    private Boolean ferryFlight;
    /**
     * The flight's passengers; this stays null rather than empty when the key is missing.
     */
    @SerializedName("passengers")
    @Expose
    private List<AcceptancePassenger> passengers = null;
    private String scheduledTimeOfDeparture;


    public List<OlssError> getErrors() {
        return errors;
    }

    public void setErrors(List<OlssError> errors) {
        this.errors = errors;
    }

    public String getOperateFlightNumber() {
        return operateFlightNumber;
    }

    public void setOperateFlightNumber(String operateFlightNumber) {
        this.operateFlightNumber = operateFlightNumber;
    }

    public String getMarketFlightNumber() {
        return marketFlightNumber;
    }

    public void setMarketFlightNumber(String marketFlightNumber) {
        this.marketFlightNumber = marketFlightNumber;
    }

    public String getOperateCompany() {
        return operateCompany;
    }

    public void setOperateCompany(String operateCompany) {
        this.operateCompany = operateCompany;
    }

    public String getMarketingCompany() {
        return marketingCompany;
    }

    public void setMarketingCompany(String marketingCompany) {
        this.marketingCompany = marketingCompany;
    }

    public Boolean getProvisional() {
        return provisional;
    }

    public void setProvisional(Boolean provisional) {
        this.provisional = provisional;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getOriginPort() {
        return originPort;
    }

    public void setOriginPort(String originPort) {
        this.originPort = originPort;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDestPort() {
        return destPort;
    }

    public void setDestPort(String destPort) {
        this.destPort = destPort;
    }

    public Object getSecSolleBex() {
        return secSolleBex;
    }

    public void setSecSolleBex(Object secSolleBex) {
        this.secSolleBex = secSolleBex;
    }

    public Integer getSolleBexVersion() {
        return solleBexVersion;
    }

    public void setSolleBexVersion(Integer solleBexVersion) {
        this.solleBexVersion = solleBexVersion;
    }

    public List<SolleBexGroupList> getSolleBexGroupList() {
        return solleBexGroupList;
    }

    public void setSolleBexGroupList(List<SolleBexGroupList> solleBexGroupList) {
        this.solleBexGroupList = solleBexGroupList;
    }


    public SolleBexTypeMap getSolleBexTypeMap() {
        return solleBexTypeMap;
    }

    public void setSolleBexTypeMap(SolleBexTypeMap solleBexTypeMap) {
        this.solleBexTypeMap = solleBexTypeMap;
    }

    public Object getMemberTier() {
        return memberTier;
    }

    public void setMemberTier(Object memberTier) {
        this.memberTier = memberTier;
    }

    public Object getFqtvProgram() {
        return fqtvProgram;
    }

    public void setFqtvProgram(Object fqtvProgram) {
        this.fqtvProgram = fqtvProgram;
    }

    public Object getFqtvNumber() {
        return fqtvNumber;
    }

    public void setFqtvNumber(Object fqtvNumber) {
        this.fqtvNumber = fqtvNumber;
    }

    public Boolean getHasPaidSeat() {
        return hasPaidSeat;
    }

    public void setHasPaidSeat(Boolean hasPaidSeat) {
        this.hasPaidSeat = hasPaidSeat;
    }

    public Boolean getCanChangeSeat() {
        return canChangeSeat;
    }

    public void setCanChangeSeat(Boolean canChangeSeat) {
        this.canChangeSeat = canChangeSeat;
    }

    public Boolean getHasFOCChargeableSeatRequest() {
        return hasFOCChargeableSeatRequest;
    }

    public void setHasFOCChargeableSeatRequest(Boolean hasFOCChargeableSeatRequest) {
        this.hasFOCChargeableSeatRequest = hasFOCChargeableSeatRequest;
    }

    public Boolean getDisplayOnly() {
        return displayOnly;
    }

    public void setDisplayOnly(Boolean displayOnly) {
        this.displayOnly = displayOnly;
    }

    /**
     * Returns the wrapper unchanged, so despite the is prefix the result can be null, and unboxing
     * it in an if throws when the key was missing.
     */
    public Boolean isInhibited() {
        return inhibited;
    }

    public void setInhibited(Boolean inhibited) {
        this.inhibited = inhibited;
    }

    public Boolean getCheckInAccepted() {
        return checkInAccepted;
    }

    public void setCheckInAccepted(Boolean checkInAccepted) {
        this.checkInAccepted = checkInAccepted;
    }

    public Boolean getStandBy() {
        return standBy;
    }

    public void setStandBy(Boolean standBy) {
        this.standBy = standBy;
    }

    public String getSecurityNumber() {
        return securityNumber;
    }

    public void setSecurityNumber(String securityNumber) {
        this.securityNumber = securityNumber;
    }

    public Object getOperatorKey() {
        return operatorKey;
    }

    public void setOperatorKey(Object operatorKey) {
        this.operatorKey = operatorKey;
    }

    public Object getBoardingPassCode() {
        return boardingPassCode;
    }

    public void setBoardingPassCode(Object boardingPassCode) {
        this.boardingPassCode = boardingPassCode;
    }

    public String getApplePassNumber() {
        return applePassNumber;
    }

    public void setApplePassNumber(String applePassNumber) {
        this.applePassNumber = applePassNumber;
    }

    public Boolean getFerryFlight() {
        return ferryFlight;
    }

    public void setFerryFlight(Boolean ferryFlight) {
        this.ferryFlight = ferryFlight;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this flight's
     * passengers.
     */
    public List<AcceptancePassenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<AcceptancePassenger> passengers) {
        this.passengers = passengers;
    }

    public String getScheduledTimeOfDeparture() {
        return scheduledTimeOfDeparture;
    }

    public void setScheduledTimeOfDeparture(String scheduledTimeOfDeparture) {
        this.scheduledTimeOfDeparture = scheduledTimeOfDeparture;
    }

    /**
     * Prefers the marketing company and number, and falls back to the operating pair only when
     * either marketing value is empty. A company without its number, or a number without its
     * company, is never used on its own.
     */
    public String getCarrierCode() {
        // Starts as the empty string, so a flight with neither pair complete returns "" rather
        // than null.
        String carrierCode = "";
        if (!AppUtils.isEmpty((CharSequence) getMarketingCompany()) && !AppUtils.isEmpty((CharSequence) getMarketFlightNumber())) {
            // The format joins the two values with no separator, so marketing AB with number 123
            // gives AB123. Marketing AB with an empty number, plus operating CD with 456, gives
            // CD456 through the next branch.
            carrierCode = String.format("%s%s", getMarketingCompany(), getMarketFlightNumber());
        } else if (!AppUtils.isEmpty((CharSequence) getOperateCompany()) && !AppUtils.isEmpty((CharSequence) getOperateFlightNumber())) {
            carrierCode = String.format("%s%s", getOperateCompany(), getOperateFlightNumber());
        }

        return carrierCode;
    }
}
