/*
 * Holds flags, string IDs, nested models for route, flight, timing, connection and passengers, and
 * several message lists, each stored through a setter with no checks. A few methods derive values
 * from the nested models: origin and destination labels from odPair, a stop-over flag and a
 * duration from connectionInfo, and all-or-none check-in states from passengers. Each of these
 * dereferences its nested model directly, so that model must be set first. equals and hashCode
 * cover twenty of the twenty-six instance fields, and toString prints fewer still.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CarrierConnectInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.travel.model.MetadataContactNumberModel;

/**
 * The Model object class TransportModel.java
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
public class TransportModel implements Serializable {
    // Set explicitly; changing it makes previously serialized instances fail to deserialize.
    private static final long serialVersionUID = -2947600860646449173L;

    // Only this field carries @SerializedName. With Gson it binds the key canRedemptionUpgrade
    // even though its accessors are named AllowRedemptionUpgrade, because Gson reads fields rather
    // than getters. The other fields fall back to the Gson builder's field naming policy.
    @SerializedName("canRedemptionUpgrade")
    private boolean canRedemptionUpgrade;
    private boolean occiEligible;
    private boolean canGetSeatAndMeal;
    private boolean firstSegmentInJourney;
    private boolean displayOnly;
    private boolean isMarketedByCXOperatedByKA;
    private boolean isBookingOnHoldWithDeposit;
    private boolean healthDeclarationEnable;
    private String segmentID;
    private String bridgingID;
    private BeforeYouFlyModel beforeYouFly;
    private MetadataContactNumberModel contactNumber;
    private BookingDetailModel bookingDetail;
    private ConnectionInfoModel connectionInfo;
    private OdPairModel odPair;
    private FlightInfoModel flightInfo;
    private TimeDateModel timeAndDate;
    private String journeyID;
    private String bookingLocale;
    private ArrayList<String> cancelBookingMessage;
    private List<PassengersModel> passengers;
    private SpecialCaseModel specialCase;
    private ViewBookingPromotion promotion;
    private ArrayList<String> ticketingMessages;
    private ArrayList<ViewBookingCheckInModel> rules;
    private CarrierConnectInfo carrierConnectInfo;

    public boolean getAllowRedemptionUpgrade() {
        return canRedemptionUpgrade;
    }

    public boolean getIsBookingOnHoldWithDeposit() {
        return isBookingOnHoldWithDeposit;
    }

    public boolean getIsMarketedByCXOperatedByKA() {
        return isMarketedByCXOperatedByKA;
    }

    public String getSegmentID() {
        return segmentID;
    }

    public MetadataContactNumberModel getContactNumberModel() {
        return contactNumber;
    }

    public ArrayList<String> getCancelBookingMessage() {
        return cancelBookingMessage;
    }

    public String getBridgingID() {
        return bridgingID;
    }

    public BeforeYouFlyModel getBeforeYouFly() {
        return beforeYouFly;
    }

    public BookingDetailModel getBookingDetail() {
        return bookingDetail;
    }

    public ArrayList<ViewBookingCheckInModel> getRules() {
        return rules;
    }

    public ConnectionInfoModel getConnectionInfo() {
        return connectionInfo;
    }

    public String getBookingLocale() {
        return bookingLocale;
    }

    public String getJourneyID() {
        return journeyID;
    }

    public OdPairModel getOdPair() {
        return odPair;
    }

    public FlightInfoModel getFlightInfo() {
        return flightInfo;
    }

    public boolean isFirstSegmentInJourney() {
        return firstSegmentInJourney;
    }

    public boolean isDisplayOnly() {
        return displayOnly;
    }

    public CarrierConnectInfo getCarrierConnectInfo() {
        return carrierConnectInfo;
    }

    public TimeDateModel getTimeAndDate() {
        return timeAndDate;
    }

    // The departing airport value is concatenated into the format pattern and the port code fills
    // the parentheses. For example, values "Alpha" and "ABC" give "Alpha (ABC)". Throws
    // NullPointerException if odPair was never set.
    public String getOriginAirport() {
        return String.format(odPair.getDepartingCodeAirport() + " (%s)", odPair.getDepartingCodePort());
    }

    public String getDestinationAirport() {
        // Same pattern as getOriginAirport for the arriving side: getArrivingPortAirport goes
        // before the parentheses and getArrivingPortCode inside them.
        return String.format(odPair.getArrivingPortAirport() + " (%s)", odPair.getArrivingPortCode());
    }

    public boolean isStopOverVisible() {
        // True only when the connection has both a stop-over time and a next segment;
        // connectionInfo itself must be non-null. Check this before calling
        // getStopOverTimeInMinutes, which reads the stop-over time without a null test.
        return connectionInfo.getStopOverTime() != null && connectionInfo.getNextSegment() != null;
    }

    public boolean isCanGetSeatAndMeal() {
        return canGetSeatAndMeal;
    }

    public int getStopOverTimeInMinutes() {
        // Converts the stop-over time's hour and minute fields to a total in minutes. For example,
        // 2 hours 15 minutes gives 2 * 60 + 15 = 135. It calls getStopOverTime twice and throws
        // NullPointerException if that returns null.
        return connectionInfo.getStopOverTime().getHour() * 60 + connectionInfo.getStopOverTime().getMinute();
    }

    public SpecialCaseModel getSpecialCase() {
        return specialCase;
    }

    public boolean isHealthDeclarationEnable() {
        return healthDeclarationEnable;
    }

    public List<PassengersModel> getPassengers() {
        return passengers;
    }

    public ViewBookingPromotion getPromotion() {
        return promotion;
    }

    public ArrayList<String> getTicketingMessages() {
        return ticketingMessages;
    }

    public boolean isAllPassengerCheckIn() {
        // Returns false at the first passenger not checked in. An empty list never enters the loop
        // and yields true; a null list throws NullPointerException.
        for (PassengersModel passengersModel : getPassengers()) {
            if (!passengersModel.getIsCheckedIn()) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllPassengerNotCheckIn() {
        // Mirrors isAllPassengerCheckIn but stops at the first checked-in passenger. With no
        // passengers, both methods return true at once. With a mix of checked-in and not
        // checked-in passengers, both return false.
        for (PassengersModel passengersModel : getPassengers()) {
            if (passengersModel.getIsCheckedIn()) {
                return false;
            }
        }
        return true;
    }

    public void setCarrierConnectInfo(CarrierConnectInfo carrierConnectInfo) {
        this.carrierConnectInfo = carrierConnectInfo;
    }

    public void setAllowRedemptionUpgrade(boolean canRedemptionUpgrade) {
        this.canRedemptionUpgrade = canRedemptionUpgrade;
    }

    public void setBookingOnHoldWithDeposit(boolean isBookingOnHoldWithDeposit) {
        this.isBookingOnHoldWithDeposit = isBookingOnHoldWithDeposit;
    }

    public void setMarketedByCXOperatedByKA(boolean isMarketedByCXOperatedByKA) {
        this.isMarketedByCXOperatedByKA = isMarketedByCXOperatedByKA;
    }

    public void setSegmentID(String segmentID) {
        this.segmentID = segmentID;
    }

    public void setContactNumberModel(MetadataContactNumberModel contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCancelBookingMessage(ArrayList<String> cancelBookingMessage) {
        this.cancelBookingMessage = cancelBookingMessage;
    }

    public void setBridgingID(String bridgingID) {
        this.bridgingID = bridgingID;
    }

    public void setOcciEligible(boolean occiEligible) {
        this.occiEligible = occiEligible;
    }

    public void setBeforeYouFly(BeforeYouFlyModel beforeYouFly) {
        this.beforeYouFly = beforeYouFly;
    }

    public void setBookingDetail(BookingDetailModel bookingDetail) {
        this.bookingDetail = bookingDetail;
    }

    public void setRules(ArrayList<ViewBookingCheckInModel> rules) {
        this.rules = rules;
    }

    public void setConnectionInfo(ConnectionInfoModel connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    public boolean isOcciEligible() {
        return occiEligible;
    }

    public void setBookingLocale(String bookingLocale) {
        this.bookingLocale = bookingLocale;
    }

    public void setJourneyID(String journeyID) {
        this.journeyID = journeyID;
    }

    public void setOdPair(OdPairModel odPair) {
        this.odPair = odPair;
    }

    public void setFlightInfo(FlightInfoModel flightInfo) {
        this.flightInfo = flightInfo;
    }

    public void setFirstSegmentInJourney(boolean firstSegmentInJourney) {
        this.firstSegmentInJourney = firstSegmentInJourney;
    }

    public void setCanGetSeatAndMeal(boolean canGetSeatAndMeal) {
        this.canGetSeatAndMeal = canGetSeatAndMeal;
    }

    public void setSpecialCase(SpecialCaseModel specialCase) {
        this.specialCase = specialCase;
    }

    public void setPassengers(List<PassengersModel> passengers) {
        this.passengers = passengers;
    }

    public void setPromotion(ViewBookingPromotion promotion) {
        this.promotion = promotion;
    }

    public void setTicketingMessages(ArrayList<String> ticketingMsg) {
        this.ticketingMessages = ticketingMsg;
    }

    public void setDisplayOnly(boolean displayOnly) {
        this.displayOnly = displayOnly;
    }

    public void setTimeAndDate(TimeDateModel timeAndDate) {
        this.timeAndDate = timeAndDate;
    }

    public void setHealthDeclarationEnable(boolean healthDeclarationEnable) {
        this.healthDeclarationEnable = healthDeclarationEnable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check keeps subclasses unequal. occiEligible, displayOnly,
        // healthDeclarationEnable, journeyID, bridgingID and carrierConnectInfo are not compared,
        // so two models that differ only in those fields are equal.
        if (o == null || getClass() != o.getClass()) return false;
        TransportModel that = (TransportModel) o;
        if (firstSegmentInJourney != that.firstSegmentInJourney) return false;
        if (isBookingOnHoldWithDeposit != that.isBookingOnHoldWithDeposit) return false;
        if (canRedemptionUpgrade != that.canRedemptionUpgrade) return false;
        if (isMarketedByCXOperatedByKA != that.isMarketedByCXOperatedByKA) return false;
        if (canGetSeatAndMeal != that.canGetSeatAndMeal) return false;
        if (!Objects.equals(segmentID, that.segmentID)) return false;
        if (!Objects.equals(odPair, that.odPair)) return false;
        if (!Objects.equals(flightInfo, that.flightInfo)) return false;
        if (!Objects.equals(timeAndDate, that.timeAndDate)) return false;
        if (!Objects.equals(bookingDetail, that.bookingDetail)) return false;
        if (!Objects.equals(connectionInfo, that.connectionInfo)) return false;
        if (!Objects.equals(specialCase, that.specialCase)) return false;
        if (!Objects.equals(passengers, that.passengers)) return false;
        // promotion and the elements of rules use Object identity for equals, because
        // ViewBookingPromotion and ViewBookingCheckInModel define no equals. Two models built from
        // separate copies of the same promotion or rules data are therefore unequal.
        if (!Objects.equals(promotion, that.promotion)) return false;
        if (!Objects.equals(ticketingMessages, that.ticketingMessages))
            return false;
        if (!Objects.equals(rules, that.rules)) return false;
        if (!Objects.equals(cancelBookingMessage, that.cancelBookingMessage))
            return false;
        if (!Objects.equals(bookingLocale, that.bookingLocale)) return false;
        if (!Objects.equals(beforeYouFly, that.beforeYouFly)) return false;
        return Objects.equals(contactNumber, that.contactNumber);
    }

    @Override
    public int hashCode() {
        // Applies the 31 * result + field step over the same twenty fields that equals compares. A
        // null field or false counts as 0 and true as 1, so equal models always hash equally. The
        // field order differs from equals, which does not affect correctness, but a field added to
        // one method must also be added to the other.
        int result = 0;
        result = 31 * result + (segmentID != null ? segmentID.hashCode() : 0);
        result = 31 * result + (odPair != null ? odPair.hashCode() : 0);
        result = 31 * result + (flightInfo != null ? flightInfo.hashCode() : 0);
        result = 31 * result + (timeAndDate != null ? timeAndDate.hashCode() : 0);
        result = 31 * result + (bookingDetail != null ? bookingDetail.hashCode() : 0);
        result = 31 * result + (connectionInfo != null ? connectionInfo.hashCode() : 0);
        result = 31 * result + (specialCase != null ? specialCase.hashCode() : 0);
        result = 31 * result + (passengers != null ? passengers.hashCode() : 0);
        result = 31 * result + (promotion != null ? promotion.hashCode() : 0);
        result = 31 * result + (ticketingMessages != null ? ticketingMessages.hashCode() : 0);
        result = 31 * result + (rules != null ? rules.hashCode() : 0);
        result = 31 * result + (cancelBookingMessage != null ? cancelBookingMessage.hashCode() : 0);
        result = 31 * result + (firstSegmentInJourney ? 1 : 0);
        result = 31 * result + (isBookingOnHoldWithDeposit ? 1 : 0);
        result = 31 * result + (bookingLocale != null ? bookingLocale.hashCode() : 0);
        result = 31 * result + (beforeYouFly != null ? beforeYouFly.hashCode() : 0);
        result = 31 * result + (canRedemptionUpgrade ? 1 : 0);
        result = 31 * result + (isMarketedByCXOperatedByKA ? 1 : 0);
        result = 31 * result + (canGetSeatAndMeal ? 1 : 0);
        result = 31 * result + (contactNumber != null ? contactNumber.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only odPair, flightInfo, timeAndDate, bookingDetail, connectionInfo, passengers,
        // promotion and ticketingMessages, so two unequal models can print identically.
        return "TransportModel{" + "odPair=" + odPair + ", flightInfo=" + flightInfo + ", timeAndDate=" +
                timeAndDate + ", bookingDetail=" + bookingDetail + ", connectionInfo=" + connectionInfo +
                ", passengers=" + passengers + ", promotion=" + promotion + ", ticketingMessages=" +
                ticketingMessages + '}';
    }
}
