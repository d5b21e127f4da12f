/*
 * Carries a single JourneyDataModel on top of whatever CxBaseDataModel provides, with no logic
 * beyond its getter and setter.
 */
package com.jallenex.mobile.dataModel.olci.checkInResponse;

import com.jallenex.mobile.dataModel.common.CxBaseDataModel;

public class CancelCheckInResponse extends CxBaseDataModel {
    private JourneyDataModel journey;

    public JourneyDataModel getJourney() {
        return journey;
    }

    public void setJourney(JourneyDataModel journey) {
        this.journey = journey;
    }
}
