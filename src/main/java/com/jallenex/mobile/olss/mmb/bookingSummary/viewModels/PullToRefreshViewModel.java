package com.jallenex.mobile.olss.mmb.bookingSummary.viewModels;

import androidx.databinding.ObservableField;

/**
 * Holds pull-to-refresh state: a last-update timestamp that starts empty and a visibility flag
 * that starts false.
 */
public class PullToRefreshViewModel {

    public ObservableField<String> lastUpdateTimestamp = new ObservableField<>("");
    public ObservableField<Boolean> showPullToRefresh = new ObservableField<>(false);

    public PullToRefreshViewModel(){

    }

}
