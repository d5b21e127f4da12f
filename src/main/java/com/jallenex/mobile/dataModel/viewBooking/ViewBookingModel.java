/*
 * Holds the state of the view-booking screen: a loading state, the list of bookings, a session
 * cookie plus a separate MMB cookie, the logged-in passenger, OLCI errors and a staff journey.
 * Callers mostly read and write it through getters and setters. Changing the loading state also
 * posts UPDATE_BOOKING on the default EventBus, so subscribers learn of the change and read the
 * new state back. syncMMBcookies copies the cookie into the MMB cookie, and saveCookiesToPre
 * persists it through CacheHelper; both skip an empty cookie.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoginPassengerModel;
import android.content.Context;
import android.text.TextUtils;

import com.jallenex.mobile.dataModel.common.CxBaseDataModel;
import app.booking.model.ErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.StaffJourneyDataModel;
import com.jallenex.mobile.utils.CacheHelper;
import com.jallenex.mobile.utils.EventTypes;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewBookingModel extends CxBaseDataModel {
    private EventTypes.LoadingState2 loadingState;
    private List<BookingModel> bookings;
    private String cookie;
    /**
     * Starts as null because the constructor leaves it unset, and after that it only changes to a
     * non-empty value.
     */
    private String mmbCookie;
    private LoginPassengerModel loginPassenger;
    private ArrayList<ErrorModel> olciErrors;
    private StaffJourneyDataModel journey;


    /**
     * Sets defaults for loading state, bookings, cookie and passenger; mmbCookie, olciErrors and
     * journey stay null until set.
     */
    public ViewBookingModel() {
        loadingState = EventTypes.LoadingState2.NONE;
        bookings = new ArrayList<>();
        cookie = "";
        loginPassenger = new LoginPassengerModel();
    }

    public LoginPassengerModel getLoginPassenger() {
        return loginPassenger;
    }

    public void setLoginPassenger(LoginPassengerModel loginPassenger) {
        this.loginPassenger = loginPassenger;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getMmbCookie() {
        return mmbCookie;
    }

    public StaffJourneyDataModel getJourney() {
        return journey;
    }

    public void setJourney(StaffJourneyDataModel journey) {
        this.journey = journey;
    }

    @Deprecated
    public void setMmbCookie(String mmbCookie) {
        // A null or empty value is ignored, so an empty cookie never wipes a previously stored MMB
        // cookie.
        if (!TextUtils.isEmpty(mmbCookie)) {
            this.mmbCookie = mmbCookie;
        }
    }

    public List<BookingModel> getBookings() {
        return bookings;
    }

    public boolean isBookingEmpty() {
        // Also true after setBookings(null), so callers can test this instead of null-checking
        // getBookings().
        return bookings == null || bookings.size() < 1;
    }

    public void setBookings(List<BookingModel> bookings) {
        this.bookings = bookings;
    }

    public ArrayList<ErrorModel> getOlciErrors() {
        return olciErrors;
    }

    public void setOlciErrors(ArrayList<ErrorModel> olciErrors) {
        this.olciErrors = olciErrors;
    }

    public EventTypes.LoadingState2 getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(EventTypes.LoadingState2 loadingState) {
        this.loadingState = loadingState;
        // Posts on every call, even when the state is unchanged, so subscribers must read
        // getLoadingState() rather than expect a real transition.
        EventBus.getDefault().post(EventTypes.AccountEvent.UPDATE_BOOKING);
        Logger.d(getClass().getSimpleName() + " loading state: " + loadingState);
    }

    public void syncMMBcookies() {
        // Goes through setMmbCookie, so an empty cookie leaves mmbCookie as it was.
        setMmbCookie(cookie);
    }

    @Override
    public String toString() {
        // mmbCookie, olciErrors and journey are left out of this text.
        return "ViewBookingModel{" +
                "loadingState=" + loadingState +
                ", bookings=" + bookings +
                ", cookie='" + cookie + '\'' +
                ", loginPassenger=" + loginPassenger +
                '}';
    }

    public void saveCookiesToPre(Context context) {
        // Nothing is saved when the cookie is null or empty, so any cached cookie stays in place.
        if (!TextUtils.isEmpty(cookie))
            CacheHelper.saveCookie(context, cookie);
    }
}
