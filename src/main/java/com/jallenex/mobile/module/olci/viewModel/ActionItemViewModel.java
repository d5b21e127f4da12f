/*
 * Holds one passenger, an infant flag and a callback, and turns a tap on the action item into a
 * callback event. onActionClicked sends the passenger and infant flag with code 4, empty text and
 * index -1, and does nothing without a callback.
 */
package com.jallenex.mobile.module.olci.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import callback.CxMobileCallback;

import app.mmb.passenger.BookingPassenger;

public class ActionItemViewModel {

    private CxMobileCallback mCxCallback;
    BookingPassenger mPassenger;
    public MutableLiveData<String> mActionLabel;
    String mEnterLabel;
    String mEditLabel;
    Context mContext;
    private boolean mIsInfant;

    public ActionItemViewModel(BookingPassenger passenger, boolean isInfant, CxMobileCallback cxCallback) {
        mPassenger = passenger;
        mIsInfant = isInfant;
        mCxCallback = cxCallback;
    }

    public void onActionClicked() {
        if (null != mCxCallback) {
            mCxCallback.onItemClicked(4, mPassenger, "", -1, mIsInfant);
        }
    }
}
