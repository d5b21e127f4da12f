/*
 * Declares the callbacks through which the session manager hands the security-consent screen a
 * cancel alert or the string results of passport verification, tag scanning, flight info and bag
 * tag requests.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import com.obvonia.ssbd.common.model.CancelAlert;

public interface SecurityConsentEventListener {
    void onDisplayAlert(CancelAlert cancelAlert);

    void onVerifyPassportResult(String value);

    void onScanTagsResult(String value);

    void onFlightInfoResult(String value);

    void onBagTagResult(String value);

}
