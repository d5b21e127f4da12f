/*
 * Tracks an information-status row for one passenger: whether information is still required, and
 * which of two status icons to show. Callers drive it with showInfoRequired, clearInfoRequired and
 * updateStatusIcons. Marking info required hides the icons, and showing icons clears the
 * requirement. Taps reach the callback with code 1 only while info is required.
 */
package com.jallenex.mobile.module.olci.viewModel;

import androidx.lifecycle.MutableLiveData;

import callback.CxMobileCallback;

import app.mmb.passenger.BookingPassenger;

public class InfoStatusViewModel {

    private final CxMobileCallback mCxCallback;
    BookingPassenger mPassenger;
    private final boolean mIsInfant;

    public MutableLiveData<String> mTitle = new MutableLiveData<>();
    public MutableLiveData<String> mRequiredLabel = new MutableLiveData<>();
    public MutableLiveData<Integer> mIVStatusIcon1 = new MutableLiveData<>();
    public MutableLiveData<Integer> mIVStatusIcon2 = new MutableLiveData<>();
    public MutableLiveData<Boolean> mIsInfoRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> mIsStatusIcon1Display = new MutableLiveData<>();
    public MutableLiveData<Boolean> mIsStatusIcon2Display = new MutableLiveData<>();

    public InfoStatusViewModel(BookingPassenger passenger, boolean isInfant, CxMobileCallback mCxCallback) {
        mPassenger = passenger;
        mIsInfant = isInfant;
        this.mCxCallback = mCxCallback;
    }

    public void onInfoClicked() {
        // mIsInfoRequired starts with no value, so taps are ignored until a show or clear call
        // sets it. The null check also keeps the Boolean from being unboxed while null.
        if (null != mCxCallback && null != mIsInfoRequired.getValue() && mIsInfoRequired.getValue()) {
            mCxCallback.onItemClicked(1, mPassenger, "", -1, mIsInfant);
        }
    }

    public void clearInfoRequired() {
        mIsInfoRequired.setValue(false);
    }

    public final void hideStatusIcons() {
        mIsStatusIcon1Display.setValue(false);
        mIsStatusIcon2Display.setValue(false);
    }

    public void showInfoRequired() {
        mIsInfoRequired.setValue(true);
        hideStatusIcons();
    }

    // 1 shows the first icon only, 2 shows both icons, anything else hides them
    public void updateStatusIcons(int actionName, int icon1, int icon2) {
        // Cases 1 and 2 also clear the required flag, while the default case only hides the icons
        // and leaves the required flag unchanged. For example, updateStatusIcons(1, a, b) shows
        // icon a, hides the second icon and ignores b.
        switch (actionName) {
            case 1:
                mIVStatusIcon1.setValue(icon1);
                mIsStatusIcon1Display.setValue(true);
                mIsStatusIcon2Display.setValue(false);
                clearInfoRequired();
                break;
            case 2:
                mIVStatusIcon1.setValue(icon1);
                mIsStatusIcon1Display.setValue(true);
                mIVStatusIcon2.setValue(icon2);
                mIsStatusIcon2Display.setValue(true);
                clearInfoRequired();
                break;
            default:
                hideStatusIcons();
                break;
        }
    }
}
