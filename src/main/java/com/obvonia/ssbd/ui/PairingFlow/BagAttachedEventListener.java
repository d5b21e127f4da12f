/*
 * Callbacks that BagAttachedViewModel installs on the session manager to receive flight-info,
 * passport, tag-scan and bag-tag reply strings and cancel alerts.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import com.obvonia.ssbd.common.model.CancelAlert;

public interface BagAttachedEventListener {
    void onFlightInfoFinish(String s);

    void onVerifyPassportResponse(String s);

    void onScanTagsResponse(String s);

    void onBagTagResult(String s);

    void onAlert(CancelAlert cancelAlert);
}
