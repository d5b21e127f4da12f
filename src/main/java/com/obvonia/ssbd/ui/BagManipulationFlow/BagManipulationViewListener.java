/*
 * Callback set for alerts and for move, verify, dispatch and flight-info responses, each delivered
 * as a string.
 */
package com.obvonia.ssbd.ui.BagManipulationFlow;

import com.obvonia.ssbd.common.model.CancelAlert;

public interface BagManipulationViewListener {
    void onDisplayAlert(CancelAlert alert);
    void onBagMoveFinished(String respJson);
    void onBagVerifyFinished(String resp);
    void onBagDispatchFinished(String resp);
    void onFlightInfoFinished(String resp);
}
