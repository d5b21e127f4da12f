/*
 * Holds a sector's departure and arrival dates, times, terminals and gates, scheduled and actual
 * times, check-in windows and a sector length object, all as raw strings except the length.
 * getEarliestCheckInTime is the only method here that interprets a value, turning
 * earliestCheckInTimeGMT into an Instant with the current time as fallback. SegmentModel reads the
 * scheduled departure and the actual departure and arrival from this model to decide whether a
 * segment is completed. toString prints every field.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZonedDateTime;

public class TimeDateModel implements Serializable {
    /**
     * Kept fixed so that earlier serialized instances still deserialize; adding or removing fields
     * keeps compatibility only while this value stays the same.
     */
    private static final long serialVersionUID = -8572490608164994296L;
    /**
     * Date and time fields are stored as received text with no parsing or validation on set;
     * similarly named pairs such as dateOfDeparture and departureDate, or terminalOfDepartingPort
     * and departingTerminalInfo, are stored independently and nothing keeps them in step.
     */
    private String dateOfDeparture;
    private String timeOfDeparture;
    private String terminalOfDepartingPort;
    private String gateOfDepartingPort;
    /**
     * The only non-string field; its type must be Serializable, otherwise serializing this object
     * fails with NotSerializableException.
     */
    private SectorTimeLengthModel timeLengthOfSector;
    private String dateOfArrival;
    private String timeOfArrival;
    private String terminalOfArrivingPort;
    private String departureGateInfo;
    private String arrivingTerminalInfo;
    private String departureDate;
    private String departingTerminalInfo;
    /**
     * SegmentModel.isCompletedSegment parses this with ZonedDateTime.parse, so it must hold ISO
     * zoned date-time text with an offset or that call throws.
     */
    private String scheduledTimeOfDeparture;
    private String scheduledTimeOfArrival;
    private String creationDate;
    /**
     * Parsed by getEarliestCheckInTime in the same ISO zoned format; the local variant below is
     * never parsed in this class.
     */
    private String earliestCheckInTimeGMT;
    private String earliestCheckInTimeLocal;
    private String latestTimeToArrive;
    private String timeToArriveGateIfNoBaggage;
    /**
     * For both actual times only emptiness matters to SegmentModel: null and an empty string are
     * treated alike as absent.
     */
    private String actualTimeOfArrival;
    private String actualTimeOfDeparture;
    private String arrivalDate;

    public String getDateOfDeparture() {
        return dateOfDeparture;
    }

    public String getTimeOfDeparture() {
        return timeOfDeparture;
    }

    public String getGateOfDepartingPort() {
        return gateOfDepartingPort;
    }

    public String getTerminalOfArrivingPort() {
        return terminalOfArrivingPort;
    }

    public SectorTimeLengthModel getTimeLengthOfSector() {
        return timeLengthOfSector;
    }

    public String getDepartureDate() { return departureDate; }

    public String getArrivalDate() { return arrivalDate; }

    public String getDateOfArrival() {
        return dateOfArrival;
    }

    public String getTimeOfArrival() {
        return timeOfArrival;
    }

    public String getTerminalOfDepartingPort() {
        return terminalOfDepartingPort;
    }

    public String getArrivingTerminalInfo() {
        return arrivingTerminalInfo;
    }

    public String getDepartingTerminalInfo() {
        return departingTerminalInfo;
    }

    public String getDepartureGateInfo() {
        return departureGateInfo;
    }

    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Raw text; getEarliestCheckInTime gives the parsed Instant.
     */
    public String getEarliestCheckInTimeGMT() {
        return earliestCheckInTimeGMT;
    }

    /**
     * Null or empty text yields Instant.now(), so a missing time reads as the moment of the call
     * and differs on each call. Otherwise the zoned text is converted to an absolute instant: text
     * at 10:00 with offset +08:00 gives 02:00 UTC. Non-empty text in another format throws
     * DateTimeParseException.
     */
    public Instant getEarliestCheckInTime( ) {
        if (!TextUtils.isEmpty(earliestCheckInTimeGMT)) {
            return ZonedDateTime.parse(earliestCheckInTimeGMT).toInstant();
        } else {
            return Instant.now();
        }
    }

    public String getEarliestCheckInTimeLocal() {
        return earliestCheckInTimeLocal;
    }

    public String getLatestTimeToArrive() {
        return latestTimeToArrive;
    }

    public String getTimeToArriveGateIfNoBaggage() {
        return timeToArriveGateIfNoBaggage;
    }

    public String getScheduledTimeOfArrival() {
        return scheduledTimeOfArrival;
    }

    /**
     * Returned unparsed; isCompletedSegment converts it to epoch milliseconds.
     */
    public String getScheduledTimeOfDeparture() {
        return scheduledTimeOfDeparture;
    }

    public String getActualTimeOfArrival() {
        return actualTimeOfArrival;
    }

    public String getActualTimeOfDeparture() {
        return actualTimeOfDeparture;
    }


    public void setDateOfDeparture(String dateOfDeparture) {
        this.dateOfDeparture = dateOfDeparture;
    }

    public void setTimeOfDeparture(String timeOfDeparture) {
        this.timeOfDeparture = timeOfDeparture;
    }

    public void setTerminalOfDepartingPort(String terminalOfDepartingPort) {
        this.terminalOfDepartingPort = terminalOfDepartingPort;
    }

    public void setGateOfDepartingPort(String gateOfDepartingPort) {
        this.gateOfDepartingPort = gateOfDepartingPort;
    }

    public void setTimeLengthOfSector(SectorTimeLengthModel timeLengthOfSector) {
        this.timeLengthOfSector = timeLengthOfSector;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setArrivalDate(String arrivalDate) { this.arrivalDate = arrivalDate; }

    public void setDateOfArrival(String dateOfArrival) {
        this.dateOfArrival = dateOfArrival;
    }

    public void setTimeOfArrival(String timeOfArrival) {
        this.timeOfArrival = timeOfArrival;
    }

    public void setArrivingTerminalInfo(String arrivingTerminalInfo) {
        this.arrivingTerminalInfo = arrivingTerminalInfo;
    }

    public void setTerminalOfArrivingPort(String terminalOfArrivingPort) {
        this.terminalOfArrivingPort = terminalOfArrivingPort;
    }

    public void setDepartingTerminalInfo(String departingTerminalInfo) {
        this.departingTerminalInfo = departingTerminalInfo;
    }

    public void setDepartureGateInfo(String departureGateInfo) {
        this.departureGateInfo = departureGateInfo;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Stored unchecked; a malformed value surfaces only later, when getEarliestCheckInTime parses
     * it.
     */
    public void setEarliestCheckInTimeGMT(String earliestCheckInTimeGMT) {
        this.earliestCheckInTimeGMT = earliestCheckInTimeGMT;
    }

    public void setEarliestCheckInTimeLocal(String earliestCheckInTimeLocal) {
        this.earliestCheckInTimeLocal = earliestCheckInTimeLocal;
    }

    public void setLatestTimeToArrive(String latestTimeToArrive) {
        this.latestTimeToArrive = latestTimeToArrive;
    }

    public void setTimeToArriveGateIfNoBaggage(String timeToArriveGateIfNoBaggage) {
        this.timeToArriveGateIfNoBaggage = timeToArriveGateIfNoBaggage;
    }

    public void setScheduledTimeOfArrival(String scheduledTimeOfArrival) {
        this.scheduledTimeOfArrival = scheduledTimeOfArrival;
    }

    /**
     * Stored unchecked; a malformed value only fails when isCompletedSegment parses it for a
     * segment not flagged CXKA.
     */
    public void setScheduledTimeOfDeparture(String scheduledTimeOfDeparture) {
        this.scheduledTimeOfDeparture = scheduledTimeOfDeparture;
    }

    /**
     * Passing null or an empty string has the same effect on SegmentModel's TextUtils.isEmpty
     * checks.
     */
    public void setActualTimeOfArrival(String actualTimeOfArrival) {
        this.actualTimeOfArrival = actualTimeOfArrival;
    }

    public void setActualTimeOfDeparture(String actualTimeOfDeparture) {
        this.actualTimeOfDeparture = actualTimeOfDeparture;
    }

    /**
     * Lists all 22 fields; strings are wrapped in single quotes, so a null prints as 'null' just
     * like the text "null", while timeLengthOfSector is printed unquoted through its own toString.
     * A new field must be added here by hand to appear.
     */
    @NonNull
    @Override
    public String toString() {
        return "TimeDateModel{" +
                "dateOfDeparture='" + dateOfDeparture + '\'' +
                ", timeOfDeparture='" + timeOfDeparture + '\'' +
                ", terminalOfDepartingPort='" + terminalOfDepartingPort + '\'' +
                ", gateOfDepartingPort='" + gateOfDepartingPort + '\'' +
                ", timeLengthOfSector=" + timeLengthOfSector +
                ", dateOfArrival='" + dateOfArrival + '\'' +
                ", timeOfArrival='" + timeOfArrival + '\'' +
                ", terminalOfArrivingPort='" + terminalOfArrivingPort + '\'' +
                ", departureGateInfo='" + departureGateInfo + '\'' +
                ", arrivingTerminalInfo='" + arrivingTerminalInfo + '\'' +
                ", departureDate='" + departureDate + '\'' +
                ", departingTerminalInfo='" + departingTerminalInfo + '\'' +
                ", scheduledTimeOfDeparture='" + scheduledTimeOfDeparture + '\'' +
                ", scheduledTimeOfArrival='" + scheduledTimeOfArrival + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", earliestCheckInTimeGMT='" + earliestCheckInTimeGMT + '\'' +
                ", earliestCheckInTimeLocal='" + earliestCheckInTimeLocal + '\'' +
                ", latestTimeToArrive='" + latestTimeToArrive + '\'' +
                ", timeToArriveGateIfNoBaggage='" + timeToArriveGateIfNoBaggage + '\'' +
                ", actualTimeOfArrival='" + actualTimeOfArrival + '\'' +
                ", actualTimeOfDeparture='" + actualTimeOfDeparture + '\'' +
                ", arrivalDate='" + arrivalDate + '\'' +
                '}';
    }
}
