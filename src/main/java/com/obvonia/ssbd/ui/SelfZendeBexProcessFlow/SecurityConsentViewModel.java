/*
 * Bridges session manager events for the security-consent screen into five LiveData streams that
 * the UI observes. The constructor registers an anonymous SecurityConsentEventListener in the
 * manager's mSecurityConsentEventListener field. Each callback forwards its value unchanged with
 * postValue, so the manager may call from a background thread and observers still run on the main
 * thread. onCleared unregisters the listener only if the manager still references this instance's
 * listener.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.common.model.CancelAlert;

public class SecurityConsentViewModel extends ViewModel {

    private ZendeBexSessionManager selfZendeBexCore;
    /**
     * Held so onCleared can compare it with the manager's current listener by identity.
     */
    private SecurityConsentEventListener securityConsentEventListener;
    /**
     * The four string streams each carry the raw value passed to the matching callback, without
     * parsing.
     */
    private MutableLiveData<String> verifyPassportRespJson = new MutableLiveData<String>();
    private MutableLiveData<String> scanTagsRespJson = new MutableLiveData<String>();
    private MutableLiveData<String> flightInfoRespJson = new MutableLiveData<String>();

    private MutableLiveData<String> getBagTagResultJson = new MutableLiveData<String>();
    private MutableLiveData<CancelAlert> displayAlertResult = new MutableLiveData<>();


    public LiveData<CancelAlert> getDisplayAlertResult() {
        return displayAlertResult;
    }

    public LiveData<String> getBagTagResultJson() {
        return getBagTagResultJson;
    }


    public LiveData<String> getFlightInfoRespJson() {
        return flightInfoRespJson;
    }

    public LiveData<String> getScanTagsRespJson() {
        return scanTagsRespJson;
    }

    public LiveData<String> getVerifyPassportRespJson() {
        return verifyPassportRespJson;
    }

    public SecurityConsentViewModel(ZendeBexSessionManager selfZendeBexCore) {
        this.selfZendeBexCore = selfZendeBexCore;
        // Assigning in the constructor means the listener is live as soon as ViewModelProvider
        // creates the ViewModel, and it replaces any earlier security-consent listener on the
        // manager.
        selfZendeBexCore.mSecurityConsentEventListener = securityConsentEventListener = new SecurityConsentEventListener() {
            @Override
            public void onDisplayAlert(CancelAlert cancelAlert) {
                displayAlertResult.postValue(cancelAlert);
            }

            @Override
            public void onVerifyPassportResult(String value) {
                // Because postValue coalesces, two results arriving before the main thread runs
                // leave only the later string visible to observers.
                verifyPassportRespJson.postValue(value);

            }

            @Override
            public void onScanTagsResult(String value) {
                scanTagsRespJson.postValue(value);

            }

            @Override
            public void onFlightInfoResult(String value) {
                flightInfoRespJson.postValue(value);
            }

            @Override
            public void onBagTagResult(String value) {
                getBagTagResultJson.postValue(value);
            }


        };

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregistering only on identity keeps a newer ViewModel's listener in place when this
        // instance is cleared after the newer one registered.
        if (selfZendeBexCore.mSecurityConsentEventListener == securityConsentEventListener) {
            selfZendeBexCore.mSecurityConsentEventListener = null;
        }
    }

}
