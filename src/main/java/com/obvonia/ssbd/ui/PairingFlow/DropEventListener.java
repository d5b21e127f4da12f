/*
 * Callback set for belt-weight completion, for flight-info, tag-scan, passport and bag-tag reply
 * strings, and for cancel alerts.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import com.obvonia.ssbd.common.model.CancelAlert;

public interface DropEventListener {
    void onBeltBaggageWeightFinish();

    void onFlightInfoResponse(String s);

    void onScanTagsResponse(String s);

    void onVerifyPassportResponse(String s);

    void onBagTagResult(String s);

    void onAlert(CancelAlert cancelAlert);
}
