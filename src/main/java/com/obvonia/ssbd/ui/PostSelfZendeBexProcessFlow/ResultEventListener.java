/*
 * Callbacks through which the session manager hands flight-info JSON, new-bag JSON and cancel
 * alerts to ResultViewModel.
 */
package com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow;

import com.obvonia.ssbd.common.model.CancelAlert;

public interface ResultEventListener {
    void onNewBagFinished(String flightInfoRespJson);
    void onGeFlightInfoFinished(String flightInfoRespJson);
    void onAlert(CancelAlert alert);
}
