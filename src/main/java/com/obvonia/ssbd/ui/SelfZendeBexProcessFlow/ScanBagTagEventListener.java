/*
 * Declares the two callbacks through which the session manager reports a cancel alert or a session
 * status JSON string to the scan-bag-tag screen.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import com.obvonia.ssbd.common.model.CancelAlert;

public interface ScanBagTagEventListener {
    void onDisplayAlert(CancelAlert cancelAlert);

    void onSessionStatus(String getSessionStatusJson);


}
