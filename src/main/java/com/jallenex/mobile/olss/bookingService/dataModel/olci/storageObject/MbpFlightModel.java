/*
 * Carries one flight's data as a mutable, serializable record: gate and time strings, carrier and
 * flight numbers, ports and terminals, a QR code string, several flags, a list of
 * MbpPassengerModel entries and one MbpFlightInfoMsgBody. Both nested types also implement
 * Serializable, so the whole object graph can be written with Java serialization. Values arrive
 * either all at once through the long constructor or one by one through setters after the
 * no-argument constructor. No method checks, converts or derives any value, and with no equals
 * override two instances compare by identity.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci.storageObject;

import java.io.Serializable;
import java.util.ArrayList;

public class MbpFlightModel implements Serializable {
    /**
     * Fixed version id; Java deserialization of previously stored objects keeps working across
     * edits only while added or removed fields stay compatible with this id.
     */
    private static final long serialVersionUID = 7844457246861722055L;
    private String code;
    private String boardingGate;
    private String boardingTime;
    private String arrivalTime;
    private String boardingGroupZone;
    private String bookingToken;
    private String journeyId;
    private String departureTime;
    private String destPort;
    /**
     * Like the other boolean flags, this is false after the no-argument constructor, so an unset
     * flag cannot be told apart from an explicit false.
     */
    private boolean ferryFlight;
    private String marketFlightNumber;
    private String marketingCompany;
    private String operateCompany;
    private String operateFlightNumber;
    private String operatorKey;
    private String originPort;
    private String qrCodeString;
    /**
     * ArrayList implements Serializable and each element is a Serializable MbpPassengerModel,
     * which lets this field take part in serialization; it is null until the constructor or
     * setPassengers supplies a list.
     */
    private ArrayList<MbpPassengerModel> passengers;
    private String latestUpdateTime;
    /**
     * May be null; nothing here creates a default MbpFlightInfoMsgBody, so readers of getInfo must
     * handle a missing value.
     */
    private MbpFlightInfoMsgBody info;
    private boolean isConnectingFlight;
    private String rloc;
    private String inboundFlightNumber;
    private String outboundFlightNumber;

    private boolean allowTSA;
    private boolean allowFastTrack;
    private String originTerminal;
    private String originShortTerminal;

    private String boardingTimeAndGroup;

    /**
     * Parameter order does not match field order: arrivalTime, boardingGroupZone, bookingToken and
     * journeyId come last, after boardingTimeAndGroup. Since most parameters are String, swapping
     * two of them still compiles; for example passing a gate where boardingTime is expected
     * silently stores it in the wrong field, so callers must follow this exact order.
     */
    public MbpFlightModel(String code, String boardingGate, String boardingTime, String departureTime, String destPort, boolean ferryFlight,
                          String marketFlightNumber, String marketingCompany, String operateCompany, String operateFlightNumber,
                          String operatorKey, String originPort, String qrCodeString, ArrayList<MbpPassengerModel> passengers,
                          String latestUpdateTime, MbpFlightInfoMsgBody info, boolean isConnectingFlight, String rloc, String inboundFlightNumber,
                          String outboundFlightNumber, boolean allowTSA, boolean allowFastTrack, String originTerminal, String originShortTerminal,
                          String boardingTimeAndGroup, String arrivalTime, String boardingGroupZone,
                          String bookingToken, String journeyId) {
        this.code = code;
        this.boardingGate = boardingGate;
        this.boardingTime = boardingTime;
        this.arrivalTime = arrivalTime;
        this.boardingGroupZone = boardingGroupZone;
        this.bookingToken = bookingToken;
        this.journeyId = journeyId;
        this.departureTime = departureTime;
        this.destPort = destPort;
        this.ferryFlight = ferryFlight;
        this.marketFlightNumber = marketFlightNumber;
        this.marketingCompany = marketingCompany;
        this.operateCompany = operateCompany;
        this.operateFlightNumber = operateFlightNumber;
        this.operatorKey = operatorKey;
        this.originPort = originPort;
        this.qrCodeString = qrCodeString;
        // Keeps the caller's list reference rather than a copy, so later adds or removes on that
        // list are visible through this model.
        this.passengers = passengers;
        this.latestUpdateTime = latestUpdateTime;
        this.info = info;
        this.isConnectingFlight = isConnectingFlight;
        this.rloc = rloc;
        this.inboundFlightNumber = inboundFlightNumber;
        this.outboundFlightNumber = outboundFlightNumber;
        this.allowTSA = allowTSA;
        this.allowFastTrack = allowFastTrack;
        this.originTerminal = originTerminal;
        this.originShortTerminal = originShortTerminal;
        // Every parameter is stored as given, with no null or format checks, so an empty or null
        // string passes straight through to the getters.
        this.boardingTimeAndGroup = boardingTimeAndGroup;
    }

    /**
     * Leaves every reference field null and every boolean false; callers fill the model through
     * the setters.
     */
    public MbpFlightModel() {}

    public String getRloc() {
        return rloc;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    public String getCode() {
        return code;
    }

    public String getBoardingGate() {
        return boardingGate;
    }

    public String getBoardingTime() {
        return boardingTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBoardingGroupZone() { return boardingGroupZone; }

    public String getBookingToken() {return bookingToken; }

    public String getJourneyId() { return journeyId; }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDestPort() {
        return destPort;
    }

    public boolean isFerryFlight() {
        return ferryFlight;
    }

    public String getMarketFlightNumber() {
        return marketFlightNumber;
    }

    public String getMarketingCompany() {
        return marketingCompany;
    }

    public String getOperateCompany() {
        return operateCompany;
    }

    public String getOperateFlightNumber() {
        return operateFlightNumber;
    }

    public String getOperatorKey() {
        return operatorKey;
    }

    public String getOriginPort() {
        return originPort;
    }

    public String getQrCodeString() {
        return qrCodeString;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this model's passengers
     * too.
     */
    public ArrayList<MbpPassengerModel> getPassengers() {
        return passengers;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    /**
     * Returns null when no info was set.
     */
    public MbpFlightInfoMsgBody getInfo() {
        return info;
    }

    /**
     * The getter is named getIsConnectingFlight while the setter at setConnectingFlight uses a
     * different base name, so under JavaBeans naming they describe two separate properties.
     */
    public boolean getIsConnectingFlight() { return isConnectingFlight; }

    public String getInboundFlightNumber() {
        return inboundFlightNumber;
    }

    public String getOutboundFlightNumber() {
        return outboundFlightNumber;
    }

    /**
     * Boolean getters here use the get prefix rather than is, unlike isFerryFlight.
     */
    public boolean getAllowTSA() { return allowTSA; }

    public boolean getAllowFastTrack() { return allowFastTrack; }

    public String getOriginTerminal() { return originTerminal; }

    public String getOriginShortTerminal() { return originShortTerminal; }

    public String getBoardingTimeAndGroup() { return boardingTimeAndGroup; }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBoardingGate(String boardingGate) {
        this.boardingGate = boardingGate;
    }

    public void setBoardingTime(String boardingTime) {
        this.boardingTime = boardingTime;
    }

    public void setArrivalTime(String arrivalTime) { this.arrivalTime = arrivalTime; }

    public void setBoardingGroupZone(String boardingGroupZone) { this.boardingGroupZone = boardingGroupZone; }

    public void setBookingToken(String bookingToken) { this.bookingToken = bookingToken; }

    public void setJourneyId(String journeyId) { this.journeyId = journeyId; }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDestPort(String destPort) {
        this.destPort = destPort;
    }

    public void setFerryFlight(boolean ferryFlight) {
        this.ferryFlight = ferryFlight;
    }

    public void setMarketFlightNumber(String marketFlightNumber) {
        this.marketFlightNumber = marketFlightNumber;
    }

    public void setMarketingCompany(String marketingCompany) {
        this.marketingCompany = marketingCompany;
    }

    public void setOperateCompany(String operateCompany) {
        this.operateCompany = operateCompany;
    }

    public void setOperateFlightNumber(String operateFlightNumber) {
        this.operateFlightNumber = operateFlightNumber;
    }

    public void setOperatorKey(String operatorKey) {
        this.operatorKey = operatorKey;
    }

    public void setOriginPort(String originPort) {
        this.originPort = originPort;
    }

    public void setQrCodeString(String qrCodeString) {
        this.qrCodeString = qrCodeString;
    }

    /**
     * Stores the given reference directly, including null, replacing any previous list.
     */
    public void setPassengers(ArrayList<MbpPassengerModel> passengers) {
        this.passengers = passengers;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public void setInfo(MbpFlightInfoMsgBody info) {
        this.info = info;
    }

    /**
     * Writes the isConnectingFlight field; the name differs from its getter, so renaming either
     * one needs care to keep them paired.
     */
    public void setConnectingFlight(boolean connectingFlight) {
        isConnectingFlight = connectingFlight;
    }

    public void setInboundFlightNumber(String inboundFlightNumber) {
        this.inboundFlightNumber = inboundFlightNumber;
    }

    public void setOutboundFlightNumber(String outboundFlightNumber) {
        this.outboundFlightNumber = outboundFlightNumber;
    }

    public void setAllowTSA(boolean allowTSA) {
        this.allowTSA = allowTSA;
    }

    public void setAllowFastTrack(boolean allowFastTrack) {
        this.allowFastTrack = allowFastTrack;
    }

    public void setOriginTerminal(String originTerminal) {
        this.originTerminal = originTerminal;
    }

    public void setOriginShortTerminal(String originShortTerminal) {
        this.originShortTerminal = originShortTerminal;
    }

    public void setBoardingTimeAndGroup(String boardingTimeAndGroup) {
        this.boardingTimeAndGroup = boardingTimeAndGroup;
    }

}
