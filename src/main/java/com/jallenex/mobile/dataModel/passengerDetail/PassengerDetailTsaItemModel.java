package com.jallenex.mobile.dataModel.passengerDetail;

import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

/**
 * The TSA notice row of the passenger details: its title, whether it is shown (bound, so the row
 * appears and hides as it changes) and whether it gets the extra top padding.
 */
public class PassengerDetailTsaItemModel implements Serializable {
    /**
     * Hidden until the page decides the notice applies.
     */
    public final ObservableBoolean isTsaShow = new ObservableBoolean(false);
    private String title;
    private boolean needTopPadding;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isNeedTopPadding() {
        return needTopPadding;
    }

    public void setNeedTopPadding(boolean needTopPadding) {
        this.needTopPadding = needTopPadding;
    }
}
