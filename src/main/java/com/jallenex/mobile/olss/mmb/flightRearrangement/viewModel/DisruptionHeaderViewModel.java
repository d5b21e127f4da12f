/*
 * Supplies the disruption screen header as live data: a localized form title and booking-reference
 * label, plus reference and last-update fields that start empty. The constructor fills everything
 * through refreshAll, which can be called again to reload the text and re-read the app locale.
 */
package com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.context.AppContextHolder;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import localization.LocalizedStrings;

public class DisruptionHeaderViewModel extends AndroidViewModel {

    public MutableLiveData<String> mHeaderTitle;
    public MutableLiveData<String> mTitleBookingReference;
    public MutableLiveData<String> mPnr;
    public MutableLiveData<String> mLastUpdate;
    private String mCurrentLocale;

    public DisruptionHeaderViewModel(@NonNull Application application) {
        super(application);
        mHeaderTitle = new MutableLiveData<>();
        mTitleBookingReference = new MutableLiveData<>();
        mPnr = new MutableLiveData<>();
        mLastUpdate = new MutableLiveData<>();

        refreshAll();
    }

    public void refreshAll() {
        loadHeaderText();
        mCurrentLocale = AppLocaleUtils.getLocale(AppContextHolder.INSTANCE.getContext());
    }

    public void loadHeaderText() {
        mHeaderTitle.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.formHeader"));
        mTitleBookingReference.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.bookingReference"));
        // Reference and last-update start blank and nothing here fills them, so any refresh resets
        // them to empty.
        mPnr.setValue("");
        mLastUpdate.setValue("");
    }
}
