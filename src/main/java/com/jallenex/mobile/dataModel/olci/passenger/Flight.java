/*
 * Holds the data of one flight as Gson maps it from JSON, each field bound to its key by
 * @SerializedName, with a getter and setter per field that read or assign it directly, without
 * checks or copies. Nested objects and lists are kept by reference, so changing a returned list
 * changes this Flight. Only getCarrierCode and isCxKa compute anything: the first joins a company
 * code and a flight number, preferring the marketing pair over the operating pair, and the second
 * tests both company codes through AppUtils. The isSeatMap and isMibeNia fields can each be set
 * under two method names.
 */
package com.jallenex.mobile.dataModel.olci.passenger;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.KtnSolleBex;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SolleBex;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SolleBexGroupList;
import com.jallenex.mobile.dataModel.olci.common.SolleBexTypeMap;
import app.booking3.AppUtils;
import android.text.TextUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Flight implements Serializable {

    /**
     * Stays null, not an empty list, when the JSON has no adcMessages key, so callers must check
     * for null before iterating.
     */
    @SerializedName("adcMessages")
    @Expose
    private List<AdcMessage> adcMessages = null;

    @SerializedName("cabinClass")
    @Expose
    private String cabinClass;

    @SerializedName("subClass")
    @Expose
    private String subClass;

    /**
     * Used with operateCompany by getCarrierCode, but only when the marketing pair is incomplete.
     */
    @SerializedName("operateFlightNumber")
    @Expose
    private String operateFlightNumber;

    /**
     * Paired with marketingCompany by getCarrierCode, which tries this pair first.
     */
    @SerializedName("marketFlightNumber")
    @Expose
    private String marketFlightNumber;

    /**
     * Also tested by isCxKa, after marketingCompany.
     */
    @SerializedName("operateCompany")
    @Expose
    private String operateCompany;

    /**
     * Checked first by both getCarrierCode and isCxKa.
     */
    @SerializedName("marketingCompany")
    @Expose
    private String marketingCompany;

    /**
     * Null when the JSON lacks this key, as for every Boolean field here; assigning it to a
     * primitive boolean or testing it in an if throws NullPointerException on null.
     */
    @SerializedName("provisional")
    @Expose
    private Boolean provisional;

    /**
     * Kept as raw text; nothing here parses it or checks its format.
     */
    @SerializedName("departureTime")
    @Expose
    private String departureTime;

    @SerializedName("originPort")
    @Expose
    private String originPort;

    /**
     * Raw text like departureTime; nothing here checks that it falls after the departure.
     */
    @SerializedName("arrivalTime")
    @Expose
    private String arrivalTime;

    @SerializedName("destPort")
    @Expose
    private String destPort;

    /**
     * Built by Gson as a typed Seat from the nested JSON object, unlike tempSeat, which has no
     * declared type.
     */
    @SerializedName("seat")
    @Expose
    private Seat seat;

    /**
     * The String value; the Boolean isMibeNia declared below is a separate field with its own JSON
     * key.
     */
    @SerializedName("mibeNia")
    @Expose
    private String mibeNia;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: an object becomes a
     * Map, an array a List, a number a Double, and a string or boolean a String or Boolean;
     * callers must check the type before casting.
     */
    @SerializedName("tempSeat")
    @Expose
    private Object tempSeat;

    /**
     * Independent of mibeNia; nothing here copies one into the other.
     */
    @SerializedName("tempMibeNia")
    @Expose
    private String tempMibeNia;

    @SerializedName("productIdentifierDID")
    @Expose
    private String productIdentifierDID;

    @SerializedName("standBy")
    @Expose
    private Boolean standBy;

    /**
     * Typed Object like tempSeat, so its runtime type follows the JSON value.
     */
    @SerializedName("securityNumber")
    @Expose
    private Object securityNumber;

    @SerializedName("productIdentifierJID")
    @Expose
    private String productIdentifierJID;

    /**
     * solleBex and secSolleBex share the SolleBex type but are separate fields read from separate
     * keys; setting one leaves the other unchanged.
     */
    @SerializedName("solleBex")
    @Expose
    private SolleBex solleBex;

    @SerializedName("ktnSolleBex")
    @Expose
    private KtnSolleBex ktnSolleBex;

    @SerializedName("secSolleBex")
    @Expose
    private SolleBex secSolleBex;

    /**
     * Null when the key is absent; the list is stored as given, so an empty list and a missing key
     * stay distinct.
     */
    @SerializedName("errors")
    @Expose
    private List<OlssError> errors;

    /**
     * Read by both getSeatMap and isSeatMap and written by both setSeatMap and setIsSeatMap, so
     * all four act on this one field, which maps to the JSON key isSeatMap.
     */
    @SerializedName("isSeatMap")
    @Expose
    private Boolean isSeatMap;

    /**
     * Written by both setMibeNia(Boolean) and setIsMibeNia; read only through
     * getIsMibeNia.
     */
    @SerializedName("isMibeNia")
    @Expose
    private Boolean isMibeNia;

    /**
     * A wrapper Integer, so null when absent; unboxing it to int throws NullPointerException.
     */
    @SerializedName("solleBexVersion")
    @Expose
    private Integer solleBexVersion;

    /**
     * Like adcMessages, stays null rather than empty when the key is missing.
     */
    @SerializedName("solleBexGroupList")
    @Expose
    private List<SolleBexGroupList> solleBexGroupList = null;

    @SerializedName("solleBexTypeMap")
    @Expose
    private SolleBexTypeMap solleBexTypeMap;

    @SerializedName("memberTier")
    @Expose
    private String memberTier;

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

    @SerializedName("fqtvProgram")
    @Expose
    private String fqtvProgram;

    @SerializedName("fqtvNumber")
    @Expose
    private String fqtvNumber;

    @SerializedName("checkInAccepted")
    @Expose
    private Boolean checkInAccepted;

    /**
     * Typed Object like tempSeat; its runtime type follows the JSON value.
     */
    @SerializedName("operatorKey")
    @Expose
    private Object operatorKey;

    @SerializedName("ferryFlight")
    @Expose
    private Boolean ferryFlight;

    public List<AdcMessage> getAdcMessages() {
        return adcMessages;
    }

    public void setAdcMessages(List<AdcMessage> adcMessages) {
        this.adcMessages = adcMessages;
    }

    public KtnSolleBex getKtnSolleBex() {
        return ktnSolleBex;
    }

    public void setKtnSolleBex(KtnSolleBex ktnSolleBex) {
        this.ktnSolleBex = ktnSolleBex;
    }

    public List<OlssError> getErrors() {
        return errors;
    }

    public void setErrors(List<OlssError> errors) {
        this.errors = errors;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getSubClass() {
        return subClass;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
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

    public Seat getSeat() {
        return seat;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    public String getMibeNia() {
        return mibeNia;
    }

    /**
     * A call passing a bare null literal matches both this and setMibeNia(Boolean) and does not
     * compile; cast the null to String or Boolean to choose which field is written.
     */
    public void setMibeNia(String mibeNia) {
        this.mibeNia = mibeNia;
    }

    public Object getTempSeat() {
        return tempSeat;
    }

    public void setTempSeat(Object tempSeat) {
        this.tempSeat = tempSeat;
    }

    public String getTempMibeNia() {
        return tempMibeNia;
    }

    public void setTempMibeNia(String tempMibeNia) {
        this.tempMibeNia = tempMibeNia;
    }

    public String getProductIdentifierDID() {
        return productIdentifierDID;
    }

    public void setProductIdentifierDID(String productIdentifierDID) {
        this.productIdentifierDID = productIdentifierDID;
    }

    public Boolean getStandBy() {
        return standBy;
    }

    public void setStandBy(Boolean standBy) {
        this.standBy = standBy;
    }

    public Object getSecurityNumber() {
        return securityNumber;
    }

    public void setSecurityNumber(Object securityNumber) {
        this.securityNumber = securityNumber;
    }

    public String getProductIdentifierJID() {
        return productIdentifierJID;
    }

    public void setProductIdentifierJID(String productIdentifierJID) {
        this.productIdentifierJID = productIdentifierJID;
    }

    public SolleBex getSolleBex() {
        return solleBex;
    }

    public void setSolleBex(SolleBex solleBex) {
        this.solleBex = solleBex;
    }

    public SolleBex getSecSolleBex() {
        return secSolleBex;
    }

    public void setSecSolleBex(SolleBex secSolleBex) {
        this.secSolleBex = secSolleBex;
    }

    /**
     * Returns the same field as isSeatMap().
     */
    public Boolean getSeatMap() {
        return isSeatMap;
    }

    /**
     * Has the same effect as setIsSeatMap.
     */
    public void setSeatMap(Boolean seatMap) {
        isSeatMap = seatMap;
    }

    /**
     * This overload writes isMibeNia, not the String mibeNia field; which field
     * changes depends on whether the argument is a String or a Boolean.
     */
    public void setMibeNia(Boolean mibeNia) {
        isMibeNia = mibeNia;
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

    public String getMemberTier() {
        return memberTier;
    }

    public void setMemberTier(String memberTier) {
        this.memberTier = memberTier;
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

    public Boolean getInhibited() {
        return inhibited;
    }

    public void setInhibited(Boolean inhibited) {
        this.inhibited = inhibited;
    }

    public String getFqtvProgram() {
        return fqtvProgram;
    }

    public void setFqtvProgram(String fqtvProgram) {
        this.fqtvProgram = fqtvProgram;
    }

    public String getFqtvNumber() {
        return fqtvNumber;
    }

    public void setFqtvNumber(String fqtvNumber) {
        this.fqtvNumber = fqtvNumber;
    }

    public Boolean getCheckInAccepted() {
        return checkInAccepted;
    }

    public void setCheckInAccepted(Boolean checkInAccepted) {
        this.checkInAccepted = checkInAccepted;
    }

    public Object getOperatorKey() {
        return operatorKey;
    }

    public void setOperatorKey(Object operatorKey) {
        this.operatorKey = operatorKey;
    }

    public Boolean getFerryFlight() {
        return ferryFlight;
    }

    public void setFerryFlight(Boolean ferryFlight) {
        this.ferryFlight = ferryFlight;
    }

    /**
     * Returns the wrapper, which may be null; using it directly as an if condition unboxes it and
     * throws NullPointerException on null.
     */
    public Boolean isSeatMap() {
        return isSeatMap;
    }

    /**
     * Has the same effect as setSeatMap.
     */
    public void setIsSeatMap(Boolean seatMap) {
        isSeatMap = seatMap;
    }

    /**
     * The only reader of the Boolean isMibeNia; getMibeNia returns the String mibeNia instead.
     */
    public Boolean getIsMibeNia() {
        return isMibeNia;
    }

    public void setIsMibeNia(Boolean mibeNia) {
        isMibeNia = mibeNia;
    }

    /**
     * Marketing company and flight number for display, falling back to the operating ones.
     *
     * @return company code followed by flight number, or an empty string
     */
    public String getCarrierCode() {
        // The result stays empty when neither pair below is complete, so callers get an empty
        // string, never null.
        String result = "";

        // TextUtils.isEmpty treats null and zero-length alike, so both marketing values must be
        // non-empty; e.g. marketingCompany "AB" with marketFlightNumber "123" gives "AB123", while
        // "AB" with a null number falls through to the operating pair.
        if (!TextUtils.isEmpty(getMarketingCompany()) && !TextUtils.isEmpty(getMarketFlightNumber())) {
            // %s%s joins the two values with no separator or padding.
            result = String.format("%s%s", getMarketingCompany(), getMarketFlightNumber());
        } else if (!TextUtils.isEmpty(getOperateCompany()) && !TextUtils.isEmpty(getOperateFlightNumber())) {
            // Reached only when the marketing pair is incomplete; e.g. operateCompany "XY" and
            // operateFlightNumber "45" give "XY45", and if either of these is empty too, the
            // result stays empty.
            result = String.format("%s%s", getOperateCompany(), getOperateFlightNumber());
        }

        return result;
    }

    /**
     * True when either company code passes AppUtils.isCxOrKa; because of short-circuit evaluation
     * the operating company is checked only if the marketing one fails. It returns a primitive
     * boolean, unlike the Boolean flag getters.
     */
    public boolean isCxKa() {
        return AppUtils.isCxOrKa(getMarketingCompany()) || AppUtils.isCxOrKa(getOperateCompany());
    }
}
