/*
 * Turns session-manager callbacks into LiveData for PairingActivity. The constructor places one
 * listener on the shared ZendeBexSessionManager. Each callback posts into its own MutableLiveData,
 * and the activity observes these through read-only getters. Belt status and belt weight are
 * reduced to a true flag, so the activity learns only that each reply has arrived. onCleared
 * removes the listener again.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.common.model.CancelAlert;

public class PairingViewModel extends ViewModel {
    private MutableLiveData<String> pairingRespJson = new MutableLiveData<>();
    /**
     * Both belt LiveData only ever receive true; the belt-status string passed to the callback is
     * not stored.
     */
    private MutableLiveData<Boolean> beltStatusFinish = new MutableLiveData();
    private MutableLiveData<Boolean> beltBaggageWeightFinish = new MutableLiveData();
    private MutableLiveData<CancelAlert> displayAlertResult = new MutableLiveData();
    private MutableLiveData<String> flightInfoRespJson = new MutableLiveData<>();

    private MutableLiveData<String> verifyPassportRespJson = new MutableLiveData<>();
    private MutableLiveData<String> scanTagsRespJson = new MutableLiveData<>();


    private ZendeBexSessionManager selfZendeBexCore;
    private PairingEventListener pairingEventListener;


    public PairingViewModel(ZendeBexSessionManager selfZendeBexCore) {


        this.selfZendeBexCore = selfZendeBexCore;
        // The listener is also kept in a field so that onCleared can compare by identity.
        // postValue lets the callbacks run on any thread and delivers on the main thread. Posts
        // made before delivery can merge, leaving observers with only the last value, which
        // matters if two replies of one kind arrive close together.
        this.selfZendeBexCore.mPairingEventListener = pairingEventListener = new PairingEventListener() {
            @Override
            public void onPairingResponse(String s) {
                pairingRespJson.postValue(s);
            }

            @Override
            public void onBeltStatusFinish(String s) {

                beltStatusFinish.postValue(true);
            }

            @Override
            public void onBeltBaggageWeightFinish() {
                beltBaggageWeightFinish.postValue(true);
            }

            @Override
            public void onFlightInfoResponse(String s) {
                flightInfoRespJson.postValue(s);
            }

            @Override
            public void onScanTagsResponse(String s) {
                scanTagsRespJson.postValue(s);
            }

            @Override
            public void onVerifyPassportResponse(String s) {
                verifyPassportRespJson.postValue(s);
            }

            @Override
            public void onAlert(CancelAlert cancelAlert) {
                displayAlertResult.postValue(cancelAlert);
            }
        };

    }

    public LiveData<CancelAlert> getDisplayAlertResult() { return displayAlertResult; }
    public LiveData<Boolean> getBeltBaggageWeightFinish() { return beltBaggageWeightFinish; }
    public LiveData<Boolean> getBeltStatusFinish() { return beltStatusFinish; }
    public LiveData<String> getFlightInfoRespJson() { return flightInfoRespJson; }



    public LiveData<String> getPairingRespJson() { return pairingRespJson; }


    public LiveData<String> getScanTagsRespJson() { return scanTagsRespJson; }
    public LiveData<String> getVerifyPassportRespJson() { return verifyPassportRespJson; }

    @Override
    protected void onCleared() {
        // Clears the manager's reference only while it is still this model's listener, so a
        // listener registered by a newer PairingViewModel stays attached.
        if (selfZendeBexCore.mPairingEventListener == pairingEventListener) {
            selfZendeBexCore.mPairingEventListener = null;
        }
        super.onCleared();
    }



}
