/*
 * Turns the session manager's drop-event callbacks into LiveData streams that the pairing screen
 * can observe. The constructor creates one stream per event. It then installs a listener on the
 * manager it is given, and that listener posts each callback's payload to the matching stream. The
 * getters expose the streams as read-only LiveData. Because postValue is used, callbacks may
 * arrive on any thread, and observers receive the value on the main thread. Several posts made
 * before dispatch collapse into the last value.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.common.model.CancelAlert;

/**
 * Wraps the shared ZendeBexSessionManager's pairing callbacks in LiveData that the pairing screen
 * can observe.
 */
public class PairingViewModel2 extends ViewModel {
    private MutableLiveData<String> verifyPassportRespJson;
    private MutableLiveData<String> scanTagsRespJson;
    private MutableLiveData<String> flightInfoRespJson;
    private MutableLiveData<CancelAlert> displayAlertResult;
    private MutableLiveData<Boolean> beltStatusFinish;
    private MutableLiveData<Boolean> getBeltBaggageWeightFinish;

    private ZendeBexSessionManager selfZendeBexCore;

    public PairingViewModel2(ZendeBexSessionManager core) {
        verifyPassportRespJson = new MutableLiveData<String>();
        scanTagsRespJson = new MutableLiveData<String>();
        flightInfoRespJson = new MutableLiveData<String>();
        displayAlertResult = new MutableLiveData<CancelAlert>();
        beltStatusFinish = new MutableLiveData<Boolean>();
        getBeltBaggageWeightFinish = new MutableLiveData<Boolean>();
        selfZendeBexCore = core;

        // Assigning this field replaces whatever listener the manager held before. Only the most
        // recently constructed view model on that manager receives these events.
        selfZendeBexCore.mScanPassportEventListener = new DropEventListener() {
            @Override
            public void onVerifyPassportResponse(String jsonStr) {
                // The raw JSON string is passed through unparsed, so the observer is responsible
                // for decoding it.
                verifyPassportRespJson.postValue(jsonStr);
            }

            @Override
            public void onScanTagsResponse(String jsonStr) {
                scanTagsRespJson.postValue(jsonStr);
            }

            @Override
            public void onFlightInfoResponse(String jsonStr) {
                flightInfoRespJson.postValue(jsonStr);
            }

            @Override
            public void onAlert(CancelAlert alertInfo) {
                displayAlertResult.postValue(alertInfo);
            }

            @Override
            public void onBagTagResult(String bagTagNo) {
                // The bag tag number is discarded. Every tag result posts true, so observers learn
                // only that a result arrived, not which tag it was.
                beltStatusFinish.postValue(true);
            }

            @Override
            public void onBeltBaggageWeightFinish() {
                // This posts true on each completion. Since the value never changes, an observer
                // cannot tell two completions apart once they collapse before dispatch.
                getBeltBaggageWeightFinish.postValue(true);
            }
        };

    }

    public LiveData<String> getVerifyPassportRespJson() {
        return this.verifyPassportRespJson;
    }

    public LiveData<String> getScanTagsRespJson() {
        return this.scanTagsRespJson;
    }

    public LiveData<String> getFlightInfoRespJson() {
        return this.flightInfoRespJson;
    }

    public LiveData<CancelAlert> getDisplayAlertResult() {
        return displayAlertResult;
    }

    public LiveData<Boolean> getBeltStatusFinish() {
        return beltStatusFinish;
    }

    public LiveData<Boolean> getBeltBaggageWeightFinish() {
        return getBeltBaggageWeightFinish;
    }

}
