/*
 * Holds one passenger's state on one segment: ids, seat and boarding-pass values, a countdown in
 * minutes, check-in flags and errors, plus a check-in status derived from those flags. The status
 * is stored as the text of a PaxCheckInStatus and converted back to that type when read. It is
 * recomputed by updateCheckInStatus, which runs only when setCheckInStandBy or setSelected is
 * called. setCheckedIn and setCanCheckIn store their flag without touching the status. A caller
 * that wants the status to reflect new flags therefore sets checkedIn and canCheckIn first and
 * then calls one of those two setters, or calls setCheckInStatus directly.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import com.jallenex.mobile.olss.bookingService.dataModel.PaxCheckInStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CprPassengerSegment implements Serializable {

    /**
     * Fixed serialization version. Keep it unchanged so earlier serialized instances still load.
     */
    private static final long serialVersionUID = 2967153228758857799L;

    /**
     * Plain int. It is zero until set, and nothing here counts it down or bounds it.
     */
    private int countdownMinutes;

    private String segmentId;
    private String parentId;
    private String passengerId;

    private String cprUniqueCustomerId;
    private String passengerType;

    private String seatNumber;
    private String onloadCheckInStatus;
    private String applePassNumber;

    private String cprBoardingPassCode;
    private String cprProductIdentifierDID;
    private String cprProductIdentifierJID;

    private String securityNumber;

    private boolean canCheckIn;
    private boolean isAdult;
    private boolean regradeAvailable;
    private boolean checkInStandBy;
    private boolean checkedIn;
    private boolean inhibitCancelCheckIn;
    private boolean seatAutoAssigned;
    /**
     * Explicitly false, the same as Java's default. setSelected recomputes the status, yet this
     * value is not one of the inputs to that computation.
     */
    private boolean isSelected = false;
    private boolean inhibitChangeSeat;
    private String originalSeatNumber;

    private String displayCabinClassPreference;
    private String regradedCabinClass;
    /**
     * Kept as text rather than as a PaxCheckInStatus. Only setCheckInStatus writes it, and it is
     * null until the first write.
     */
    private String checkInStatus;

    /**
     * Starts empty so getErrors returns a usable list on a fresh object.
     */
    private List<OlssError> errors = new ArrayList<>();

    /**
     * Checked in or standby takes priority over canCheckIn. For example, checkedIn false,
     * checkInStandBy true and canCheckIn false gives CHECKED_IN. All flags false except canCheckIn
     * gives CAN_CHECK_IN, and all three false gives CANNOT_CHECK_IN.
     */
    private void updateCheckInStatus() {
        if(checkedIn || checkInStandBy) {
            setCheckInStatus(PaxCheckInStatus.CHECKED_IN);
        } else if (canCheckIn) {
            setCheckInStatus(PaxCheckInStatus.CAN_CHECK_IN);
        } else {
            setCheckInStatus(PaxCheckInStatus.CANNOT_CHECK_IN);
        }
    }

    public String getApplePassNumber() {
        return applePassNumber;
    }

    public boolean getCanCheckIn() {
        return canCheckIn;
    }

    public boolean getCheckInStandBy() {
        return checkInStandBy;
    }

    /**
     * Converts the stored text back with valueOf, so the text must name a status as
     * setCheckInStatus wrote it. Before any write the field is null.
     */
    public PaxCheckInStatus getCheckInStatus() {
        return PaxCheckInStatus.valueOf(checkInStatus);
    }

    public boolean getCheckedIn() {
        return checkedIn;
    }

    public int getCountdownMinutes() {
        return countdownMinutes;
    }

    public String getCprBoardingPassCode() {
        return cprBoardingPassCode;
    }

    public String getCprProductIdentifierDID() {
        return cprProductIdentifierDID;
    }

    public String getCprProductIdentifierJID() {
        return cprProductIdentifierJID;
    }

    public String getCprUniqueCustomerId() {
        return cprUniqueCustomerId;
    }

    public String getDisplayCabinClassPreference() {
        return displayCabinClassPreference;
    }

    public List<OlssError> getErrors() {
        return errors;
    }

    public String getOnloadCheckInStatus() {
        return onloadCheckInStatus;
    }

    public String getOriginalSeatNumber() {
        return originalSeatNumber;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getRegradedCabinClass() {
        return regradedCabinClass;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSecurityNumber() {
        return securityNumber;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public boolean isAdult() {
        return isAdult;
    }

    public void setAdult(boolean adult) {
        isAdult = adult;
    }

    public boolean isInhibitCancelCheckIn() {
        return inhibitCancelCheckIn;
    }

    public void setInhibitCancelCheckIn(boolean inhibitCancelCheckIn) {
        this.inhibitCancelCheckIn = inhibitCancelCheckIn;
    }

    public boolean isInhibitChangeSeat() {
        return inhibitChangeSeat;
    }

    public void setInhibitChangeSeat(boolean inhibitChangeSeat) {
        this.inhibitChangeSeat = inhibitChangeSeat;
    }

    /**
     * A second accessor pair for the same isAdult field used by isAdult and setAdult. Both pairs
     * read and write one value.
     */
    public boolean isIsAdult() {
        return isAdult;
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    public boolean isRegradeAvailable() {
        return regradeAvailable;
    }

    public void setRegradeAvailable(boolean regradeAvailable) {
        this.regradeAvailable = regradeAvailable;
    }

    public boolean isSeatAutoAssigned() {
        return seatAutoAssigned;
    }

    public void setSeatAutoAssigned(boolean seatAutoAssigned) {
        this.seatAutoAssigned = seatAutoAssigned;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setApplePassNumber(String applePassNumber) {
        this.applePassNumber = applePassNumber;
    }

    /**
     * Stores only the flag. The derived status keeps its old value until updateCheckInStatus next
     * runs.
     */
    public void setCanCheckIn(boolean canCheckIn) {
        this.canCheckIn = canCheckIn;
    }

    /**
     * Stores the flag and then recomputes the status, so checkedIn and canCheckIn should already
     * hold their final values when this is called.
     */
    public void setCheckInStandBy(boolean checkInStandBy) {
        this.checkInStandBy = checkInStandBy;
        updateCheckInStatus();
    }

    /**
     * Stores the status's toString text, which getCheckInStatus turns back with valueOf. Passing
     * null throws a NullPointerException at toString.
     */
    public void setCheckInStatus(PaxCheckInStatus paxCheckInStatus) {
        this.checkInStatus = paxCheckInStatus.toString();
    }

    /**
     * Stores only the flag. The status is not refreshed here, even though checkedIn decides
     * CHECKED_IN in updateCheckInStatus.
     */
    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public void setCountdownMinutes(int countdownMinutes) {
        this.countdownMinutes = countdownMinutes;
    }

    public void setCprBoardingPassCode(String cprBoardingPassCode) {
        this.cprBoardingPassCode = cprBoardingPassCode;
    }

    public void setCprProductIdentifierDID(String cprProductIdentifierDID) {
        this.cprProductIdentifierDID = cprProductIdentifierDID;
    }

    public void setCprProductIdentifierJID(String cprProductIdentifierJID) {
        this.cprProductIdentifierJID = cprProductIdentifierJID;
    }

    public void setCprUniqueCustomerId(String cprUniqueCustomerId) {
        this.cprUniqueCustomerId = cprUniqueCustomerId;
    }

    public void setDisplayCabinClassPreference(String displayCabinClassPreference) {
        this.displayCabinClassPreference = displayCabinClassPreference;
    }

    public void setErrors(List<OlssError> errors) {
        this.errors = errors;
    }

    public void setOnloadCheckInStatus(String onloadCheckInStatus) {
        this.onloadCheckInStatus = onloadCheckInStatus;
    }

    public void setOriginalSeatNumber(String originalSeatNumber) {
        this.originalSeatNumber = originalSeatNumber;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setRegradedCabinClass(String regradedCabinClass) {
        this.regradedCabinClass = regradedCabinClass;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSecurityNumber(String securityNumber) {
        this.securityNumber = securityNumber;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    /**
     * Recomputes the status after storing the selection, using the current checkedIn,
     * checkInStandBy and canCheckIn values.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        updateCheckInStatus();
    }
}
