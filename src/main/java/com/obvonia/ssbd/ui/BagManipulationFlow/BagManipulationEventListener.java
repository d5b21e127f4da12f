/*
 * Callbacks that BagManipulationViewModel installs on the session core, each carrying an alert or
 * one step's response JSON.
 */
package com.obvonia.ssbd.ui.BagManipulationFlow;

import com.obvonia.ssbd.common.model.CancelAlert;

public interface BagManipulationEventListener {
    void onDisplayAlert(CancelAlert alert);
    void onBagDispatchFinished(String respJson);
    void onBagMoveFinished(String respJson);
    void onFlightInfoFinished(String respJson);
}
