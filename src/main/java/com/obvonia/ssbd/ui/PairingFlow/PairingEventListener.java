/*
 * Callbacks that PairingViewModel installs on the session manager for pairing, belt status, belt
 * weight, flight-info, tag-scan and passport replies and for cancel alerts.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import com.obvonia.ssbd.common.model.CancelAlert;

public interface PairingEventListener {
    void onPairingResponse(String s);

    void onBeltStatusFinish(String s);

    void onBeltBaggageWeightFinish();

    void onFlightInfoResponse(String s);

    void onScanTagsResponse(String s);

    void onVerifyPassportResponse(String s);

    void onAlert(CancelAlert cancelAlert);
}
