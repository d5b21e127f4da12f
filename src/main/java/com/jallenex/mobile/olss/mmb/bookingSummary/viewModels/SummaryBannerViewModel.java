package com.jallenex.mobile.olss.mmb.bookingSummary.viewModels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import model.CtaModel;

/**
 * Holds the banner text (empty at start), a flag for whether bookings exist (false at start) and a
 * button model (null until assigned).
 */
public class SummaryBannerViewModel {

    public ObservableField<String> content = new ObservableField<>("");
    public ObservableBoolean hasBookings = new ObservableBoolean(false);
    public CtaModel cxButtonViewModel;

    public SummaryBannerViewModel() {
    }

}
