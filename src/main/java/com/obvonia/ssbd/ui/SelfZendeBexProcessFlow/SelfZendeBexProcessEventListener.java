/*
 * Declares the callbacks through which the session manager reports alerts, session status, weight
 * changes, flight and passenger updates, and belt status to the bag process screen.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import com.obvonia.ssbd.common.model.CancelAlert;

public interface SelfZendeBexProcessEventListener {
    void onDisplayAlert(CancelAlert cancelAlert);

    void onSessionStatus(String getSessionStatusJson);


    void onWeightChanged(Boolean value);

    void onFlightAndPaxUpdated(Boolean value);

    void onBeltStatusChanged(Boolean value);
}
