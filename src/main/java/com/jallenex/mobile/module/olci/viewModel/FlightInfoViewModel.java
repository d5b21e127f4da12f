/*
 * Backs one flight row for a passenger. The constructor copies origin, destination, flight number
 * and info text from a BasicFlightInfo into LiveData, and onFlightClicked reports taps through the
 * callback.
 */
package com.jallenex.mobile.module.olci.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jallenex.mobile.module.olci.dataModel.BasicFlightInfo;

import callback.CxMobileCallback;

import app.mmb.passenger.BookingPassenger;

public class FlightInfoViewModel extends ViewModel {

    public MutableLiveData<String> mDepartureCity = new MutableLiveData<>();
    public MutableLiveData<String> mArrivalCity = new MutableLiveData<>();
    public MutableLiveData<String> mFlightNumber = new MutableLiveData<>();
    public MutableLiveData<String> mFlightInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> mIsLastItem = new MutableLiveData<>();

    private final CxMobileCallback mCxCallback;
    private final boolean mIsInfant;

    BookingPassenger mPassenger;

    public FlightInfoViewModel(BasicFlightInfo info, BookingPassenger passenger, boolean isLastItem, boolean isInfant, CxMobileCallback mCxCallback) {
        // A null info leaves the four text fields without a value, but the last-item flag,
        // passenger and callback are still stored.
        if (null != info) {
            mDepartureCity.setValue(info.getOriginalPort());
            mArrivalCity.setValue(info.getDestinationPort());
            mFlightNumber.setValue(info.getFlightDisplayNumber());
            mFlightInfo.setValue(info.getFlightInfo());
        }
        this.mIsInfant = isInfant;
        this.mCxCallback = mCxCallback;
        this.mIsLastItem.setValue(isLastItem);
        this.mPassenger = passenger;
    }

    /**
     * Sends code 1 with empty text and index -1. Nothing happens without a callback.
     */
    public void onFlightClicked() {
        if (null != mCxCallback) {
            mCxCallback.onItemClicked(1, mPassenger, "", -1, mIsInfant);
        }
    }
}
