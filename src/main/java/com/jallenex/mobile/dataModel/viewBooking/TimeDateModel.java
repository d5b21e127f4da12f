/*
 * Holds the time, date, terminal and gate strings of one flight sector as a serializable bean. It
 * also holds one SectorTimeLengthModel. Each setter stores its value as given, and each getter
 * returns the stored value unchanged. Only getEarliestCheckInTime does any work: it parses the
 * stored GMT check-in string into a Joda DateTime. Nothing in the class checks formats, orders
 * fields or ties one field to another.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.SectorTimeLengthModel;
import android.text.TextUtils;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and copies serialized before the change will then fail to
 * read back.
 */
public class TimeDateModel implements Serializable {
    private String dateOfDeparture;
    private String timeOfDeparture;
    private String terminalOfDepartingPort;
    private String gateOfDepartingPort;
    /**
     * Serializing this model succeeds only if the object stored here is serializable or null,
     * because Java serializes every non-transient field by value.
     */
    private SectorTimeLengthModel timeLengthOfSector;
    private String dateOfArrival;
    private String timeOfArrival;
    private String terminalOfArrivingPort;
    /**
     * These fields look like twins of the departure-gate, arrival-terminal, departure-date and
     * departure-terminal fields above, but each is stored on its own. Setting one never updates
     * the other, so callers must read whichever one their data source fills.
     */
    private String departureGateInfo;
    private String arrivingTerminalInfo;
    private String departureDate;
    private String departingTerminalInfo;
    private String scheduledTimeOfDeparture;
    private String scheduledTimeOfArrival;
    private String creationDate;
    /**
     * This is the only check-in field that getEarliestCheckInTime reads. The local variant below
     * is just stored and returned.
     */
    private String earliestCheckInTimeGMT;
    private String earliestCheckInTimeLocal;
    private String latestTimeToArrive;
    private String timeToArriveGateIfNoBaggage;
    private String actualTimeOfArrival;
    private String actualTimeOfDeparture;
    private String arrivalDate;

    /**
     * Every accessor pair passes the raw reference straight through with no trimming, parsing or
     * null check. A null or empty string is kept as it is.
     */
    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getDateOfDeparture() {
        return dateOfDeparture;
    }

    public void setDateOfDeparture(String dateOfDeparture) {
        this.dateOfDeparture = dateOfDeparture;
    }

    public String getTimeOfDeparture() {
        return timeOfDeparture;
    }

    public void setTimeOfDeparture(String timeOfDeparture) {
        this.timeOfDeparture = timeOfDeparture;
    }

    public String getTerminalOfDepartingPort() {
        return terminalOfDepartingPort;
    }

    public void setTerminalOfDepartingPort(String terminalOfDepartingPort) {
        this.terminalOfDepartingPort = terminalOfDepartingPort;
    }

    public String getGateOfDepartingPort() {
        return gateOfDepartingPort;
    }

    public void setGateOfDepartingPort(String gateOfDepartingPort) {
        this.gateOfDepartingPort = gateOfDepartingPort;
    }

    public SectorTimeLengthModel getTimeLengthOfSector() {
        return timeLengthOfSector;
    }

    public void setTimeLengthOfSector(SectorTimeLengthModel timeLengthOfSector) {
        this.timeLengthOfSector = timeLengthOfSector;
    }

    public String getScheduledTimeOfDeparture() {
        return scheduledTimeOfDeparture;
    }

    public void setScheduledTimeOfDeparture(String scheduledTimeOfDeparture) {
        this.scheduledTimeOfDeparture = scheduledTimeOfDeparture;
    }

    public String getDateOfArrival() {
        return dateOfArrival;
    }

    public void setDateOfArrival(String dateOfArrival) {
        this.dateOfArrival = dateOfArrival;
    }

    public String getTimeOfArrival() {
        return timeOfArrival;
    }

    public void setTimeOfArrival(String timeOfArrival) {
        this.timeOfArrival = timeOfArrival;
    }

    public String getTerminalOfArrivingPort() {
        return terminalOfArrivingPort;
    }

    public void setTerminalOfArrivingPort(String terminalOfArrivingPort) {
        this.terminalOfArrivingPort = terminalOfArrivingPort;
    }

    public String getDepartureGateInfo() {
        return departureGateInfo;
    }

    public void setDepartureGateInfo(String departureGateInfo) {
        this.departureGateInfo = departureGateInfo;
    }

    public String getDepartingTerminalInfo() {
        return departingTerminalInfo;
    }

    public void setDepartingTerminalInfo(String departingTerminalInfo) {
        this.departingTerminalInfo = departingTerminalInfo;
    }

    public String getArrivingTerminalInfo() {
        return arrivingTerminalInfo;
    }

    public void setArrivingTerminalInfo(String arrivingTerminalInfo) {
        this.arrivingTerminalInfo = arrivingTerminalInfo;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getScheduledTimeOfArrival() {
        return scheduledTimeOfArrival;
    }

    public void setScheduledTimeOfArrival(String scheduledTimeOfArrival) {
        this.scheduledTimeOfArrival = scheduledTimeOfArrival;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getEarliestCheckInTimeGMT() {
        return earliestCheckInTimeGMT;
    }

    public void setEarliestCheckInTimeGMT(String earliestCheckInTimeGMT) {
        this.earliestCheckInTimeGMT = earliestCheckInTimeGMT;
    }

    public String getEarliestCheckInTimeLocal() {
        return earliestCheckInTimeLocal;
    }

    public void setEarliestCheckInTimeLocal(String earliestCheckInTimeLocal) {
        this.earliestCheckInTimeLocal = earliestCheckInTimeLocal;
    }

    public String getLatestTimeToArrive() {
        return latestTimeToArrive;
    }

    public void setLatestTimeToArrive(String latestTimeToArrive) {
        this.latestTimeToArrive = latestTimeToArrive;
    }

    public String getTimeToArriveGateIfNoBaggage() {
        return timeToArriveGateIfNoBaggage;
    }

    public void setTimeToArriveGateIfNoBaggage(String timeToArriveGateIfNoBaggage) {
        this.timeToArriveGateIfNoBaggage = timeToArriveGateIfNoBaggage;
    }

    /**
     * Never returns null. It picks a parsed UTC value when the GMT check-in string has text, and
     * otherwise the current moment.
     */
    public DateTime getEarliestCheckInTime() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case takes
        // the fallback branch. A string of only spaces counts as non-empty and goes on to parsing.
        if(!TextUtils.isEmpty(earliestCheckInTimeGMT)){
            // Joda parses the string as ISO-8601 and expresses the instant in UTC. For example, a
            // time of 10:00 written with offset +02:00 comes back as 08:00 UTC. Text that is not
            // ISO-8601 makes this constructor throw IllegalArgumentException instead of falling
            // back.
            return new DateTime(earliestCheckInTimeGMT,DateTimeZone.UTC);
        }else{
            // The fallback is the instant of the call, in the JVM's default zone rather than UTC.
            // A caller cannot tell from the result alone whether the check-in time was missing.
            return new DateTime();
        }
    }

    /**
     * Actual arrival and departure strings sit beside the scheduled ones. This class never
     * compares or chooses between them.
     */
    public String getActualTimeOfArrival() {
        return actualTimeOfArrival;
    }

    public void setActualTimeOfArrival(String actualTimeOfArrival) {
        this.actualTimeOfArrival = actualTimeOfArrival;
    }

    public String getActualTimeOfDeparture() {
        return actualTimeOfDeparture;
    }

    public void setActualTimeOfDeparture(String actualTimeOfDeparture) {
        this.actualTimeOfDeparture = actualTimeOfDeparture;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes, and a null field prints as the text null, e.g.
        // dateOfDeparture='null'. The sector length object is printed without quotes through its
        // own toString, and a null there prints as timeLengthOfSector=null.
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
