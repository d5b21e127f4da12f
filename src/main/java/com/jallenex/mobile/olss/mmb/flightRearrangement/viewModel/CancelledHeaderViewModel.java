/*
 * Produces the localized header for a disruption itinerary list item: one text when the flight is
 * cancelled, another for the new itinerary. The cancelled flag is kept alongside the header as
 * live data.
 */
package com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import localization.LocalizedStrings;

public class CancelledHeaderViewModel extends BaseViewModel {

    public static final String TAG = "d";
    public MutableLiveData<Boolean> isCancelled = new MutableLiveData<>();
    public MutableLiveData<String> headerText = new MutableLiveData<>();

    public CancelledHeaderViewModel(int viewType, Context context, boolean isCancelled) {
        setViewType(viewType);
        this.isCancelled.setValue(isCancelled);
        updateHeader(isCancelled);
    }

    /**
     * Only headerText changes here; isCancelled keeps its constructor value, so callers switching
     * state must set both.
     */
    public final void updateHeader(boolean isCancelled) {
        if (isCancelled) {
            headerText.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.cancelledFlight"));
        } else  {
            headerText.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.newItinerary"));
        }
    }
}
