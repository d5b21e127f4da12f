/*
 * Holds observable state for a passenger's contact-details row and sends its edit tap to the
 * shared callback. The view binds the title, number, email, icon and flag LiveData fields, and the
 * show, clear and hide methods only write flags. These use setValue, so they must run on the main
 * thread.
 */
package com.jallenex.mobile.module.olci.viewModel;

import androidx.lifecycle.MutableLiveData;

import callback.CxMobileCallback;

import app.mmb.passenger.BookingPassenger;

public class ContactInfoViewModel {

    public MutableLiveData<String> mTitle = new MutableLiveData<>();
    public MutableLiveData<String> mContactNumber = new MutableLiveData<>();
    public MutableLiveData<String> mContactEmail = new MutableLiveData<>();
    /**
     * Starts false, so the completed label stays hidden until something sets it.
     */
    public MutableLiveData<Boolean> mCompleteLabelVisibility = new MutableLiveData<>(false);
    public MutableLiveData<String> mRequiredLabel = new MutableLiveData<>();
    public MutableLiveData<Integer> mIVStatusIcon1 = new MutableLiveData<>();
    public MutableLiveData<Integer> mIVStatusIcon2 = new MutableLiveData<>();
    public MutableLiveData<Boolean> mIsInfoRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> mIsContactInfoRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> mIsStatusIcon1Display = new MutableLiveData<>();
    public MutableLiveData<Boolean> mIsStatusIcon2Display = new MutableLiveData<>();
    /**
     * Number and email start masked, and stay masked until these flags are set false.
     */
    public MutableLiveData<Boolean> mIsMaskContactNumber = new MutableLiveData<>(Boolean.TRUE);
    public MutableLiveData<Boolean> mIsMaskContactEmail = new MutableLiveData<>(Boolean.TRUE);

    BookingPassenger mPassenger;
    private final CxMobileCallback mCxCallback;
    private final boolean mIsInfant;

    public ContactInfoViewModel(CxMobileCallback mCxCallback, BookingPassenger mPassenger, boolean isInfant) {
        this.mCxCallback = mCxCallback;
        this.mPassenger = mPassenger;
        this.mIsInfant = isInfant;
    }

    /**
     * Sends code 4, the same code as ActionItemViewModel's tap, with empty text and index -1. With
     * a null callback the tap is a no-op.
     */
    public void onEditContactClicked() {
        if (mCxCallback != null) {
            mCxCallback.onItemClicked(4, mPassenger, "", -1, mIsInfant);
        }
    }

    public void clearContactInfoRequired() {
        mIsContactInfoRequired.setValue(false);
    }

    public final void hideStatusIcons() {
        mIsStatusIcon1Display.setValue(false);
        mIsStatusIcon2Display.setValue(false);
    }

    public void showContactInfoRequired() {
        mIsContactInfoRequired.setValue(true);
    }

    /**
     * Whatever the earlier state, afterwards the general required flag is true, the
     * contact-specific flag is false and both status-icon flags are false.
     */
    public void showInfoRequiredState() {
        mIsInfoRequired.setValue(true);
        clearContactInfoRequired();
        hideStatusIcons();
    }
}
