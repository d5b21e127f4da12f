/*
 * Holds the observable display state of one passenger card, such as name, check-in status and
 * infant flag; bindInfant fills it from an infant entry.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.viewModel;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;

public class PaxCardViewModel {

    public ObservableField<String> paxName = new ObservableField<>();
    public ObservableField<String> checkInStatus = new ObservableField<>();
    public ObservableField<String> cardIndicator = new ObservableField<>();
    public ObservableField<Boolean> isCheckedIn = new ObservableField<>();

    public ObservableField<Boolean> isHasInfant = new ObservableField<>();

    public ObservableField<Boolean> isMaskingPaxName = new ObservableField<>(true);

    public void bindInfant(BookingSegmentInfant infant, boolean isInfant) {
        isHasInfant.set(isInfant);
        // A null infant still sets the infant flag but leaves any earlier name in place.
        if (infant != null) {
            paxName.set(infant.getDisplayName());
        }
    }

}
