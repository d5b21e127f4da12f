/*
 * Holds a passenger row's flight text and whether extra information is required, and passes a
 * request for it to a callback.
 */
package com.jallenex.mobile.module.olci.viewModel;

import androidx.lifecycle.MutableLiveData;

import app.mmb.passenger.BookingPassenger;
import app.session.PassengerBookingManager;

import com.jallenex.mobile.module.olci.dataModel.BasicFlightInfo;

import callback.CxMobileCallback;

public class PassengerInfoViewModel {

    public MutableLiveData<String> mFlightInfo = new MutableLiveData<>();

    public MutableLiveData<Boolean> mInformationRequired = new MutableLiveData<>();

    final private boolean mIsInfant;

    private final CxMobileCallback mCxCallback;

    BookingPassenger mPassenger;

    /**
     * A null flight info leaves mFlightInfo unset.
     */
    public PassengerInfoViewModel(BasicFlightInfo flightInfo, BookingPassenger passenger,
                                  boolean isInfant, CxMobileCallback cxMobileCallback) {
        this(passenger, isInfant, cxMobileCallback);

        if (flightInfo != null) {
            mFlightInfo.setValue(flightInfo.getFlightInfo());
        }
    }

    /**
     * The passenger must be non-null; the required flag is computed once here from the booking
     * manager and not refreshed later.
     */
    public PassengerInfoViewModel(BookingPassenger bookingPassenger, boolean isInfant,
                                  CxMobileCallback cxMobileCallback) {
        mPassenger = bookingPassenger;
        mIsInfant = isInfant;
        mCxCallback = cxMobileCallback;

        mInformationRequired.setValue(PassengerBookingManager.getInstance()
                .hasPickPassengerDocs(mPassenger.getPassengerId()));
    }

    /**
     * Does nothing without a callback; otherwise passes action code 1, the passenger, an empty
     * string, -1 and the infant flag.
     */
    public void requestInformation() {
        if (mCxCallback != null) {
            mCxCallback.onPassengerAction(1,
                    mPassenger, "", -1, mIsInfant);
        }
    }
}
