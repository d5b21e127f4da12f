package com.jallenex.mobile.dataModel.passengerDetail;

import java.io.Serializable;

/**
 * A guideline row of the passenger details page: the title that item_passenger_detail_guideline
 * binds.
 */
public class PassengerDetailGuidelineItemModel implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
