/*
 * Header card state for one passenger in the detail form: index, type, display name, and flags for
 * completion, expansion, over-long name and masking. Every flag starts false except masking, which
 * starts true.
 */
package com.jallenex.mobile.dataModel.passengerDetail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.io.Serializable;

public class PassengerDetailInfoItemNameCardModel implements Serializable {
    private int passengerIndex;
    private String passengerType;
    public final ObservableBoolean isAllFieldComplete = new ObservableBoolean();
    public final ObservableBoolean isExpand = new ObservableBoolean();
    public final ObservableField<String> name = new ObservableField<>();
    /**
     * isPaxNameTooLong and isMaskingPaxName are public and non-final, so callers may swap the
     * observable instances, unlike the final fields above.
     */
    public ObservableBoolean isPaxNameTooLong = new ObservableBoolean(false);
    public ObservableField<Boolean> isMaskingPaxName = new ObservableField<>(true);

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }
}
