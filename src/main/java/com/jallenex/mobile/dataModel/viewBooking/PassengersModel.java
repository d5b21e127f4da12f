/*
 * Holds one passenger of a booking: identity and name fields, type and ordering strings, infant
 * and baggage lists, loyalty details, error data, and a set of check-in and boarding-pass flags.
 * It is Serializable and extends the data-binding BaseObservable, but only setCheckedIn raises a
 * change notification; every other setter just stores its value. Several getters derive their
 * result rather than returning the raw field. Names pass through AppUtils.getSafeString, the MMB
 * id falls back to passengerID, and the display name and infant text are built from
 * StringResources lookups at call time.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import android.databinding.BaseObservable;

import app.booking.model.ErrorModel;
import app.travel.model.SelectorModel;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

public class PassengersModel extends BaseObservable implements Serializable {

    private String passengerID;
    private String mmbPassengerID;
    private String passengerType;
    private String title;
    private String familyName;
    private String givenName;
    private boolean isLoginMember;
    private List<BaggageInformationsModel> baggageInformations;
    private List<InfantModel> infantList;
    private String passengerTypeAssociations;
    private String order;
    private boolean canCheckin;
    private boolean isCheckedIn;
    private LoyaltyDetailsModel loyaltyDetails;
    private boolean isMiceBooking;
    private String bridgingID;
    private String applePassNumber;
    private boolean checkInAccepted;
    /**
     * Starts as an empty string rather than null, so getStaffCheckInStatus returns non-null until
     * a caller explicitly sets null.
     */
    private String staffCheckInStatus = "";
    private boolean staffBooking;
    private boolean standBy;
    private boolean inhibitBP;

    public boolean isAllowMBP() {
        return allowMBP;
    }

    public void setAllowMBP(boolean allowMBP) {
        this.allowMBP = allowMBP;
    }

    /**
     * Declared below its accessors, like inhibitCancelCheckIn, inhibitChangeSeat and inhibitUSBP;
     * Java field order has no effect, and each of these defaults to false.
     */
    private boolean allowMBP;
    private String boardingPassCode;
    private boolean isInPaxSelectionPage = false;
    private String mErrorReason;
    private List<ErrorModel> errors;

    public String getErrorReason() {
        return mErrorReason;
    }

    public void setErrorReason(String mErrorReason) {
        this.mErrorReason = mErrorReason;
    }

    public List<ErrorModel> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorModel> errors) {
        this.errors = errors;
    }

    public boolean isInPaxSelectionPage() {
        return isInPaxSelectionPage;
    }

    public void setInPaxSelectionPage(boolean inPaxSelectionPage) {
        isInPaxSelectionPage = inPaxSelectionPage;
    }

    public boolean isCheckInAccepted() {
        return checkInAccepted;
    }

    public void setCheckInAccepted(boolean checkInAccepted) {
        this.checkInAccepted = checkInAccepted;
    }

    public String getStaffCheckInStatus() {
        return staffCheckInStatus;
    }

    public void setStaffCheckInStatus(String staffCheckInStatus) {
        this.staffCheckInStatus = staffCheckInStatus;
    }

    public boolean isStaffBooking() {
        return staffBooking;
    }

    public void setStaffBooking(boolean staffBooking) {
        this.staffBooking = staffBooking;
    }

    public boolean isStandBy() {
        return standBy;
    }

    public void setStandBy(boolean standBy) {
        this.standBy = standBy;
    }

    public String getApplePassNumber() {
        return applePassNumber;
    }

    public void setApplePassNumber(String applePassNumber) {
        this.applePassNumber = applePassNumber;
    }

    public String getBridgingID() {
        return bridgingID;
    }

    public boolean isInhibitChangeSeat() {
        return inhibitChangeSeat;
    }

    public void setInhibitChangeSeat(boolean inhibitChangeSeat) {
        this.inhibitChangeSeat = inhibitChangeSeat;
    }

    public void setBridgingID(String bridgingID) {
        this.bridgingID = bridgingID;
    }

    private boolean inhibitCancelCheckIn;
    private boolean inhibitChangeSeat;

    public boolean isInhibitCancelCheckIn() {
        return inhibitCancelCheckIn;
    }

    public void setInhibitCancelCheckIn(boolean inhibitCancelCheckIn) {
        this.inhibitCancelCheckIn = inhibitCancelCheckIn;
    }

    public boolean isCheckedIn() {
        return isCheckedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        isCheckedIn = checkedIn;
        // Notifies bound views with a fixed numeric property id. It is the only notifying setter
        // here, so a binding that reads any other field will not refresh when that field changes.
        notifyPropertyChanged(11);
    }

    public boolean isCanCheckin() {
        return canCheckin;
    }

    public void setCanCheckin(boolean canCheckin) {
        this.canCheckin = canCheckin;
    }

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public String getMmbPassengerID() {
        // Falls back to passengerID whenever AppUtils.isEmpty judges mmbPassengerID empty. For
        // example, an unset mmb id with passengerID "P1" returns "P1", and setting the mmb id back
        // to empty restores the fallback.
        return AppUtils.isEmpty(mmbPassengerID) ? passengerID : mmbPassengerID;
    }

    public void setMmbPassengerID(String mmbPassengerID) {
        this.mmbPassengerID = mmbPassengerID;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFamilyName() {
        // Goes through AppUtils.getSafeString, so this getter and getPassengerName see the
        // processed value while toString prints the raw field.
        return AppUtils.getSafeString(familyName);
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return AppUtils.getSafeString(givenName);
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public boolean isLoginMember() {
        return isLoginMember;
    }

    public void setLoginMember(boolean loginMember) {
        isLoginMember = loginMember;
    }

    public List<BaggageInformationsModel> getBaggageInformations() {
        return baggageInformations;
    }

    public void setBaggageInformations(List<BaggageInformationsModel> baggageInformations) {
        this.baggageInformations = baggageInformations;
    }

    public List<InfantModel> getInfantList() {
        return infantList;
    }

    public void setInfantList(List<InfantModel> infantList) {
        this.infantList = infantList;
    }

    public String getPassengerTypeAssociations() {
        return passengerTypeAssociations;
    }

    public void setPassengerTypeAssociations(String passengerTypeAssociations) {
        this.passengerTypeAssociations = passengerTypeAssociations;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPassengerName() {
        // Starts from the raw title code, and the loop swaps in the label of the first selector
        // whose value equals it. For example, a title "MR" with a selector of value "MR" and label
        // "Mr." yields "Mr.".
        String passengerTitleStr = title;
        // Selectors are fetched on every call, so the label reflects whatever the resource store
        // holds at that moment.
        List<SelectorModel> titleSelectors = StringResources.getSelectors("common.titleSelector");
        for (SelectorModel model : titleSelectors) {
            // A null title matches no entry; with an empty list or no match the raw title passes
            // through.
            if (title != null && title.equals(model.getValue())) {
                passengerTitleStr = model.getLabel();
                break;
            }
        }
        // Passes getGivenName and getFamilyName rather than the fields, so the formatter receives
        // names already run through getSafeString.
        return AppUtils.formatPassengerName(passengerTitleStr, getGivenName(), getFamilyName());
    }

    public String getInfantName() {
        // Only the first infant is shown even when the list holds several; a null or empty list
        // yields an empty string.
        if (infantList != null && infantList.size() > 0) {
            // Produces text like "+ Amy (label)", where the bracketed part is the localised infant
            // label looked up on each call.
            return String.format("+ %s (%s)", infantList.get(0).getInfantName(),
                    StringResources.getString("mmb.frmMmbFlightDetails.infantLabel"));
        }
        return "";
    }

    public boolean isMiceBooking() {
        return isMiceBooking;
    }

    public void setMiceBooking(boolean miceBooking) {
        isMiceBooking = miceBooking;
    }

    public boolean isInhibitBP() {
        return inhibitBP;
    }

    public void setInhibitBP(boolean inhibitBP) {
        this.inhibitBP = inhibitBP;
    }

    public String getBoardingPassCode() {
        return boardingPassCode;
    }

    public void setBoardingPassCode(String boardingPassCode) {
        this.boardingPassCode = boardingPassCode;
    }

    public boolean isInhibitUSBP() {
        return inhibitUSBP;
    }

    public void setInhibitUSBP(boolean inhibitUSBP) {
        this.inhibitUSBP = inhibitUSBP;
    }

    private boolean inhibitUSBP;

    @Override
    public String toString() {
        // Covers only identity, name, type, list and order fields. Flags, errors, loyalty details,
        // mmbPassengerID and the boarding pass code are left out, and the names are printed raw
        // rather than through getSafeString.
        return "PassengersModel{" +
                "passengerID='" + passengerID + '\'' +
                ", passengerType='" + passengerType + '\'' +
                ", title='" + title + '\'' +
                ", familyName='" + familyName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", isLoginMember=" + isLoginMember +
                ", baggageInformations=" + baggageInformations +
                ", infantList=" + infantList +
                ", passengerTypeAssociations='" + passengerTypeAssociations + '\'' +
                ", order='" + order + '\'' +
                '}';
    }

    public LoyaltyDetailsModel getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public void setLoyaltyDetails(LoyaltyDetailsModel loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }
}
