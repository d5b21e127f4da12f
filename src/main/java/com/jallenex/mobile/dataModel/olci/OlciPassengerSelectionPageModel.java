/*
 * Holds what the passenger selection page needs: departure and arrival city, journey ID, staff
 * journey, booking, logged-in passenger, a cookie string and the segment list. Fields carry an m
 * prefix but accessors do not, so getDepartingCity reads mDepartingCity. Every getter returns the
 * stored reference and every setter replaces it; nothing is validated or copied.
 */
package com.jallenex.mobile.dataModel.olci;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.StaffJourneyDataModel;
import com.jallenex.mobile.dataModel.viewBooking.BookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoginPassengerModel;
import com.jallenex.mobile.dataModel.viewBooking.SegmentModel;

import java.io.Serializable;
import java.util.List;

public class OlciPassengerSelectionPageModel implements Serializable {
    private String mDepartingCity;
    private String mArrivalCity;
    private String mJourneyId;
    private StaffJourneyDataModel mStaffJourney;
    private BookingModel mBookingModel;
    private LoginPassengerModel mLoginPassenger;
    /**
     * Kept as an opaque string; this class neither parses nor expires it.
     */
    private String mCookie;
    /**
     * Declared as List, which is not itself Serializable. Writing this object out with Java
     * serialization fails with NotSerializableException if the list set here is of a
     * non-serializable class.
     */
    private List<SegmentModel> mSegmentList;

    public String getDepartingCity() {
        return mDepartingCity;
    }

    public void setDepartingCity(String departingCity) {
        this.mDepartingCity = departingCity;
    }

    public String getArrivalCity() {
        return mArrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.mArrivalCity = arrivalCity;
    }

    public String getJourneyId() {
        return mJourneyId;
    }

    public void setJourneyId(String journeyId) {
        this.mJourneyId = journeyId;
    }

    public StaffJourneyDataModel getStaffJourney() {
        return mStaffJourney;
    }

    public void setStaffJourney(StaffJourneyDataModel staffJourney) {
        this.mStaffJourney = staffJourney;
    }

    public BookingModel getBookingModel() {
        return mBookingModel;
    }

    public void setBookingModel(BookingModel bookingModel) {
        this.mBookingModel = bookingModel;
    }

    public LoginPassengerModel getLoginPassenger() {
        return mLoginPassenger;
    }

    public void setLoginPassenger(LoginPassengerModel loginPassenger) {
        this.mLoginPassenger = loginPassenger;
    }

    public String getCookie() {
        return mCookie;
    }

    public void setCookie(String cookie) {
        this.mCookie = cookie;
    }

    public List<SegmentModel> getSegmentList() {
        return mSegmentList;
    }

    public void setSegmentList(List<SegmentModel> segmentList) {
        this.mSegmentList = segmentList;
    }
}
