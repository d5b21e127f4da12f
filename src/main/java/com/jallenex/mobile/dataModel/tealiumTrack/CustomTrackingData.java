/*
 * Holds the IBE and APP parts of custom tracking data. The getters hand back an empty object when
 * a part was never set.
 */
package com.jallenex.mobile.dataModel.tealiumTrack;

import com.jallenex.mobile.dataModel.tealiumTrack.custom_data.APP;
import com.jallenex.mobile.dataModel.tealiumTrack.custom_data.IBE;

public class CustomTrackingData {
    private IBE ibe;
    private APP app;

    public IBE getIbe() {
        // The fresh instance returned for a null field is not stored. Changes made to it are lost
        // unless it is passed to setIbe; each call returns a new object.
        return ibe == null ? new IBE() : ibe;
    }

    public APP getApp() {
        // Same rule as getIbe: a null app yields a new, unstored APP on each call.
        return app == null ? new APP() : app;
    }

    public void setIbe(IBE ibe) {
        this.ibe = ibe;
    }

    public void setApp(APP app) {
        this.app = app;
    }

    @Override
    public String toString() {
        return "CustomTrackingData{" +
                "ibe=" + ibe +
                ", app=" + app +
                '}';
    }
}
